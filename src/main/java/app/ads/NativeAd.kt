/*
 * Parses a native ad JSON object (keys such as "assets", "link", "imptrackers" and
 * "eventtrackers") into a flat set of fields, and can fill gaps in one parsed ad from another. The
 * JSON constructor reads from the "native" object when present, otherwise from the top level. It
 * calls parseLink on the top-level link and then on assets until a click URL is set, collects
 * impression and click trackers into lists, and stores typed data values in a 13-slot array. merge
 * combines two parsed ads field by field, and build copies all twelve fields into a NativeAdModel
 * by casting.
 */
package app.ads

import connection.SaveVpnConnectionContinuation
import images.ImageAsset
import org.json.JSONException
import org.json.JSONObject

/**
 * Every field is typed Any? and read back through casts, so the element types each constructor
 * stores must match the casts used in merge and build.
 */
@Suppress("UNCHECKED_CAST")
class NativeAd {
    // The same fields also hold the parts combined by build().
    @JvmField var clickUrl: Any? = null
    @JvmField var fallbackUrl: Any? = null
    @JvmField var privacyUrl: Any? = null
    @JvmField var title: Any? = null
    @JvmField var dataValues: Any? = null
    @JvmField var impressionTrackers: Any? = null
    @JvmField var mainImage: Any? = null
    @JvmField var icon: Any? = null
    @JvmField var clickTrackers: Any? = null
    @JvmField var assetsUrl: Any? = null
    @JvmField var vastTag: Any? = null
    @JvmField var extras: Any? = null

