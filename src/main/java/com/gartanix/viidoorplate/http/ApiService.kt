/*
 * Declares the Retrofit suspend endpoints of the backend, each returning a BResponse wrapper. Most
 * methods carry a default apiName header, and GET methods also carry a default path header.
 * MoreBaseUrlInterceptor2 removes the apiName header and looks it up with
 * MMKVManager.getApiHostValue. When a host is stored for it, the request is sent there, with the
 * path header appended only for GET. Methods without apiName keep their relative path and only
 * take the host from MMKVManager.xmpp_Url.
 */
package com.gartanix.viidoorplate.http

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

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {
    @GET("restapi/getViiCfg/{mznumber}")
    suspend fun getRequestConfig(@Path("mznumber") mznumber: String) : BResponse<RequestConfigInfo>

    /**
     * For a POST with a stored host value, the interceptor replaces the whole URL with that value,
     * so the relative path here applies only when no host is stored for this apiName.
     */
    @POST("restapi/v1/lac/checkAccount")
    @FormUrlEncoded
    suspend fun checkAccount(
        @Field("mac1") mac1: String, @Field("mac2") mac2: String, @Field("cpuID") cpuID: String,
        @Header("apiName") apiName: String = Constant.API_CHECK_ACCOUNT
    ): BResponse<AccountInfo>

    @POST("restapi/viidev/bindNoAccess")
    @FormUrlEncoded
    suspend fun bindNoAccess(
        @Field("mac1") mac1: String, @Field("mac2") mac2: String, @Field("cpuID") cpuID: String,
        @Field("accountSource") accountSource: String,
        @Header("apiName") apiName: String = Constant.API_BIND_NO_ACCESS
    ): BResponse<AccountInfo>

    @POST("api/restapi/book/join_brand")
    @FormUrlEncoded
    suspend fun joinCompany(
        @Field("orgCode") orgCode: String, @Field("auditNumber") auditNumber: String,
        @Header("apiName") apiName: String = Constant.API_JOIN_BRAND
    ): BResponse<CompanyInfo>

    @POST("restapi/myinf/get")
    suspend fun getMyUseInfo(
        @Header("apiName") apiName: String = Constant.API_QRY_MYIF_V2
    ): BResponse<MyUserInfo>

    /**
     * The caller builds the RequestBody, including its media type, because Retrofit sends a raw
     * RequestBody without passing it through the Gson converter.
     */
    @POST("restapi/myinf/set")
    suspend fun updateUserInfo(
        @Body body: RequestBody,
        @Header("apiName") apiName: String = Constant.API_SET_MYIF
    ): BResponse<Void>

    @GET("restapi/roombook/getbydevice/{mznumber}")
     suspend fun getRoomBook(
        @Path("mznumber") mznumber: String, @Header("path") path: String = "/${mznumber}",
        @Header("apiName") apiName: String = Constant.API_QRY_DEVICE_ROOMBOOK
    ): BResponse<List<RoomBookInfo>>

    @GET("api/restapi/book/{mznumber}")
    suspend fun getMzBook(
        @Path("mznumber") mznumber: String, @Header("path") path: String = "/${mznumber}",
        @Header("apiName") apiName: String = Constant.Account_Get_Address
    ): BResponse<MzBookInfo>

    @GET("api/restapi/book/quit/{mznumber}")
    suspend fun quitCompany(
        @Path("mznumber") mznumber: String, @Header("path") path: String = "/${mznumber}",
        @Header("apiName") apiName: String = Constant.API_QUIT_BRAND
    ): BResponse<Void>

    /**
     * Shares its apiName with getRoomBook, so both resolve to the same stored host; here the path
     * header "/m/d" carries both segments.
     */
    @GET("restapi/roombook/getbydevice/{mznumber}/{data}")
    suspend fun getAppointDataRoomBook(
        @Path("mznumber") mznumber: String, @Path("data") data: String, @Header("path") path: String = "/${mznumber}/${data}",
        @Header("apiName") apiName: String = Constant.API_QRY_DEVICE_ROOMBOOK
    ): BResponse<List<RoomBookInfo>>

    /**
     * There is no apiName header here, so the interceptor keeps this relative path and only swaps
     * in the host from MMKVManager.xmpp_Url.
     */
    @POST("restapi/viidev/getBrandBind")
    @FormUrlEncoded
    suspend fun getBrandBind(
        @Field("brandNumber") brandNumber: String
    ): BResponse<BrandHomeInfo>

    @POST("restapi/viidev/delBrandBind")
    @FormUrlEncoded
    suspend fun delBrandBind(
        @Field("brandNumber") brandNumber: String, @Field("bindNumber") bindNumber: String
    ): BResponse<UnBindHomeInfo>

    @POST("restapi/viidev/addOrUpdateBrandBind")
    @FormUrlEncoded
    suspend fun addOrUpdateBrandBind(
        @Field("brandNumber") brandNumber: String, @Field("bindNumber") bindNumber: String,
        @Field("lastBindNumber") lastBindNumber: String
    ): BResponse<BrandHomeResultInfo>
}
