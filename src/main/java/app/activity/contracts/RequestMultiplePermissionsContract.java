/*
 * Turns the result of a multiple-permission request into a map from each requested permission name
 * to a Boolean grant flag. Any failure along the way yields the shared empty map rather than null.
 * The name and grant arrays are matched by position after null names are dropped.
 */
package app.activity.contracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tuple.Pair;

import util.MapUtils;
import util.Maps;
import util.ActivityResultContract;

public final class RequestMultiplePermissionsContract extends ActivityResultContract {

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map permissions = Maps.EMPTY;
        // Any other code, a null intent or a missing extra yields the empty map.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] requested = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && requested != null) {
                // One Boolean per grant code, kept in the same order as the codes.
                List granted = new ArrayList(grantResults.length);
                for (int grantResult : grantResults) {
                    // Every other value counts as not granted.
                    granted.add(grantResult == PackageManager.PERMISSION_GRANTED);
                }
                List names = new ArrayList();
                // Null names are removed before pairing, so the names that remain are matched by
                // position against the grant flags.
                for (String name : requested) {
                    if (name != null) {
                        names.add(name);
                    }
                }
                Iterator nameIterator = names.iterator();
                Iterator grantIterator = granted.iterator();
                // Pairs each requested permission with whether it was granted
                ArrayList pairs = new ArrayList(Math.min(names.size(), granted.size()));
                // Pairing stops at the shorter list; for example, three names and two grant codes
                // give two pairs, and the third name is left out of the map.
                while (nameIterator.hasNext() && grantIterator.hasNext()) {
                    pairs.add(new Pair(nameIterator.next(), grantIterator.next()));
                }
                permissions = MapUtils.toMap(pairs);
            }
        }
        return permissions;
    }
}
