/*
 * Provides one reusable no-argument function object whose behaviour is picked by an integer code.
 * Each code casts the stored target to the type that code expects, runs one action on it, and
 * returns that action's result or Unit. The actions cover ad-load timeouts that yield a failed
 * result, a subscription purchase click, work-continuation enqueueing and job cancellation, and
 * NavHostFragment controller setup with saved-state restore. They also cover sending a text-action
 * intent and input-method helpers. The object keeps no state beyond target and kind, so one
 * instance runs the same kind of action on every call.
 */
package app.lambda

import E.H0_2
import E.P0_2

import G.K0_2
import androidx.compose.foundation.gestures.Orientation

import Q.A0_2
import Q.Z_2

import ads.interstitial.AppOpenAdManager
import ads.interstitial.InterstitialAdManager
import ads.loadstate.AppOpenAdLoadTimeout
import ads.loadstate.InterstitialAdLoadTimeout
import app.ads.state.AdLoadTimeout
import result.Failure

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider as l0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkDatabase

import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.review.ReviewFragment
import com.valtavo.presentation.features.home.subscription.SubscriptionFragment
import com.valtavo.presentation.features.home.vpnConnectRejected.VpnConnectRejectedFragment
import com.valtavo.presentation.features.splash.SplashActivity

import app.session.PreConnectionState
import app.session.VpnSessionStateHolder

import itemlist.EmptyItemList

import app.logging.LogCategory
import app.logging.LogUtils

import app.factory.SubscriptionItemState
import app.factory.SubscriptionScreenState
import app.factory.SubscriptionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Lifecycle.State

/**
 * Shared zero-argument callback: [kind] selects which action is run against [target].
 */
