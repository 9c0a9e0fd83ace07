package androidx.fragment.app;

import androidx.activity.q_2;

/** Stand-in for AndroidX's back callbacks: OnBackPressedDispatcher.b handles each type d for its owner e. */
public final class C_2 extends q_2 {
    public final Object e;
    public final int d;

    public C_2(Object owner, boolean enabled, int type) {
        super(enabled);
        this.e = owner;
        this.d = type;
    }
}
