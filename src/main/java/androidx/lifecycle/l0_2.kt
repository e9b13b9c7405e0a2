/*
 * Packs implementations of many unrelated interfaces into one class, plus static helpers in its
 * companion. Some instance methods do fixed work, such as reading the clock, parsing a profile
 * response or returning token key names. Others branch on kind to choose which collection or
 * crypto object to build, and the tracking methods reject every call. The companion keeps a lazily
 * created shared instance and offers stand-alone utilities: clamped buffer pools, span-aware
 * deletion around the cursor, style attribute reading, firing tracking URLs, view-model provider
 * creation and parsing comma-separated ids.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.util.Log
import app.ads.ResourceConfig
import app.ads.ResourceLoader
import buffers.BufferedPool
import bytes.ByteArrayFactory
import config.ProviderConfig
import defaults.Defaults
import defaults.Fonts
import editing.BatchEditable
import metadata.MetadataSource
import platform.PlatformBridge
import profile.FacebookException
import profile.LoginCallback
import profile.ProfileHolder
import profile.UserInfo
import providers.ResourceProvider
import requests.RequestSink
import ads.support.utils.getColorStateListCompat
import scope.ScopeListener
import selection.SelectionMode
import spans.DeletableSpan
import styles.CalendarStyleable
import tokens.TokenStore
import app.pairs.EventTracker
import app.pairs.TrackingEvent
import app.pairs.TrackingResult
import app.util.AppHelpers
import androidx.lifecycle.viewmodel.CreationExtras
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import org.json.JSONObject

/**
 * kind is fixed at construction and is read only by j() and createCryptoInstance; any kind those
 * methods do not list falls to their default branch.
 */
class l0_2(@JvmField val kind: Int) : PlatformBridge, com.google.gson.internal.k_2, EventTracker, TokenStore, RequestSink, LoginCallback, ResourceProvider, MetadataSource, ScopeListener, ProviderConfig {

	constructor() : this(14) {
		// Reading these values makes sure their classes are initialized.
		Defaults.DEFAULT_VALUE
		Fonts.INSTANCE
	}

	/**
	 * None of the tracking methods is usable: each of the three throws
	 * UnsupportedOperationException.
	 */
	override fun onEvent(event: TrackingEvent) {
		throw UnsupportedOperationException()
	}

	override fun endTracks() {
		throw UnsupportedOperationException()
	}

	override fun track(first: Int, second: Int): TrackingResult {
		throw UnsupportedOperationException()
	}

	override fun elapsedRealtime(): Long {
		return SystemClock.elapsedRealtime()
	}

	/**
	 * Returns its argument unchanged.
	 */
	override fun passThrough(delay: Long): Long {
		return delay
	}

	/**
	 * Builds a UserInfo from the response and stores it as the current profile; a null response
	 * skips the update and logs a warning. The picture field uses the two-argument optString with
	 * a null fallback, so a missing picture yields a null Uri instead of a parsed value.
	 */
	override fun onMeRequestSuccess(response: JSONObject?) {
		val id = response?.optString("id")
		if (response == null || id == null) {
			Log.w("G", "No user ID returned on Me request")
			return
		}

		val firstName = response.optString("first_name")
		val middleName = response.optString("middle_name")
		val lastName = response.optString("last_name")
		val name = response.optString("name")
		val linkString = response.optString("link")
		val link = if (linkString != null) Uri.parse(linkString) else null
		val pictureUrlString = response.optString("profile_picture", null)
		val pictureUri = if (pictureUrlString != null) Uri.parse(pictureUrlString) else null

		val userInfo = UserInfo(id, firstName, middleName, lastName, name, link, pictureUri)
		ProfileHolder.Companion.getInstance().setCurrentProfile(userInfo, true)
	}

	override fun onError(exception: FacebookException) {
		Log.e("G", "Got unexpected exception: $exception")
	}

	/**
	 * Example: kind 5 returns an insertion-ordered LinkedHashSet, kind 6 a sorted
	 * ConcurrentSkipListMap, and every other kind, including 3 and 4, an insertion-ordered
	 * LinkedHashMap.
	 */
	override fun j(): Any {
		return when (kind) {
			5 -> LinkedHashSet<Any?>()
			6 -> ConcurrentSkipListMap<Any?, Any?>()
			else -> LinkedHashMap<Any?, Any?>()
		}
	}

