/*
 * Bundles seven unrelated jobs in one class, chosen by variant: watching device conditions (0),
 * the loading items of an ad transaction (1), VAST loading that follows wrappers (2), a report on
 * mediation adapter integration (3), a holder for resolver arguments (4), proxy selection for an
 * address (5), and an HTTP/1.1 exchange (6). Each constructor fills the six untyped fields with
 * its own objects, so every method casts them to the types its variant stored, and calling it on
 * another variant fails at a cast. The shared state integer changes meaning with the variant. For
 * HTTP/1.1 the calls must run in the order writeRequestHeaders, optional createRequestBody,
 * readResponseHeaders, then openResponseBodySource, and each checks and advances state from 0 up
 * to 5. VAST loading loops through handleVastResponse, which starts one download per wrapper until
 * an inline response or the depth limit ends it with a dispatched result.
 */
package codec

import comparators.SortComparator

import okio.BufferedSink as BufferedStreamSink
import okio.BufferedSource as BufferedStreamSource
import streams.FixedLengthSink
import okio.Sink as StreamSink
import okio.Source as StreamSource

import objects.ObjectDescriber

import media.codec.PeekableInputWrapper

import relay.EventRelay

import format.MessageFormatter

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import androidx.datastore.preferences.protobuf.r0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.l0_2

import com.velvovik.mediation.core.k_2

import java.io.EOFException
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.ProtocolException
import java.net.Proxy
import java.net.Socket
import java.net.URL
import java.util.regex.Pattern

import concurrency.SyncContext

import rpc.ChannelLogger
import rpc.ExecutorResource
import rpc.ProxyDetector
import rpc.SchedulerResource

import okhttp3.internal.connection.RouteDatabase as ConnectionPool

import okhttp3.Response.Builder as GetMeState
import okhttp3.Address as HttpAddress
import okhttp3.Call as HttpCall
import okhttp3.Headers as HttpHeaders
import okhttp3.Protocol as HttpProtocol
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse
import okhttp3.OkHttpClient as OkHttpClientProvider

import pool.HttpConnection

import exchange.HttpExchangeCodec
import exchange.ResponseBodies

import bodies.ChunkedSink
import bodies.ChunkedSource
import bodies.FixedLengthSource
import bodies.UnknownLengthSource

import httputil.HttpUtil

import platform.PlatformUtil

import receivers.EventReceiver

import listeners.StateListener

import app.accessibility.CallbackWrapper

import downloads.DownloadTask

import config.ConfigLoader

import androidx.core.content.ContextCompat as PermissionCompat

import packages.PackageInfoHelper

import chars.CharAppender

import text.StringTools

import okhttp3.internal.http.StatusLine as StatusLineParser

import builders.HeadersBuilder

import collections.ArrayTools
import collections.EmptyListHolder
import collections.PersonalServerSource

import app.util3.AppUtils

/**
 * One class serving several roles; [variant] tells which constructor built it
 * and how the untyped fields are to be read.
 */
