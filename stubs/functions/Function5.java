package functions;

/** Renamed Kotlin function type: stands in for kotlin.jvm.functions.Function5 under the name the code uses. */
public interface Function5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
