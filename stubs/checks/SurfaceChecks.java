// Stand-in for the media library's Assertions.checkNotNull under a readable rename: the surface must be set.
package checks;

public final class SurfaceChecks {
    private SurfaceChecks() {
    }

    public static <T> T checkSurface(T surface) {
        if (surface == null) throw new NullPointerException();
        return surface;
    }
}
