package app.core;

import android.app.Application;

import core.app.di.component.AppComponent;
import app.core.common.navigation.AppGates;

/**
 * The application: builds the object graph at start and keeps the child component of the flow
 * on screen until that flow's activity drops it.
 */
public class ComponentProvider extends Application {

    private static ComponentProvider instance;

    public AppComponent appComponent;
    public AppComponent.ActivityComponentImpl activityComponent;
    public AppComponent.OtpFragmentComponent fragmentComponent;
    public AppComponent.UiComponentImpl uiComponent;
    public AppComponent.ReferralComponent referralComponent;
    public AppComponent.AccountLimitsComponentImpl accountLimitsComponent;
    public AppComponent.InboxComponentImpl inboxComponent;
    public AppComponent.ProfileComponentImpl profileComponent;
    public AppComponent.SettingsComponentImpl settingsComponent;
    public AppComponent.VouchersComponentImpl vouchersComponent;
    public AppComponent.BankTransferComponent bankTransferComponent;
    public AppComponent.SendMoneyActivityComponent sendMoneyComponent;
    public AppComponent.EkycComponentImpl ekycComponent;
    public AppComponent.UpgradeComponentImpl upgradeComponent;
    public AppComponent.ShopComponentImpl shopComponent;
    public AppComponent.OnlinePaymentComponentImpl onlinePaymentComponent;
    public AppComponent.AddMoneyComponentImpl addMoneyComponent;
    public AppComponent.PayBillsComponentImpl payBillsComponent;
    public AppComponent.LoansComponentImpl loansComponent;
    public AppComponent.MerchantComponentImpl merchantComponent;
    /** The negosyo (agent) screens' component; their activities drop it when they close. */
    public AppComponent.KycActivityComponent kycActivityComponent;
    /** The travel screens' component; the travel activity drops it when it closes. */
    public AppComponent.TravelComponent travelComponent;

    public static ComponentProvider getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return instance.appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = new AppComponent(this);
        // The session's idle timer and the first screen's checks follow the screens as they show.
        registerActivityLifecycleCallbacks(new AppGates(appComponent));
    }

    public AppComponent.ChildComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = new AppComponent.ActivityComponentImpl(appComponent);
        }
        return activityComponent;
    }

    public AppComponent.KycActivityComponent getKycActivityComponent() {
        if (kycActivityComponent == null) {
            kycActivityComponent = new AppComponent.KycActivityComponent(appComponent);
        }
        return kycActivityComponent;
    }

    public AppComponent.ChildComponent getUiComponent() {
        if (uiComponent == null) {
            uiComponent = new AppComponent.UiComponentImpl(appComponent);
        }
        return uiComponent;
    }

    public AppComponent.ChildComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = new AppComponent.OtpFragmentComponent(appComponent);
        }
        return fragmentComponent;
    }

    public AppComponent.InboxComponentImpl getInboxComponent() {
        if (inboxComponent == null) {
            inboxComponent = new AppComponent.InboxComponentImpl(appComponent);
        }
        return inboxComponent;
    }

    public AppComponent.ChildComponent getProfileComponent() {
        if (profileComponent == null) {
            profileComponent = new AppComponent.ProfileComponentImpl(appComponent);
        }
        return profileComponent;
    }

    public AppComponent.ChildComponent getSettingsComponent() {
        if (settingsComponent == null) {
            settingsComponent = new AppComponent.SettingsComponentImpl(appComponent);
        }
        return settingsComponent;
    }

    public AppComponent.ChildComponent getAccountLimitsComponent() {
        if (accountLimitsComponent == null) {
            accountLimitsComponent = new AppComponent.AccountLimitsComponentImpl(appComponent);
        }
        return accountLimitsComponent;
    }

    public AppComponent.ChildComponent getReferralComponent() {
        if (referralComponent == null) {
            referralComponent = new AppComponent.ReferralComponent(appComponent);
        }
        return referralComponent;
    }

    /** The vouchers hub's component; the hub drops it when it closes. */
    public AppComponent.VouchersComponentImpl getVouchersComponent() {
        if (vouchersComponent == null) {
            vouchersComponent = new AppComponent.VouchersComponentImpl(appComponent);
        }
        return vouchersComponent;
    }

    /** The online payment screens' component; the activity drops it when it closes. */
    public AppComponent.OnlinePaymentComponentImpl getOnlinePaymentComponent() {
        if (onlinePaymentComponent == null) {
            onlinePaymentComponent = new AppComponent.OnlinePaymentComponentImpl(appComponent);
        }
        return onlinePaymentComponent;
    }

    /** The shop's component; the shop activity drops it when it closes. */
    public AppComponent.ShopComponentImpl getShopComponent() {
        if (shopComponent == null) {
            shopComponent = new AppComponent.ShopComponentImpl(appComponent);
        }
        return shopComponent;
    }

    /** The Upgrade Plus flow's component; the flow's activity drops it when it closes. */
    public AppComponent.ChildComponent getUpgradeComponent() {
        if (upgradeComponent == null) {
            upgradeComponent = new AppComponent.UpgradeComponentImpl(appComponent);
        }
        return upgradeComponent;
    }

    /** The eKYC flow's component; the flow's activity drops it when it closes. */
    public AppComponent.ChildComponent getEkycComponent() {
        if (ekycComponent == null) {
            ekycComponent = new AppComponent.EkycComponentImpl(appComponent);
        }
        return ekycComponent;
    }

    /** The send money flow's component; the flow's screen drops it when it closes. */
    public AppComponent.SendMoneyActivityComponent getSendMoneyComponent() {
        if (sendMoneyComponent == null) {
            sendMoneyComponent = new AppComponent.SendMoneyActivityComponent(appComponent);
        }
        return sendMoneyComponent;
    }

    /** The bank transfer flow's (v1) component; the flow's screen drops it when it closes. */
    public AppComponent.BankTransferComponent getBankTransferComponent() {
        if (bankTransferComponent == null) {
            bankTransferComponent = new AppComponent.BankTransferComponent(appComponent);
        }
        return bankTransferComponent;
    }

    /** The pay bills and favorites screens' component; their activities drop it when they close. */
    public AppComponent.PayBillsComponentImpl getPayBillsComponent() {
        if (payBillsComponent == null) {
            payBillsComponent = new AppComponent.PayBillsComponentImpl(appComponent);
        }
        return payBillsComponent;
    }

    /** The add money screens' component; the activity drops it when it closes. */
    public AppComponent.AddMoneyComponentImpl getAddMoneyComponent() {
        if (addMoneyComponent == null) {
            addMoneyComponent = new AppComponent.AddMoneyComponentImpl(appComponent);
        }
        return addMoneyComponent;
    }

    /** The loans screens' component; the loans activity drops it when it closes. */
    public AppComponent.MerchantComponentImpl getMerchantComponent() {
        if (merchantComponent == null) {
            merchantComponent = new AppComponent.MerchantComponentImpl(appComponent);
        }
        return merchantComponent;
    }

    public AppComponent.LoansComponentImpl getLoansComponent() {
        if (loansComponent == null) {
            loansComponent = new AppComponent.LoansComponentImpl(appComponent);
        }
        return loansComponent;
    }

    public AppComponent.TravelComponent getTravelComponent() {
        if (travelComponent == null) {
            travelComponent = new AppComponent.TravelComponent(appComponent);
        }
        return travelComponent;
    }
}
