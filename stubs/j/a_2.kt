// AndroidX activity's ActivityResult under its R8 name; b is its result code.
package j

typealias a_2 = androidx.activity.result.ActivityResult

val a_2.b: Int get() = resultCode
