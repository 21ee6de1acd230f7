/*
 * Shows one switch that starts from MMKVManager.getUpdateSw and saves each toggle through
 * putAutoUpdate; the lazy binding is first inflated in onCreateView.
 */
package com.gartanix.viidoorplate.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.databinding.FragmentUpdateBinding

class UpdateSetFragment : Fragment() {

    private val binding: FragmentUpdateBinding by lazy {
        FragmentUpdateBinding.inflate(layoutInflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       initView()
        return binding.root
    }

    private fun initView() {
        // The state is set before the listener is attached, so this initial value is not written
        // back through putAutoUpdate.
        binding.swb.isChecked = MMKVManager.sInstance.getUpdateSw()
        binding.swb.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVManager.sInstance.putAutoUpdate(isChecked)
        }
    }
}
