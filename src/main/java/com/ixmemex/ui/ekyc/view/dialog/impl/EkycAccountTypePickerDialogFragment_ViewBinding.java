/*
 * Finds the dialog's RecyclerView by id, stores it in the fragment's mRecyclerView and nulls it on
 * unbind. A missing or wrongly typed view makes the constructor throw. Binding must happen before
 * onViewCreated, which dereferences mRecyclerView.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class EkycAccountTypePickerDialogFragment_ViewBinding implements Unbinder {
  public EkycAccountTypePickerDialogFragment target;

  @UiThread
  public EkycAccountTypePickerDialogFragment_ViewBinding(
          EkycAccountTypePickerDialogFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
            "field 'mRecyclerView'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EkycAccountTypePickerDialogFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
