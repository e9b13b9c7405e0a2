package functions;

import kotlin.jvm.functions.Function4;

/** Renamed Kotlin function type: stands in for kotlin.jvm.functions.Function4 under the name the code uses. */
public interface QuadThunk extends Function4<Object, Object, Object, Object, Object> {
}
