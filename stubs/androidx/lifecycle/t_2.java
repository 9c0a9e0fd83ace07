package androidx.lifecycle;

import java.util.ArrayList;

/** Stand-in for AndroidX's Lifecycle: the state f, and the observers told of each change. */
public final class t_2 {
    public m_2 f = m_2.INITIALIZED;
    public final ArrayList<Runnable> observers = new ArrayList<>();

    public void setState(m_2 state) {
        f = state;
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
