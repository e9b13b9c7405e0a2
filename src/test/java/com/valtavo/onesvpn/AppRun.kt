/*
 * Helpers for UI tests that run the whole app under Robolectric. openApp starts one backend shared
 * by the JVM, plays the process start once per Application, launches the splash, waits for it to
 * start HomeActivity, hands the home activity to the test and tears everything down afterwards.
 * The screen helpers walk the view tree down to Compose roots and read or tap through semantics
 * nodes; clickTopBar picks the leftmost or rightmost clickable node in the topmost row. The file
 * keeps two pieces of state: startedApp, and homeRun, which leaveAndComeBack needs, so
 * leaveAndComeBack works only inside an openApp block.
 */
package com.valtavo.onesvpn

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.valtavo.data.repositories.startBackend
import com.valtavo.presentation.features.home.HomeActivity
import com.valtavo.presentation.features.home.vpn.VpnFragment
import com.valtavo.presentation.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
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

/** Taps the Compose node under [view] that shows [text] (or is described by it). */
internal fun click(view: View, text: String): Boolean = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
    else -> false
}

/** Taps the home toolbar's button at the start (the menu) or at the [end] (the personal server): the shown clickable nodes nearest the top. */
internal fun clickTopBar(view: View, end: Boolean): Boolean = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.width > 0f }
        .let { nodes -> nodes.filter { it.boundsInWindow.top == nodes.minOf { node -> node.boundsInWindow.top } } }
        .let { row -> if (end) row.maxByOrNull { it.boundsInWindow.left } else row.minByOrNull { it.boundsInWindow.left } }
        ?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    is ViewGroup -> (0 until view.childCount).any { clickTopBar(view.getChildAt(it), end) }
    else -> false
}

/** The root views of the app's open windows (activities, dialogs, popups), newest last. */
@Suppress("UNCHECKED_CAST")
internal fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
    (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
}

/** Lets the main looper and the app's background work run for a while. */
internal fun pump(times: Int = 20) = repeat(times) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

/** One backend for all app runs in this JVM, set as the app's backend address before the first run. */
private val appBackend by lazy { startBackend().also { System.setProperty("onesvpn.backend.url", it.baseUrl) } }

/**
 * Starts the app as Android does (the splash, launched with [launch]), lets the splash open the home screen, and hands
 * [block] the home activity. The activities are destroyed afterwards, as when the user leaves the app, so the next run
 * starts afresh.
 */
internal fun openApp(launch: Intent? = null, block: (HomeActivity) -> Unit) {
    // Touching the lazy value starts the backend and sets its address as a system property before
    // any activity is built.
    appBackend
    // Android creates the manifest's providers when the process starts, before the first activity; Robolectric does
    // not, so the first run of each test's app creates androidx.startup's, which starts the process lifecycle. A new
    // process holds no startup state of the last one.
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Robolectric gives each test a fresh Application, so the comparison is false once per test.
    if (app !== startedApp) {
        startedApp = app
        // Clearing AppInitializer's singleton by reflection makes the provider build new startup
        // state instead of reusing the state left by the last test.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }
    // The splash's endless animation would otherwise keep the main looper busy forever.
    ShadowChoreographer.setPaused(true)
    // setup() runs create, start and resume; the optional launch intent becomes the splash's
    // intent.
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
    var next: Intent? = null
    // Polls for at most 20 seconds: each round sleeps so background threads can progress, runs the
    // main looper for 50 ms, and reads, which also consumes, the activity the splash started.
    val deadline = System.currentTimeMillis() + 20_000
    while (next == null && System.currentTimeMillis() < deadline) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        next = shadowOf(splash.get()).nextStartedActivity
    }
    // Fails if nothing was started before the deadline, since next stays null, or if something
    // other than home was started.
    assertEquals(HomeActivity::class.java.name, next?.component?.className)
    // Home is built from the intent the splash sent, so its extras come along.
    val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    // Kept for leaveAndComeBack.
    homeRun = home
    // The splash finishes itself once it has started home, so it stops and goes as on Android.
    splash.pause().stop().destroy()
    // The finally block tears down even when the test block fails an assertion, so the next test
    // does not find this run's activity still alive.
    try {
        pump()
        block(home.get())
    } finally {
        home.pause().stop().destroy()
        // The process lifecycle marks the app stopped 700 ms after its last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Compose's UI dispatcher waits for the frame and message it has posted; the next test must not find them dropped.
        pump(2)
    }
}

/** The application whose process start [openApp] has played. */
private var startedApp: Application? = null

/** The home activity of the app run in progress. */
private var homeRun: ActivityController<HomeActivity>? = null

/** The user leaves the app from the home screen (it goes to the background, and the process with it) and comes back. */
internal fun leaveAndComeBack() {
    // Throws if no openApp run has built a home activity yet.
    val home = homeRun!!
    home.pause().stop()
    // One second is past the 700 ms delay, so the process lifecycle sees the app go to the
    // background before it resumes.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    home.restart().resume()
    pump()
}

/** [openApp], handing [block] the VPN home screen. */
internal fun openHome(launch: Intent? = null, block: (VpnFragment) -> Unit) = openApp(launch) { home ->
    val host = home.supportFragmentManager.fragments.single() as NavHostFragment
    // single() checks that the nav host holds exactly one screen, the VPN home.
    block(host.childFragmentManager.fragments.single() as VpnFragment)
}
