/*
 * Backs a four-page settings ViewPager2: each position maps to one fragment, and the door-plate
 * and about pages receive the shared SettingViewMode through their constructors.
 */
package com.gartanix.viidoorplate.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartanix.viidoorplate.fragment.AboutFragment
import com.gartanix.viidoorplate.fragment.DoorPlatFragment
import com.gartanix.viidoorplate.fragment.ServerSetFragment
import com.gartanix.viidoorplate.fragment.UpdateSetFragment
import com.gartanix.viidoorplate.viewmode.SettingViewMode

class SettingViewPageAdapter(fragmentActivity: FragmentActivity,val settingViewMode: SettingViewMode) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // Must match the positions handled in createFragment.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        // Position 3, or any other value, falls through to AboutFragment.
        return when(position){
            0 -> DoorPlatFragment(settingViewMode)
            1 -> ServerSetFragment()
            2 -> UpdateSetFragment()
            else -> AboutFragment(settingViewMode)
        }
    }
}
