/*
 * A banner layout that inflates view_coupons_banner into itself. Tapping button_check_deals calls
 * checkDeals on the listener set through setCouponsBannerListener.
 */
package com.ixmemex.ui.card.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmemex.R;

public class CouponsBanner extends ConstraintLayout {

  public CouponsBannerListener listener;

  public CouponsBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout has to be inflated before binding, since the button only exists after inflation.
    inflate(getContext(), R.layout.view_coupons_banner, this);
    ButterKnife.bind(this);
  }

  public void setCouponsBannerListener(CouponsBannerListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.button_check_deals)
  public void onCheckDealsClicked() {
    // A tap before setCouponsBannerListener has been called reaches a null listener and throws.
    listener.checkDeals();
  }

  public interface CouponsBannerListener {
    void checkDeals();
  }

}
