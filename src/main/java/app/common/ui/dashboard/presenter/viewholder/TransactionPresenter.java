/*
 * Binds one UserActivity onto a TransactionViewHolder in separate calls for the target, the
 * amount, the fee and the fee colour. Each call casts the activity and its parts to their
 * AutoValue classes to read fields. bindWithoutFee overwrites the amount text that bindAmount set,
 * so it must run after it. A fee counts as charged only when its value parses to a non-zero
 * number.
 */
package app.common.ui.dashboard.presenter.viewholder;

import com.ixmemex.domain.model.$$AutoValue_ActivityDescription;
import com.ixmemex.domain.model.$$AutoValue_Fee;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.dashboard.view.viewholder.impl.TransactionViewHolder;

import java.math.BigDecimal;

import app.common.ui.dashboard.view.viewholder.TransactionView;
import core.app.ui.mvp.presenter.ViewHolderPresenter;

/**
 * Fills a transaction history row: money that came in keeps the accent colour, money that went
 * out is plain; the fee shows beside the amount, or is counted into it where fees are not shown.
 */
public class TransactionPresenter extends ViewHolderPresenter<TransactionView> {

    public final boolean feeVisible;

    public TransactionPresenter(TransactionView view, boolean feeVisible) {
        super(view);
        this.feeVisible = feeVisible;
    }

    public void bindTarget(UserActivity activity) {
        $$AutoValue_UserActivity details = ($$AutoValue_UserActivity) activity;
        // A missing description sets an empty target, so the row's earlier text is cleared.
        String target = details.activityDescription == null ? ""
                : (($$AutoValue_ActivityDescription) details.activityDescription).target;
        ((TransactionViewHolder) view).mTextViewTarget.setText(target);
    }

    public void bindAmount(UserActivity activity) {
        $$AutoValue_UserActivity details = ($$AutoValue_UserActivity) activity;
        ((TransactionViewHolder) view).mTextViewAmount.setText(display(details.amount));
        // Any type other than "Money In" (case ignored) gets the plain colour, and so does a null
        // type, since equalsIgnoreCase returns false for null.
        if (!"Money In".equalsIgnoreCase(details.type)) {
            view.setAmountTextColor();
        }
    }

    public void bindFee(UserActivity activity) {
        $$AutoValue_UserActivity details = ($$AutoValue_UserActivity) activity;
        if (details.fee == null) {
            view.hideFeeViews();
            return;
        }
        String label = (($$AutoValue_Fee) details.fee).label;
        // A fee without its own label shows under the fixed label "Fee".
        view.setFeeText(label != null ? label : "Fee", details.fee.toDisplayString());
    }

    public void bindFeeAmount(UserActivity activity) {
        $$AutoValue_UserActivity details = ($$AutoValue_UserActivity) activity;
        // A zero, missing or non-numeric fee amount keeps the fee's default colour.
        if (details.fee != null && isCharged((($$AutoValue_Fee) details.fee).amount)) {
            view.setFeeAmountTextColor();
        }
    }

    /** With the fee views hidden, the amount shown is what the activity cost in all: fee included. */
    public void bindWithoutFee(UserActivity activity) {
        $$AutoValue_UserActivity details = ($$AutoValue_UserActivity) activity;
        if (details.fee == null || details.amount == null || !isCharged((($$AutoValue_Fee) details.fee).amount)) {
            return;
        }
        try {
            Amount total = new Amount();
            total.currency = details.amount.currency;
            // For example, an amount of "100.00" with a fee of "15.00" gives "115.00" in the
            // amount's currency. toPlainString keeps the result out of exponent notation.
            total.value = new BigDecimal(details.amount.value)
                    .add(new BigDecimal((($$AutoValue_Fee) details.fee).amount.value)).toPlainString();
            ((TransactionViewHolder) view).mTextViewAmount.setText(display(total));
        } catch (NumberFormatException e) {
            // A sum that is not a number stays as the backend gave it.
        }
    }

    private static String display(Amount amount) {
        // A null amount shows as empty text.
        if (amount == null) {
            return "";
        }
        // For example, currency "USD" with display "10.00" gives "USD 10.00", and a null currency
        // gives just "10.00".
        return (amount.currency != null ? amount.currency + " " : "") + amount.toDisplayString();
    }

    private static boolean isCharged(Amount fee) {
        try {
            // The null checks run before parsing, and a value that fails to parse counts as not
            // charged.
            return fee != null && fee.value != null && new BigDecimal(fee.value).signum() != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
