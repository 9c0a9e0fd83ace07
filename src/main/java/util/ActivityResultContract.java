package util;

import android.content.Intent;

/** An activity-result contract: turns what an activity returned into a result. */
public abstract class ActivityResultContract {
    public abstract Object parseResult(Intent intent, int resultCode);
}
