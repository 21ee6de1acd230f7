/*
 * Drives a binding screen that links the stored account to either a home-screen number or a
 * company number, and lets the user leave the current binding. setUseMode records the mode the
 * screen was opened for. It must run after resLiveData holds Resources, since it and every
 * network-failure path read strings from it. bind dispatches on that recorded mode, while jump and
 * the join paths branch on the app-wide App.useMode, so the two can differ. Each server call goes
 * through requestCall with a success and a failure callback, and results reach the view only
 * through the LiveData fields. Numbers and nicknames are written to MMKVManager as steps succeed.
 */
package com.gartanix.viidoorplate.viewmode

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.data.AccountInfo
import com.gartanix.viidoorplate.data.CompanyInfo
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.mode.Repository
import com.gartanix.viidoorplate.utils.RandomUtils
import com.gartanix.viidoorplate.utils.ToastUtils

class BindViewMode : BaseViewModel<Repository>() {

    /**
     * Mode chosen by the screen through setUseMode; it starts unbound and is what saveBindMode
     * applies to the app.
     */
    private var checkMode = App.NULL_BIND
    /**
     * Parsed once, on first use, from the JSON account held in MMKVManager; every request sends
     * its number, so an account must be stored before any request runs.
     */
    private val accountInfo: AccountInfo by lazy {
        Gson().fromJson(MMKVManager.sInstance.getAccount(), AccountInfo::class.java)
    }

    override fun createModel(): Repository {
        return Repository.sInstance
    }

    val modeTitleLiveData = MutableLiveData<String>()
    val modeTipLiveData = MutableLiveData<String>()
    val bindResultLiveData = MutableLiveData<String>()
    val loadingDialogLiveData = MutableLiveData<Boolean>()
    /**
     * The view must set this before setUseMode or any failure callback runs, because both
     * dereference it with !!.
     */
    val resLiveData = MutableLiveData<Resources>()
    /**
     * Visibility of the skip control: hidden for home-screen mode, shown for every other mode.
     */
    val jumpVisLiveData = MutableLiveData<Int>()
    val jumpResultLiveData = MutableLiveData<Boolean>()

    /**
     * Any mode other than FOLLOW_HOME_SCREEN, including INDEPENDENT_USE and NULL_BIND, gets the
     * company title and tip.
     */
    fun setUseMode(useMode: Int) {
        checkMode = useMode
        if (useMode == App.FOLLOW_HOME_SCREEN) {
            val modeTitle = resLiveData.value!!.getString(R.string.follow_home_screen)
            val modeTip = resLiveData.value!!.getString(R.string.input_room_number)
            modeTitleLiveData.postValue(modeTitle)
            modeTipLiveData.postValue(modeTip)
            jumpVisLiveData.postValue(View.INVISIBLE)
        } else {
            val modeTitle = resLiveData.value!!.getString(R.string.join_enterprise)
            val modeTip = resLiveData.value!!.getString(R.string.input_company_number)
            modeTitleLiveData.postValue(modeTitle)
            modeTipLiveData.postValue(modeTip)
            jumpVisLiveData.postValue(View.VISIBLE)
        }
    }

    fun bind(bindNum: String) {
        // Only the two bindable modes act; while checkMode is still NULL_BIND the call does
        // nothing and posts no loading state.
        when (checkMode) {
            App.FOLLOW_HOME_SCREEN -> {
                bindHomeScreen(bindNum)
            }

            App.INDEPENDENT_USE -> {
                joinNewCompany(bindNum)
            }
        }

    }

    /**
     * Leaves whatever the app is currently bound to, judged by App.useMode rather than checkMode,
     * and reports through jumpResultLiveData; when nothing is bound it only saves the chosen mode.
     */
    fun jump() {

        if (App.useMode == App.INDEPENDENT_USE) {
            quiteCompany()
        } else if (App.useMode == App.FOLLOW_HOME_SCREEN) {
            delFollowHome()
        } else if (App.useMode == App.NULL_BIND) {
            saveBindMode()
            jumpResultLiveData.postValue(true)
        }
    }

