package connection

/** A continuation slot of the model that app.ads.NativeAd.build() fills (R8 merged that builder into NativeAd). */
open class SaveVpnConnectionContinuation
