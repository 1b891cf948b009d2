/*
 * Feeds a horizontal carousel from two sources: items, which hold the loan and ad cards, and the
 * display-unit cards set through setCleverTapAds, which always follow them. Every change goes
 * through dispatch, which diffs the combined rows against shown and notifies the RecyclerView.
 * Every read by position uses shown. Ad cards enter through showAd once their view has loaded, and
 * each binds by finding its view in adViews by propertyId.
 */
package app.core.ui.dashboard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_Amount;
import com.ixmemex.domain.model.$$AutoValue_WhitelistedLoan;
import com.ixmemex.domain.model.Amount;
import com.ixmemex.ui.dashboard.view.viewholder.impl.AdAnnouncementViewHolder;
import com.ixmemex.ui.dashboard.view.viewholder.impl.CleverTapAdViewHolder;
import com.ixmemex.ui.dashboard.view.viewholder.impl.LoanAnnouncementViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.AdItem;
import app.core.domain.model.CleverTapAdModel;
import app.core.domain.model.LoanItem;
import app.core.domain.model.RecentItem;
import e.f.c.a.ImageLoader;

/**
 * The "just for you" carousel: the loan offer and the ad network's cards first (items), then the
 * cards of CleverTap's display units, which come by themselves.
 */
public class JustForYouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types come from getItemViewType: LoanItem rows get 0, CleverTapAdModel rows get 1 and
     * any other row gets 2, which the default case of onCreateViewHolder turns into an ad holder.
     */
    private static final int TYPE_LOAN = 0;
    private static final int TYPE_CLEVER_TAP = 1;
    private static final int TYPE_AD = 2;

    public final Context context;
    public final Listener listener;
    /** The loan and ad cards, in order; changed through {@link #updateItems}. */
    public final List<RecentItem> items = new ArrayList<>();
    /** The views of the ads that came, each filled by the ad network. */
    public final List<e.q.a.a.b> adViews = new ArrayList<>();
    /** The ads asked for and not in yet. */
    public final List<AdItem> adItems = new ArrayList<>();
    /** The ads the carousel showed: they keep their places while new ones are asked for. */
    public final List<AdItem> lastAdItems = new ArrayList<>();

    /**
     * Replaced whole by setCleverTapAds and always appended after items in dispatch, so with two
     * items and three display units these take positions 2 to 4.
     */
    private final List<CleverTapAdModel> cleverTapAds = new ArrayList<>();
    /** What the carousel shows now. */
    private List<RecentItem> shown = new ArrayList<>();

    public JustForYouAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies newItems before clearing items, so passing items itself does not empty the input
     * before it is read.
     */
    public void updateItems(List<? extends RecentItem> newItems) {
        List<RecentItem> copy = new ArrayList<>(newItems);
        items.clear();
        items.addAll(copy);
        dispatch();
    }

    /** The cards of CleverTap's display units, in place of those shown before. */
    public void setCleverTapAds(List<CleverTapAdModel> ads) {
        cleverTapAds.clear();
        cleverTapAds.addAll(ads);
        dispatch();
    }

    /** An ad came: its card goes to its place among the cards. */
    void showAd(AdItem adItem, e.q.a.a.b adView) {
        // The ad is no longer pending, and its view is kept in adViews so viewOf can find it when
        // the card binds.
        adItems.remove(adItem);
        adViews.add(adView);
        // lastAdItems holds each ad once, even when the same ad loads again.
        if (!lastAdItems.contains(adItem)) {
            lastAdItems.add(adItem);
        }
        // Removes any earlier copy of the ad (by equals) and inserts it at its position, clamped
        // to the end: with two other cards and position 5 it goes to index 2, and with position 0
        // it goes first.
        List<RecentItem> next = new ArrayList<>(items);
        next.remove(adItem);
        next.add(Math.min(adItem.position, next.size()), adItem);
        updateItems(next);
    }

    private void dispatch() {
        List<RecentItem> rows = new ArrayList<>(items);
        rows.addAll(cleverTapAds);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DashboardDiffCallback(shown, rows));
        // shown is swapped for the new rows before the updates are dispatched, so getItemCount and
        // onBindViewHolder answer from the list the notifications describe.
        shown = rows;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        RecentItem item = shown.get(position);
        if (item instanceof LoanItem) {
            return TYPE_LOAN;
        }
        return item instanceof CleverTapAdModel ? TYPE_CLEVER_TAP : TYPE_AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_LOAN:
                return new LoanAnnouncementViewHolder(
                        inflater.inflate(R.layout.item_just_for_you_loan, parent, false), listener);
            case TYPE_CLEVER_TAP:
                return new CleverTapAdViewHolder(
                        inflater.inflate(R.layout.item_just_for_you_clever_tap, parent, false), listener);
            default:
                return new AdAnnouncementViewHolder(inflater.inflate(R.layout.item_just_for_you_ad, parent, false), listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecentItem item = shown.get(position);
        if (holder instanceof LoanAnnouncementViewHolder) {
            LoanAnnouncementViewHolder loanHolder = (LoanAnnouncementViewHolder) holder;
            loanHolder.loan = ((LoanItem) item).loan;
            // The loan card shows the loan's maximum amount with its currency through the
            // dashboard_loan_offer string, set as HTML.
            Amount amount = (($$AutoValue_WhitelistedLoan) loanHolder.loan).maxAmount;
            loanHolder.mTextViewAmount.setTextHTML(context.getString(R.string.dashboard_loan_offer,
                    (($$AutoValue_Amount) amount).currency, amount.toDisplayString()));
        } else if (holder instanceof CleverTapAdViewHolder) {
            CleverTapAdViewHolder adHolder = (CleverTapAdViewHolder) holder;
            adHolder.ad = (CleverTapAdModel) item;
            adHolder.mTextView.setText(adHolder.ad.title);
            adHolder.mImageView.setContentDescription(adHolder.ad.title);
            ImageLoader.loadImage(context, adHolder.ad.media, adHolder.mImageView, R.drawable.bg_just_for_you_placeholder);
        } else {
            AdAnnouncementViewHolder adHolder = (AdAnnouncementViewHolder) holder;
            adHolder.ad = viewOf((AdItem) item);
            adHolder.position = ((AdItem) item).position;
            // The container is cleared first, as a recycled holder may still hold another ad's
            // view; with no loaded view for this ad it stays empty.
            adHolder.mAdContainerLinearLayout.removeAllViews();
            if (adHolder.ad != null) {
                // A view can have only one parent, so the ad view is taken out of the container it
                // was last bound to before it is added here.
                if (adHolder.ad.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adHolder.ad.getParent()).removeView(adHolder.ad);
                }
                adHolder.mAdContainerLinearLayout.addView(adHolder.ad);
            }
        }
    }

    /**
     * Linear search that returns the first adViews entry whose c.d equals the item's propertyId,
     * or null when none matches.
     */
    private e.q.a.a.b viewOf(AdItem adItem) {
        for (e.q.a.a.b view : adViews) {
            if (adItem.propertyId.equals(view.c.d)) {
                return view;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** Who the carousel's cards report their taps to. */
    public interface Listener extends CleverTapAdViewHolder.Host, LoanAnnouncementViewHolder.LoanClickListener,
            AdAnnouncementViewHolder.Host {
    }
}
