/*
 * Connects a layout to the identification-step fragment. The constructor looks up each required
 * view in source by id, casts it, stores it in the fragment's fields, and wires click listeners
 * and one focus listener to fragment callbacks. Views that carry listeners are also kept in this
 * object's own fields, because unbind needs them to detach those listeners after it clears the
 * fragment's references. The constructor runs once on the UI thread before the fragment touches
 * its views, and unbind may run only once after that.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoKycIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a repeated
   * call.
   */
  public NegosyoKycIdentificationFragment target;

  /**
   * The government ID type field is the only view with two listeners, click and focus change, so
   * unbind clears both on it.
   */
  public View viewGovernmentIdType;

  public View viewNext;

  /**
   * Three separate containers, first, second and third, all trigger the same onTakeIdPicture
   * callback; each is kept so its listener can be removed.
   */
  public View viewTakeIdPictureFirst;

  public View viewTakeIdPictureSecond;

  public View viewTakeIdPictureThird;

  public View viewTakeCustomerPhotoFirst;

  public View viewTakeCustomerPhotoSecond;

  public View viewTakeCustomerPhotoThird;

  @UiThread
  public NegosyoKycIdentificationFragment_ViewBinding(NegosyoKycIdentificationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is absent from source or
    // the view has another type, so a layout change that drops or retypes a view fails here.
    target.mTextViewGovernmentId = Utils.findRequiredViewAsType(source, R.id.textViewGovernmentID, "field 'mTextViewGovernmentId'", TextView.class);
    View view;
    // Looked up once as a plain View and then cast, so the same object is both stored as an
    // EditText field and given listeners.
    view = Utils.findRequiredView(source, R.id.editTextGovernmentIdType, "field 'mEditTextGovernmentIdType', method 'onGovernmentIdNumberClick', and method 'onGovernmentIdNumberFocused'");
    target.mEditTextGovernmentIdType = Utils.castView(view, R.id.editTextGovernmentIdType, "field 'mEditTextGovernmentIdType'", EditText.class);
    viewGovernmentIdType = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled, so
    // rapid taps reach onGovernmentIdNumberClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGovernmentIdNumberClick();
      }
    });
    // Forwards both gaining and losing focus; the fragment receives the flag and decides what each
    // case means.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onGovernmentIdNumberFocused(hasFocus);
      }
    });
    // A plain View with no listener, so it is only stored on the fragment and not kept here.
    target.mViewGovernmentIdNumber = Utils.findRequiredView(source, R.id.viewGovernmentIdNumber, "field 'mViewGovernmentIdNumber'");
    target.mEditTextGovernmentIdNumber = Utils.findRequiredViewAsType(source, R.id.editTextGovernmentIdNumber, "field 'mEditTextGovernmentIdNumber'", EditText.class);
    target.mGroupGovernmentIDEmptyContainer = Utils.findRequiredViewAsType(source, R.id.groupGovernmentIDEmptyContainer, "field 'mGroupGovernmentIDEmptyContainer'", Group.class);
    target.mGroupGovernmentIDPhotoContainer = Utils.findRequiredViewAsType(source, R.id.groupGovernmentIDPhotoContainer, "field 'mGroupGovernmentIDPhotoContainer'", Group.class);
    target.mImageViewGovernmentIDPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewGovernmentIDPhoto, "field 'mImageViewGovernmentIDPhoto'", ImageView.class);
    target.mGroupCustomerPhotoEmptyContainer = Utils.findRequiredViewAsType(source, R.id.groupCustomerPhotoEmptyContainer, "field 'mGroupCustomerPhotoEmptyContainer'", Group.class);
    target.mGroupCustomerPhotoPreviewContainer = Utils.findRequiredViewAsType(source, R.id.groupCustomerPhotoPreviewContainer, "field 'mGroupCustomerPhotoPreviewContainer'", Group.class);
    target.mImageViewCustomerPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewCustomerPhoto, "field 'mImageViewCustomerPhoto'", ImageView.class);
    // The Next button has no fragment field; the binding keeps it only to hold and later clear its
    // click listener.
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onNextClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    // First of three ID picture areas; tapping any of them calls the same fragment method, so the
    // fragment cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.constraintLayoutTakeIDPictureFirst, "method 'onTakeIdPicture'");
    viewTakeIdPictureFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeIdPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayoutTakeIDPictureSecond, "method 'onTakeIdPicture'");
    viewTakeIdPictureSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeIdPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayoutTakeIDPictureThird, "method 'onTakeIdPicture'");
    viewTakeIdPictureThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeIdPicture();
      }
    });
    // Customer photo views follow the same pattern: three triggers and one onTakeCustomerPhoto
    // callback.
    view = Utils.findRequiredView(source, R.id.imageViewTakeCustomerPhotoFirst, "method 'onTakeCustomerPhoto'");
    viewTakeCustomerPhotoFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeCustomerPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTakeCustomerPhotoSecond, "method 'onTakeCustomerPhoto'");
    viewTakeCustomerPhotoSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeCustomerPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTakeCustomerPhotoThird, "method 'onTakeCustomerPhoto'");
    viewTakeCustomerPhotoThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeCustomerPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoKycIdentificationFragment target = this.target;
    // A second call to unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the guard above.
    this.target = null;

    // Releases the fragment's references to its views; after this the fragment must not use these
    // fields.
    target.mTextViewGovernmentId = null;
    target.mEditTextGovernmentIdType = null;
    target.mViewGovernmentIdNumber = null;
    target.mEditTextGovernmentIdNumber = null;
    target.mGroupGovernmentIDEmptyContainer = null;
    target.mGroupGovernmentIDPhotoContainer = null;
    target.mImageViewGovernmentIDPhoto = null;
    target.mGroupCustomerPhotoEmptyContainer = null;
    target.mGroupCustomerPhotoPreviewContainer = null;
    target.mImageViewCustomerPhoto = null;

    // Listeners are removed before each field is nulled, because the stored view is the only
    // handle this object has to reach them.
    viewGovernmentIdType.setOnClickListener(null);
    viewGovernmentIdType.setOnFocusChangeListener(null);
    viewGovernmentIdType = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewTakeIdPictureFirst.setOnClickListener(null);
    viewTakeIdPictureFirst = null;
    viewTakeIdPictureSecond.setOnClickListener(null);
    viewTakeIdPictureSecond = null;
    viewTakeIdPictureThird.setOnClickListener(null);
    viewTakeIdPictureThird = null;
    viewTakeCustomerPhotoFirst.setOnClickListener(null);
    viewTakeCustomerPhotoFirst = null;
    viewTakeCustomerPhotoSecond.setOnClickListener(null);
    viewTakeCustomerPhotoSecond = null;
    viewTakeCustomerPhotoThird.setOnClickListener(null);
    viewTakeCustomerPhotoThird = null;
  }
}
