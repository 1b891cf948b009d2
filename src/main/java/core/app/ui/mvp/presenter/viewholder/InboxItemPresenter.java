package core.app.ui.mvp.presenter.viewholder;

import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;
import com.ixmemex.ui.dashboard.view.viewholder.impl.InboxItemViewHolder;

import core.app.ui.mvp.presenter.ViewHolderPresenter;
import core.app.ui.mvp.view.viewholder.InboxItemContract;

/**
 * Fills an inbox row: the message's first tag and its title; unread messages in bold on a plain
 * background, read ones on the read background the row's tap also sets.
 */
public class InboxItemPresenter extends ViewHolderPresenter<InboxItemContract> {

    public InboxItemPresenter(InboxItemContract view) {
        super(view);
    }

    public void bind(InboxMessage message) {
        InboxItemViewHolder holder = (InboxItemViewHolder) view;
        holder.message = message;
        holder.mTextViewTitle.setText(message.title);
        holder.mTextViewTitle.setTypeface(null, message.read ? Typeface.NORMAL : Typeface.BOLD);
        holder.mTextViewTag.setText(message.tags.isEmpty() ? "" : message.tags.get(0));
        holder.mImageViewTag.setImageResource(R.drawable.ic_tab_inbox);
        if (message.read) {
            holder.mConstraintLayout.setBackgroundColor(
                    ContextCompat.getColor(holder.context, R.color.vouchers_receipt_background));
        } else {
            holder.mConstraintLayout.setBackground(null);
        }
    }
}
