/*
 * Inflates the FragmentYapePayIziBinding layout and hands its root to the fragment manager as this
 * screen's view. Hilt can inject into it through @AndroidEntryPoint. It reaches a YapeViewModel
 * owned by the fragment and a ContainerViewModel shared with its host activity.
 */
package com.selrinix.selrinix_pw_sdk.ui.yape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selrinix.selrinix_pw_sdk.databinding.FragmentYapePayIziBinding
import com.selrinix.selrinix_pw_sdk.ui.fullscreend.ContainerInterface
import com.selrinix.selrinix_pw_sdk.ui.fullscreend.ContainerViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class YapeFragment : Fragment() {

    /**
     * Set only in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentYapePayIziBinding
    private val viewModel : YapeViewModel by viewModels()
    /**
     * activityViewModels() returns the instance owned by the host activity, so any fragment of
     * that activity reads and writes the same state.
     */
    private val viewModelContainer : ContainerViewModel by activityViewModels()
    private var language : Int = 0
    private val editTextList : List<EditText> = ArrayList()
    private var containerInterface : ContainerInterface? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself, and container here only supplies layout params.
        binding = FragmentYapePayIziBinding.inflate(inflater, container, false)

        return binding.root
    }

}
