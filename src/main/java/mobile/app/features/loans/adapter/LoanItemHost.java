/*
 * Adapter for the loans grid. It turns each LoanItem's kind into a view type, inflates the
 * matching header, offer or loan holder, and binds that holder's presenter with the item's data.
 * It reads positions from its own items list, which it never copies. Offer and loan holders get
 * this adapter as their listener.
 */
package mobile.app.features.loans.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.ui.loans.view.viewholder.impl.LoanHeaderViewHolder;
import com.ixmemex.ui.loans.view.viewholder.impl.LoanInstanceViewHolder;
import com.ixmemex.ui.loans.view.viewholder.impl.WhiteListedLoanViewHolder;

import java.util.ArrayList;
import java.util.List;

import mobile.app.domain.model.LoanItem;

/**
 * The loans grid's adapter: headers, offers and loans. The cells' bindings reach the screen through
 * {@link #fragment}; the screen updates {@link #items} through a diff.
 */
public class LoanItemHost extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements WhiteListedLoanViewHolder.WhiteListedLoanListener, LoanInstanceViewHolder.LoanInstanceListener {

    /** The screen that shows the grid. */
    public interface Host {
    }

    public final Context context;
    public final Fragment fragment;
    /**
     * Owned and filled by the screen, which updates it through a diff.
     */
    public final List<LoanItem> items = new ArrayList<>();

    public LoanItemHost(Context context, Host host) {
        this.context = context;
        // The host passed in must be a Fragment, or this cast throws.
        this.fragment = (Fragment) host;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum's int code is what onCreateViewHolder receives back.
        return items.get(position).viewType.type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Header and offer codes are matched explicitly; any other code, including the loan code,
        // gets a loan-instance holder.
        if (viewType == LoanItem.ViewType.VIEW_TYPE_LOAN_HEADER.type) {
            return new LoanHeaderViewHolder(inflater.inflate(R.layout.item_loan_header, parent, false), context);
        } else if (viewType == LoanItem.ViewType.VIEW_TYPE_WHITELISTED_LOAN.type) {
            return new WhiteListedLoanViewHolder(inflater.inflate(R.layout.item_loan_offer, parent, false), this);
        }
        return new LoanInstanceViewHolder(inflater.inflate(R.layout.item_loan_instance, parent, false), context, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LoanItem item = items.get(position);
        // The holder's class, not the item's kind, picks the binding, so each holder must come
        // from onCreateViewHolder for the same position's type.
        if (holder instanceof LoanHeaderViewHolder) {
            ((LoanHeaderViewHolder) holder).presenter.bind(item.header);
        } else if (holder instanceof WhiteListedLoanViewHolder) {
            WhiteListedLoanViewHolder offer = (WhiteListedLoanViewHolder) holder;
            // Offer and loan holders keep the item itself as well as binding it through their
            // presenter.
            offer.loan = item.whitelistedLoan;
            offer.presenter.bind(item.whitelistedLoan);
        } else {
            LoanInstanceViewHolder loan = (LoanInstanceViewHolder) holder;
            loan.loanInstance = item.loanInstance;
            loan.presenter.bind(item.loanInstance);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
