/*
 * Inflates this fragment's layout through view binding and returns its root view to the fragment
 * framework, and the @AndroidEntryPoint annotation lets Hilt inject dependencies into it.
 */
package com.selrinix.selrinix_pw_sdk.ui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.databinding.FragmentCardPayIziBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardFragment : Fragment(){

    /**
     * Set only in onCreateView, so any read before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCardPayIziBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself,
        // and container is passed only so layout parameters resolve.
        binding = FragmentCardPayIziBinding.inflate(inflater,container,false)
        return binding.root
    }

    fun sendPayment(authentication: AuthenticationPayment){
    }
}
