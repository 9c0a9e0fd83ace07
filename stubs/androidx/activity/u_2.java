package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Stand-in for AndroidX's API 33 helper: builds, registers and unregisters system back callbacks. */
public final class u_2 {
    public static final u_2 a = new u_2();

    public OnBackInvokedCallback a(s_2 onBackInvoked) {
        return onBackInvoked::run;
    }

    public void b(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void c(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
