package com.valtavo.onesvpn

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.valtavo.data.repositories.startBackend
import com.valtavo.presentation.features.home.HomeActivity
import com.valtavo.presentation.features.home.vpn.VpnFragment
import com.valtavo.presentation.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The texts that the Compose content under [view] shows, in semantics order. */
internal fun screenTexts(view: View): List<String> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }
        .flatten().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.toList()
    is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The program's start as Android runs it: the manifest's Application, the launcher activity, then the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashRunsTheLaunchSetupAndOpensTheHomeScreenWithTheVpnScreen() {
        val app = ApplicationProvider.getApplicationContext<VpnApp>()
        startBackend().use { backend ->
            System.setProperty("onesvpn.backend.url", backend.baseUrl)
            // The splash's endless animation would otherwise keep the main looper busy forever.
            ShadowChoreographer.setPaused(true)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var next: android.content.Intent? = null
            val deadline = System.currentTimeMillis() + 20_000
            while (next == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                next = shadowOf(splash).nextStartedActivity
            }
            assertEquals(HomeActivity::class.java.name, next?.component?.className)
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            val host = home.supportFragmentManager.fragments.single() as NavHostFragment
            val vpn = host.childFragmentManager.fragments.single()
            assertTrue(vpn is VpnFragment)
            val shown = screenTexts(vpn.requireView())
            println("Home screen shows: " + shown.joinToString(" | "))
            assertTrue(shown.toString(), app.getString(R.string.vpn_connect) in shown)
        }
    }
}
