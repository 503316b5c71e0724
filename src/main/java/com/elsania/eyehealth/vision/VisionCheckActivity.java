/*
 * Eyesight-check screen: onInit fills a connection-status label and a wheel picker from
 * string-array resources, and each of the four direction buttons shows a toast with its own name.
 * VisionCheckActivity_ViewBinding assigns the view fields and click handlers: it looks each view
 * up by id and routes clicks to the methods here.
 */
package com.elsania.eyehealth.vision;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.elsania.common.base.BaseWrapperActivity;
import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.util.ToastUtils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.widget.WheelView;

import java.util.Arrays;
import java.util.List;

@Deprecated
public class VisionCheckActivity extends BaseWrapperActivity {

    @BindView(R.id.wheel_eyesight)
    WheelView wheelView;
    @BindView(R.id.tv_connect)
    TextView tvIsConnected;

    @BindViews({R.id.tv_or_ucva, R.id.tv_ol_ucva, R.id.tv_or_vcc, R.id.tv_ol_vcc})
    List<TextView> isAvailable;

    String[] connect_situation;

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        // Every id that the binding class looks up must exist in this layout, or binding throws.
        return R.layout.activity_eyecheck;
    }

    @Override
    public void onInit() {
        connect_situation = getResources().getStringArray(R.array.eyesight_connect);
        // Shows the first entry of the eyesight_connect array, so that array must hold at least
        // one item.
        tvIsConnected.setText(connect_situation[0]);

        String[] items = getResources().getStringArray(R.array.eyesight);
        // The offset is set before the items are supplied, and then index 10, the eleventh entry
        // of the eyesight array, is selected as the starting value.
        wheelView.setOffset(2);
        wheelView.setItems(Arrays.asList(items));
        wheelView.setSeletion(10);
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.ll_or_ucva, R.id.ll_ol_ucva, R.id.ll_or_vcc, R.id.ll_ol_vcc})
    void onEyeModelClick(View view) {
        view.getId();
    }

    @OnClick({R.id.direction_up, R.id.direction_down, R.id.direction_left, R.id.direction_right})
    void onDirectionClick(View view) {
        // An id outside the four bound direction ids matches no case and shows nothing.
        switch (view.getId()) {
            case R.id.direction_down:
                ToastUtils.showToast("down");
                break;
            case R.id.direction_left:
                ToastUtils.showToast("left");
                break;
            case R.id.direction_right:
                ToastUtils.showToast("right");
                break;
            case R.id.direction_up:
                ToastUtils.showToast("up");
                break;
        }
    }

    @OnClick(R.id.tv_eyesight_confirm)
    void confirm() {

    }


}
