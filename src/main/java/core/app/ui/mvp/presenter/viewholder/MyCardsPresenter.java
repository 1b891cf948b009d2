package core.app.ui.mvp.presenter.viewholder;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.viewholder.impl.MyCardsViewHolder;

import app.core.domain.model.FundSource;
import core.app.ui.mvp.presenter.ViewHolderPresenter;
import core.app.ui.mvp.view.viewholder.MyCardsContract;

/**
 * Fills a My Cards row: a fund source by its name with the card art, or an action by its label.
 */
public class MyCardsPresenter extends ViewHolderPresenter<MyCardsContract> {

    public MyCardsPresenter(MyCardsContract view) {
        super(view);
    }

    public void bindCard(FundSource card) {
        MyCardsViewHolder holder = (MyCardsViewHolder) view;
        holder.mTextViewName.setText(card.name);
        holder.mImageViewCard.setImageResource(R.drawable.ic_card_wallet);
    }

    public void bindAction(String label) {
        MyCardsViewHolder holder = (MyCardsViewHolder) view;
        holder.mTextViewName.setText(label);
        holder.mImageViewCard.setImageDrawable(null);
    }
}
