package util;

import android.content.Intent;

/** An activity-result contract: turns what an activity returned into a result. */
public abstract class TextInputUtils {
    public abstract Object parseResult(Intent intent, int resultCode);
}
