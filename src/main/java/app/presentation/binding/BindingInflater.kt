/*
 * Inflates the container screen layout and wraps it in its generated binding; the object can be
 * passed wherever a three-argument inflate function is expected.
 */
package app.presentation.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valtavo.presentation.R
import com.valtavo.presentation.databinding.FragmentContainerScreenBinding

object BindingInflater : (
        LayoutInflater, ViewGroup?, Boolean
) -> FragmentContainerScreenBinding {


    /**
     * Inflate itself never attaches; when attachToParent is true the root is added by hand, and a
     * null parent then throws NullPointerException.
     */
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentContainerScreenBinding = inflater.inflate(R.layout.fragment_container_screen, parent, false).also { root ->
        if (attachToParent) parent!!.addView(root)
    }.let { root ->
        // Throws NullPointerException("Missing required view with ID: ...") when rootNavHost is absent.
        FragmentContainerScreenBinding.bind(root)
    }
}