    /**
     * Puts a placeholder object in every field, in the shapes build() casts to: continuations in
     * the first four fields, registers in the next four and NetworkModule instances in the last
     * four.
     */
    constructor() {
        clickUrl = DefaultSaveVpnConnectionContinuation()
        fallbackUrl = DefaultSaveVpnConnectionContinuation()
        privacyUrl = DefaultSaveVpnConnectionContinuation()
        title = DefaultSaveVpnConnectionContinuation()
        dataValues = FloatRegisterConnectionContinuation(0.0f)
        impressionTrackers = FloatRegisterConnectionContinuation(0.0f)
        mainImage = FloatRegisterConnectionContinuation(0.0f)
        icon = FloatRegisterConnectionContinuation(0.0f)
        clickTrackers = NetworkModule()
        assetsUrl = NetworkModule()
        vastTag = NetworkModule()
        extras = NetworkModule()
    }

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) {
        // Only these three fields are created up front. Every other field stays null unless the
        // JSON supplies it, which lets merge and the asset loop treat null as not yet set. The
        // array has one slot per data asset type, 0 to 12.
        dataValues = arrayOfNulls<String>(13)
        impressionTrackers = ArrayList<String>()
        clickTrackers = ArrayList<String>()
        // An ad wrapped as {"native": {...}} is read from the inner object; otherwise the
        // top-level object itself is the root.
        val nativeObject: JSONObject? = jsonObject.optJSONObject("native")
        var root: JSONObject = jsonObject
        if (nativeObject != null) {
            root = nativeObject
        }
        val privacy = root.opt("privacy")
        // opt returns null only for a missing key; an explicit JSON null comes back as
        // JSONObject.NULL, whose toString is "null".
        this.privacyUrl = if (privacy == null) null else privacy.toString()
        val assetsUrlValue = root.opt("assetsurl")
        this.assetsUrl = if (assetsUrlValue == null) null else assetsUrlValue.toString()
        // Runs before the asset loop so that a top-level link with a url takes precedence, because
        // assets are only consulted while clickUrl is still null.
        parseLink(root)
        val impressionArray = root.optJSONArray("imptrackers")
        if (impressionArray != null) {
            val length = impressionArray.length() - 1
            if (length >= 0) {
                var i = 0
                while (true) {
                    // Null and blank entries are dropped, so ["", null, "u"] adds only "u".
                    val tracker = if (!impressionArray.isNull(i)) impressionArray.getString(i) else null
                    if (tracker != null && !tracker.isBlank()) {
                        (this.impressionTrackers as ArrayList<String>).add(tracker)
                    }
                    if (i == length) {
                        break
                    } else {
                        i += 1
                    }
                }
            }
        }
        // Event tracker URLs are appended to the same list after the imptrackers entries, without
        // the blank check used above.
        val eventArray = root.optJSONArray("eventtrackers")
        if (eventArray != null) {
            val eventLength = eventArray.length() - 1
            if (eventLength >= 0) {
                var eventIndex = 0
                while (true) {
                    val tracker = eventArray.optJSONObject(eventIndex)
                    if (tracker != null) {
                        val urlValue = tracker.opt("url")
                        val url = if (urlValue == null) null else urlValue.toString()
                        if (url != null) {
                            (this.impressionTrackers as ArrayList<String>).add(url)
                        }
                    }
                    if (eventIndex == eventLength) {
                        break
                    } else {
                        eventIndex++
                    }
                }
            }
        }
        val assets = root.optJSONArray("assets")
        if (assets != null) {
            // Assets are walked from last to first, so for title, images, data values and vastTag
            // the value from the lowest index is written last and wins.
            var assetIndex = assets.length() - 1
            if (0 <= assetIndex) {
                while (true) {
                    val asset = assets.getJSONObject(assetIndex)
                    // Each asset's link is parsed until one yields a url. Every parsed link also
                    // overwrites fallbackUrl and appends its click trackers.
                    if (this.clickUrl == null) {
                        parseLink(asset)
                    }
                    val titleObject = asset.optJSONObject("title")
                    if (titleObject != null) {
                        val textValue: Any? = titleObject.opt("text")
                        val text = if (textValue == null) null else textValue.toString()
                        if (text != null && !text.isBlank()) {
                            this.title = text
                        }
                    }
                    val imageObject = asset.optJSONObject("img")
                    if (imageObject != null) {
                        val image = ImageAsset(imageObject)
                        if (!image.url.isBlank()) {
                            // Only type 1 (the OpenRTB icon) goes to mainImage. Every other type,
                            // including missing ones, goes to icon, which the bridge shows as the
                            // media image; the earliest such asset again wins.
                            if (image.type == 1) {
                                this.mainImage = image
                            } else {
                                this.icon = image
                            }
                        }
                    }
                    val dataObject = asset.optJSONObject("data")
                    if (dataObject != null) {
                        // A missing type becomes -1 and, like any type outside 0 to 12, is
                        // ignored. For example, type 2 with value "Shop" fills dataValues[2].
                        val dataType = dataObject.optInt("type", -1)
                        val dataValue: Any? = dataObject.opt("value")
                        val value = if (dataValue == null) null else dataValue.toString()
                        if (dataType >= 0 && dataType < 13) {
                            if (value != null && !value.isBlank()) {
                                (this.dataValues as Array<String?>)[dataType] = value
                            }
                        }
                    }
                    val videoObject = asset.optJSONObject("video")
                    if (videoObject != null) {
                        // optString returns an empty string when the key is missing, which the
                        // blank check then skips.
                        val tag = videoObject.optString("vasttag")
                        if (tag != null && !tag.isBlank()) {
                            this.vastTag = tag
                        }
                    }
                    if (assetIndex == 0) {
                        break
                    } else {
                        assetIndex--
                    }
                }
            }
        }
    }

    /**
     * All fields keep their null initializers.
     */
    constructor(i: Int)

    fun build(): NativeAdModel {
        // Fields are copied in declaration order, each through a cast to the type of its model
        // slot.
        val model = NativeAdModel(0)
        model.firstContinuation = this.clickUrl as SaveVpnConnectionContinuation?
        model.secondContinuation = this.fallbackUrl as SaveVpnConnectionContinuation?
        model.thirdContinuation = this.privacyUrl as SaveVpnConnectionContinuation?
        model.fourthContinuation = this.title as SaveVpnConnectionContinuation?
        model.firstRegister = this.dataValues as RegisterConnectionContinuation?
        model.secondRegister = this.impressionTrackers as RegisterConnectionContinuation?
        model.thirdRegister = this.mainImage as RegisterConnectionContinuation?
        model.fourthRegister = this.icon as RegisterConnectionContinuation?
        model.firstModule = this.clickTrackers as NetworkModule?
        model.secondModule = this.assetsUrl as NetworkModule?
        model.thirdModule = this.vastTag as NetworkModule?
        model.fourthModule = this.extras as NetworkModule?
        return model
    }

    @Throws(JSONException::class)
    fun parseLink(jsonObject: JSONObject) {
        // Without a link object nothing changes. With one, clickUrl and fallbackUrl are both
        // replaced, and each becomes null when its key is missing.
        val link = jsonObject.optJSONObject("link")
        if (link != null) {
            val urlValue = link.opt("url")
            this.clickUrl = if (urlValue == null) null else urlValue.toString()
            val fallbackValue = link.opt("fallback")
            this.fallbackUrl = if (fallbackValue == null) null else fallbackValue.toString()
            val trackers = link.optJSONArray("clicktrackers")
            if (trackers != null) {
                val length = trackers.length() - 1
                // An empty clicktrackers array returns early. Click trackers accumulate across
                // calls rather than being replaced.
                if (length < 0) {
                    return
                }
                var i = 0
                while (true) {
                    val tracker = if (!trackers.isNull(i)) trackers.getString(i) else null
                    if (tracker != null && !tracker.isBlank()) {
                        (this.clickTrackers as ArrayList<String>).add(tracker)
                    }
                    if (i == length) {
                        return
                    } else {
                        i += 1
                    }
                }
            }
        }
    }

    /**
     * Fields already set on this object take precedence. Only null fields are filled from
     * nativeAd. fallbackUrl, vastTag and extras are not merged.
     */
    fun merge(nativeAd: NativeAd) {
        if (this.clickUrl == null) {
            this.clickUrl = nativeAd.clickUrl
        }
        if (this.privacyUrl == null) {
            this.privacyUrl = nativeAd.privacyUrl
        }
        if (this.title == null) {
            this.title = nativeAd.title
        }
        if (this.mainImage == null) {
            this.mainImage = nativeAd.mainImage
        }
        if (this.icon == null) {
            this.icon = nativeAd.icon
        }
        if (this.assetsUrl == null) {
            this.assetsUrl = nativeAd.assetsUrl
        }
        // Slots that are null or blank here take the other ad's value at the same index, which may
        // itself be null. Both arrays are indexed by the same data types.
        val data = this.dataValues as Array<String?>
        val length = data.size - 1
        if (length >= 0) {
            var i = 0
            while (true) {
                val str: String? = data[i]
                if (str == null || str.isBlank()) {
                    data[i] = (nativeAd.dataValues as Array<String?>)[i]
                }
                if (i == length) {
                    break
                } else {
                    i += 1
                }
            }
        }
        // The two tracker lists are joined with the other ad's entries first, and duplicates are
        // removed keeping first occurrences. For example, other ["b","c"] plus this ["a","b"]
        // gives ["b","c","a"].
        this.impressionTrackers = ((nativeAd.impressionTrackers as ArrayList<String>) + (this.impressionTrackers as ArrayList<String>)).distinct().toMutableList()
        this.clickTrackers = ((nativeAd.clickTrackers as ArrayList<String>) + (this.clickTrackers as ArrayList<String>)).distinct().toMutableList()
    }

    companion object {
        @JvmStatic
        fun checkKnownType(continuation: SaveVpnConnectionContinuation?) {
            if (continuation is DefaultSaveVpnConnectionContinuation) {
                return
            }
            if (continuation is SecondarySaveVpnConnectionContinuation) {
                // Both known kinds need no further handling.
            }
        }
    }

}
