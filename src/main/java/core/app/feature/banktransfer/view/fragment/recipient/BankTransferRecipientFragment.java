/*
 * Shows a transfer the bank refused on the name check, built from newInstance's arguments: the
 * transfer under "bank_transfer" and the bank's message under "message". onCreate takes the
 * activity as its host, onViewCreated fills in the message and account name and wires Edit to the
 * host, and onResume reports the fragment to the host.
 */
package core.app.feature.banktransfer.view.fragment.recipient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.BankTransfer;

import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;

/**
 * The bank did not send the transfer: the recipient's names are not the account holder's. Shows
 * the bank's message and the names as entered; Edit goes back to the form to mend them.
 */
public class BankTransferRecipientFragment extends BaseFragment {

    /** What the host does for this screen. */
    public interface RecipientHost extends BaseView {
        void onRecipientBackPressed();
    }

    public RecipientHost host;

    /**
     * Create it only through this method: onViewCreated reads both keys back through
     * requireArguments, which throws when no arguments were set.
     */
    public static BankTransferRecipientFragment newInstance(BankTransfer transfer, String message) {
        Bundle args = new Bundle();
        args.putParcelable("bank_transfer", transfer);
        args.putString("message", message);
        BankTransferRecipientFragment fragment = new BankTransferRecipientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must implement RecipientHost or this cast throws ClassCastException; set
        // here so it is ready before an Edit tap and onResume.
        host = (RecipientHost) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank_transfer_recipient, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read back under the same key newInstance wrote.
        BankTransfer transfer = requireArguments().getParcelable("bank_transfer");
        ((TextView) view.findViewById(R.id.text_view_recipient_message))
                .setText(requireArguments().getString("message"));
        ((TextView) view.findViewById(R.id.text_view_recipient_name)).setText(transfer.getAccountName());
        // Edit only hands control to the host; the fragment itself changes nothing.
        view.findViewById(R.id.button_edit_recipient).setOnClickListener(v -> host.onRecipientBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onFragmentResumed comes from BaseView, which RecipientHost extends.
        host.onFragmentResumed(this);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        // Tags this screen's analytics events as bank transfer ones.
        return AnalyticsEvent.EventSource.BANK_TRANSFER;
    }
}
