package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidX's back-press callback: a tells whether it is enabled, b holds its
 * cancellables, c is the runnable told of enabled changes.
 */
public abstract class q_2 {
    public boolean a;
    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    public Runnable c;

    public q_2(boolean enabled) {
        this.a = enabled;
    }
}
