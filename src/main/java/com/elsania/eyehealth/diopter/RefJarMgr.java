/*
 * Routes the refraction device's events to one UI callback on the main thread. The lazily created
 * singleton registers itself with RefractionDevice in its private constructor, so the first
 * getInstance() call is what starts listening. Each Listener method wraps its arguments in an
 * Event, and post runs that Event on the main looper. Events that run while no callback is set are
 * dropped, not kept for a later callback.
 */
package com.elsania.eyehealth.diopter;

import android.os.Handler;
import android.os.Looper;

import com.moptim.refractiontest.RefractionDevice;
import com.moptim.refractiontest.Result;

/**
 * 验光仪连接管理：向设备注册一次，把设备的事件转到主线程交给当前的回调
 */
public class RefJarMgr implements RefractionDevice.Listener {

    public interface RefractionUICallBack {
        void initStatus(String error);

        void start();

        void cancel();

        void complete();

        void result(Result result);

        void error(String message);
    }

    private interface Event {
        void send(RefractionUICallBack callBack);
    }

    /**
     * Holder idiom: the instance, and with it the device registration, is created on the first
     * getInstance() call, and class initialisation makes that creation happen once even if several
     * threads call at the same time.
     */
    private static class RefJarMgrHolder {
        private static RefJarMgr refJarMgr = new RefJarMgr();
    }

    public static RefJarMgr getInstance() {
        return RefJarMgrHolder.refJarMgr;
    }

    private RefractionUICallBack callBack;

    private RefJarMgr() {
        RefractionDevice.register(this);
    }

    public void setCallBack(RefractionUICallBack callBack) {
        this.callBack = callBack;
    }

    // The callback is read when the event runs, so one set right after getInstance() gets it
    private void post(Event event) {
        // Each event gets a new Handler, but all of them share the main looper, so events posted
        // from one thread run there in the order they were posted.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callBack != null) {
                event.send(callBack);
            }
        });
    }

    @Override
    public void initStatus(String status) {
        post(c -> c.initStatus(status));
    }

    @Override
    public void start() {
        post(RefractionUICallBack::start);
    }

    @Override
    public void cancel() {
        post(RefractionUICallBack::cancel);
    }

    @Override
    public void complete() {
        post(RefractionUICallBack::complete);
    }

    @Override
    public void result(Result result) {
        post(c -> c.result(result));
    }

    @Override
    public void error(String message) {
        post(c -> c.error(message));
    }
}
