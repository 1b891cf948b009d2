package app.core.feature.addmoney.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.viewholder.impl.AddMoneyDynamicAmountViewHolder;

import java.util.List;

/**
 * The preset amounts of the card form, one radio button each; the row's binding marks the tapped
 * one as {@link #selectedPosition} and hands its amount to the form.
 */
public class DynamicAmountAdapter extends RecyclerView.Adapter<AddMoneyDynamicAmountViewHolder>
        implements AddMoneyDynamicAmountViewHolder.Listener {

    /** The screen that takes the chosen amount. */
    public interface AmountSelectionListener {
    }

    public final Context context;
    public final List<Integer> amounts;
    public final AmountSelectionListener listener;
    /** The row picked, or -1 before any is. */
    public int selectedPosition = -1;

    public DynamicAmountAdapter(Context context, List<Integer> amounts, AmountSelectionListener listener) {
        this.context = context;
        this.amounts = amounts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AddMoneyDynamicAmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddMoneyDynamicAmountViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_add_money_dynamic_amount, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull AddMoneyDynamicAmountViewHolder holder, int position) {
        holder.mRadioButtonAmount.setText(String.format(java.util.Locale.US, "%,d", amounts.get(position)));
        holder.mRadioButtonAmount.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }
}
