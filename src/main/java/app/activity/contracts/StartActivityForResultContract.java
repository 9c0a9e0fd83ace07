/*
 * Wraps the returned intent and result code, unchanged, in an ActivityResult.
 */
package app.activity.contracts;

import android.content.Intent;

import util.ActivityResultContract;

public final class StartActivityForResultContract extends ActivityResultContract {


    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new androidx.activity.result.ActivityResult(intent, resultCode);
    }
}
