/*
 * Base activity that sets the status bar look, inflates the layout the subclass names, binds its
 * views with ButterKnife, then calls the subclass init hook, and unbinds again in onDestroy.
 */
package com.torvira.youe.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvira.youe.util.StatusBarUtil;

public abstract class MyBaseActivity extends AppCompatActivity {
    private Unbinder bind;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bundle = savedInstanceState;
        initDock();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and init runs after it so
        // subclasses see bound fields.
        bind = ButterKnife.bind(this);
        init();
    }

    private void initDock() {
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true))
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * Returns the saved state passed to onCreate, which is null on a first launch.
     */
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
