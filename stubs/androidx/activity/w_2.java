package androidx.activity;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

/** Stand-in for AndroidX's API 34 helper: builds a system back callback that also follows the gesture. */
public final class w_2 {
    public static final w_2 a = new w_2();

    public OnBackInvokedCallback a(r_2 onBackStarted, r_2 onBackProgressed, s_2 onBackInvoked, s_2 onBackCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent event) {
                onBackStarted.accept(event);
            }

            @Override
            public void onBackProgressed(BackEvent event) {
                onBackProgressed.accept(event);
            }

            @Override
            public void onBackInvoked() {
                onBackInvoked.run();
            }

            @Override
            public void onBackCancelled() {
                onBackCancelled.run();
            }
        };
    }
}
