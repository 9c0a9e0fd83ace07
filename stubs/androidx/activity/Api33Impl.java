package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Stand-in for AndroidX's API 33 helper: builds, registers and unregisters system back callbacks. */
public final class Api33Impl {
    public static final Api33Impl INSTANCE = new Api33Impl();

    public OnBackInvokedCallback createOnBackInvokedCallback(BackHandler onBackInvoked) {
        return onBackInvoked::run;
    }

    public void registerOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregisterOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
