package androidx.activity;

/** Stand-in for AndroidX's dispatcher hooks. Type 0: a callback's enabled state changed. */
public final class EnabledChangedHandler implements Runnable {
    public final int type;
    public final OnBackPressedDispatcher dispatcher;

    public EnabledChangedHandler(int type, OnBackPressedDispatcher dispatcher) {
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> dispatcher.updateEnabledCallbacks();
            default -> {
            }
        }
    }
}
