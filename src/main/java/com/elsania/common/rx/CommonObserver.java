package com.elsania.common.rx;

import com.elsania.common.util.LogUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Passes the result to onSuccess and turns any failure into a message for onError.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d("request error : " + e);
        String msg;
        if (e instanceof HttpException) {
            // The server answered with an HTTP error status
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            // Server unreachable, timed out or connection dropped
            msg = "网络连接失败";
        } else {
            msg = e.getMessage() == null ? "请求失败" : e.getMessage();
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(String errorMsg);
}
