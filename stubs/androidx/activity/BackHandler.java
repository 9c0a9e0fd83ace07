package androidx.activity;

/**
 * Stand-in for AndroidX's system back handlers. Types 0 (API 34) and 2 (API 33): back is invoked
 * and goes to the dispatcher. Type 1: the gesture is cancelled.
 */
public final class BackHandler implements Runnable {
    public final int type;
    public final OnBackPressedDispatcher dispatcher;

    public BackHandler(int type, OnBackPressedDispatcher dispatcher) {
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        switch (type) {
            case 0, 2 -> dispatcher.onBackPressed();
            case 1 -> dispatcher.inProgressCallback = null;
            default -> {
            }
        }
    }
}
