package androidx.activity;

import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;

/**
 * Stand-in for AndroidX's lifecycle-bound registration: the callback takes back presses from the
 * dispatcher until its owner's lifecycle is destroyed.
 */
public final class OnBackPressedDispatcher$LifecycleOnBackPressedCancellable implements Runnable {
    public final OnBackPressedDispatcher dispatcher;
    public final t_2 lifecycle;
    public final q_2 callback;

    public OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(OnBackPressedDispatcher dispatcher, t_2 lifecycle, q_2 callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        dispatcher.b.add(callback);
        lifecycle.observers.add(this);
    }

    /** Told of each lifecycle change. */
    @Override
    public void run() {
        if (lifecycle.f == m_2.DESTROYED) {
            lifecycle.observers.remove(this);
            dispatcher.b.remove(callback);
            callback.b.remove(this);
            dispatcher.d();
        }
    }
}
