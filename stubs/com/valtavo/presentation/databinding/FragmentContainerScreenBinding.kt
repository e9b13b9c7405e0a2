// Stands for the view binding the Android build generates from res/layout/fragment_container_screen.xml.
package com.valtavo.presentation.databinding

import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.valtavo.presentation.R

/**
 * Unlike the generated binding, this implements no ViewBinding and has no inflate methods.
 */
class FragmentContainerScreenBinding private constructor(
    val root: FragmentContainerView,
    val rootNavHost: FragmentContainerView,
) {
    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentContainerScreenBinding {
            val rootNavHost = rootView.findViewById<FragmentContainerView>(R.id.rootNavHost)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.rootNavHost)
                )
            return FragmentContainerScreenBinding(rootView as FragmentContainerView, rootNavHost)
        }
    }
}
