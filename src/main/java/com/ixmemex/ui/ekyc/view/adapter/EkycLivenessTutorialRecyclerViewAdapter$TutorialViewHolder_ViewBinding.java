/*
 * Looks up the three step views of a tutorial row inside its inflated item view and stores them in
 * the holder's fields, then clears those fields again on unbind.
 */
package com.ixmemex.ui.ekyc.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class EkycLivenessTutorialRecyclerViewAdapter$TutorialViewHolder_ViewBinding implements Unbinder {
  public EkycLivenessTutorialRecyclerViewAdapter.TutorialViewHolder target;

  @UiThread
  public EkycLivenessTutorialRecyclerViewAdapter$TutorialViewHolder_ViewBinding(EkycLivenessTutorialRecyclerViewAdapter.TutorialViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the row
    // layout must contain all three ids with these view types.
    target.mStepImageView = Utils.findRequiredViewAsType(source, R.id.image_view_step, "field 'mStepImageView'", ImageView.class);
    target.mStepNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_view_step_number, "field 'mStepNumberTextView'", TextView.class);
    target.mStepInstructionTextView = Utils.findRequiredViewAsType(source, R.id.text_view_step_instruction, "field 'mStepInstructionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EkycLivenessTutorialRecyclerViewAdapter.TutorialViewHolder target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepImageView = null;
    target.mStepNumberTextView = null;
    target.mStepInstructionTextView = null;
  }
}
