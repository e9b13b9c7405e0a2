package androidx.lifecycle

import android.os.Looper

/**
 * R8-renamed AndroidX MutableLiveData (L_2): hands on to the real LiveData, so screens observe it
 * as usual. [j] sets the value, on the main thread at once, from any other thread by posting it.
 */
open class L_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    fun j(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}
