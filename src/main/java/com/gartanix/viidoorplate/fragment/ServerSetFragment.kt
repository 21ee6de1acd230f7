/*
 * Shows the FragmentServerBinding layout with no logic of its own; the binding is inflated lazily
 * on first onCreateView and its root is returned.
 */
package com.gartanix.viidoorplate.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gartanix.viidoorplate.databinding.FragmentServerBinding

class ServerSetFragment : Fragment() {
    private val binding: FragmentServerBinding by lazy {
        FragmentServerBinding.inflate(layoutInflater)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}
