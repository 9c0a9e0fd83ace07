/*
 * Prints what the two activity-result contracts and NodeProviderAdapter return for sample inputs,
 * using a host that serves two fake nodes. The permissions sample gives three names but only two
 * grant results, and the node sample asks for an id the host does not serve, so the edge cases
 * show up in the output too.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.result.ActivityResult;

import app.accessibility.NodeInfoWrapper;
import app.accessibility.NodeProviderAdapter;
import app.activity.contracts.RequestMultiplePermissionsContract;
import app.activity.contracts.StartActivityForResultContract;

import nodehost.NodeTreeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Example of the library pieces (not a test; see README), run under Robolectric for the Android types. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    /** A host with two virtual nodes, 0 and 1; node 1 has the focus. */
    static final class TwoButtons implements NodeTreeHost {
        public NodeInfoWrapper createNodeInfo(int id) {
            // Ids other than 0 and 1 get null, which is what the line for node 5 prints.
            if (id != 0 && id != 1) {
                return null;
            }
            AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
            info.setText("button " + id);
            // Only node 1 reports focus, which matches what findFocusNodeInfo returns.
            info.setFocused(id == 1);
            return new NodeInfoWrapper(info);
        }

        public NodeInfoWrapper findFocusNodeInfo(int id) {
            // The given id is ignored, and the answer is always node 1.
            return createNodeInfo(1);
        }

        public boolean performNodeAction(int id, int action, Bundle arguments) {
            System.out.println("  host: action " + action + " on node " + id);
            // The action itself only prints; success is reported just for ids the host serves.
            return id == 0 || id == 1;
        }
    }

    @Test
    public void run() {
        // With three names and two grants, LibraryTest's pairing gives CAMERA true (0),
        // RECORD_AUDIO false (-1) and drops READ_CONTACTS.
        Intent permissions = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_CONTACTS"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        System.out.println("permissions: " + new RequestMultiplePermissionsContract().parseResult(permissions, Activity.RESULT_OK));

        // The contract wraps the intent and the code unchanged, so this prints code -1 (RESULT_OK)
        // and action picked.
        ActivityResult result = (ActivityResult) new StartActivityForResultContract().parseResult(new Intent("picked"), Activity.RESULT_OK);
        System.out.println("activity result: code " + result.resultCode + ", action " + result.data.getAction());

        NodeProviderAdapter provider = new NodeProviderAdapter(new TwoButtons());
        System.out.println("node 0: " + provider.createAccessibilityNodeInfo(0).getText());
        // Id 5 is outside the host's nodes, so null is printed.
        System.out.println("node 5: " + provider.createAccessibilityNodeInfo(5));
        // The lookup starts from node 0, but the host answers with node 1, so "button 1" is
        // printed.
        System.out.println("focus: " + provider.findFocus(0).getText());
        System.out.println("click node 1: " + provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
    }
}
