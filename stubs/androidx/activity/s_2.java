package androidx.activity;

/**
 * Stand-in for AndroidX's system back handlers. Types 0 (API 34) and 2 (API 33): back is invoked
 * and goes to the dispatcher. Type 1: the gesture is cancelled.
 */
public final class s_2 implements Runnable {
    public final int type;
    public final OnBackPressedDispatcher dispatcher;

    public s_2(int type, OnBackPressedDispatcher dispatcher) {
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        switch (type) {
            case 0, 2 -> dispatcher.b();
            case 1 -> dispatcher.c = null;
            default -> {
            }
        }
    }
}
