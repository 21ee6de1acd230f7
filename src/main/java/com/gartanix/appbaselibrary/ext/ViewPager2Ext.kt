/*
 * Sets the over-scroll mode on the RecyclerView that ViewPager2 holds as its first child; any
 * other child is left untouched.
 */
package com.gartanix.appbaselibrary.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setRvOverScrollMode(overScrollMode: Int) {
    val recyclerView = this.getChildAt(0)
    if (recyclerView is RecyclerView) {
        recyclerView.overScrollMode = overScrollMode
    }
}
