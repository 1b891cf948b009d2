/*
 * Declares what the tax payment presenter needs from its screen. It covers where the biller comes
 * from (billable, favorite, slug or deep link), the fixed and dynamic inputs to set up and show,
 * date parts and their errors, and the balance display. It also covers the two hand-offs of a
 * validated transaction: one for a billable, one carrying favorite details.
 */
package modules.core.features.paybills.ui.view;

import com.ixmemex.domain.model.Billable;
import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UIComponent;
import java.util.List;

/**
 * The tax (BIR) payment form as its presenter drives it.
 */
public interface PayBillsBIRView {

    String getDeepLinkData();

    String getBillerSlug();

    /**
     * Receives the slug taken from the deep link's last path segment.
     */
    void onDeepLinkHandled(String slug);

    Billable getBillable();

    Favorite getFavorite();

    FavoriteCount getFavoriteCount();

    void setAccountNumberHint(String billerName);

    void setBillerName(String issuerName);

    void showBillerLogo(String logoUrl);

    /**
     * Receives the biller's maxAmount, parsed into a number.
     */
    void setAmountLimit(Double transactionLimit);

    void showAmountCursor();

    void hideAmountCursor();

    void bindInputs();

    void showAvailableBalance();

    void showNetworkError(String message);

    void hideAvailableBalance();

    void showGenericError(String message);

    void hideLoading();

    void showLoading();

    void showError(IxmeMexError error);

    void setupValidators();

    void showAccountNumberError();

    void showAmountError();

    void showMissingAccountNumber();

    void showMissingAmount();

    void showMissingField(String fieldName);

    void setAccountNumber(String accountNumber);

    void setAmount(String amount);

    void disableInputs();

    void addDropdownInput(UIComponent component);

    /**
     * The argument is a date component's key. The presenter reads month and year to decide which
     * part to flag.
     */
    String getYearValue(String prefix);

    String getDayValue(String prefix);

    String getMonthValue(String prefix);

    void showDayError(String prefix);

    void showMonthError(String prefix);

    void showYearError(String prefix);

    void showFieldError(String key, String fieldName);

    void setupTaxType(UIComponent component);

    void setupFormType(UIComponent component);

    void setupRDOCode(UIComponent component);

    void setupBranchCode(UIComponent component);

    /**
     * The component's value is already set to the series to preselect.
     */
    void setupFormSeries(UIComponent component, List<String> formSeries);

    /**
     * The presenter passes the form type label as both label and hint, and the first form type as
     * the last argument.
     */
    void setupFormTypes(List<String> values, String label, String hint, String dialogTitle);

    /**
     * Called with the tax type label twice and the first tax type last.
     */
    void setupTaxTypes(List<String> values, String label, String hint, String dialogTitle);

    void showBranchCode();

    void showRDOCode();

    void showTaxType();

    void showFormSeries();

    void showFormType();

    void hideOptionalFields();

    void showOptionalFields();

    void enableOptionalFields();

    void showBalance(String balance);

    /**
     * Used when the payment comes from a billable.
     */
    void onBillerTransaction(BillerInput billerInput, BillerTransaction billerTransaction);

    /**
     * Used in every other case, with favorite details taken from the form.
     */
    void onBillerTransactionDetails(BillerInput billerInput, BillerTransaction billerTransaction, FavoriteDetails favoriteDetails);

    void disableOptionalFields();

    /**
     * Receives the tax type's label when that type has no forms, or "Branch code".
     */
    void showInvalidField(String fieldName);

    void setOptionalFieldHint(String error);

    void addDateInput(UIComponent component);

    void addTextInput(UIComponent component);
}