class AdTimeoutCallback(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    override operator fun invoke(): Any? {
        // Declared before the when but read only by the kind 7 branch, where it records that a
        // cycle was found and stops the scan early.
        var hasCycle = false
        // Each kind value must match the type of target it is paired with, or the cast in its
        // branch throws ClassCastException. Any kind not listed, negative ones included, reads
        // target as VpnSessionStateHolder and returns whether its state is CONNECTED.
        return when (kind) {
            // Returns W_2.c when holder.b is null; otherwise API 31 and later get G_2.a applied to
            // holder.a, and older devices get W_2.b.
            0 -> {
                val holder = target as H_2
                if (holder.b != null) {
                    if (Build.VERSION.SDK_INT >= 31) G_2.a(holder.a) else W_2.b
                } else W_2.c
            }

            1 -> Je.a_2.q(target as ReviewFragment)
            2 -> C.e_2.l((target as CoroutineScope).coroutineContext)
            3 -> {
                val local: h0.B_2 = H0_2.a
                val node = target as P0_2
                // When the lookup yields null, both node.A and node.B are set to null; otherwise B
                // is a new E.u_2 built from the four fields of the found value.
                val value = V0.k_2.h(node, local) as E.v_2?
                node.A = value
                node.B = if (value != null) E.u_2(value.a, value.b, value.c, value.d) else null
                Unit
            }

            4 -> {
                val fragment = target as SubscriptionFragment
                val viewModel = fragment.viewModel as SubscriptionViewModel
                // requireActivity throws if the fragment is not attached, and the cast throws if
                // the host is not a BaseActivity, both before anything is logged.
                val activity = fragment.requireActivity() as BaseActivity<*>
                val logTag = viewModel.logTag
                val logger = viewModel.logger
                logger.log(logTag, "onPurchaseClicked", null)
                // The item list is read once from viewModel.stateHolder.c at click time, and only
                // that snapshot is searched for the selected product.
                val productsState = (viewModel.stateHolder.c as SubscriptionScreenState).items
                // When products are not yet loaded (still the empty list the state starts with),
                // the click is only logged and nothing is bought.
                if (productsState !== EmptyItemList) {
                    // The first product marked as selected is the one to purchase.
                    val product = (productsState as Iterable<*>)
                        .firstOrNull { (it as SubscriptionItemState).selected } as SubscriptionItemState?
                    if (product == null) {
                        logger.log(logTag, "onPurchaseClicked: no item selected", null)
                    } else {
                        // The purchase runs in the ViewModel's scope, so it is cancelled if the
                        // ViewModel is cleared, and invoke returns Unit without waiting for it.
                        viewModel.viewModelScope.launch {
                            viewModel.onPurchaseClicked(product, activity)
                        }
                    }
                }
                Unit
            }

            5 -> (target as s1.c_2).j0(125)
            6 -> Zd.l_2.a((target as Zd.e_2).g()) as K0_2?
            7 -> {
                val continuation = target as G4.o
                // The ids are copied into a new set so the scan below never modifies
                // continuation.f itself.
                val ids = HashSet<String>()
                ids.addAll(continuation.f)
                // A cycle exists when any of the continuation's own ids appears in what G4.o.b0
                // returns; for example ids {a, b} with b0 giving {c, b} throws, while b0 giving
                // {c} passes.
                val prerequisites = G4.o.b0(continuation)
                val iterator = ids.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reached only when no id matched; the copy is emptied and the loop ends
                        // with hasCycle still false.
                        ids.removeAll(continuation.f)
                        break
                    }
                    if (prerequisites.contains(iterator.next())) {
                        hasCycle = true
                        break
                    }
                }
                if (hasCycle) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val workManager = continuation.b
                val database: WorkDatabase = workManager.c
                val configuration = workManager.b
                database.b()
                val needsScheduling: Boolean
                try {
                    O4.g_2.b(database, configuration, continuation)
                    needsScheduling = O4.b_2.a(continuation)
                    database.p()
                } finally {
                    database.l()
                }
                // G4.i_2.b is called only when O4.b_2.a returned true; otherwise nothing further
                // runs after the database work.
                if (needsScheduling) {
                    G4.i_2.b(configuration, workManager.c, workManager.e)
                }
                Unit
            }

            8 -> {
                val workManager = target as G4.v_2
                val context: Context = workManager.a_5
                // On API 34 and later I4.a_2.b(context).cancelAll() runs first; on every version
                // the job list below is then walked.
                if (Build.VERSION.SDK_INT >= 34) {
                    I4.a_2.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val pendingJobs = I4.d_2.d(context, jobScheduler)
                // A null or empty result skips the loop; otherwise each listed job id is passed to
                // I4.d_2.c with the same scheduler.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs as List<JobInfo>) {
                        I4.d_2.c(jobScheduler, info.id)
                    }
                }
                val database: WorkDatabase = workManager.c
                val workSpecDao = database.w()
                (C5.e_2.v0(workSpecDao.a, false, true, F4.j_2(28)) as Number).toInt()
                // Runs only after the database call above has returned, with the manager's b, its
                // database and its e.
                G4.i_2.b(workManager.b, database, workManager.e)
                Unit
            }

            9 -> {
                (target as VpnConnectRejectedFragment).dismiss()
                Unit
            }

            10 -> (target as M.u_2).g().n_2
            // The nullable cast lets a null target through as null; a target of any other type
            // throws ClassCastException.
            11 -> target as C0.c_2?
            12 -> {
                // Both checks below throw IllegalStateException before any ViewModel is looked up:
                // first when entryImpl.b is false, then when the lifecycle state is DESTROYED.
                val entryImpl = (target as O3.i_2).i
                if (!entryImpl.b) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if ((entryImpl.k as LifecycleRegistry).d == State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // Reading value forces the lazy factory on first use; later reads return the same
                // instance.
                val factory = (entryImpl.m_3 as Lazy<*>).value as m0_2
                (l0_2.l(entryImpl.c as O3.i_2, factory).a(R3.b_2::class) as R3.b_2).b
            }

            // As with kind 11, null is returned as null and any other type throws.
            13 -> target as g1.g_2?
            14 -> A0_2(target as Orientation, 0.0f)
            15 -> (target as Z_2).d()
            16 -> {
                val packed = (target as s1.k_2).a()
                s1.j_2(packed)
            }

            17 -> {
                // fragment.context is null before attach, so the branch throws instead of building
                // a controller.
                val fragment = target as NavHostFragment
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")

                val navController = O3.A_2(context)
                val impl = navController.b
                // The shared observer is moved off the previous owner's lifecycle onto this
                // fragment's, so it follows one lifecycle at a time; when the fragment is already
                // the owner nothing changes.
                if (fragment != impl.m_3) {
                    val previousOwner = impl.m_3
                    val observer = impl.q
                    previousOwner?.lifecycle?.removeObserver(observer)
                    impl.m_3 = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore: ViewModelStore = fragment.viewModelStore
                val currentViewModel = impl.n_2
                val factory = O3.p_2.a
                // The ViewModel is replaced only when it differs from the one in this fragment's
                // store, and that is allowed only while impl.f is empty, since the message
                // requires it to precede setGraph.
                if (currentViewModel != l0_2.k(viewModelStore, factory).a(O3.o::class) as O3.o) {
                    if (!impl.f.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    impl.n_2 = l0_2.k(viewModelStore, factory).a(O3.o::class) as O3.o
                }
                val navigatorProvider = impl.r
                // Dialog and fragment navigators are both registered on the same provider and
                // share the fragment's child fragment manager.
                navigatorProvider.a(DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager))
                // Example: a fragment id of 0 or -1 uses the fixed fallback id, while any other
                // id, say 42, is used as is.
                val id = fragment.id
                // Fall back to the default container id when the fragment has none.
                val containerId = if (id == 0 || id == -1) 2131362890 else id
                navigatorProvider.a(FragmentNavigator(fragment.requireContext(), fragment.childFragmentManager, containerId))

                // When nothing was saved under this key, the whole restore block is skipped and
                // impl keeps its current fields.
                val savedState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    savedState.classLoader = context.classLoader
                    impl.d = if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        s5.b_2.L(savedState, "android-support-nav:controller:navigatorState")
                    } else null
                    impl.e = if (savedState.containsKey("android-support-nav:controller:backStack")) {
                        (s5.b_2.M(savedState, "android-support-nav:controller:backStack") as List<Bundle>).toTypedArray()
                    } else null
                    val backStackStates = impl.l
                    // Existing back-stack states are cleared first, so only entries restored below
                    // remain in the map.
                    backStackStates.clear()
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                        && savedState.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        // Each missing array calls t5.i_2.q and then throws NullPointerException,
                        // so a key that is present but holds null fails here.
                        val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: t5.i_2.q("android-support-nav:controller:backStackDestIds").let { throw NullPointerException() }
                        val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: t5.i_2.q("android-support-nav:controller:backStackIds").let { throw NullPointerException() }
                        // destIds and backStackIds are paired by position, and an empty string is
                        // stored as null; e.g. [5, 7] with ["a", ""] puts 5 to "a" and 7 to null.
                        // backStackIds needs at least as many entries as destIds, or indexing
                        // throws.
                        var index = 0
                        for (destId in destIds) {
                            val next = index + 1
                            impl.k.put(destId, if (backStackIds[index] != "") backStackIds[index] else null)
                            index = next
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: t5.i_2.q("android-support-nav:controller:backStackStates").let { throw NullPointerException() }
                        for (stateId in stateIds) {
                            // Each listed state id has its own key with that id appended; ids
                            // whose key is missing are skipped, and the rest become a deque of
                            // O3.j_2 in saved order.
                            val key = "android-support-nav:controller:backStackStates:$stateId"
                            if (savedState.containsKey(key)) {
                                val states = s5.b_2.M(savedState, "android-support-nav:controller:backStackStates:$stateId")
                                val deque = ArrayDeque<O3.j_2>(states.size)
                                for (state in states as List<Bundle>) {
                                    deque.addLast(O3.j_2(state))
                                }
                                backStackStates.put(stateId, deque)
                            }
                        }
                    }
                    // A missing flag reads as false with the first default and true with the second.
                    val deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val handled: Boolean? =
                        if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
                        else deepLinkHandled
                    navController.e = handled ?: false
                }
                fragment.savedStateRegistry
                    .c("android-support-nav:fragment:navControllerState", Q3.j_2(navController, 0))
                val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.d = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry
                    .c("android-support-nav:fragment:graphId", Q3.j_2(fragment, 1))
                // A graph id restored from saved state takes precedence; only when it is 0 are the
                // fragment arguments read, and when both are 0 no graph is set on impl.
                val graphId = fragment.d
                val inflater = navController.h
                if (graphId != 0) {
                    impl.q(((inflater as Lazy<*>).value as O3.B_2).b(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    // Missing arguments or a missing key both read as 0, and startDestinationArgs
                    // is passed only together with the graph taken from the arguments.
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        impl.q(((inflater as Lazy<*>).value as O3.B_2).b(argumentGraphId), startDestinationArgs)
                    }
                }
                navController
            }

            18 -> {
                val loader = target as AppOpenAdManager
                // On timeout this logs, tracks the timeout, and returns a failed result rather than
                // throwing.
                LogUtils.log(loader.logger, LogCategory.ADS, "appOpen withTimeout: interrupted with timeout")
                loader.adEventTracker.trackAction(AppOpenAdLoadTimeout.INSTANCE)
                Failure(AdLoadTimeout.INSTANCE)
            }

            19 -> {
                // Same steps as kind 18 but for interstitial ads, tracked through analyticsLogger
                // instead of adEventTracker, again returning a Failure instead of throwing.
                val loader = target as InterstitialAdManager
                LogUtils.log(loader.logger, LogCategory.ADS, "interstitial withTimeout: interrupted with timeout")
                loader.analyticsLogger.trackAction(InterstitialAdLoadTimeout.INSTANCE)
                Failure(AdLoadTimeout.INSTANCE)
            }

            // Returns target unchanged, null included, with no cast.
            20 -> target

            21 -> {
                // Inflated with no parent, so the root gets no layout params from a container; the
                // cast on the next line throws if the layout root is not a ViewGroup.
                val view = View.inflate((target as N1.h_2).c as SplashActivity, 2131558855, null)
                view as ViewGroup
            }

            22 -> (target as X.e_2).z()

            23 -> {
                (target as T.g_2).close()
                Unit
            }

            24 -> {
                val actionIntent = (target as RemoteAction).actionIntent
                // On API 34 and later the send carries an options bundle and a cancelled intent is
                // only logged; on older versions send is called without options and a
                // PendingIntent.CanceledException propagates out of invoke.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(D0.t_2.f(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                    }
                } else {
                    actionIntent.send()
                }
                Unit
            }

            25 -> {
                val node: w0.o = target as W.m_2
                // W.j_2.b(node) is called only when node.o_2 is true; otherwise the fixed T.c_2.b
                // is returned.
                if (node.o_2) W.j_2.b(node) else T.c_2.b
            }

            26 -> {
                (target as Wb.d_2).e.invoke(false)
                Unit
            }

            // The service is looked up from the context of the view held in b, so the cast to View
            // throws if b holds anything else.
            27 -> {
                ((target as Z.p_2).b as View).context.getSystemService("input_method") as InputMethodManager
            }

            28 -> {
                val view = (target as Z.x_2).a
                // Passing false marks the connection as not a full editor, per
                // BaseInputConnection's constructor flag.
                BaseInputConnection(view, false)
            }

            else -> (target as VpnSessionStateHolder).state == PreConnectionState.CONNECTED
        }
    }
}
