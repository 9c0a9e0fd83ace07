package androidx.fragment.app;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.q_2;

/**
 * Stand-in for AndroidX's FragmentManager, with only what OnBackPressedDispatcher's case 0 calls.
 * This app has no fragments: nothing is ever pending and the back stack stays empty.
 */
public final class K_2 {
    public q_2 h;
    public OnBackPressedDispatcher g;

    /** Runs pending transactions; tells whether there were any. */
    public boolean y(boolean force) {
        return false;
    }

    /** Pops the back stack, which is empty. */
    public void M() {
    }
}
