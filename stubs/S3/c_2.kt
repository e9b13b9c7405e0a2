// Stand-in for an R8-renamed activity-result launch helper: a(launcher, options) launches; nothing
// is launched in this stand-in.
package S3

object c_2 {
    @JvmStatic
    fun a(launcher: Any?, options: Any?) {
    }
}