    //绑定品牌用户号
    private fun bindHomeScreen(bindNum: String) {
        loadingDialogLiveData.postValue(true)
        requestCall({
            // The stored home number is sent along with the new one, and the !! requires a value,
            // which may be the empty string left after unbinding.
            val oldHomeNumber = MMKVManager.sInstance.getHomeNumber()
            model.addOrUpdateBrandBind(accountInfo.number, bindNum, oldHomeNumber!!)
        },
            {
                // Success needs both a body and result 0; on success the company number is cleared
                // and the loading dialog stays up until getBindHomeInfo finishes.
                if (it.data != null && it.data!!.result == 0) {
                    MMKVManager.sInstance.putHomeNumber(bindNum)
                    MMKVManager.sInstance.putCompanyNumber("")
                    launchOnIO { getBindHomeInfo(bindNum) }
                } else {
                    loadingDialogLiveData.postValue(false)
                    // Prefers the message inside the body and falls back to the response-level
                    // msg.
                    ToastUtils.showShort(it.data?.message ?: it.msg)
                }
            }, {
                loadingDialogLiveData.postValue(false)
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            })
    }

    private fun getBindHomeInfo(bindNum: String) {
        requestCall({ model.getBrandBind(accountInfo.number) },
            {
                if (it.data != null && it.data!!.result == 0) {
                    // The nickname is stored only when the server returns one; otherwise the
                    // previously stored nickname remains.
                    if (it.data != null && it.data!!.nickName != null) {
                        MMKVManager.sInstance.putHomeNick(it.data!!.nickName!!)
                    }
                    // Coming from a company, the mode switches first and the company is then left,
                    // so bindResultLiveData fires only after quitCompany returns.
                    if (App.useMode == App.INDEPENDENT_USE) {
                        App.app.changeUseMode(App.FOLLOW_HOME_SCREEN)
                        quitCompany(bindNum)
                    } else {
                        App.app.changeUseMode(App.FOLLOW_HOME_SCREEN)
                        loadingDialogLiveData.postValue(false)
                        bindResultLiveData.postValue(bindNum)
                    }
                } else {
                    loadingDialogLiveData.postValue(false)
                    ToastUtils.showShort(it.msg)
                }
            }, {
                loadingDialogLiveData.postValue(false)
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            })
    }

    private fun quitCompany(bindNum: String) {
        requestCall({ model.quitCompany(accountInfo.number) },
            {
                loadingDialogLiveData.postValue(false)
                // A failed quit that carries this exact server message is treated like success and
                // still reports the bind.
                if (!it.status && it.msg != "\u4e0d\u5b58\u5728\u7684\u8bbe\u5907\u53f7") {
                    ToastUtils.showShort(it.msg)
                } else {
                    bindResultLiveData.postValue(bindNum)
                }
            }, {
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
                loadingDialogLiveData.postValue(false)
            })
    }

    //用户加入其他企业
    private fun joinNewCompany(bindNum: String) {
        loadingDialogLiveData.postValue(true)
        // When the account already belongs to a company, that company is left first, and its
        // stored number is passed on so joinCompany can try to rejoin it if the new join fails.
        if (App.useMode == App.INDEPENDENT_USE) {
            requestCall({ model.quitCompany(accountInfo.number) },
                {
                    if (!it.status && it.msg != "\u4e0d\u5b58\u5728\u7684\u8bbe\u5907\u53f7") {
                        loadingDialogLiveData.postValue(false)
                        ToastUtils.showShort(it.msg)
                    } else {
                        // The mode drops to NULL_BIND between leaving and joining, so joinCompany
                        // later takes its non-home branch.
                        App.app.changeUseMode(App.NULL_BIND)
                        joinCompany(
                            bindNum, MMKVManager.sInstance.getCompanyNumber()
                        )
                    }
                }, {
                    loadingDialogLiveData.postValue(false)
                    ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
                })
        } else if (App.useMode == App.FOLLOW_HOME_SCREEN) {
            // From home-screen mode there is no company to restore, so no company number is
            // passed.
            joinCompany(bindNum, null)
        } else {
            joinCompany(bindNum)
        }
    }

