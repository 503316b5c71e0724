package com.elsania.common.base.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.elsania.common.util.RxLifecycleUtils;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * @param <M> model type
 * @param <V> view type; the view is a screen (LifecycleOwner) when bindLifecycle is used
 */
public class BasePresenter<M, V> {
    protected V mRootView;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    /**
     * Disposes a request when the view's lifecycle ends.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle((LifecycleOwner) mRootView);
    }
}
