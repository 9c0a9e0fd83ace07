package J;

import java.util.WeakHashMap;

/** View helpers. */
public final class U_2 {
    /** Per-view state, weakly keyed by view. */
    public static final WeakHashMap a = new WeakHashMap();
}
