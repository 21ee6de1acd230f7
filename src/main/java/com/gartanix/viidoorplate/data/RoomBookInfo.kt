/*
 * Describes one room booking, with its identifiers, schedule, passwords, times, time zone and
 * welcome content, all as strings.
 */
package com.gartanix.viidoorplate.data

/**
 * Only state is mutable, and changing it also changes equals and hashCode.
 */
data class RoomBookInfo(
    val bookId: String,
    val deviceNumbers: String,
    val endT: String,
    val hostPsw: String,
    val joinPsw: String,
    val roomId: String,
    val roomSubject: String,
    val scheduleName: String,
    val scheduleNumber: String,
    val startT: String,
    val timeZone: String,
    val timeZoneId: String,
    val type: String,
    val welcomePic: String,
    val welcomeText: String,
    val welcomeTextSub: String,
    var state: Int
)
