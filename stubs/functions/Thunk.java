package functions;

import kotlin.jvm.functions.Function0;

/** Renamed Kotlin function type: stands in for kotlin.jvm.functions.Function0 under the name the code uses. */
public interface Thunk extends Function0<Object> {
}
