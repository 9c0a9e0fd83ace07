package androidx.activity;

import android.os.Build;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.C_2;
import androidx.fragment.app.K_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.drarinix.medical.drug.dictionary.ListActivity;

import util.CallbackDeque;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Sends a back press to the most recently added enabled callback in b. If no callback is enabled,
 * it runs a instead. g caches whether any callback is enabled, and f records whether d is
 * registered with e.
 */
public final class OnBackPressedDispatcher {
    public final Runnable a;
    public q_2 c;
    public final CallbackDeque b;
    public boolean g;
    public boolean f;
    public OnBackInvokedDispatcher e;
    public OnBackInvokedCallback d;


    public OnBackPressedDispatcher(Runnable androidxRunnable) {
        this.a = androidxRunnable;
        this.b = new CallbackDeque();
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // On API 33 and later the system back callback is built once here. It is registered with e
        // later, by c(), and only while e is non-null. API 34 gets the four-handler form and API
        // 33 the single-handler form.
        if (sdkVersion >= 33) {
            this.d = sdkVersion >= 34 ?
                    w_2.a.a(new r_2(this, 0),
                            new r_2(this, 1),
                            new s_2(0, this),
                            new s_2(1, this))
                    : u_2.a.a(new s_2(2, this));
        }
    }

    public final void a(LifecycleOwner lifecycleOwner, C_2 callback) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // A destroyed lifecycle never gets the callback, so nothing is registered past its owner's
        // end.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        OnBackPressedDispatcher$LifecycleOnBackPressedCancellable lifecycleOnBackPressedCancellable = new
                OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(this, lifecycle, callback);
        callback.b.add(lifecycleOnBackPressedCancellable);
        // Recomputes g right after adding, so the system registration follows the new callback's
        // enabled state.
        d();
        callback.c = new y_2(0, this);
    }
    public final void b() {
        CallbackDeque callbackDeque = this.b;
        ListIterator iterator = callbackDeque.listIterator(callbackDeque.size);
        Object obj = null;
        // The most recently added enabled callback handles the back press
        while (true) {
            if (!iterator.hasPrevious()) break;
            Object previous = iterator.previous();
            if (((q_2) previous).a) {
                obj = previous;
                break;
            }
        }
        q_2 onBackPressedCallback = (q_2) obj;
        this.c = null;
        if (onBackPressedCallback != null) {
            C_2 callback = (C_2) onBackPressedCallback;
            K_2 manager;
            ListActivity activity;
            View drawer;
            switch (callback.d) {
                case 0:
                    manager = (K_2) callback.e;
                    manager.y(true);
                    // When manager.h is enabled, M() takes the press. Otherwise it goes on to
                    // manager.g.
                    if (manager.h.a) {
                        manager.M();
                    } else {
                        manager.g.b();
                    }
                    break;
                case 1:
                    activity = (ListActivity) callback.e;
                    // 8388611 is Gravity.START.
                    drawer = activity.drawerLayout.e(8388611);
                    // Back presses are handled in this order: an open drawer closes first, then
                    // non-blank focused search text is cleared, then search mode 2 is reset. The
                    // task finishes only if none of these apply.
                    if (drawer != null && DrawerLayout.m(drawer)) {
                        activity.drawerLayout.c();
                    }
                    else if (activity.searchInput.hasFocus() && !activity.searchInput.getText().toString().trim().isEmpty()) {
                        activity.searchInput.setText("");
                        activity.searchInput.clearFocus();
                    }
                    else if (activity.mode == 2) {
                        activity.resetSearch();
                    }
                    else {
                        activity.finishAffinity();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // a may be null, in which case the press is dropped.
            Runnable runnable = this.a;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public final void c(boolean enabled) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.e;
        if (onBackInvokedDispatcher != null) {
            OnBackInvokedCallback onBackInvokedCallback = this.d;
            if (onBackInvokedCallback != null) {
                u_2 api = u_2.a;
                // The f flag keeps register and unregister from repeating for the same state.
                if (enabled && !this.f) {
                    // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT.
                    api.b(onBackInvokedDispatcher, 0, onBackInvokedCallback);
                    this.f = true;
                } else {
                    if (enabled || !this.f) return;
                    api.c(onBackInvokedDispatcher, onBackInvokedCallback);
                    this.f = false;
                }
            }
        }
    }

    public final void d() {
        boolean previous = this.g;
        CallbackDeque callbacks = this.b;
        boolean hasEnabled = false;
        // An empty deque leaves hasEnabled false, which unregisters the system callback.
        if (!(callbacks instanceof Collection) || !callbacks.isEmpty()) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                if (((q_2) iterator.next()).a) {
                    hasEnabled = true;
                    break;
                }
            }
        }

        this.g = hasEnabled;
        // The system callback is registered only while some callback is enabled
        if (hasEnabled != previous && Build.VERSION.SDK_INT >= 33) c(hasEnabled);
    }
}
