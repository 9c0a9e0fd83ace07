package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

/** Stand-in for AndroidX's back callbacks: OnBackPressedDispatcher.onBackPressed handles each type for its owner. */
public final class TypedOnBackPressedCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int type;

    public TypedOnBackPressedCallback(Object owner, boolean enabled, int type) {
        super(enabled);
        this.owner = owner;
        this.type = type;
    }
}
