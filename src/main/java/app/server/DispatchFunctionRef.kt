/*
 * Routes one-argument calls to one of thirteen branches chosen by dispatchId. Each branch casts
 * the stored receiver and the argument p1 to the types it expects, so a mismatched pairing fails
 * with ClassCastException. The branches cover server search and selection, offer selection,
 * protocol menu clicks, feedback and login form edits, press-interaction handling, key input with
 * dead-key composition, an Offset-driven action, table invalidation fan-out to invalidation
 * clients, and error forwarding. Ids 0 to 11 have their own branch, and every other id falls to
 * the login code branch. Only branch 5 returns a value of its own, a Boolean; every other branch
 * returns Unit.
 */
package app.server

import Q.p0_2

import Xd.B_2
import Xd.j0_2

import android.os.RemoteException
import android.util.Log
import android.view.KeyCharacterMap

import androidx.lifecycle.c0

import app.factory.SubscriptionItemState as OfferItem
import app.factory.SubscriptionScreenState as OffersState
import app.factory.SubscriptionViewModel as OffersViewModel
import app.feedback.FeedbackViewModel as FormViewModel
import app.lambdas.KeyCommandLambda
import app.logging.AppLogger
import app.login.LoginViewModel as CodeInputViewModel
import app.login.state.LoginState as CodeInputState
import app.vpn.VpnActions.StopService as DisconnectVpn
import app.vpn.presentation.HomeViewModel as VpnViewModel
import app.vpn.presentation.lookupKey

import b0.S_2

import feedbackstate.FeedbackState as TextInputState

import g1.L_2

import itemlist.ItemListWrapper as ContentLoaded

import session.VpnSessionState as VpnState
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.ui.geometry.Offset

