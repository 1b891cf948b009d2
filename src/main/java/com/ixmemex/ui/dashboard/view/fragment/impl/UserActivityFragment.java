package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_ActivityDescription;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.PurchasedTicket;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.dashboard.view.dialog.impl.UserActivityDialogFragment;

import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;

/**
 * One activity of the transaction history on its own page: what it was, with whom, the sum, when,
 * its status and reference. Its full detail, which can be shared, opens over the page: at once when
 * the page is "expanded", i.e. opened for that activity alone. The host must implement
 * {@link Listener}.
 */
public class UserActivityFragment extends BaseFragment {

    public static final String TAG_DETAIL = "user_activity_detail";

    public interface Listener extends BaseView {

        /** Leaves the page: back to the list, or out of the screen when it was opened on its own. */
        void goBack();

        /** Opens the travel ticket that the activity bought. */
        void openTravel(PurchasedTicket purchasedTicket);

        /** Shares a travel ticket's code with its image. */
        void shareTicket(String ticketCode, Uri imageUri);
    }

    public static UserActivityFragment newInstance(UserActivity userActivity, boolean expanded) {
        Bundle args = new Bundle();
        args.putParcelable("user_activity", userActivity);
        args.putBoolean("expanded", expanded);
        UserActivityFragment fragment = new UserActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Listener listener;
    public UserActivity userActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (Listener) getActivity();
        userActivity = requireArguments().getParcelable("user_activity");
        // Reopened after recreation, the detail dialog is restored by the fragment manager.
        if (savedInstanceState == null && requireArguments().getBoolean("expanded")) {
            showDetail();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_activity, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        $$AutoValue_UserActivity details = ($$AutoValue_UserActivity) userActivity;
        if (details.activityDescription != null) {
            $$AutoValue_ActivityDescription description = ($$AutoValue_ActivityDescription) details.activityDescription;
            setText(view, R.id.text_view_user_activity_page_action, description.action);
            setText(view, R.id.text_view_user_activity_page_target, description.target);
        }
        setText(view, R.id.text_view_user_activity_page_amount, details.amount == null ? null
                : (details.amount.currency != null ? details.amount.currency + " " : "") + details.amount.toDisplayString());
        setText(view, R.id.text_view_user_activity_page_date,
                userActivity.formattedDate(getResources().getConfiguration().locale));
        setText(view, R.id.text_view_user_activity_page_status, details.status);
        setText(view, R.id.text_view_user_activity_page_reference, details.referenceId);
        view.findViewById(R.id.button_user_activity_page_details).setOnClickListener(v -> showDetail());
        view.findViewById(R.id.button_user_activity_page_close).setOnClickListener(v -> listener.goBack());
        if ("TRAVEL".equals(details.code)) {
            // A bought travel ticket: its QR code opens again in the travel screen.
            View ticket = view.findViewById(R.id.button_user_activity_page_ticket);
            ticket.setVisibility(View.VISIBLE);
            ticket.setOnClickListener(v -> listener.openTravel(ticketOf(details)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    /** Opens the activity's full detail over the page. */
    public void showDetail() {
        UserActivityDialogFragment.newInstance(userActivity).show(getParentFragmentManager(), TAG_DETAIL);
    }

    /** The ticket a travel activity filed: its code, reference, operator, route and stops. */
    private static PurchasedTicket ticketOf($$AutoValue_UserActivity details) {
        PurchasedTicket ticket = new PurchasedTicket();
        ticket.ticketCode = details.accountNumber;
        ticket.referenceId = details.referenceId;
        ticket.operatorName = details.recipient;
        ticket.routeName = details.productName;
        ticket.total = details.amount == null ? null : details.amount.value;
        ticket.date = details.date;
        for (com.ixmemex.domain.model.BillerDynamicField field : details.dynamicFields) {
            com.ixmemex.domain.model.$$AutoValue_BillerDynamicField stop = (com.ixmemex.domain.model.$$AutoValue_BillerDynamicField) field;
            if ("origin".equals(stop.key)) {
                ticket.originName = stop.value;
            } else if ("destination".equals(stop.key)) {
                ticket.destinationName = stop.value;
            }
        }
        return ticket;
    }

    private static void setText(View root, int id, String text) {
        TextView view = root.findViewById(id);
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
