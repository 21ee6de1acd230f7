/*
 * Wraps XmppManager calls for login, logout, user queries and web-token requests behind a single
 * lazily created instance. login must run before the other calls, since it sets the connection
 * config and starts the session they depend on. Every method returns Unit, so any reply is not
 * delivered through this class.
 */
package com.gartanix.viidoorplate.mode

import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.xmpp.control.XmppManager
import com.gartanix.xmpp.entity.LoginInfo
import com.gartanix.xmpp.entity.UserInfo.request.UserQueryOther
import com.gartanix.xmpp.entity.UserInfo.request.UserQueryOwn
import org.talvoto.ViiTALKXMPPEnum

class MzXmppDataSource {
    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first accesses still build only one instance.
         */
        val sInstance: MzXmppDataSource by
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MzXmppDataSource() }
    }
    /**
     * Passed as the version argument to LoginInfo.setConfig on every login.
     */
    private val mVersion = "8.0"
    fun login(user:String, pwd:String){
        val loginInfo = LoginInfo(user, pwd)
        // The config is set before XmppManager.login so the login uses the current server address
        // from MMKVManager.
        LoginInfo.setConfig(MMKVManager.xmpp_Url, ViiTALKXMPPEnum.ResourceType.ResourceBrand, mVersion)
        XmppManager.login(loginInfo)
    }

    fun logout(){
        XmppManager.loginOut()
    }

    fun xmppGetOwnInfo(mzNumber:String) {
        val queryOwn = UserQueryOwn("")
        XmppManager.userQueryOwn(queryOwn)
    }

    fun xmppGetOtherInfo(mzNumber:String) {
        // mzNumber is sent as the first field; the other two fields are empty strings.
        val queryOther = UserQueryOther(mzNumber, "", "")
        XmppManager.userQueryOther(queryOther)
    }

    fun xmppGetToken() {
        XmppManager.userGetWebToken()
    }
}
