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

/**
 * Turns a permission request result into a map from permission name to granted flag.
 */
public final class RequestMultiplePermissionsContract extends ActivityResultContract {

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map permissions = Maps.EMPTY;
        // Any other code, a null intent or a missing extra yields the empty map.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] stringArray = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArray = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArray != null && stringArray != null) {
                List list = new ArrayList(intArray.length);
                for (int grantResult : intArray) {
                    // Every other value counts as not granted.
                    list.add(grantResult == PackageManager.PERMISSION_GRANTED);
                }
                List names = new ArrayList();
                for (String name : stringArray) {
                    // Null names are dropped before pairing.
                    if (name != null) {
                        names.add(name);
                    }
                }
                Iterator nameIterator = names.iterator();
                Iterator grantIterator = list.iterator();
                // Pairs each requested permission with whether it was granted
                ArrayList arrayList = new ArrayList(Math.min(names.size(), list.size()));
                // Pairing stops at the shorter list. For example, 3 names and 2 results give a
                // 2-entry map.
                while (nameIterator.hasNext() && grantIterator.hasNext()) {
                    Pair pair = new Pair(nameIterator.next(), grantIterator.next());
                    arrayList.add(pair);
                }
                permissions = MapUtils.toMap(arrayList);
            }
        }
        return permissions;
    }
}
