package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for AndroidX's lifecycle-bound registration: the callback takes back presses from the
 * dispatcher until its owner's lifecycle is destroyed.
 */
public final class LifecycleOnBackPressedCancellable implements LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final Lifecycle lifecycle;
    public final OnBackPressedCallback callback;

    public LifecycleOnBackPressedCancellable(OnBackPressedDispatcher dispatcher, Lifecycle lifecycle, OnBackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        // Registers the callback at once and keeps it through ON_STOP; AndroidX registers it on
        // each ON_START and unregisters it on ON_STOP.
        dispatcher.onBackPressedCallbacks.add(callback);
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
            dispatcher.onBackPressedCallbacks.remove(callback);
            callback.cancellables.remove(this);
            dispatcher.updateEnabledCallbacks();
        }
    }
}
