package androidx.activity;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

/** Stand-in for AndroidX's API 34 helper: builds a system back callback that also follows the gesture. */
public final class Api34Impl {
    public static final Api34Impl INSTANCE = new Api34Impl();

    public OnBackInvokedCallback createOnBackAnimationCallback(BackEventHandler onBackStarted, BackEventHandler onBackProgressed,
            BackHandler onBackInvoked, BackHandler onBackCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent event) {
                // Passes the platform BackEvent straight on, where AndroidX first wraps it in a
                // BackEventCompat.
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
