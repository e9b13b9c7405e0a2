/*
 * Embeds a fragment container in Compose. Unless the activity's fragment manager already holds a
 * fragment in it, it places a NavHostFragment for the main graph there as the primary navigation
 * fragment.
 */
package com.valtavo.presentation.features.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.valtavo.onesvpn.R

/** The home screen's navigation host: the screens of the main graph, from the VPN screen on. */
@Composable
fun Navigation(activity: HomeActivity) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            FragmentContainerView(context).apply {
                // The fixed id lets the fragment manager match a host restored after recreation to
                // this container.
                id = R.id.nav_host_container
                val fragmentManager = activity.supportFragmentManager
                // A host restored with the activity's state is kept.
                if (fragmentManager.findFragmentById(id) == null) {
                    val host = NavHostFragment.create(R.xml.main_nav_graph)
                    // Making the host primary lets its back stack take system back presses before
                    // the activity does. commit is asynchronous, so the host attaches after this
                    // factory returns.
                    fragmentManager.beginTransaction()
                        .replace(id, host)
                        .setPrimaryNavigationFragment(host)
                        .commit()
                }
            }
        },
    )
}
