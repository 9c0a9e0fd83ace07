package androidx.activity.result;

import android.content.Intent;

/** Stand-in for AndroidX's ActivityResult: the result code and intent that an activity returned. */
public final class ActivityResult {
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
