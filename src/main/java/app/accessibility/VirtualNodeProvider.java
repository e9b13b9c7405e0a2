/*
 * Base for virtual accessibility trees whose overridable hooks default to doing nothing, returning
 * null or returning false. The no-argument constructor wraps itself in a NodeProviderAdapter, so
 * platform calls come back to these hooks.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

public class VirtualNodeProvider {
    public final AccessibilityNodeProvider provider;

    public VirtualNodeProvider() {
        this.provider = new NodeProviderAdapter(this);
    }

    /**
     * Uses a supplied provider instead, so platform calls bypass this object's hooks.
     */
    public VirtualNodeProvider(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }

    public void addExtraData(int virtualViewId, NodeInfoWrapper wrapper, String extraDataName, Bundle arguments) {
    }

    public NodeInfoWrapper createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findFocusNode(int focusType) {
        return null;
    }

    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
