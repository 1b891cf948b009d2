/*
 * Puts the category into the heading text of a shop page's header row, using the
 * shop_header_products string resource.
 */
package app.common.ui.dashboard.presenter.viewholder;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.viewholder.impl.ShopHeaderViewHolder;

import app.common.ui.dashboard.view.viewholder.ShopHeaderView;
import core.app.ui.mvp.presenter.ViewHolderPresenter;

public class ShopHeaderPresenter extends ViewHolderPresenter<ShopHeaderView> {

    public ShopHeaderPresenter(ShopHeaderView view) {
        super(view);
    }

    /** Heads the page with its category. */
    public void bind(String category) {
        // The view given at construction must be a ShopHeaderViewHolder, because its context and
        // text view are read directly.
        ShopHeaderViewHolder holder = (ShopHeaderViewHolder) view;
        holder.mTextViewHeader.setText(holder.context.getString(R.string.shop_header_products, category));
    }
}
