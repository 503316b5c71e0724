package com.elsania.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elsania.common.base.mvp.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: sets the layout, binds the views, lets the screen bind its presenter, then
 * runs onInit.
 */
public abstract class BaseWrapperActivity extends AppCompatActivity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateRootView(savedInstanceState));
        mUnbinder = ButterKnife.bind(this);
        onLifecycleOwnerBindPresenter();
        onInit();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Layout resource id of the screen.
     */
    public abstract int onCreateRootView(Bundle savedInstanceState);

    public abstract void onInit();

    public abstract void onLifecycleOwnerBindPresenter();

    public abstract BasePresenter getPresenter();

    /**
     * Title bar back icon; screens add their own handling.
     */
    public void onLeftImageClick(View v) {
    }
}
