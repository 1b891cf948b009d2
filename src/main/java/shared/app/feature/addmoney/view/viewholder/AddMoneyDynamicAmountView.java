package shared.app.feature.addmoney.view.viewholder;

/** A preset amount's row; the adapter sets its radio button. */
public interface AddMoneyDynamicAmountView {
}
