/*
 * Asks for the glasses type worn at the check (未戴镜 / 戴框架眼镜 / 戴隐形眼镜) and a reason. The
 * ensure button hands the dialog and the checked type's id to DialogCallBack.getResultId; the
 * caller reads the reason with getInputString and dismisses the dialog when it is done with it.
 * onlyShowReason hides the type choice, leaving the reason input and its button.
 */
package com.elsania.eyehealth.vision;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elsania.eyehealth.R;

public class VisionTypeChooseDialog extends Dialog {

    private final View llTypeChoose;
    private final RadioGroup rgType;
    private final EditText etReason;

    public VisionTypeChooseDialog(Context context, final DialogCallBack callBack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vision_type_choose);
        llTypeChoose = findViewById(R.id.vision_type_ll_choose);
        rgType = findViewById(R.id.vision_type_rg);
        etReason = findViewById(R.id.vision_type_et_reason);
        findViewById(R.id.vision_type_btn_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.getResultId(VisionTypeChooseDialog.this, rgType.getCheckedRadioButtonId());
            }
        });
    }

    public void onlyShowReason() {
        llTypeChoose.setVisibility(View.GONE);
    }

    /**
     * The reason typed, without surrounding blanks.
     */
    public String getInputString() {
        return etReason.getText().toString().trim();
    }

    public interface DialogCallBack {
        void getResultId(VisionTypeChooseDialog dialog, int id);
    }
}
