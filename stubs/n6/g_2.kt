// Stand-in for the R8-renamed media DeviceInfo: the playback type and volume range.
package n6

class g_2(@JvmField val playbackType: Int, @JvmField val minVolume: Int, @JvmField val maxVolume: Int)
