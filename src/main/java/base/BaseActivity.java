package base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.m_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

/**
 * Gives each screen a lifecycle and its own OnBackPressedDispatcher. Back presses go through the
 * dispatcher; with no enabled callback it falls back to the plain back press.
 */
public class BaseActivity extends Activity implements r_2 {
    public final t_2 lifecycle = new t_2();
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            onBackPressedDispatcher.e = getOnBackInvokedDispatcher();
        }
        lifecycle.setState(m_2.CREATED);
    }

    @Override
    protected void onDestroy() {
        lifecycle.setState(m_2.DESTROYED);
        super.onDestroy();
    }

    @Override
    public t_2 f() {
        return lifecycle;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.b();
    }

    /** The layout's toolbar becomes the action bar; the layout shows the title in its own appTitle. */
    public void setToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
    }
}
