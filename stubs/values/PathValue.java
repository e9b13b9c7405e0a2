package values;

/** Stand-in for a Lottie keyframe value type under its renamed name; passed through only. */
public class PathValue {
}
