/*
 * A ListAdapter of banks that makes each row holder with the shared listener and app config,
 * stores the bank on the holder and fills the row through its presenter.
 */
package app.core.feature.banktransferv2.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.ixmemex.domain.model.Bank;
import com.ixmemex.ui.banktransferv2.view.viewholder.impl.BankNameViewHolder;

import app.core.data.config.AppConfig;

/** The list of banks; a tap on a row goes to the listener through the row's binding. */
public class BankNameAdapter extends ListAdapter<Bank, BankNameViewHolder> {

    /** The screen that takes the bank a user picks. */
    public interface Listener extends BankNameViewHolder.BankClickListener {
    }

    public final Listener listener;
    public final AppConfig appConfig;

    public BankNameAdapter(Listener listener, AppConfig appConfig) {
        super(new DiffUtil.ItemCallback<Bank>() {
            @Override
            public boolean areItemsTheSame(@NonNull Bank oldItem, @NonNull Bank newItem) {
                // Rows are matched by bank code, which must not be null on the old item since
                // equals is called on it.
                return oldItem.code().equals(newItem.code());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Bank oldItem, @NonNull Bank newItem) {
                // A matched bank whose other fields differ is rebound in place, for example a bank
                // whose full name changed under the same code.
                return oldItem.equals(newItem);
            }
        });
        this.listener = listener;
        this.appConfig = appConfig;
    }

    @NonNull
    @Override
    public BankNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BankNameViewHolder.create(parent, listener, appConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull BankNameViewHolder holder, int position) {
        // Stored on the holder before its presenter fills the row.
        holder.bank = getItem(position);
        holder.presenter.bind(holder.bank);
    }
}
