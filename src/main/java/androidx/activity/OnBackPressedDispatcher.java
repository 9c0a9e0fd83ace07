package androidx.activity;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.TypedOnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.drarinix.medical.drug.dictionary.ListActivity;

import util.CallbackDeque;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Sends a back press to the most recently added enabled callback. If no callback is enabled, it
 * runs fallbackOnBackPressed instead.
 */
public final class OnBackPressedDispatcher {
    public final Runnable fallbackOnBackPressed;
    public OnBackPressedCallback inProgressCallback;
    public final CallbackDeque onBackPressedCallbacks;
    public boolean hasEnabledCallbacks;
    public boolean backInvokedCallbackRegistered;
    public OnBackInvokedDispatcher onBackInvokedDispatcher;
    public OnBackInvokedCallback onBackInvokedCallback;


    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        this.onBackPressedCallbacks = new CallbackDeque();
        int sdkVersion = Build.VERSION.SDK_INT;
        // On API 33 and later the system back callback is built once here. It is registered later,
        // by updateBackInvokedCallbackState, and only while onBackInvokedDispatcher is non-null.
        // API 34 gets the four-handler form and API 33 the single-handler form.
        if (sdkVersion >= 33) {
            this.onBackInvokedCallback = sdkVersion >= 34 ?
                    Api34Impl.INSTANCE.createOnBackAnimationCallback(new BackEventHandler(this, 0),
                            new BackEventHandler(this, 1),
                            new BackHandler(0, this),
                            new BackHandler(1, this))
                    : Api33Impl.INSTANCE.createOnBackInvokedCallback(new BackHandler(2, this));
        }
    }

    public final void addCallback(LifecycleOwner lifecycleOwner, TypedOnBackPressedCallback callback) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // A destroyed lifecycle never gets the callback, so nothing is registered past its owner's
        // end.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        callback.cancellables.add(new LifecycleOnBackPressedCancellable(this, lifecycle, callback));
        // Recomputes hasEnabledCallbacks right after adding, so the system registration follows
        // the new callback's enabled state.
        updateEnabledCallbacks();
        callback.enabledChangedCallback = new EnabledChangedHandler(0, this);
    }
    public final void onBackPressed() {
        CallbackDeque callbackDeque = this.onBackPressedCallbacks;
        ListIterator iterator = callbackDeque.listIterator(callbackDeque.size());
        Object obj = null;
        // The most recently added enabled callback handles the back press
        while (true) {
            if (!iterator.hasPrevious()) break;
            Object previous = iterator.previous();
            if (((OnBackPressedCallback) previous).enabled) {
                obj = previous;
                break;
            }
        }
        OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
        this.inProgressCallback = null;
        if (onBackPressedCallback != null) {
            TypedOnBackPressedCallback callback = (TypedOnBackPressedCallback) onBackPressedCallback;
            FragmentManager manager;
            ListActivity activity;
            View drawer;
            switch (callback.type) {
                case 0:
                    manager = (FragmentManager) callback.owner;
                    manager.execPendingActions(true);
                    // When the manager's callback is enabled, popBackStackImmediate() takes the
                    // press. Otherwise it goes on to the manager's dispatcher.
                    if (manager.onBackPressedCallback.enabled) {
                        manager.popBackStackImmediate();
                    } else {
                        manager.onBackPressedDispatcher.onBackPressed();
                    }
                    break;
                case 1:
                    activity = (ListActivity) callback.owner;
                    drawer = activity.drawerLayout.findDrawerWithGravity(Gravity.START);
                    // Back presses are handled in this order: an open drawer closes first, then
                    // non-blank focused search text is cleared, then search mode 2 is reset. The
                    // task finishes only if none of these apply.
                    if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                        activity.drawerLayout.closeDrawers();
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
            // fallbackOnBackPressed may be null, in which case the press is dropped.
            Runnable runnable = this.fallbackOnBackPressed;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public final void updateBackInvokedCallbackState(boolean enabled) {
        if (onBackInvokedDispatcher != null) {
            if (onBackInvokedCallback != null) {
                Api33Impl api = Api33Impl.INSTANCE;
                // backInvokedCallbackRegistered keeps register and unregister from repeating for
                // the same state.
                if (enabled && !this.backInvokedCallbackRegistered) {
                    api.registerOnBackInvokedCallback(onBackInvokedDispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                            onBackInvokedCallback);
                    this.backInvokedCallbackRegistered = true;
                } else {
                    if (enabled || !this.backInvokedCallbackRegistered) return;
                    api.unregisterOnBackInvokedCallback(onBackInvokedDispatcher, onBackInvokedCallback);
                    this.backInvokedCallbackRegistered = false;
                }
            }
        }
    }

    public final void updateEnabledCallbacks() {
        boolean previous = this.hasEnabledCallbacks;
        CallbackDeque callbacks = this.onBackPressedCallbacks;
        boolean hasEnabled = false;
        // An empty deque leaves hasEnabled false, which unregisters the system callback.
        if (!callbacks.isEmpty()) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                if (((OnBackPressedCallback) iterator.next()).enabled) {
                    hasEnabled = true;
                    break;
                }
            }
        }

        this.hasEnabledCallbacks = hasEnabled;
        // The system callback is registered only while some callback is enabled
        if (hasEnabled != previous && Build.VERSION.SDK_INT >= 33) updateBackInvokedCallbackState(hasEnabled);
    }
}
