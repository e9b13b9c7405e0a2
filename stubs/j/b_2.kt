// AndroidX activity's ActivityResultCallback under its R8 name.
package j

typealias b_2<O> = androidx.activity.result.ActivityResultCallback<O>
