package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's LifecycleRegistry (lifecycle-runtime comes only as an AAR): holds its
 * owner's state and tells each LifecycleEventObserver of the event that a change of state passes.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add((LifecycleEventObserver) observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        Event event = next.compareTo(state) > 0 ? Event.upTo(next) : Event.downFrom(state);
        state = next;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }
}
