/*
 * Rows of the biometric measurement form. Type 0 is the header with the name column and the two
 * eye labels; type 1 is a measurement name with one input per eye. Typing writes straight into
 * the row's entity, so getEntityList always holds what is on screen. Inputs take a signed
 * decimal, or digits only on rows built with digitsOnly.
 */
package com.elsania.eyehealth.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.adapter.entity.BioMeasureInputEntity;

import java.util.ArrayList;

public class BioMeasureInputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;

    private final Context context;
    private final ArrayList<BioMeasureInputEntity> list;

    public BioMeasureInputAdapter(Context context, ArrayList<BioMeasureInputEntity> list) {
        this.context = context;
        this.list = list;
    }

    public ArrayList<BioMeasureInputEntity> getEntityList() {
        return list;
    }

    /**
     * Empties both inputs of every measurement row; the header keeps its labels.
     */
    public void clearData() {
        for (BioMeasureInputEntity entity : list) {
            if (entity.getType() != TYPE_HEADER) {
                entity.setLeft("");
                entity.setRight("");
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_bio_measure_header, parent, false));
        }
        return new InputHolder(inflater.inflate(R.layout.item_bio_measure_input, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BioMeasureInputEntity entity = list.get(position);
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.tvName.setText(entity.getName());
            headerHolder.tvLeft.setText(entity.getLeft());
            headerHolder.tvRight.setText(entity.getRight());
        } else {
            InputHolder inputHolder = (InputHolder) holder;
            inputHolder.tvName.setText(entity.getName());
            boolean signedDecimal = !entity.isDigitsOnly();
            inputHolder.etLeft.setKeyListener(DigitsKeyListener.getInstance(signedDecimal, signedDecimal));
            inputHolder.etRight.setKeyListener(DigitsKeyListener.getInstance(signedDecimal, signedDecimal));
            // The watchers write back to the entity at this holder's position, so the values set
            // here land on the same entity unchanged.
            inputHolder.etLeft.setText(entity.getLeft());
            inputHolder.etRight.setText(entity.getRight());
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvLeft;
        TextView tvRight;

        HeaderHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_bio_name);
            tvLeft = itemView.findViewById(R.id.tv_bio_left);
            tvRight = itemView.findViewById(R.id.tv_bio_right);
        }
    }

    class InputHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etLeft;
        EditText etRight;

        InputHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_bio_name);
            etLeft = itemView.findViewById(R.id.et_bio_left);
            etRight = itemView.findViewById(R.id.et_bio_right);
            etLeft.addTextChangedListener(new InputWatcher(this, true));
            etRight.addTextChangedListener(new InputWatcher(this, false));
        }
    }

    /**
     * Copies the text of one input into the entity of the row its holder currently shows.
     */
    class InputWatcher implements TextWatcher {
        private final RecyclerView.ViewHolder holder;
        private final boolean left;

        InputWatcher(RecyclerView.ViewHolder holder, boolean left) {
            this.holder = holder;
            this.left = left;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (left) {
                list.get(position).setLeft(s.toString());
            } else {
                list.get(position).setRight(s.toString());
            }
        }
    }
}
