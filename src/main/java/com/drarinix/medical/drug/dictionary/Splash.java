package com.drarinix.medical.drug.dictionary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.TypedOnBackPressedCallback;

import base.BaseActivity;
import base.TaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Splash extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The handler is bound to the main looper, so work posted through it runs on the UI
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new TaskRunnable(this, 5, handler));
        // The worker thread ends once the task is done.
        executor.shutdown();

        // Type 2 matches no case in OnBackPressedDispatcher.onBackPressed, so while this enabled
        // callback is registered, back presses do nothing here.
        getOnBackPressedDispatcher().addCallback(
                        this,
                        new TypedOnBackPressedCallback(this,true, 2));
    }
}
