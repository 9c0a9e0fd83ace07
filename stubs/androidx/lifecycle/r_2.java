package androidx.lifecycle;

/** Stand-in for AndroidX's LifecycleOwner. */
public interface r_2 {
    t_2 f();
}
