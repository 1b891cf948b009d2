/*
 * Connects the virtual-card fragment's activate button to its presenter. The constructor finds the
 * required button, failing if it is absent, and sends each debounced click to
 * onActivateNowClicked. unbind removes that listener and clears the stored view, and it throws on
 * a second call because target is already null.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ActivateVirtualCardFragment_ViewBinding implements Unbinder {

	public ActivateVirtualCardFragment target;

	public View activateNowView;

	@UiThread
	public ActivateVirtualCardFragment_ViewBinding(final ActivateVirtualCardFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.button_activate_now, "method 'onActivateNowClicked'");
		activateNowView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.presenter.onActivateNowClicked();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		ActivateVirtualCardFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		activateNowView.setOnClickListener(null);
		activateNowView = null;
	}
}
