package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Stand-in for AndroidX's FragmentManager, with only what OnBackPressedDispatcher's case 0 calls.
 * This app has no fragments: nothing is ever pending and the back stack stays empty.
 */
public final class FragmentManager {
    public OnBackPressedCallback onBackPressedCallback;
    public OnBackPressedDispatcher onBackPressedDispatcher;

    /** Runs pending transactions; tells whether there were any. */
    public boolean execPendingActions(boolean allowStateLoss) {
        return false;
    }

    /** Pops the back stack, which is empty. */
    public void popBackStackImmediate() {
    }
}
