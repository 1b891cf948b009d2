/*
 * Builds the rows of one limits page from its items list, where each item's type decides its
 * layout. Footer items get the footer layout and a holder that hands taps to the listener; all
 * others get the limit row layout. Binding fills a footer's refresh text and upgrade visibility,
 * or a limit row's title, description, amounts and progress, formatted by each holder's presenter.
 */
package app.core.feature.accountlimits.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.ui.accountlimits.view.viewholder.impl.AccountLimitsFooterViewHolder;
import com.ixmemex.ui.accountlimits.view.viewholder.impl.AccountLimitsViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.AccountLimitItem;

/**
 * The rows of one limits page: a row per limit, then the closing row with the refresh note, the
 * learn-more link and the upgrade.
 */
public class AccountLimitsPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The page that hosts the rows; the closing row hands its taps to it. */
    public interface Listener extends AccountLimitsFooterViewHolder.Listener {
    }

    public final Context context;
    public final String mode;
    public final String productType;
    public final Listener listener;
    /**
     * Starts empty and is public, so whoever holds the adapter fills it; the RecyclerView must be
     * told through a notify call before the rows change.
     */
    public final List<AccountLimitItem> items = new ArrayList<>();

    public AccountLimitsPageAdapter(Context context, String mode, String productType, Listener listener) {
        this.context = context;
        this.mode = mode;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's stored type is the viewType onCreateViewHolder receives, so TYPE_FOOTER is
        // the only value with its own layout; any other value makes a limit row.
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == AccountLimitItem.TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_account_limits_footer, parent, false);
            return new AccountLimitsFooterViewHolder(view, listener);
        }
        View view = inflater.inflate(R.layout.item_account_limit, parent, false);
        return new AccountLimitsViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccountLimitItem item = items.get(position);
        // Binding checks the holder's class rather than the item's type; the two agree because
        // onCreateViewHolder chose the holder from that type.
        if (holder instanceof AccountLimitsFooterViewHolder) {
            AccountLimitsFooterViewHolder footer = (AccountLimitsFooterViewHolder) holder;
            footer.mTextViewLimitsRefresh.setText(item.description);
            // The upgrade group shows only when the footer presenter offers the upgrade for this
            // item and product type; otherwise it is GONE and takes no space.
            footer.mGroupUpgrade.setVisibility(
                    footer.presenter.isUpgradeOffered(item, productType) ? View.VISIBLE : View.GONE);
        } else {
            AccountLimitsViewHolder row = (AccountLimitsViewHolder) holder;
            row.mTextViewTitle.setText(item.title);
            row.mTextViewDescription.setText(item.description);
            row.mTextViewAmountRemaining.setText(context.getString(R.string.account_limits_remaining,
                    row.presenter.format(item.remaining)));
            row.mProgressBar.setProgress(row.presenter.getUsedPercent(item));
            row.mTextViewUsedAmount.setText(row.presenter.format(item.used));
            row.mTextViewLimit.setText(row.presenter.format(item.limit));
        }
    }
}
