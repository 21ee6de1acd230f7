/*
 * Shows room bookings in a RecyclerView, one row per RoomBookInfo. onBindViewHolder truncates the
 * subject and appends a state-dependent suffix from string resources, formats start and end times
 * through AppUtils, and greys out the row's text views for OUT_TIME bookings. setList only swaps
 * the backing reference and sends no change notification, so the visible rows change only after a
 * separate refresh.
 */
package com.gartanix.viidoorplate.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.customView.MeetingView
import com.gartanix.viidoorplate.data.RoomBookInfo
import com.gartanix.viidoorplate.databinding.ItemMeetingBinding
import com.gartanix.viidoorplate.utils.AppUtils

class RoomAdapter(val resources: Resources) : RecyclerView.Adapter<RoomAdapter.MyHolder>() {
    /**
     * Holds the caller's list by reference; getList hands back that same object.
     */
    private var list: List<RoomBookInfo> = mutableListOf()
    fun setList(list: List<RoomBookInfo>) { this.list = list }
    fun getList() = list

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound on first access and then reused for as long as the holder lives.
         */
        val binding: ItemMeetingBinding by lazy {
            ItemMeetingBinding.bind(itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_meeting, parent, false)
        val layoutParams: ViewGroup.LayoutParams = v.layoutParams
        // Forces every row to full width, whatever width the item layout declares.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return MyHolder(v)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val roomBookInfo = list[position]
        // Both branches set isEnabled because recycled holders would otherwise keep a previous
        // row's greyed-out state.
        if (roomBookInfo.state == MeetingView.OUT_TIME) {
            holder.binding.tvTitle.isEnabled = false
            holder.binding.tvTime.isEnabled = false
            holder.binding.tvRoomUser.isEnabled = false
        } else {
            holder.binding.tvTitle.isEnabled = true
            holder.binding.tvTime.isEnabled = true
            holder.binding.tvRoomUser.isEnabled = true
        }
        val roomSubject = roomBookInfo.roomSubject

        if (roomBookInfo.state == MeetingView.FREE) {
            // Example: a 20-character subject shows its first 17 characters plus "..."; a subject
            // of exactly 18 is shown whole.
            if (roomSubject.length > 18) {
                holder.binding.tvTitle.text = "${roomSubject.subSequence(0, 17)}..."
            } else {
                holder.binding.tvTitle.text = roomSubject
            }
        } else if (roomBookInfo.state == MeetingView.TO_START) {
            // Example: a 20-character subject becomes its first 16 characters, "...", then the
            // imminently_starting text in parentheses.
            if (roomSubject.length > 16) {
                holder.binding.tvTitle.text =
                    roomSubject.subSequence(0, 16).toString() + "...(" + resources.getString(R.string.imminently_starting) + ")"
            } else {
                holder.binding.tvTitle.text =
                    "$roomSubject(" + resources.getString(R.string.imminently_starting) + ")"
            }
        } else if (roomBookInfo.state == MeetingView.MEETING) {
            // Over 16 chars keeps the first 16, then "..." and the suffix.
            if (roomSubject.length > 16) {
                holder.binding.tvTitle.text =
                    roomSubject.subSequence(0, 16).toString() + "..." + "(" + resources.getString(R.string.starting) + ")"
            } else {
                holder.binding.tvTitle.text = "$roomSubject(" + resources.getString(R.string.starting) + ")"
            }
        } else if (roomBookInfo.state == MeetingView.OUT_TIME) {
            // Same 16-character cut as the MEETING branch, with the time_out text as suffix.
            if (roomSubject.length > 16) {
                holder.binding.tvTitle.text =
                    roomSubject.subSequence(0, 16).toString() + "..." + "(" + resources.getString(R.string.time_out) + ")"
            } else {
                holder.binding.tvTitle.text = "$roomSubject(" + resources.getString(R.string.time_out) + ")"
            }
        }
        // A state matching none of the four branches above leaves tvTitle as it was; time and user
        // are set for every row.
        val startDate = AppUtils.getRoomTimeStr(roomBookInfo.startT)
        val endDate = AppUtils.getRoomTimeStr(roomBookInfo.endT)
        holder.binding.tvTime.text = "$startDate - $endDate"
        holder.binding.tvRoomUser.text = roomBookInfo.scheduleName
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
