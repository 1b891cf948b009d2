/*
 * Supplies a fixed three-page tutorial to a RecyclerView. Each row shows a step number, a drawable
 * and an instruction string, picked by position from two parallel resource arrays.
 * onCreateViewHolder inflates the row and wraps it in a TutorialViewHolder, whose fields Butter
 * Knife fills. onBindViewHolder then writes the three values into those fields.
 */
package com.ixmemex.ui.ekyc.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

public class EkycLivenessTutorialRecyclerViewAdapter extends RecyclerView.Adapter {


    public LayoutInflater mInflater;
    /**
     * Both arrays are read with the same position, so they must stay the same length; getItemCount
     * takes the count from this array.
     */
    public final int[] mStepImageResIds = {R.drawable.ekyc_liveness_step_1,
            R.drawable.ekyc_liveness_step_2,
            R.drawable.ekyc_liveness_step_3};

    public final int[] mStepInstructionResIds = {R.string.ekyc_liveness_step_1,
            R.string.ekyc_liveness_step_2,
            R.string.ekyc_liveness_step_3
    };
    public EkycLivenessTutorialRecyclerViewAdapter(LayoutInflater inflater) {
        mInflater = inflater;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ekyc_liveness_tutorial_step, parent, false);
        return new EkycLivenessTutorialRecyclerViewAdapter.TutorialViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final EkycLivenessTutorialRecyclerViewAdapter.TutorialViewHolder tutorialViewHolder =
                (EkycLivenessTutorialRecyclerViewAdapter.TutorialViewHolder) holder;

        // Positions start at zero, so position 0 shows "1. " and position 2 shows "3. ".
        tutorialViewHolder.mStepNumberTextView.setText(String.format("%d. ", position + 1));
        tutorialViewHolder.mStepImageView.setImageResource(
                mStepImageResIds[position]);
        tutorialViewHolder.mStepInstructionTextView.setText(
                mStepInstructionResIds[position]);
    }

    @Override
    public int getItemCount() {
        // Any instruction entry beyond this length is never shown; a shorter instruction array
        // would throw ArrayIndexOutOfBoundsException in onBindViewHolder.
        return mStepImageResIds.length;
    }


    public class TutorialViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_step)
        public ImageView mStepImageView;

        @BindView(R.id.text_view_step_number)
        public TextView mStepNumberTextView;

        @BindView(R.id.text_view_step_instruction)
        public TextView mStepInstructionTextView;

        public TutorialViewHolder(@NonNull View itemView) {
            super(itemView);
            // This must run before the holder is bound, since onBindViewHolder dereferences all
            // three fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
