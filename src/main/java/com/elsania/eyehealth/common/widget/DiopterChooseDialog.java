/*
 * Grid of cylinder values to pick from: R.string.text_null (no value) first, then 0.00 down to
 * -6.00 in 0.25 D steps. A tap hands the picked text to ChooseCallBack.getResult; the caller
 * dismisses the dialog.
 */
package com.elsania.eyehealth.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.elsania.eyehealth.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DiopterChooseDialog extends Dialog {

    private final List<String> values = new ArrayList<>();

    public DiopterChooseDialog(Context context, final ChooseCallBack callBack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_diopter_choose);

        values.add(context.getString(R.string.text_null));
        values.add("0.00");
        // -0.25 … -6.00: 24 steps of a quarter dioptre.
        for (int i = 1; i <= 24; i++) {
            values.add(String.format(Locale.US, "%.2f", -0.25 * i));
        }

        GridView gridView = findViewById(R.id.diopter_grid);
        gridView.setAdapter(new ArrayAdapter<>(context, R.layout.item_diopter_choose, values));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callBack.getResult(DiopterChooseDialog.this, values.get(position));
            }
        });
    }

    public interface ChooseCallBack {
        void getResult(DiopterChooseDialog dialog, String value);
    }
}
