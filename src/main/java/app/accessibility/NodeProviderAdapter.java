/*
 * Adapts the platform AccessibilityNodeProvider to a VirtualNodeProvider delegate. It wraps
 * incoming AccessibilityNodeInfo objects in NodeInfoWrapper before passing them on. It unwraps the
 * wrappers the delegate returns, turning a null wrapper into a null node. Actions go straight
 * through, so the delegate's overridden methods decide all behaviour.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final VirtualNodeProvider delegate;

    public NodeProviderAdapter(VirtualNodeProvider delegate) {
        this.delegate = delegate;
    }

    @Override 
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataName, Bundle arguments) {
        NodeInfoWrapper wrapper = new NodeInfoWrapper(info);
        this.delegate.addExtraData(virtualViewId, wrapper, extraDataName, arguments);
    }

    @Override 
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null wrapper from the delegate means there is no node for that id, and null passes
        // through.
        NodeInfoWrapper wrapper = this.delegate.createNodeInfo(virtualViewId);
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override 
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // Dereferencing the delegate throws for a null delegate; text search itself always returns
        // null here.
        this.delegate.getClass();
        return null;
    }

    @Override 
    public final AccessibilityNodeInfo findFocus(int focusType) {
        NodeInfoWrapper wrapper = this.delegate.findFocusNode(focusType);
        if (wrapper != null) {
            return wrapper.info;
        }
        return null;
    }

    @Override 
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.performNodeAction(virtualViewId, action, arguments);
    }
}
