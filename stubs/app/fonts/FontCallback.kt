// Stand-in for an R8-renamed name of androidx.core's font callback (ResourcesCompat.FontCallback): the real one.
package app.fonts

typealias FontCallback = androidx.core.content.res.ResourcesCompat.FontCallback