	@Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
	override fun createCryptoInstance(algorithmName : String, provider : Provider?): Any {
		return when (kind) {
			22 -> if (provider == null) Cipher.getInstance(algorithmName) else Cipher.getInstance(algorithmName, provider)
			23 -> if (provider == null) KeyPairGenerator.getInstance(algorithmName) else KeyPairGenerator.getInstance(algorithmName, provider)
			else -> if (provider == null) Signature.getInstance(algorithmName) else Signature.getInstance(algorithmName, provider)
		}
	}

	override fun getRefreshTokenKey() = "ig_refresh_token"
	override fun getRefreshAccessTokenKey() = "refresh_access_token"

	companion object {
		@JvmField
		var _instance: l0_2? = null

		@JvmField
		var primary: l0_2? = null

		@JvmStatic
		fun getInstance(): l0_2 {
			// The first call creates an instance with kind 3 and stores it, and later calls return
			// that stored object until _instance is reassigned.
			return _instance ?: l0_2(3).also { _instance = it }
		}

		@JvmStatic
		fun createBuffer(i: Int): BufferedPool {
			// Clamps the requested size to 4096..1048576: 100 becomes 4096, 10000 stays 10000 and
			// 2000000 becomes 1048576.
			val min = Math.min(1048576, Math.max(4096, i))
			return BufferedPool(ByteArrayFactory(), min)

		}

		@JvmStatic
		fun deleteSpansAtCursor(batchEditable: BatchEditable, editable: Editable?, beforeLength: Int, afterLength: Int, wholeCharacters: Boolean) : Boolean {
			if (editable == null) return false
			if (beforeLength < 0 || afterLength < 0) {
				return false
			}
			var selectionStart = Selection.getSelectionStart(editable)
			var selectionEnd = Selection.getSelectionEnd(editable)
			if (selectionStart == -1 || selectionEnd == -1) {
				return false
			}
			if (selectionStart != selectionEnd) {
				return false
			}

			var j: Int
			if (!wholeCharacters) {
				// Counted in chars: cursor 5, beforeLength 2 and afterLength 3 on a 6-char text
				// give the range 3..6.
				selectionStart = Math.max(selectionStart - beforeLength, 0)
				j = Math.min(selectionEnd + afterLength, editable.length)
			} else {
				var len: Int
				var found = false
				var letters = Math.max(beforeLength, 0)
				len = editable.length
				// Steps back over the given number of code points; -1 means a broken surrogate pair.
				selectionStart = run backward@{
					// A low surrogate sets found, so the next char back must be its high surrogate
					// and the pair counts as one letter. Example: for "a" followed by a surrogate
					// pair, with the cursor at 3 and beforeLength 1, index 2 sets found and index
					// 1 completes the pair, so the start becomes 1. Running out of text returns 0
					// unless a pair is half read.
					if (selectionStart >= 0 && len >= selectionStart && letters >= 0) {
						var index = selectionStart
						found = false
						while (true) {
							if (letters == 0) return@backward index
							index--
							if (index < 0) {
								return@backward if (found) -1 else 0
							}
							val c = editable[index]
							if (found) {
								if (!Character.isHighSurrogate(c)) return@backward -1
								letters--
								found = false
								continue
							}
							if (!Character.isSurrogate(c)) {
								letters--
								continue
							}
							if (Character.isHighSurrogate(c)) return@backward -1
							found = true
						}
					}
					-1
				}
				var afterLetters = Math.max(afterLength, 0)
				len = editable.length
				// Steps forward over the given number of code points; -1 means a broken surrogate pair.
				j = run forward@{
					// Mirrors the backward walk: a high surrogate sets found, and the next char
					// must be its low surrogate. Reaching the end returns len unless a pair is
					// half read.
					if (selectionEnd >= 0 && len >= selectionEnd && afterLetters >= 0) {
						var index = selectionEnd
						found = false
						while (true) {
							if (afterLetters == 0) return@forward index
							if (index >= len) {
								return@forward if (found) -1 else len
							}
							val c = editable[index]
							if (found) {
								if (!Character.isLowSurrogate(c)) return@forward -1
								afterLetters--
								index++
								found = false
								continue
							}
							if (!Character.isSurrogate(c)) {
								afterLetters--
								index++
								continue
							}
							if (Character.isLowSurrogate(c)) return@forward -1
							index++
							found = true
						}
					}
					-1
				}
				if (selectionStart == -1 || j == -1) {
					return false
				}
			}

			// A matching span can reach outside the computed range, so its own bounds widen start
			// and end, and the clamps below keep both inside the text.
			val spans = editable.getSpans(selectionStart, j, DeletableSpan::class.java)
			if (spans != null && spans.isNotEmpty()) {
				for (deletableSpan in spans) {
					val spanStart = editable.getSpanStart(deletableSpan)
					val spanEnd = editable.getSpanEnd(deletableSpan)
					selectionStart = Math.min(spanStart, selectionStart)
					j = Math.max(spanEnd, j)
				}
				selectionStart = Math.max(selectionStart, 0)
				j = Math.min(j, editable.length)

				batchEditable.beginBatchEdit()
				editable.delete(selectionStart, j)
				batchEditable.endBatchEdit()
				return true
			}
			return false
		}

		@JvmStatic
		fun createFromStyle(styleResId: Int, context: Context): l0_2 {
			AppHelpers.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
			var a = context.obtainStyledAttributes(styleResId, CalendarStyleable.ITEM_STYLE)
			var left = a.getDimensionPixelOffset(0, 0)
			var top = a.getDimensionPixelOffset(2, 0)
			var right = a.getDimensionPixelOffset(1, 0)
			var bottom = a.getDimensionPixelOffset(3, 0)

			val insets = Rect(left, top, right, bottom)

			var backgroundColor = context.getColorStateListCompat(a, 4)
			var itemColor = context.getColorStateListCompat(a, 9)
			var rangeItemColor = context.getColorStateListCompat(a, 7)

			var rangeItemStrokeWidth = a.getDimensionPixelSize(8, 0)

			val stateList = ResourceLoader.builder(context, a.getResourceId(5, 0), a.getResourceId(6, 0), ResourceConfig(0)).build()

			a.recycle()

			val style = l0_2(4)
			AppHelpers.checkNonNegative(insets.left)
			AppHelpers.checkNonNegative(insets.top)
			AppHelpers.checkNonNegative(insets.right)
			AppHelpers.checkNonNegative(insets.bottom)
			return style
		}

		@JvmStatic
		fun fireTrackingUrls(list: List<String>?) {
			if (list == null) {
				com.velvovik.adapters.exchange.a_2.b(2, "", "fireEventTrackingURLs(): Unable to execute event tracking requests. Provided list is null")
				return
			}
			for (str in list) {
				if (str != null && str.isNotEmpty()) {
					val globalSettings = com.velvovik.internal.services.l_2.b
					try {
						com.velvovik.internal.http.a_2(str, null).run()
					} catch (e: Throwable) {
						g0_2.w("Tracking URL failed ", e, globalSettings, 6)
					}

				}
			}
		}

		@JvmStatic
		fun createProvider(store: ViewModelStore, factory: m0_2): ViewModelProvider = ViewModelProvider(store, factory, CreationExtras.Empty)

		@JvmStatic
		fun createProviderForOwner(owner: ViewModelStoreOwner, factory: m0_2): ViewModelProvider {
			// Owners that expose default creation extras pass them on to the factory, and all
			// other owners get empty extras.
			val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelCreationExtras
			} else {
				CreationExtras.Empty
			}
			return ViewModelProvider(owner.viewModelStore, factory, extras)
		}

		@JvmStatic
		fun parseIds(ids : String): List<SelectionMode> {
			if (ids.isBlank()) return emptyList()

			return ids
				.split(',')
				.filter { it.isNotBlank() } // Remove empty values, for example, after comma
				.map { it.toInt() } // Parse Int
				.map { intValue ->
					SelectionMode.entries
						.first { it.value == intValue } // Search SelectionMode by value
				}
		}
	}
}
