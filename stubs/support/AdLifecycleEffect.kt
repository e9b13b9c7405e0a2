// Stand-in for the ads SDK's Compose lifecycle effect: passes the lifecycle owner's events on while composed.
package support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun AdLifecycleEffect(key: Any?, owner: LifecycleOwner?, onEvent: (Lifecycle.Event) -> Unit) {
    val lifecycleOwner = owner ?: LocalLifecycleOwner.current
    DisposableEffect(key, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
