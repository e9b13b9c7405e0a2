package build;

import android.os.Build;

/** Stand-in for an R8-renamed holder of the platform SDK level. */
public final class BuildInfo {
    public static final int version = Build.VERSION.SDK_INT;

    private BuildInfo() {}
}
