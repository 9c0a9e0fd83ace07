package androidx.lifecycle;

/** Stand-in for AndroidX's Lifecycle.State. */
public enum m_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
