// Stand-ins for R8-renamed AppCompat/Navigation helpers: resources by id, a fragment's NavController.
package compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object CompatHelpers {
    fun getColorStateList(resourceId: Int, context: Context): ColorStateList? =
        ContextCompat.getColorStateList(context, resourceId)

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

object DrawableHelpers {
    fun getDrawable(resourceId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resourceId)
}
