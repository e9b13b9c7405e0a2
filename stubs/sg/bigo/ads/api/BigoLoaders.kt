// Stand-in for the Bigo Ads SDK request builders and loaders (sg.bigo.ads.api). Called members only.
package sg.bigo.ads.api

open class AdRequest internal constructor(val slotId: String, val bid: String?) {
    open class Builder {
        internal var slotId = ""
        internal var bid: String? = null
        open fun withSlotId(slotId: String): Builder = apply { this.slotId = slotId }
        fun withBid(bid: String): Builder = apply { this.bid = bid }
    }
}

class BannerAdRequest internal constructor(slotId: String, bid: String?, val sizes: List<AdSize>) : AdRequest(slotId, bid) {
    class Builder : AdRequest.Builder() {
        private var sizes = listOf(AdSize.BANNER)
        override fun withSlotId(slotId: String): Builder = apply { this.slotId = slotId }
        fun withAdSizes(vararg sizes: AdSize) = apply { this.sizes = sizes.toList() }
        fun build() = BannerAdRequest(slotId, bid, sizes)
    }
}

class RewardVideoAdRequest internal constructor(slotId: String, bid: String?) : AdRequest(slotId, bid) {
    class Builder : AdRequest.Builder() {
        fun build() = RewardVideoAdRequest(slotId, bid)
    }
}

class SplashAdRequest internal constructor(slotId: String, bid: String?, val appLogo: Int, val appName: String) : AdRequest(slotId, bid) {
    class Builder : AdRequest.Builder() {
        private var logo = 0
        private var name = ""
        override fun withSlotId(slotId: String): Builder = apply { this.slotId = slotId }
        fun withAppLogo(logo: Int) = apply { this.logo = logo }
        fun withAppName(name: String) = apply { this.name = name }
        fun build() = SplashAdRequest(slotId, bid, logo, name)
    }
}

abstract class AdLoader<R : AdRequest, A : Ad> internal constructor(private val listener: AdLoadListener<A>, val ext: String?) {
    /**
     * In this stub this answers before returning, on the caller's thread, and fills every request
     * that has a slot id; neither bid nor ext changes the result. The SDK requests the ad over the
     * network, calls back later, and can also report errors such as a timeout.
     */
    fun loadAd(request: R) {
        if (request.slotId.isEmpty()) listener.onError(AdError(AdError.ERROR_CODE_NO_FILL, "Empty slot id"))
        else listener.onAdLoaded(create(request))
    }

    internal abstract fun create(request: R): A

    @Suppress("UNCHECKED_CAST")
    abstract class Builder<L, B : Builder<L, B>> {
        internal var listener: L? = null
        internal var ext: String? = null
        fun withAdLoadListener(listener: L): B = apply { this.listener = listener } as B
        fun withExt(ext: String): B = apply { this.ext = ext } as B
    }
}

class BannerAdLoader private constructor(listener: AdLoadListener<BannerAd>, ext: String?, private val context: android.content.Context) :
    AdLoader<BannerAdRequest, BannerAd>(listener, ext) {
    override fun create(request: BannerAdRequest) = BannerAd(request.slotId, request.sizes.first(), context)

    class Builder : AdLoader.Builder<AdLoadListener<BannerAd>, Builder>() {
        fun build() = BannerAdLoader(listener!!, ext, BigoContext.get())
    }
}

class RewardVideoAdLoader private constructor(listener: AdLoadListener<RewardVideoAd>, ext: String?) :
    AdLoader<RewardVideoAdRequest, RewardVideoAd>(listener, ext) {
    override fun create(request: RewardVideoAdRequest) = RewardVideoAd(request.slotId)

    class Builder : AdLoader.Builder<AdLoadListener<RewardVideoAd>, Builder>() {
        fun build() = RewardVideoAdLoader(listener!!, ext)
    }
}

class SplashAdLoader private constructor(listener: AdLoadListener<SplashAd>, ext: String?) :
    AdLoader<SplashAdRequest, SplashAd>(listener, ext) {
    override fun create(request: SplashAdRequest) = SplashAd(request.slotId)

    class Builder : AdLoader.Builder<AdLoadListener<SplashAd>, Builder>() {
        fun build() = SplashAdLoader(listener!!, ext)
    }
}

/** The application the SDK runs in, as the platform gives it. */
internal object BigoContext {
    fun get(): android.content.Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context
}
