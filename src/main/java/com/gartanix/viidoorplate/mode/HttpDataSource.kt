/*
 * Declares the suspending network operations the app relies on: device account check and binding,
 * request configuration, brand binding, bookings, company membership and user profile. Each call
 * returns a BResponse wrapping its typed payload, or Void where only the outcome matters. Callers
 * work against this interface, so a different implementation can be swapped in without touching
 * them.
 */
package com.gartanix.viidoorplate.mode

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

interface HttpDataSource {

    suspend fun checkAccount(mac1: String, mac2: String, cpuID: String): BResponse<AccountInfo>
    suspend fun bindNoAccess(mac1: String, mac2: String, cpuID: String, accountSource: String): BResponse<AccountInfo>
    suspend fun getRequestConfig(mznumber: String): BResponse<RequestConfigInfo>
    suspend fun getBrandBind(brandNumber: String): BResponse<BrandHomeInfo>
    /**
     * Takes the new bindNumber together with lastBindNumber, so one call can either add a binding
     * or replace an existing one.
     */
    suspend fun addOrUpdateBrandBind(brandNumber: String, bindNumber: String, lastBindNumber: String): BResponse<BrandHomeResultInfo>
    suspend fun delBrandBind(brandNumber: String, bindNumber: String): BResponse<UnBindHomeInfo>
    suspend fun getMzBook(mznumber: String): BResponse<MzBookInfo>
    suspend fun getRoomBook(mznumber: String): BResponse<List<RoomBookInfo>>
    /**
     * Same payload type as getRoomBook, but narrowed by the extra data string passed through to
     * the service.
     */
    suspend fun getAppointDataRoomBook(mznumber: String, data: String): BResponse<List<RoomBookInfo>>
    suspend fun joinCompany(orgCode: String, auditNumber: String): BResponse<CompanyInfo>
    /**
     * BResponse<Void> carries only the response envelope, with no data object to read.
     */
    suspend fun quitCompany(mznumber: String): BResponse<Void>
    suspend fun updateUserInfo(nick: String): BResponse<Void>
    suspend fun getMyUseInfo(): BResponse<MyUserInfo>
}
