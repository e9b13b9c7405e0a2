package app.dispatch;

import kotlin.jvm.functions.Function1;

/** Renamed Kotlin function type: stands in for kotlin.jvm.functions.Function1 under the name the code uses. */
public interface ItemCallback extends Function1<Object, Object> {
}
