/*
 * Reports the soft keyboard being shown or hidden. A global-layout listener on the activity's
 * decor view compares the visible height of the window with the height seen last time; a drop of
 * more than KEYBOARD_MIN_HEIGHT pixels counts as the keyboard showing, a rise of as much as it
 * hiding.
 */
package com.elsania.eyehealth.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {

    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View rootView;
    /**
     * Visible height at the last reported change; 0 until the first layout.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                int lastHeight = rootViewVisibleHeight;
                if (lastHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    rootViewVisibleHeight = visibleHeight;
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(lastHeight - visibleHeight, lastHeight);
                    }
                } else if (visibleHeight - lastHeight > KEYBOARD_MIN_HEIGHT) {
                    rootViewVisibleHeight = visibleHeight;
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - lastHeight, lastHeight);
                    }
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = listener;
    }

    /**
     * height is the keyboard's height (the change in visible height), lastHeight the visible
     * height before the change.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height, int lastHeight);

        void keyBoardHide(int height, int lastHeight);
    }
}