class Http1Codec private constructor(
    val variant: Int,
    var primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    var quaternary: Any?,
    var quinary: Any?,
    var senary: Any?
) : HttpExchangeCodec {
    /**
     * Meaning depends on variant: the last evaluated requirement result (0), the index of the
     * current loading item (1), the count of VAST responses handled (2), the mode (3), the default
     * port (4), the index of the next proxy (5), or the HTTP/1.1 exchange step from 0 to 5 (6).
     */
    var state: Int = 0

    // Variant 0: watches connectivity, charging, idle and storage requirements
    constructor(context: Context, loader: EventRelay, config: SegmentApi) : this(0, null, null, null, null, null, null) {
        // Keeping the application context instead of the passed one stops the watcher from holding
        // an activity alive after it is gone.
        this.primary = context.applicationContext
        this.secondary = loader
        this.tertiary = config
        // This handler is later passed to registerReceiver in startWatching, so broadcasts are
        // delivered on its thread.
        this.quaternary = PlatformUtil.createHandler(null)
    }

    // Variant 1: keeps the loading items of a transaction
    constructor(
        context: Context,
        options: com.velvovik.adapters.exchange.rendering.views.c_2?,
        worker: com.velvovik.adapters.exchange.rendering.sdk.calendar.e_2
    ) : this(1, null, null, null, null, null, null) {
        // Items are read through firstLoadingItem, and state indexes into the first item's list.
        this.secondary = ArrayList<com.velvovik.adapters.exchange.rendering.loading.e_2>()
        this.quaternary = com.velvovik.adapters.exchange.rendering.sdk.b_2(this)
        this.primary = WeakReference(context)
        this.senary = options
        this.tertiary = worker
    }

    // Variant 2: loads VAST responses and follows wrappers
    constructor(loader: EventRelay) : this(2, null, null, null, null, null, null) {
        // Holds the running download task: handleVastResponse cancels it before each wrapper
        // request and stores the new task in its target.
        this.primary = CallbackWrapper(20, false)
        // The loader built around this instance is handed to every DownloadTask, so each finished
        // download can reach this object again.
        this.senary = com.velvovik.adapters.exchange.rendering.loading.f_2(this)
        this.secondary = loader
    }

    // Variant 3: collects the integration status of the mediation adapters
    constructor(context: Context, managerId: String, mode: Int) : this(3, null, null, null, null, null, null) {
        this.primary = context
        this.secondary = managerId
        this.state = mode
        // The loaded config is kept in tertiary; buildAdapterStatus and the country code below
        // read it, and a null config gives those steps their fallback results.
        this.tertiary = ConfigLoader.load(context, AppUtils.toKey(managerId), managerId)
        this.quaternary = ArrayList<com.velvovik.internal.integration.f_2>()
        this.quinary = com.velvovik.internal.integration.b_2(null, null, (0).toByte())
        val status1 = ArrayList<com.velvovik.internal.integration.f_2>()
        val status2 = ArrayList<com.velvovik.internal.integration.f_2>()
        // Entries that are null or lack a supported version are skipped and appear nowhere in the
        // report.
        for (item in com.velvovik.internal.mediation.e_2.i) {
            if (item == null) continue
            val supportedVersion = item.e
            if (supportedVersion == null) continue
            val adapterName = item.c
            val adapter = item.c(false)
            // An adapter equal to this marker goes into status1, labelled Not integrated with
            // level 7, and those entries are appended after the summary is computed.
            if (adapter === com.velvovik.internal.mediation.g_2.c) {
                status1.add(com.velvovik.internal.integration.f_2(adapterName, com.velvovik.internal.integration.b_2("Not integrated", null, (7).toByte())))
            } else {
                val adapterStatus = com.velvovik.internal.integration.f_2(adapterName)
                try {
                    // Everything up to the catch runs inside the try, so any throw from the
                    // adapter leaves b as already set and marks c Not integrated.
                    val adapterVersion = adapter.getAdapterVersion()
                    // The adapter version is level 1 when it is at least the supported version;
                    // otherwise it is level 8 and carries the hint to update.
                    adapterStatus.b = if (AppUtils.isVersionAtLeast(adapterVersion, supportedVersion)) {
                        com.velvovik.internal.integration.b_2(adapterVersion, null, (1).toByte())
                    } else {
                        com.velvovik.internal.integration.b_2(adapterVersion, "The Adapter is not supported, please try update version to ".plus(supportedVersion), (8).toByte())
                    }
                    adapterStatus.c = if (adapter == com.velvovik.internal.mediation.g_2.c) {
                        com.velvovik.internal.integration.b_2("Invalid", "", (8).toByte())
                    } else {
                        adapter.getActivityClass()
                        adapterStatus.d = buildAdapterStatus(item.a, adapter)
                        val sdkVersion = adapter.getSDKVersion()
                        val minSdkVersion = adapter.getMinSDKVersion()
                        // The SDK status comes out as level 8 with the minimum version when the
                        // SDK is too old; otherwise it is level 8 with the integration error, or
                        // level 1 when there is none.
                        if (AppUtils.isVersionAtLeast(sdkVersion, minSdkVersion)) {
                            val appContext = this.primary as Context
                            // The config is applied to the adapter before getIntegrationError
                            // runs, so the check sees the current setup.
                            adapter.`getConfig$com_velvovik_sdk_android_release`().R(this.tertiary as com.velvovik.internal.main.a_2?, null)
                            val error = adapter.getIntegrationError(appContext)
                            if (error != null) {
                                com.velvovik.internal.integration.b_2(sdkVersion, error, (8).toByte())
                            } else {
                                com.velvovik.internal.integration.b_2(sdkVersion, null, (1).toByte())
                            }
                        } else {
                            com.velvovik.internal.integration.b_2(sdkVersion, "Minimum ad network sdk version required: \n".plus(minSdkVersion), (8).toByte())
                        }
                    }
                } catch (ignored: Throwable) {
                    adapterStatus.c = com.velvovik.internal.integration.b_2("Not integrated", null, (8).toByte())
                }
                // Level 8 in either the SDK or the adapter status sends the entry to status2; only
                // entries with no level-8 part stay in the main list.
                if (adapterStatus.c.c != (8).toByte() && adapterStatus.b.c != (8).toByte()) {
                    (this.quaternary as ArrayList<com.velvovik.internal.integration.f_2>).add(adapterStatus)
                } else {
                    status2.add(adapterStatus)
                }
            }
        }
        val adapters = this.quaternary as ArrayList<com.velvovik.internal.integration.f_2>
        if (adapters.size > 1) {
            // Only the healthy entries are sorted; the failing ones are then put in front of them
            // unsorted.
            PersonalServerSource.sortWith(adapters, SortComparator(8))
        }
        adapters.addAll(0, status2)
        // With failures the summary counts healthy entries over all listed ones: 3 healthy and 2
        // failing gives 3/5 at level 7. With no failures it shows the plain count at level 1, and
        // with no entries at all it shows 0 over the not-integrated count at level 8.
        this.quinary = if (status2.isNotEmpty()) {
            com.velvovik.internal.integration.b_2("${adapters.size - status2.size}/${adapters.size}", null, (7).toByte(), "Mediation adapters ")
        } else if (adapters.isNotEmpty()) {
            com.velvovik.internal.integration.b_2(adapters.size.toString(), null, (1).toByte(), "Mediation adapters ")
        } else {
            com.velvovik.internal.integration.b_2("0/${status1.size}", null, (8).toByte(), "Mediation adapters ")
        }
        val status1List = status1
        // Not-integrated entries are sorted separately and go last, after the summary has been
        // computed, so they never count toward it.
        if (status1List.size > 1) {
            PersonalServerSource.sortWith(status1List, SortComparator(7))
        }
        adapters.addAll(status1List)
        val countryIso = (this.tertiary as com.velvovik.internal.main.a_2?)?.k
        // A missing config or country code leaves an empty level-0 status.
        this.senary = if (countryIso != null) {
            com.velvovik.internal.integration.b_2(countryIso, null, (1).toByte(), "Country ISO code")
        } else {
            com.velvovik.internal.integration.b_2(null, null, (0).toByte())
        }
    }

    // Variant 4: holds the arguments of a name resolver
    constructor(
        defaultPort: Int?,
        proxyDetector: ProxyDetector,
        syncContext: SyncContext,
        serviceConfigParser: com.velvovik.adapters.exchange.rendering.bidding.b_2,
        scheduledExecutorService: SchedulerResource,
        channelLogger: ChannelLogger,
        executor: ExecutorResource
    ) : this(4, null, null, null, null, null, null) {
        // A null port throws here, before any field is set.
        this.state = defaultPort!!
        r0_2.m(proxyDetector, "proxyDetector not set")
        this.primary = proxyDetector
        this.secondary = syncContext
        this.tertiary = serviceConfigParser
        this.quaternary = scheduledExecutorService
        this.quinary = channelLogger
        this.senary = executor
    }

    // Variant 5: selects the proxies to try for an address
    constructor(address: HttpAddress, routeDatabase: ConnectionPool, call: HttpCall) : this(5, null, null, null, null, null, null) {
        this.primary = address
        this.secondary = routeDatabase
        this.tertiary = call
        this.quaternary = EmptyListHolder.instance
        // Both lists start out as the same shared empty list until the proxy list replaces
        // quaternary below.
        this.quinary = this.quaternary
        this.senary = ArrayList<Any?>()
        // Proxy choice: an explicit proxy on the address wins. A URI without a host goes direct,
        // and so does a selector that returns null or an empty list; otherwise the selector's list
        // is used.
        val url = address.url
        val uri = url.toUri()
        val explicitProxy = address.proxy
        val proxies = if (explicitProxy != null) {
            HttpUtil.immutableListOf(explicitProxy)
        } else if (uri.host == null) {
            HttpUtil.immutableListOf(Proxy.NO_PROXY)
        } else {
            val proxiesOrNull: List<Proxy>? = address.proxySelector.select(uri)
            if (proxiesOrNull != null && !proxiesOrNull.isEmpty()) {
                HttpUtil.toImmutableList(proxiesOrNull)
            } else {
                HttpUtil.immutableListOf(Proxy.NO_PROXY)
            }
        }
        this.quaternary = proxies
        // Indexes the next proxy to try; hasPendingWork compares it with the list size.
        this.state = 0
    }

    // Variant 6: HTTP/1.1 exchange over an open connection
    constructor(
        client: OkHttpClientProvider?,
        connection: HttpConnection,
        source: BufferedStreamSource,
        sink: BufferedStreamSink
    ) : this(6, null, null, null, null, null, null) {
        this.primary = client
        this.secondary = connection
        this.tertiary = source
        this.quaternary = sink
        this.quinary = PeekableInputWrapper(source)
    }

    /**
     * Only variant 4 gets a field-by-field description; every other variant uses the default
     * object string.
     */
    override fun toString(): String {
        return when (variant) {
            4 -> {
                val stringHelper = ObjectDescriber.describe(this)
                stringHelper.addText("defaultPort", state.toString())
                stringHelper.addObject(primary as ProxyDetector, "proxyDetector")
                stringHelper.addObject(secondary as SyncContext, "syncContext")
                stringHelper.addObject(tertiary as com.velvovik.adapters.exchange.rendering.bidding.b_2, "serviceConfigParser")
                stringHelper.addObject(quaternary as SchedulerResource, "scheduledExecutorService")
                stringHelper.addObject(quinary as ChannelLogger, "channelLogger")
                stringHelper.addObject(senary as ExecutorResource, "executor")
                // overrideAuthority is always written as null, since this variant stores no such
                // value.
                stringHelper.addObject(null, "overrideAuthority")
                stringHelper.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Records the current evaluation, then registers for each event type enabled in the flags and
     * returns that first result; onConfigChanged later compares against it.
     */
    fun startWatching(): Int {
        val segmentApi = tertiary as SegmentApi
        val context = primary as Context
        state = segmentApi.evaluate(context)
        val filter = IntentFilter()
        val monitoringEvents = segmentApi.flags
        // Flag bit 1 watches the network: on API 24 and up a default-network callback is kept in
        // senary, and on older versions the connectivity broadcast is used.
        if ((monitoringEvents and 1) != 0) {
            if (PlatformUtil.sdkInt >= 24) {
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val callback = DefaultNetworkCallback(this).also { senary = it }
                connectivityManager.registerDefaultNetworkCallback(callback)
            } else {
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            }
        }
        // Flag bit 8 watches the charger through the power connected and disconnected broadcasts.
        if ((monitoringEvents and 8) != 0) {
            filter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
            filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
        }
        // Flag bit 4 watches idleness: doze mode changes on API 23 and up, screen on and off on
        // older versions.
        if ((monitoringEvents and 4) != 0) {
            if (PlatformUtil.sdkInt >= 23) {
                filter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED")
            } else {
                filter.addAction("android.intent.action.SCREEN_ON")
                filter.addAction("android.intent.action.SCREEN_OFF")
            }
        }
        // Flag bit 16 watches for low and restored storage.
        if ((monitoringEvents and 16) != 0) {
            filter.addAction("android.intent.action.DEVICE_STORAGE_LOW")
            filter.addAction("android.intent.action.DEVICE_STORAGE_OK")
        }
        val receiver = EventReceiver(this, 5)
        quinary = receiver
        // The receiver is registered even when the filter ended up with no actions, for example
        // when only bit 1 is set on API 24 or later.
        context.registerReceiver(receiver, filter, null, quaternary as Handler?)
        return state
    }

    override fun writeRequestHeaders(request: HttpRequest) {
        // The proxy type of the connection's route decides the form of the request target.
        val proxyType = (secondary as HttpConnection).route.proxy.type()
        val requestLine = StringBuilder().apply {
            append(request.method)
            append(' ')
            val url = request.url
            // Plain HTTP through an HTTP proxy sends the absolute URL. Otherwise only the path and
            // query are sent, such as GET /a?b=1 HTTP/1.1.
            if (!url.isHttps && proxyType == Proxy.Type.HTTP) {
                append(url)
            } else {
                val path = url.encodedPath
                val query = url.encodedQuery
                append(if (query != null) "$path?$query" else path)
            }
            append(" HTTP/1.1")
        }.toString()
        writeRequest(request.headers, requestLine)
    }

    override fun createRequestBody(request: HttpRequest, contentLength: Long): StreamSink {
        // A duplex body cannot be sent over HTTP/1, so it is refused before any state check.
        if (request.body?.isDuplex() == true) {
            throw ProtocolException("Duplex connections are not supported for HTTP/1")
        }
        // Chunked encoding takes precedence over a known length; both need the headers to have
        // been written (state 1) and move to state 2.
        return if ("chunked".equals(request.header("Transfer-Encoding"), ignoreCase = true)) {
            if (state != 1) throw IllegalStateException("state: $state")
            state = 2
            ChunkedSink(this)
        } else if (contentLength != -1L) {
            if (state != 1) throw IllegalStateException("state: $state")
            state = 2
            FixedLengthSink(this)
        } else {
            // A length of -1 without chunked encoding leaves no way to mark where the body ends,
            // so the call fails.
            throw IllegalStateException("Cannot stream a request body without chunked encoding or a known content length!")
        }
    }

    override fun reportedContentLength(response: HttpResponse): Long {
        // A response that cannot have a body reports 0, a chunked one reports -1 as unknown, and
        // any other reports its Content-Length header.
        if (!ResponseBodies.promisesBody(response)) return 0L
        return if ("chunked".equals(response.header("Transfer-Encoding"), ignoreCase = true)) -1L else HttpUtil.contentLength(response)
    }

    override fun cancel() {
        // Closing the socket aborts any read or write that is blocked on this exchange.
        val socket: Socket? = (secondary as HttpConnection).socket
        if (socket != null) {
            HttpUtil.closeQuietly(socket)
        }
    }

    override fun openResponseBodySource(response: HttpResponse): StreamSource {
        // A response without a body still gets an empty fixed-length source, which also moves
        // state from 4 to 5.
        if (!ResponseBodies.promisesBody(response)) return newFixedLengthSource(0L)
        if ("chunked".equals(response.header("Transfer-Encoding"), ignoreCase = true)) {
            val url = response.request.url
            if (state != 4) throw IllegalStateException("state: $state")
            state = 5
            return ChunkedSource(this, url)
        }
        val length = HttpUtil.contentLength(response)
        // A known length delegates to newFixedLengthSource, which does its own state check.
        if (length != -1L) return newFixedLengthSource(length)
        if (state != 4) throw IllegalStateException("state: $state")
        state = 5
        (secondary as HttpConnection).noNewExchanges()
        return UnknownLengthSource(this)
    }

    /**
     * Re-evaluates the requirements and notifies the relay's listener only when the result differs
     * from the stored one, so repeated broadcasts with no real change stay silent.
     */
    fun onConfigChanged() {
        val segmentApi = tertiary as SegmentApi
        val newState = segmentApi.evaluate(primary as Context)
        if (state != newState) {
            state = newState
            ((secondary as EventRelay).target as StateListener).onStateChanged(this, newState)
        }
    }

    fun hasPendingWork(): Boolean {
        // Work remains while unused proxies are left or the list in senary has entries.
        return state < (quaternary as List<*>).size || (senary as ArrayList<*>).isNotEmpty()
    }

    /**
     * Nothing else is written to finish a request; flushing is enough, the same as flushRequest.
     */
    override fun finishRequest() {
        (quaternary as BufferedStreamSink).flush()
    }

    override fun flushRequest() {
        (quaternary as BufferedStreamSink).flush()
    }

    fun newFixedLengthSource(length: Long): FixedLengthSource {
        // Shared by both fixed-length paths of openResponseBodySource; it requires final response
        // headers (state 4).
        if (state != 4) throw IllegalStateException("state: $state")
        state = 5
        return FixedLengthSource(this, length)
    }

    override fun getConnection(): HttpConnection {
        return secondary as HttpConnection
    }

    fun writeRequest(headers: HttpHeaders, requestLine: String) {
        // Headers can only be written once, on a fresh exchange (state 0).
        if (state != 0) throw IllegalStateException("state: $state")
        val writer = quaternary as BufferedStreamSink
        writer.writeUtf8(requestLine)
        writer.writeUtf8("\r\n")
        val size = headers.size
        for (i in 0 until size) {
            writer.writeUtf8(headers.name(i))
            writer.writeUtf8(": ")
            writer.writeUtf8(headers.value(i))
            writer.writeUtf8("\r\n")
        }
        // The blank line after the last header ends the header block, and state 1 then allows a
        // body or a response read.
        writer.writeUtf8("\r\n")
        state = 1
    }

    override fun readResponseHeaders(expectContinue: Boolean): GetMeState? {
        val headersReader = quinary as PeekableInputWrapper
        // States 1 to 3 are accepted: after headers, after a body sink was opened, or after an
        // earlier informational response.
        if (state != 1 && state != 2 && state != 3) {
            throw IllegalStateException("state: $state")
        }

        try {
            // The wrapper's bits act as the remaining header byte budget: each line is read with
            // it as the limit, and its length is taken off afterwards, so overlong headers fail
            // instead of filling memory.
            var line = (headersReader.source as BufferedStreamSource).readUtf8LineStrict(headersReader.bits)
            headersReader.bits -= line.length.toLong()
            val statusLine = StatusLineParser.parse(line)
            val code = statusLine.code

            val builder = GetMeState().apply {
                protocol(statusLine.protocol as HttpProtocol)
                code(code)
                message(statusLine.message as String)
            }
            val headersBuilder = HeadersBuilder(0.toByte(), 8)
            while (true) {
                line = (headersReader.source as BufferedStreamSource).readUtf8LineStrict(headersReader.bits)
                headersReader.bits -= line.length.toLong()
                // An empty line ends the header block.
                if (line.isEmpty()) break
                headersBuilder.addLine(line)
            }
            builder.headers(headersBuilder.build())

            // With expectContinue a 100 returns null, which tells the caller to send the body now
            // rather than treat this as the response.
            if (expectContinue && code == 100) return null
            return if (code == 100) {
                state = 3
                builder
            } else if (code in 102..199) {
                state = 3
                builder
            } else {
                state = 4
                builder
            }
        } catch (e: EOFException) {
            // A stream that ends mid-header becomes an IOException naming the route's URL in its
            // redacted form.
            throw IOException("unexpected end of stream on " + (secondary as HttpConnection).route.address.url.redact(), e)
        }
    }

    fun firstLoadingItem(): com.velvovik.adapters.exchange.rendering.loading.e_2? {
        // An empty list gives null instead of an index error.
        return (this.secondary as ArrayList<*>).getOrNull(0) as com.velvovik.adapters.exchange.rendering.loading.e_2?
    }

    fun hasNextItem(): Boolean {
        val loader = firstLoadingItem() ?: return false
        // state indexes the first item's list: with 3 entries, indexes 0 and 1 have a next item
        // and index 2 does not.
        return this.state < loader.a.size - 1
    }

    /**
     * Builds the report line for the formats this network serves: it ORs one bit per format into a
     * mask, then turns the mask into a status.
     */
    fun buildAdapterStatus(networkId: Int, adapter: k_2): com.velvovik.internal.integration.b_2 {
        // Without a config there is nothing to count, and the level is 0 or 2 depending on the
        // check from l_2.
        val instanceCount = this.tertiary as com.velvovik.internal.main.a_2?
        if (instanceCount == null) {
            val level = if (com.velvovik.internal.services.l_2.o.g()) 0 else 2
            return com.velvovik.internal.integration.b_2(null, null, level.toByte())
        }
        val formats = arrayOf(
            com.velvovik.sdk.b_2.BANNER,
            com.velvovik.sdk.b_2.INTERSTITIAL,
            com.velvovik.sdk.b_2.REWARDED,
            com.velvovik.sdk.b_2.APP_OPEN,
            com.velvovik.sdk.b_2.NATIVE
        )
        // 100 means no instance of this network was found yet
        var formatMask = 100
        // Counts every instance, matching or not, so it stays aligned with the per-format weight
        // arrays.
        var mainIndex = 0

        for (key in instanceCount.c) {
            if (key.d.a == networkId) {
                // The first matching instance turns the not-found marker into an empty mask, so a
                // match with no weights ends up as Paused.
                if (formatMask == 100) {
                    formatMask = 0
                }
                // Merge formats that has enabled weights
                for (f in formats) {
                    val num = f.e
                    // A format is checked only while its bit is clear; it is set once the weight
                    // at this instance's position is above zero.
                    if (formatMask and (1 shl num) != 1 shl num) {
                        val array = instanceCount.a[f.b]
                        if (array != null && mainIndex < array.size && array[mainIndex] > 0f) {
                            formatMask = formatMask or (1 shl num)
                        }
                    }
                }
            }
            mainIndex++
        }

        // Matches but no weighted format give Paused, and no match at all gives In progress.
        if (formatMask == 0) {
            return com.velvovik.internal.integration.b_2("Paused", null, (3).toByte())
        }
        if (formatMask == 100) {
            return com.velvovik.internal.integration.b_2("In progress", null, (5).toByte())
        }

        val error = adapter.`getConfig$com_velvovik_sdk_android_release`().k
        // An error with code 10 on the adapter's config makes the status Invalid, with that error
        // described, before any format is listed.
        if (error != null && error.code == 10) {
            return com.velvovik.internal.integration.b_2("Invalid", errors.AdError.describe(error.code), (6).toByte())
        }

        val details = StringBuilder()
        // Lists the names of the set formats joined by commas: if only the formats with bits 0 and
        // 2 are set, the details hold those two names in array order.
        for (f in formats) {
            val num = f.e
            if (formatMask and (1 shl num) == 1 shl num) {
                if (details.isNotEmpty()) {
                    details.append(", ")
                }
                details.append(f.c)
            }
        }

        return com.velvovik.internal.integration.b_2("Ready", details.toString(), (4).toByte())
    }

    fun checkPermission(permission: String, detailsIssue: String?, isValueOnly: Boolean): com.velvovik.internal.integration.c_2 {
        val context = primary as Context
        // isValueOnly asks whether the permission is granted at runtime; otherwise it asks whether
        // the app's package info requests it, and null stands for an unknown answer.
        val status: Boolean? = if (isValueOnly) {
            (PermissionCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
        } else {
            val logService = com.velvovik.internal.services.l_2.b
            val message = "Find ".plus(permission)
            try {
                val requestedPermissions = PackageInfoHelper.getPackageInfo(PackageManager.GET_PERMISSIONS, context).requestedPermissions
                if (requestedPermissions != null) {
                    ArrayTools.contains(requestedPermissions, permission)
                } else {
                    null
                }
            } catch (e: Throwable) {
                // A lookup failure is logged and turns into null, reported below as Failed to
                // check permission at level 8.
                android.support.v4.media.session.b_2.K(e, CharAppender.append(message, ' '), logService, 6)
                null
            }
        }
        val permissionInfo = if (status == null) {
            com.velvovik.internal.integration.b_2(null, "Failed to check permission", (8).toByte())
        } else {
            if (status) {
                com.velvovik.internal.integration.b_2("Granted", detailsIssue, (1).toByte())
            } else {
                com.velvovik.internal.integration.b_2("Denied", detailsIssue, (7).toByte())
            }
        }
        return com.velvovik.internal.integration.c_2(context).also {
            // The label is the text after the last dot, taken through StringTools.afterLast with
            // the full name as its fallback.
            it.b.text = StringTools.afterLast('.', permission, permission)
            it.a(permissionInfo)
        }
    }

    /**
     * Sends the stored tracking URL with its error code macro filled in; an absent or blank URL
     * sends nothing.
     */
    fun sendErrorTracking(errorCode: Int) {
        val trackingUrl = this.quinary as String?
        if (trackingUrl != null) {
            val trimmed = trackingUrl.trim { it <= ' ' }
            if (trimmed.isNotEmpty()) {
                // Every [ERRORCODE] in the trimmed URL is replaced with the string of the value
                // g0_2.a gives for the code.
                val finalUrl = trimmed.replace("[ERRORCODE]", g0_2.a(errorCode).toString())
                try {
                    // URLs are fired only when the instance from l0_2 exists, and any failure
                    // while firing is dropped so error reporting cannot raise a further error.
                    if (l0_2.getInstance() != null) {
                        val urls = ArrayList<String>(1)
                        urls.add(finalUrl)
                        l0_2.fireTrackingUrls(urls)
                    }
                } catch (ignored: Throwable) {}
            }
        }
    }

    fun notifyListenerError(ex: com.velvovik.adapters.exchange.api.exceptions.b_2) {
        // The options passed to variant 1 act as the listener; without them the error is only
        // logged.
        val listener = this.senary as com.velvovik.adapters.exchange.rendering.views.c_2?
        if (listener == null) {
            com.velvovik.adapters.exchange.a_2.b(5, "TransactionManager", "Unable to notify listener. Listener is null")
            return
        }
        listener.g.S(ex)
    }

    fun handleVastResponse(vastResponse: String?) {
        com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.a
        // A response counts as VAST only if a <VAST tag with a quoted version attribute is found;
        // an empty or other body is dispatched as an error with code 2 and does not count toward
        // the depth.
        if (vastResponse.isNullOrEmpty() || !Pattern.compile("<VAST\\s.*version\\s*=\\s*[\"'].*[\"'](\\s.*|)?>").matcher(vastResponse).find()) {
            val e = com.velvovik.adapters.exchange.api.exceptions.b_2(2)
            (secondary as EventRelay).dispatch(com.velvovik.adapters.exchange.rendering.models.internal.b_2(e))
            return
        }
        // Counts each VAST response handled: the first is 1, and every wrapper adds one.
        state++

        val responseParserVast = try {
            com.velvovik.adapters.exchange.rendering.parser.b_2(vastResponse)
        } catch (e: com.velvovik.adapters.exchange.api.exceptions.b_2) {
            // A parse failure is logged, tracked with code 2 and dispatched, and no further
            // download starts.
            com.velvovik.adapters.exchange.a_2.a("zx", "AdResponseParserVast creation failed: " + Log.getStackTraceString(e))
            sendErrorTracking(2)
            (secondary as EventRelay).dispatch(com.velvovik.adapters.exchange.rendering.models.internal.b_2(e))
            return
        }

        // The first parser is kept in tertiary as the chain's head; each later one is linked from
        // the previous parser, and quaternary always holds the latest.
        if (tertiary as com.velvovik.adapters.exchange.rendering.parser.b_2? == null) {
            com.velvovik.adapters.exchange.a_2.b(2, "zx", "Initial VAST Request")
            tertiary = responseParserVast
        } else {
            com.velvovik.adapters.exchange.a_2.b(2, "zx", "Unwrapping VAST Wrapper")
            (quaternary as com.velvovik.adapters.exchange.rendering.parser.b_2).a = responseParserVast
        }
        quaternary = responseParserVast

        var vastCustomTag: com.velvovik.adapters.exchange.rendering.networking.c_2? = null
        try {
            // The id found on the first ad, if any, is stored in quinary, which sendErrorTracking
            // then uses as the tracking URL; a missing ad or id is ignored.
            val vastAdTag = (responseParserVast.e.a as ArrayList<*>)[0] as com.velvovik.adapters.exchange.rendering.video.vast.l_2?
            val extractedId = vastAdTag?.a?.a?.a
            if (!TextUtils.isEmpty(extractedId)) {
                quinary = extractedId
            }
        } catch (ignored: Throwable) {}

        // The first ad that carries a wrapper tag gives the next URL to load
        val ads = (quaternary as com.velvovik.adapters.exchange.rendering.parser.b_2).e.a as ArrayList<*>?
        var statusUrl: String? = null
        // Ads without a wrapper, or with a wrapper lacking a tag, are skipped, so the first tagged
        // wrapper gives the URL to follow.
        if (ads != null) {
            for (item in ads) {
                val wrapper = (item as com.velvovik.adapters.exchange.rendering.video.vast.l_2).b
                if (wrapper != null) {
                    val tag = wrapper.c as com.velvovik.adapters.exchange.rendering.video.vast.b_2?
                    if (tag != null) {
                        statusUrl = tag.a
                        break
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(statusUrl)) {
            // Depth limit: the nth response has state n, so a wrapper at the fifth response stops
            // with code 10 and resets the count; at most four wrapper downloads follow the first
            // response.
            if (state >= 5) {
                sendErrorTracking(10)
                val vastLimitReachedError = com.velvovik.adapters.exchange.api.exceptions.b_2(10)
                (secondary as EventRelay).dispatch(com.velvovik.adapters.exchange.rendering.models.internal.b_2(vastLimitReachedError))
                state = 0
                return
            }
            val taskHolder = primary as CallbackWrapper
            val currentLoader = senary as com.velvovik.adapters.exchange.rendering.loading.f_2
            // Any earlier download is cancelled before the next one starts, so only one wrapper
            // request runs at a time.
            taskHolder.cancelTask()
            val request = DownloadTask(currentLoader)
            // The URL is split into a base (protocol, authority, path) and a query, but only when
            // the b_2.i check fails; a malformed URL leaves the request null.
            if (!com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.i(statusUrl)) {
                try {
                    val parsedUrl = URL(statusUrl)
                    val httpRequest = com.velvovik.adapters.exchange.rendering.networking.c_2()
                    httpRequest.a = parsedUrl.protocol + "://" + parsedUrl.authority + parsedUrl.path
                    httpRequest.b = parsedUrl.query
                    vastCustomTag = httpRequest
                } catch (ignored: Exception) {}
            }
            val userAgent = r0_2.c?.m_3 ?: r0_2.b
            // With no request built, the response is reported as invalid with code 8 and loading
            // stops.
            if (vastCustomTag == null) {
                reportInvalidResponse(this, vastResponse)
                return
            }
            vastCustomTag!!.d = userAgent
            if (statusUrl != null) {
                vastCustomTag.e = "GET"
                vastCustomTag.c = "videorequest"
            }
            // The new task runs on the shared thread pool and is stored so the next call can
            // cancel it.
            taskHolder.target = request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, vastCustomTag)
        } else {
            // No wrapper URL means an inline response: the first and the latest parsers are
            // dispatched together as the result.
            val parsers = arrayOf(
                tertiary as com.velvovik.adapters.exchange.rendering.parser.b_2,
                quaternary as com.velvovik.adapters.exchange.rendering.parser.b_2
            )
            (secondary as EventRelay).dispatch(com.velvovik.adapters.exchange.rendering.models.internal.b_2(parsers))
        }
    }

    /**
     * reportInvalidResponse is static so callers outside the class can report through any
     * instance; it logs the body, tracks code 8 and dispatches an error holding the response text
     * through that instance's relay.
     */
    companion object {
        @JvmStatic
        fun reportInvalidResponse(callback: Http1Codec, vastResponse: String) {
            com.velvovik.adapters.exchange.a_2.a("zx", "Invalid ad response: " + vastResponse)
            callback.sendErrorTracking(8)
            val errorMsg = com.velvovik.adapters.exchange.api.exceptions.b_2(MessageFormatter.concat("Invalid ad response: ", vastResponse))
            val result = com.velvovik.adapters.exchange.rendering.models.internal.b_2(errorMsg)
            (callback.secondary as EventRelay).dispatch(result)
        }
    }
}
