package core.app.feature.addmoney.view.contract;

import com.ixmemex.domain.model.LoadUpPartner;

import java.util.List;

import core.app.domain.model.ListItem;

/** The list of ways to add money, and where a pick leads. */
public interface LoadUpPartnerView {

    /** The link the screen was opened with, or null. */
    String getDeepLinkData();

    void storeDeepLink(String deepLink);

    void refresh();

    void hideLoading();

    void updatePartnerList(List<ListItem> list);

    void showError(String message);

    void retryLoadUpPartners(int errorResource, String tag);

    void showMoneyIn(LoadUpPartner loadUpPartner);

    void showSevenEleven(LoadUpPartner loadUpPartner);

    void showWesternUnion(LoadUpPartner loadUpPartner);

    void showWesternUnionUpgradeRequired();

    void showBankPullFunds();

    void showBankPullUpgradeRequired();

    void showVaultedCards();

    void showUpgradeIxmeMexPlus();

    void showPartnerDetails(LoadUpPartner loadUpPartner);

    void showAlert();

    void showMessage(String title, String message);

    void showErrorDialog(String message);
}
