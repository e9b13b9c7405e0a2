package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for androidx.core's AccessibilityNodeInfoCompat under a project name: it wraps the platform node info. */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
