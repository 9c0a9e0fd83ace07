/*
 * Checks the library pieces under Robolectric. The multiple-permissions contract must pair names
 * with grant results and return an empty map in the failure cases. The start-activity contract
 * must wrap the intent and the code exactly as given. NodeProviderAdapter must forward each call
 * to its host and hand back the host's own AccessibilityNodeInfo, or null.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * A null names array leaves the names extra out entirely, so the test can cover a missing
     * extra.
     */
    private static Intent permissionResult(String[] names, int[] grants) {
        Intent intent = new Intent();
        if (names != null) {
            intent.putExtra("androidx.activity.result.contract.extra.PERMISSIONS", names);
        }
        intent.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", grants);
        return intent;
    }

    @Test
    public void permissionResultPairsNamesWithGrants() {
        RequestMultiplePermissionsContract contract = new RequestMultiplePermissionsContract();
        // The null name is skipped and names past the last grant are dropped: camera pairs with 0
        // (true), location with -1 (false), and contacts has no grant.
        Map result = (Map) contract.parseResult(permissionResult(new String[] {"camera", null, "location", "contacts"}, new int[] {0, -1}), Activity.RESULT_OK);
        // Comparing as lists also checks that the map keeps the names in their order.
        assertEquals(List.of("camera", "location"), new ArrayList<>(result.keySet()));
        assertEquals(List.of(true, false), new ArrayList<>(result.values()));

        Intent full = permissionResult(new String[] {"camera"}, new int[] {0});
        // A code other than RESULT_OK gives an empty map even when the data is complete.
        assertTrue(((Map) contract.parseResult(full, Activity.RESULT_CANCELED)).isEmpty());
        // A null intent gives an empty map rather than an exception, and so does a missing names
        // extra.
        assertTrue(((Map) contract.parseResult(null, Activity.RESULT_OK)).isEmpty());
        assertTrue(((Map) contract.parseResult(permissionResult(null, new int[] {0}), Activity.RESULT_OK)).isEmpty());
    }

    @Test
    public void activityResultWrapsIntentAndCode() {
        Intent data = new Intent("done");
        ActivityResult result = (ActivityResult) new StartActivityForResultContract().parseResult(data, Activity.RESULT_CANCELED);
        // assertSame requires the very intent, not a copy.
        assertSame(data, result.data);
        assertEquals(Activity.RESULT_CANCELED, result.resultCode);
    }

    @Test
    public void nodeProviderForwardsToTheHost() {
        // Both lookups share one node object, so assertSame proves the adapter unwraps it instead
        // of copying it.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // The host compares the arguments with ==, so the adapter has to pass this same Bundle
        // through.
        Bundle arguments = new Bundle();
        NodeProviderAdapter adapter = new NodeProviderAdapter(new NodeTreeHost() {
            public NodeInfoWrapper createNodeInfo(int id) {
                return id == 1 ? new NodeInfoWrapper(node) : null;
            }

            public NodeInfoWrapper findFocusNodeInfo(int id) {
                return id == 1 ? new NodeInfoWrapper(node) : null;
            }

            public boolean performNodeAction(int id, int action, Bundle given) {
                return id == 1 && action == AccessibilityNodeInfo.ACTION_CLICK && given == arguments;
            }
        });
        assertSame(node, adapter.createAccessibilityNodeInfo(1));
        // The host's null comes back as null, not as an empty node.
        assertNull(adapter.createAccessibilityNodeInfo(2));
        assertSame(node, adapter.findFocus(1));
        assertNull(adapter.findFocus(2));
        assertTrue(adapter.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, arguments));
        // An id the host does not serve makes the action fail.
        assertFalse(adapter.performAction(2, AccessibilityNodeInfo.ACTION_CLICK, arguments));
    }
}