/** Bound function reference; [dispatchId] selects which member is invoked. */
class DispatchFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val dispatchId: Int,
) : kotlin.jvm.internal.j_2(
    arity,
    flags,
    owner,
    receiver,
    name,
    signature,
), functions.SuspendFunction, reflection.FunctionHandle {
    /**
     * Only branch 5 returns early with its Boolean, and all other branches fall through to the
     * final return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (dispatchId) {
            0 -> {
                val offerId = p1 as String
                (receiver as VpnServersViewModel).updateSearchQuery(offerId)
            }

            1 -> {
                val item = p1 as ServerItemState
                val viewModel = receiver as VpnServersViewModel
                val c2 = viewModel.logger
                val logTag = viewModel.logTag
                // Enabled items are handed to B_2.B as a SelectServerCoroutine for the item's id.
                // Disabled items only log and emit PremiumServerClicked, so selection never starts
                // for them.
                if (item.enabled) {
                    (c2 as AppLogger).log(logTag, "onServerClicked: selecting server item", null)
                    B_2.B(c0.j(viewModel), null, null, SelectServerCoroutine(viewModel, item.id), 3)
                } else {
                    (c2 as AppLogger).log(logTag, "onServerClicked: premium server item clicked", null)
                    viewModel.sendEvent(PremiumServerClicked)
                }
            }

            2 -> {
                val state = p1 as Boolean
                val node = receiver as E.q_2
                // True calls only node.R0(). False runs the cleanup below, which always ends with
                // keyPresses.a(), clearing F and calling S0(), even when node.r is null.
                if (state) {
                    node.R0()
                } else {
                    val connectionService = node.r
                    val keyPresses = node.D
                    // The scan over recorded presses and the handling of node.F happen only when
                    // node.r is non-null.
                    if (connectionService != null) {
                        val values = keyPresses.c
                        val metadata = keyPresses.a
                        // metadata packs eight one-byte slot markers into each Long, and the scan
                        // covers words 0 to length. Metadata with fewer than two words skips the
                        // scan entirely.
                        val length = metadata.size - 2
                        if (length >= 0) {
                            var i = 0
                            while (true) {
                                var value = metadata[i]
                                // A word is skipped when every byte in it has its top bit set and
                                // its lowest bit clear. Any other byte pattern means the word may
                                // hold a used slot.
                                if (((value.inv() shl 7) and value and -9187201950435737472L) != -9187201950435737472L) {
                                    // bitCount is 8 for every word before the last and 7 for word
                                    // index length. For i < length, (i - length).inv() is
                                    // non-negative, so its shifted sign bit is 0; at i == length
                                    // it is -1, and the shift gives 1. For example, metadata.size
                                    // 3 gives length 1, so word 0 scans 8 bytes and word 1 scans
                                    // 7.
                                    val bitCount = 8 - (i - length).inv().ushr(31)
                                    var j = 0
                                    while (j < bitCount) {
                                        // A byte below 128 marks a used slot whose value sits at
                                        // index i * 8 + j in values. That value is cast to
                                        // PressInteraction.Press and passed with node to E.k_2,
                                        // and the result goes to B_2.B with node.v0().
                                        if ((value and 255L) < 128L) {
                                            val server = values[(i shl 3) + j] as Press
                                            B_2.B(node.v0(), null, null, E.k_2(node, server, null), 3)
                                        }
                                        j++
                                        value = value shr 8
                                    }
                                    // A short final word means the scan has reached its end.
                                    if (bitCount != 8) {
                                        break
                                    }
                                }
                                if (i == length) {
                                    break
                                }
                                i++
                            }
                        }
                        // The press held in F is handled the same way through E.l_2 before F is
                        // cleared below.
                        val server2 = node.F
                        if (server2 != null) {
                            B_2.B(node.v0(), null, null, E.l_2(node, server2, null), 3)
                        }
                    }
                    keyPresses.a()
                    node.F = null
                    node.S0()
                }
            }

            3 -> {
                val offerId = p1 as String
                val viewModel = receiver as OffersViewModel
                val logTag = viewModel.logTag
                (viewModel.logger as AppLogger).log(logTag, "onItemSelected: offerId=".plus(offerId), null)
                val intent = viewModel.stateHolder
                // items is read from the holder's current value c, and an empty list leaves the
                // state untouched.
                val data2 = (intent.c as OffersState).items
                if (data2.isNotEmpty()) {
                    val data = data2
                    val arrayList = ArrayList<OfferItem>(data.size)
                    val iterator = data.iterator()
                    while (iterator.hasNext()) {
                        val value = iterator.next()
                        // Each item is copied with its selected flag recomputed, so every item
                        // whose offerId equals the argument is marked and all others are not. With
                        // ids "a" and "b" and argument "b", the flags become false, true.
                        arrayList.add(
                            OfferItem(
                                value.productId,
                                value.offerId,
                                value.name,
                                value.price,
                                value.discount,
                                value.offerId == offerId,
                            ),
                        )
                    }
                    // The rebuilt list replaces the state through G, wrapped as ContentLoaded
                    // inside a new OffersState.
                    intent.G(OffersState(ContentLoaded(arrayList)))
                }
            }

            4 -> {
                val onMenuItemClicked = p1 as String
                val viewModel = receiver as VpnViewModel
                val x2 = viewModel.logTag
                val message = "onMenuItemClicked: protocolId=".plus(onMenuItemClicked)
                val c2 = viewModel.logger
                (c2 as AppLogger).log(x2, message, null)
                // The lookupKey lambda is handed to B_2.B before the session check. The check
                // below does not depend on that lambda.
                B_2.B(c0.j(viewModel), null, null, { viewModel.lookupKey(onMenuItemClicked) }, 3)
                // Only a CONNECTED session sends DisconnectVpn; any other session state just logs
                // the click.
                if (viewModel.getSessionState() == VpnState.CONNECTED) {
                    (c2 as AppLogger).log(x2, "onMenuItemClicked: disconnecting VPN", null)
                    viewModel.sendEvent(DisconnectVpn)
                }
            }

            5 -> {
                val value = (p1 as N0.b_2).a
                val emojiInputConnection = receiver as p0_2
                val action2 = value.action
                // Only action 0 with a unicodeChar that is not an ISO control character can
                // produce text. Other events go on to the key-command path.
                val commitCommand: l1.a_2? = if (action2 == 0 && !Character.isISOControl(value.unicodeChar)) {
                    val emojiBackspaceWatcher = emojiInputConnection.i
                    val unicodeChar = value.unicodeChar
                    // A set sign bit marks a combining accent, as KeyCharacterMap flags it. The
                    // accent, with that bit masked off, is stored in emojiBackspaceWatcher.a, and
                    // nothing is committed for this key.
                    val value2: Int? = if ((unicodeChar and Integer.MIN_VALUE) != 0) {
                        emojiBackspaceWatcher.a = unicodeChar and Integer.MAX_VALUE
                        null
                    } else {
                        val v1 = emojiBackspaceWatcher.a
                        // A pending accent is consumed by the next character, and getDeadChar
                        // combines the two. When the pair has no combined form, getDeadChar
                        // returns 0, so the plain character is used and the accent is dropped.
                        if (v1 != null) {
                            emojiBackspaceWatcher.a = null
                            KeyCharacterMap.getDeadChar(v1, unicodeChar).let {
                                if (it != 0) {
                                    it
                                } else {
                                    null
                                }
                            } ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    if (value2 != null) {
                        // appendCodePoint turns a code point outside the BMP into two chars. The
                        // resulting string is wrapped in l1.a_2 with 1.
                        val text = StringBuilder().appendCodePoint(value2).toString()
                        l1.a_2(text, 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                val bakcspaceWatcher = emojiInputConnection.f
                val isFocused = emojiInputConnection.d
                val value3 = if (commitCommand != null) {
                    // Committed text is applied only when flag d is true, and applying it also
                    // clears f.a. When d is false, the key is reported as unhandled with false.
                    if (isFocused) {
                        emojiInputConnection.a(P5.a_2.B(commitCommand))
                        bakcspaceWatcher.a = null
                        true
                    } else {
                        false
                    }
                } else if (N0.c_2.c(value) == 2) {
                    val keyHandler = emojiInputConnection.j.a(value)
                    if (keyHandler != null) {
                        if (keyHandler.b && !isFocused) {
                            false
                        } else {
                            // The flag starts true and is shared with KeyCommandLambda; its value
                            // after the command runs is what this branch returns.
                            val ref = kotlin.jvm.internal.Ref.BooleanRef().also { r0 ->
                                r0.element = true
                            }
                            val command = KeyCommandLambda(
                                keyHandler,
                                emojiInputConnection,
                                ref,
                                6,
                            )
                            val editorState = emojiInputConnection.a.d()
                            val currentValue = emojiInputConnection.c
                            val commandState = S_2(
                                currentValue,
                                emojiInputConnection.g,
                                editorState,
                                bakcspaceWatcher,
                            )
                            command.invoke(commandState)
                            // A new value is built and pushed to k only when the selection f
                            // (compared with L_2.b) or the text g differs from the current value.
                            // An unchanged edit sends nothing.
                            if (!L_2.b(commandState.f, currentValue.b) || commandState.g != currentValue.a) {
                                val selection = commandState.f
                                val textFieldValue = l1.w_2.a(currentValue, commandState.g, selection, 4)
                                emojiInputConnection.k.invoke(textFieldValue)
                            }
                            val emojiServerJsBridge = emojiInputConnection.h
                            // h is optional; when it is present, its e flag is set after the
                            // command runs.
                            if (emojiServerJsBridge != null) {
                                emojiServerJsBridge.e = true
                            }
                            ref.element
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
                return value3
            }

            6 -> {
                val id = (p1 as Offset).packedValue
                val viewModel = receiver as W.i_2
                // Nothing happens when the lookup through V0.k_2.h returns null. Otherwise W.g_2
                // is computed from the packed offset, and both results go into W.h_2 for B_2.B.
                val protocolId = V0.k_2.h(viewModel, X.g_2.a) as X.f_2?
                if (protocolId != null) {
                    val protocolId2 = W.g_2(viewModel, id)
                    B_2.B(viewModel.v0(), null, null, W.h_2(viewModel, id, protocolId, protocolId2, null), 3)
                }
            }

            7 -> {
                val connectPlatform = p1 as Function1<*, *>
                val subscription = receiver as S.a_2
                subscription.b.a(connectPlatform)
            }

            8 -> {
                val error = p1 as Throwable
                (receiver as j0_2).k(error)
            }

            9 -> {
                val keys = p1 as Set<Int>
                val receiver = receiver as b4.j_2
                // Only the yd.n.V0 call over d.values runs while lock e is held. The loop below
                // runs after the unlock in finally.
                val lock = receiver.e
                lock.lock()
                val observers: List<b4.u_2>
                try {
                    observers = yd.n.V0(receiver.d.values) as List<b4.u_2>
                } finally {
                    lock.unlock()
                }
                val iterator3 = observers.iterator()
                while (iterator3.hasNext()) {
                    val obserable = iterator3.next()
                    val tables = obserable.b
                    // tables lists the observer's table ids, and c holds the names at the same
                    // positions. With zero ids, yd.w_2.b is kept; with one id, the prepared
                    // collection d is used only if that id is in keys; with more ids, the matching
                    // names are collected. For example, ids [3, 5, 7], names [a, b, c] and keys
                    // {5, 7} give [b, c].
                    val size = tables.size
                    var tableNames: Any = yd.w_2.b
                    if (size != 0) {
                        if (size != 1) {
                            val arrayListI = zd.i_2<String>()
                            var index = 0
                            for (value in tables) {
                                val index2 = index + 1
                                if (keys.contains(value)) {
                                    arrayListI.add(obserable.c[index])
                                }
                                index = index2
                            }
                            tableNames = android.support.v4.media.session.b_2.g(arrayListI)
                        } else if (keys.contains(tables[0])) {
                            tableNames = obserable.d
                        }
                    }
                    // An observer with no matching names is skipped, and so is one whose e flag on
                    // b4.o is already true.
                    if (!(tableNames as Collection<*>).isEmpty()) {
                        val value2 = obserable.a
                        val strongMemRef = value2.d as b4.o
                        if (!strongMemRef.e.get()) {
                            // A RemoteException from the client call is logged under the tag ROOM,
                            // and the loop continues with the next observer.
                            try {
                                val invalidationClient = strongMemRef.g
                                if (invalidationClient != null) {
                                    val clientId = strongMemRef.f
                                    invalidationClient.c(clientId, (tableNames as Collection<String>).toTypedArray())
                                }
                            } catch (e: RemoteException) {
                                Log.w("ROOM", "Cannot broadcast invalidation", e)
                            }
                        }
                    }
                }
            }

            10 -> {
                val inputString = p1 as String
                val viewModel = receiver as FormViewModel
                val inputState = viewModel.state
                // Only the email field is replaced in a copy of the current state; branch 11 does
                // the same for message.
                inputState.G((inputState.c as TextInputState).copy(email = inputString))
            }

            11 -> {
                val inputString = p1 as String
                val viewModel = receiver as FormViewModel
                val inputState = viewModel.state
                inputState.G((inputState.c as TextInputState).copy(message = inputString))
            }

            else -> {
                // Ids 12 and above, and any negative id, land here: after logging, the code field
                // is replaced in a copy of the login state.
                val codeValue = p1 as String
                val viewModel = receiver as CodeInputViewModel
                val logTag = viewModel.logTag
                (viewModel.logger as AppLogger).log(logTag, "onCodeChanged", null)
                val codeState = viewModel.loginState
                codeState.G((codeState.c as CodeInputState).copy(code = codeValue))
            }
        }
        return Unit
    }
}
