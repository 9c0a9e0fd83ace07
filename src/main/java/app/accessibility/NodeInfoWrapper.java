/*
 * Box that NodeTreeHost methods return; the tests expect the provider to hand back this same info.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Holds a node's AccessibilityNodeInfo. */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