    private fun joinCompany(bindNum: String, companyNumber: String? = null) {
        // A fresh random nick is made for each attempt and is stored only if the join succeeds.
        val nick = RandomUtils.getRandomNick()
        requestCall({
            model.joinCompany(
                bindNum,
                accountInfo.number,
                App.APP_SOURCE,
                nick
            )
        },
            {
                if (it.status && it.data != null) {
                    MMKVManager.sInstance.putCompanyNumber(bindNum)
                    MMKVManager.sInstance.putHomeNick(nick)
                    // This check runs before the mode switch below: when coming from home-screen
                    // mode, the home binding is removed after joining, and delFollowHome reports
                    // the company.
                    if (App.useMode == App.FOLLOW_HOME_SCREEN) {
                        App.app.changeUseMode(App.INDEPENDENT_USE)
                        delFollowHome(it.data!!)
                    } else {
                        App.app.changeUseMode(App.INDEPENDENT_USE)
                        loadingDialogLiveData.postValue(false)
                        bindResultLiveData.postValue(it.data!!.company)
                    }
                } else {
                    // A rejoin starts only when a previous company number was passed; the loading
                    // reset and the toast happen at once, without waiting for the rejoin.
                    if (!TextUtils.isEmpty(companyNumber)) {
                        reJoinCompany(companyNumber!!)
                    }
                    loadingDialogLiveData.postValue(false)
                    ToastUtils.showShort(it.msg)
                }
            }, {
                loadingDialogLiveData.postValue(false)
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            })
    }

    /**
     * Restores the company left in joinNewCompany. The mode returns to 7 only when the server
     * accepts; a refusal is tried again while retries are left.
     */
    private fun reJoinCompany(companyNumber: String, retries: Int = 3) {
        // Each retry generates a new random nick, and that nick is not written to MMKVManager.
        val nick = RandomUtils.getRandomNick()
        requestCall({
            model.joinCompany(
                companyNumber,
                accountInfo.number,
                App.APP_SOURCE,
                nick
            )
        },
            {
                if (it.status && it.data != null) {
                    App.app.changeUseMode(App.INDEPENDENT_USE)
                } else if (retries > 0) {
                    reJoinCompany(companyNumber, retries - 1)
                }
            }, {
                loadingDialogLiveData.postValue(false)
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            })
    }

    //解除品牌用户号绑定
    private fun delFollowHome(data: CompanyInfo) {
        // Used after a successful company join; once the home binding is deleted, it reports the
        // company from the join result.
        val homeNumber = MMKVManager.sInstance.getHomeNumber()
        requestCall({ model.delBrandBind(accountInfo.number, homeNumber!!) },
            {
                loadingDialogLiveData.postValue(false)
                if (it.status) {
                    // The home number is stored as empty, so later reads see an empty value
                    // instead of the old number.
                    MMKVManager.sInstance.putHomeNumber("")
                    bindResultLiveData.postValue(data.company)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }, {
                loadingDialogLiveData.postValue(false)
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            })
    }

    /**
     * Overload used by jump; on success it saves the screen's mode, then clears the home number
     * and signals the jump.
     */
    private fun delFollowHome() {
        val homeNumber = MMKVManager.sInstance.getHomeNumber()
        requestCall({ model.delBrandBind(accountInfo.number, homeNumber!!) },
            {
                loadingDialogLiveData.postValue(false)
                if (it.status) {
                    saveBindMode()
                    MMKVManager.sInstance.putHomeNumber("")
                    jumpResultLiveData.postValue(true)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }, {
                loadingDialogLiveData.postValue(false)
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            })
    }

    /**
     * Both branches save the mode and signal the jump; they differ only in the toast shown for a
     * failed quit that lacks the known message.
     */
    private fun quiteCompany() {
        requestCall({ model.quitCompany(accountInfo.number) },
            {
                loadingDialogLiveData.postValue(false)
                if (!it.status && it.msg != "\u4e0d\u5b58\u5728\u7684\u8bbe\u5907\u53f7") {
                    saveBindMode()
                    jumpResultLiveData.postValue(true)
                    ToastUtils.showShort(it.msg)
                } else {
                    saveBindMode()
                    jumpResultLiveData.postValue(true)
                }
            }, {
                loadingDialogLiveData.postValue(false)
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            })
    }

    /**
     * Applies checkMode to the app; jump calls it directly when nothing is bound, so it can run
     * without any server call.
     */
    fun saveBindMode() {
        App.app.changeUseMode(checkMode)
    }
}
