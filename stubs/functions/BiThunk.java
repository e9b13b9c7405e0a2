package functions;

import kotlin.jvm.functions.Function2;

/** Renamed Kotlin function type: stands in for kotlin.jvm.functions.Function2 under the name the code uses. */
public interface BiThunk extends Function2<Object, Object, Object> {
}
