/*
 * Adapts a NodeTreeHost to the platform accessibility node provider. Node creation, focus lookup
 * and actions on virtual views are passed to the host. Each wrapper the host returns is unwrapped
 * to its AccessibilityNodeInfo, and a null wrapper is passed on as null.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import nodehost.NodeTreeHost;

import java.util.List;

public class NodeProviderAdapter extends AccessibilityNodeProvider {
   public final NodeTreeHost host;

   public NodeProviderAdapter(NodeTreeHost host) {
      this.host = host;
   }

   @Override
   public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      NodeInfoWrapper wrapper = this.host.createNodeInfo(virtualViewId);
      if (wrapper == null) {
         return null;
      } else {
         return wrapper.info;
      }
   }

   @Override
   public final List findAccessibilityNodeInfosByText(String text, int virtualNodeId) {
      // Search by text is not supported here, so this always returns null rather than an empty
      // list.
      return null;
   }

   @Override
   public final AccessibilityNodeInfo findFocus(int virtualNodeId) {
      NodeInfoWrapper wrapper = this.host.findFocusNodeInfo(virtualNodeId);
      if (wrapper == null) {
         return null;
      } else {
         return wrapper.info;
      }
   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
      // The host's boolean is returned unchanged and reports whether the action was handled.
      return this.host.performNodeAction(virtualViewId, action, arguments);
   }
}
