/*
 * Implements HttpDataSource by delegating almost every call straight to the ApiService, passing
 * its arguments through unchanged and returning the service's BResponse as is. The one exception
 * is updateUserInfo, which builds a JSON request body itself before calling the service. Only one
 * instance is created, through getInstance, which holds the OkHttpClient and ApiService passed to
 * it on the first call.
 */
package com.gartanix.viidoorplate.mode

import com.google.gson.Gson
import com.gartanix.viidoorplate.data.AccountInfo
import com.gartanix.viidoorplate.data.BResponse
import com.gartanix.viidoorplate.data.BrandHomeInfo
import com.gartanix.viidoorplate.data.BrandHomeResultInfo
import com.gartanix.viidoorplate.data.CompanyInfo
import com.gartanix.viidoorplate.data.MyUserInfo
import com.gartanix.viidoorplate.data.MzBookInfo
import com.gartanix.viidoorplate.data.RequestConfigInfo
import com.gartanix.viidoorplate.data.RoomBookInfo
import com.gartanix.viidoorplate.data.UnBindHomeInfo
import com.gartanix.viidoorplate.data.UpdateUserInfo
import com.gartanix.viidoorplate.data.UserInfo
import com.gartanix.viidoorplate.http.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HttpDataSourceImpl private constructor(    private val okHttpClient: OkHttpClient,
                             private val apiService: ApiService) : HttpDataSource {

    companion object {
        /**
         * Shared by every getInstance call; it stays null until the first call creates the object.
         */
        private var instance: HttpDataSourceImpl? = null

        /**
         * Double-checked creation: the outer null test skips locking once an instance exists, and
         * the inner test stops two threads that both passed the outer test from each creating one.
         * Arguments on every later call are ignored, so a different client or service passed
         * afterwards has no effect.
         */
        fun getInstance(
            okHttpClient: OkHttpClient,
            apiService: ApiService
        ): HttpDataSourceImpl {
            if (instance == null) {
                synchronized(HttpDataSourceImpl::class.java) {
                    if (instance == null) {
                        instance = HttpDataSourceImpl(okHttpClient, apiService)
                    }
                }
            }
            // Non-null here because both branches above leave instance set.
            return instance!!
        }
    }

    override suspend fun getRequestConfig(mznumber: String): BResponse<RequestConfigInfo> {
        return apiService.getRequestConfig(mznumber)
    }

    override suspend fun checkAccount(
        mac1: String,
        mac2: String,
        cpuID: String
    ): BResponse<AccountInfo> {
        return apiService.checkAccount(mac1, mac2, cpuID)
    }

    override suspend fun bindNoAccess(
        mac1: String,
        mac2: String,
        cpuID: String,
        accountSource: String
    ): BResponse<AccountInfo> {
        return apiService.bindNoAccess(mac1, mac2, cpuID, accountSource)
    }


    override suspend fun getBrandBind(brandNumber: String): BResponse<BrandHomeInfo> {
        return apiService.getBrandBind(brandNumber)
    }

    override suspend fun addOrUpdateBrandBind(
        brandNumber: String,
        bindNumber: String,
        lastBindNumber: String
    ): BResponse<BrandHomeResultInfo> {
        return apiService.addOrUpdateBrandBind(brandNumber, bindNumber, lastBindNumber)
    }

    override suspend fun delBrandBind(
        brandNumber: String,
        bindNumber: String
    ): BResponse<UnBindHomeInfo> {
        return apiService.delBrandBind(brandNumber, bindNumber)
    }

    override suspend fun getMzBook(mznumber: String): BResponse<MzBookInfo> {
        return apiService.getMzBook(mznumber)
    }

    override suspend fun getRoomBook(mznumber: String): BResponse<List<RoomBookInfo>> {
        return apiService.getRoomBook(mznumber)
    }

    override suspend fun getAppointDataRoomBook(mznumber: String, data: String): BResponse<List<RoomBookInfo>> {
        return apiService.getAppointDataRoomBook(mznumber, data)
    }

    override suspend fun joinCompany(orgCode: String, auditNumber: String): BResponse<CompanyInfo> {
        return apiService.joinCompany(orgCode, auditNumber)
    }

    override suspend fun quitCompany(mznumber: String): BResponse<Void> {
        return apiService.quitCompany(mznumber)
    }

    /**
     * Wraps the nick in UserInfo, pairs it with the current time in seconds inside UpdateUserInfo,
     * serialises that with Gson and sends it as the request body. The other methods instead pass
     * plain arguments to the service.
     */
    override suspend fun updateUserInfo(nick: String): BResponse<Void> {
        // Timestamp in seconds
        val time = System.currentTimeMillis() / 1000
        val userInfo = UserInfo(nick)
        // The seconds value is narrowed from Long to Int, for example 12_345 ms becomes 12 and
        // then Int 12.
        val info = UpdateUserInfo(time.toInt(), userInfo)
        val json = Gson().toJson(info)
        // Tags the body as application/json so the service receives the Gson output as a JSON
        // payload.
        val body: RequestBody = json.toRequestBody("application/json".toMediaType())
        return apiService.updateUserInfo(body)
    }

    override suspend fun getMyUseInfo(): BResponse<MyUserInfo> {
        return apiService.getMyUseInfo()
    }
}
