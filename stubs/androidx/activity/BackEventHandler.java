package androidx.activity;

import android.window.BackEvent;

import java.util.function.Consumer;

/**
 * Stand-in for AndroidX's back-gesture event handlers. Type 0, the gesture starts: the newest
 * enabled callback becomes the dispatcher's callback in progress. Type 1, the gesture moves: no
 * callback here draws it.
 */
public final class BackEventHandler implements Consumer<BackEvent> {
    public final OnBackPressedDispatcher dispatcher;
    public final int type;

    public BackEventHandler(OnBackPressedDispatcher dispatcher, int type) {
        this.dispatcher = dispatcher;
        this.type = type;
    }

    @Override
    public void accept(BackEvent event) {
        switch (type) {
            case 0 -> {
                dispatcher.inProgressCallback = null;
                for (Object callback : dispatcher.onBackPressedCallbacks) {
                    if (((OnBackPressedCallback) callback).enabled) {
                        dispatcher.inProgressCallback = (OnBackPressedCallback) callback;
                    }
                }
            }
            default -> {
            }
        }
    }
}
