/*
 * Describes one analytics event and gives it its name. A static create factory sets the source or
 * the screen, and chained setters, each returning this, fill in the rest. getName joins source,
 * screen, action and label with underscores and skips any that are null. Extra key-value pairs go
 * into one insertion-ordered attribute map, whether written by putAttribute, setCustomLabel or
 * section.
 */
package app.core.common.util;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One analytics event: the screen it happened on, what happened, on which element, and extra
 * attributes. Built by the screens and sent through {@link AnalyticsTracker}.
 */
public class AnalyticsEvent {

    /**
     * Each constant's name, lowercased, becomes the first segment of getName, so renaming a
     * constant changes the event name that is sent.
     */
    public enum EventSource {
        ACCOUNT_LIMITS,
        ACCOUNT_RECOVERY,
        ACTIVITY,
        ADD_MONEY,
        ADD_TO_FAVORITES,
        BANK_TRANSFER,
        BLOCK_CARD,
        BPI,
        CHANGE_PASSWORD,
        CLAIM,
        CUSTOMER_DETAILS,
        DASHBOARD,
        DEFAULT,
        DYNAMIC_P2M,
        EKYC,
        ENTER_NEW_MOBILE_NUMBER,
        INBOX,
        INVITE_CODE,
        INVITE_FRIENDS,
        LOGIN,
        MENU,
        MISSIONS,
        MOBILE_NUMBER,
        MONEY_IN,
        MORE_SERVICES,
        MY_CARDS,
        MY_CARDS_SETTINGS,
        MY_FAVORITES,
        MY_LOANS,
        NEGOSYO_DASHBOARD,
        NEGOSYO_MENU,
        NEW_WIZARD,
        OTP,
        P2M,
        PADALA,
        PADALA_TOP_UP,
        PAY_BILLS,
        PAY_BILLS_SEARCH,
        PHYSICAL_CARD,
        PREVIEW,
        PROFILE,
        RECEIPT,
        REGISTRATION,
        RESET_PIN,
        SEND_MONEY,
        SESSION_TIMEOUT,
        SETTINGS,
        SET_PUBLIC_NAME,
        SEVEN_CONNECT,
        SHOP,
        SHOP_SEARCH,
        TRANSPORT,
        VIDEO_CALL,
        VIRTUAL_CARD,
        VOUCHER,
        VOUCHER_REMINDER,
        WELCOME,
        WESTERN_UNION
    }

    /**
     * Supplies the second name segment; when the event has no source, getName uses the word
     * "screen" in its place.
     */
    public enum AnalyticsScreen {
        ACTIVATE,
        VIA_CARD_FORM,
        VIA_CARD_CONFIRMATION,
        ADDRESS,
        ADD_TO_FAVORITE,
        AVAILABLE_LOAN,
        BANK_SELECTION,
        BARCODE,
        BENEFITS,
        CATEGORY,
        CODE,
        CONFIRMATION,
        CONNECTED,
        DATA_PRIVACY,
        EMPTY,
        EMPTY_SCREEN,
        FORM,
        IDENTIFICATION,
        INBOX,
        LIST,
        MAINTENANCE_SCREEN,
        MISSION,
        OPERATORS,
        OTP,
        PERSONAL,
        PHYSICAL,
        PURCHASE_HISTORY,
        REMINDERS,
        REMINDER_ID,
        REVIEW,
        ROUTES,
        SPLASH,
        SPLASH_SCREEN,
        STOPS,
        SUBMIT,
        SUBMIT_REVIEW,
        SUCCESSFUL_SUBMISSION,
        TERMS_CONDITIONS,
        TILES,
        UNAVAILABLE,
        VERIFY,
        VIEW,
        VIRTUAL,
        WAITING,
        WORK
    }

    /**
     * Added to the name after the screen, before the label.
     */
    public enum EventAction {
        APPEAR,
        CONFIRMATION,
        ENDED,
        FAILURE,
        SUCCESS,
        SWIPE,
        TAP
    }

    /**
     * The last name segment; setCustomLabel writes a separate "label" attribute and leaves this
     * field and the name unchanged.
     */
    public enum EventLabel {
        ACCEPT_CONFIRM_CREDENTIAL,
        CREATE,
        ACCESS_PHOTOS,
        ACCOUNT_LIMITS,
        ADD,
        ADDMONEY,
        ADD_FUNDS,
        ADD_TO_CONTACTS,
        ADD_TO_FAVORITES,
        AGREE,
        AIRFARE,
        BACK_TO_HOME,
        BANK_TRANSFER,
        BANNER,
        BILLER,
        BLOCK,
        BUY,
        CALL_AGAIN,
        CALL_HOTLINE,
        CALL_LATER,
        CANCEL,
        CATEGORY,
        CHANGE_MOBILE,
        CHECK_UPGRADE_STATUS,
        CLAIM,
        CLOSE,
        CODE_SHARE,
        CONNECTION,
        CONTINUE,
        COPY,
        DEALS,
        DELETE,
        DONE,
        ENABLE_ALL,
        FAVORITE,
        BANK,
        FINGERPRINT_ENABLED,
        FORGOT_PASSWORD,
        GENERATE_NEW_CODE,
        GETSTARTED,
        GET_IT_HERE,
        GET_MONEY,
        GOTIT,
        GUIDE,
        HELP,
        HIDE_BALANCE,
        HOME,
        INBOX,
        INPUT_INVITE_CODE,
        INVITE_FRIENDS,
        LEARN_MORE,
        LINK_CARD,
        LOGIN,
        MAINTENANCE_SHOP,
        MERALCO_SCAN,
        MERCHANT,
        MISSION_ITEM,
        MOBILENUMBER,
        MORE_SERVICES,
        MY_CARDS,
        MY_FAVORITES,
        NEXT,
        NOTIF,
        NOT_NOW,
        NO_ACCESS,
        NO_CODE,
        OPTION,
        P2P,
        PADALA,
        PARTNER,
        PARTNERMERCHANTS,
        PAY,
        PAY_BILLS,
        PAY_NOW,
        PREVIOUS,
        PROCEED,
        PRODUCT,
        PRODUCT_DISABLED,
        PROFILE_AVATAR,
        PROMO,
        PUBLIC_NAME,
        QUICK_GUIDE,
        RECEIVE,
        REGISTER,
        REJECT_CONFIRM_CREDENTIAL,
        REMINDER,
        RENEW_NOTIFICATION,
        RENEW_OVERLAY,
        RESEND,
        RESEND_CODE,
        RESET_PIN,
        RETAKE,
        RETRY,
        SCAN_TO_PAY,
        SCAN,
        SEARCH,
        SELL_LOAD,
        SEND,
        SEND_US_MESSAGE,
        SETTINGS,
        SHARE,
        SHARE_BILLS_PAYMENT,
        SHOP,
        SIGN_OUT,
        TOP_UP,
        SKIP,
        START,
        SUBMIT,
        SWITCH_ACCOUNT,
        TOLL,
        TOOLTIP,
        TREATS_SHARE,
        UNHIDE_BALANCE,
        UPDATE_NOW,
        UPGRADE,
        UPGRADE_LATER,
        USE,
        VERIFY,
        VIA_CARD_3DS,
        VIEW_INTRO,
        VIEW_LIMITS,
        VIEW_PRIVACY_POLICY,
        VIEW_QR,
        VIEW_TERMS_AND_CONDITIONS,
        WHATS_MTCN,
        WHATS_THIS
    }

    /**
     * Each constant carries the exact attribute key that putAttribute writes, so the string, not
     * the constant's name, is what gets sent.
     */
    public enum EventKey {
        BANK("bank"),
        BILLER("biller"),
        CAMPAIGN_NAME("campaign_name"),
        ENABLED("enabled"),
        FROM_DEEP_LINK("from_deep_link"),
        IS_DEDUP("is_dedup"),
        LOCATION("location"),
        MERCHANT("merchant"),
        MISSION_NAME("mission_name"),
        OPTION("option"),
        PARTNER("partner"),
        PRODUCT("product"),
        PRODUCT_TYPE("product_type"),
        PRODUCT_KEY("product_key"),
        LOAN_STATUS("loan_status"),
        REASON("reason"),
        SCREEN("screen"),
        SETTING("setting"),
        SOURCE("source"),
        STATUS("status"),
        TYPE("type");

        /**
         * The map key used in attributes.
         */
        public final String key;

        EventKey(String key) {
            this.key = key;
        }
    }

    public EventSource source;
    public AnalyticsScreen screen;
    public EventAction action;
    public EventLabel label;
    /**
     * A LinkedHashMap keeps attributes in the order first put; putting a key again replaces its
     * value but keeps its original position.
     */
    public final Map<String, String> attributes = new LinkedHashMap<>();
    /** Set when the user caused the event (a tap, a swipe), as opposed to a screen showing. */
    public boolean userInitiated;
    /** Asks for the event in the Firebase logs as well; this build has no Firebase, so it is only kept. */
    public boolean sendFirebaseLogs;

    /**
     * Leaves screen, action and label null until the setters fill them.
     */
    public static AnalyticsEvent create(EventSource source) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.source = source;
        return event;
    }

    /**
     * Leaves source null, so the name starts with "screen"; for example
     * create(OTP).withAction(TAP).setLabel(RESEND) gives "screen_otp_tap_resend".
     */
    public static AnalyticsEvent create(AnalyticsScreen screen) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.screen = screen;
        return event;
    }

    public AnalyticsEvent setScreen(AnalyticsScreen screen) {
        this.screen = screen;
        return this;
    }

    public AnalyticsEvent setLabel(EventLabel label) {
        this.label = label;
        return this;
    }

    public AnalyticsEvent withAction(EventAction action) {
        this.action = action;
        return this;
    }

    /** Names the element by a text of its own (a service's name) where no label fits; sent as "label". */
    public AnalyticsEvent setCustomLabel(String customLabel) {
        // Shares the attribute map with putAttribute, so a custom label and any other "label" key
        // overwrite each other.
        attributes.put("label", customLabel);
        return this;
    }

    public AnalyticsEvent putAttribute(EventKey key, String value) {
        // A null key throws a NullPointerException on key.key; a null value is stored as given.
        attributes.put(key.key, value);
        return this;
    }

    /** Names the part of the screen shown (a tab, a wizard page); sent as the "section" attribute. */
    public AnalyticsEvent section(String section) {
        // A plain string key, outside EventKey, so it cannot clash with those keys.
        attributes.put("section", section);
        return this;
    }

    /** The event's name as the analytics backends receive it, e.g. {@code welcome_tap_login}. */
    public String getName() {
        // Starts from the source's name, or "screen" when there is none; for example source
        // SEND_MONEY, screen CONFIRMATION, action SUCCESS and no label build
        // "SEND_MONEY_CONFIRMATION_SUCCESS".
        StringBuilder name = new StringBuilder(source != null ? source.name() : "screen");
        if (screen != null) {
            name.append('_').append(screen.name());
        }
        if (action != null) {
            name.append('_').append(action.name());
        }
        if (label != null) {
            name.append('_').append(label.name());
        }
        // Lowercases in Locale.US so the name does not depend on the device language, for instance
        // a Turkish locale turning "I" into a dotless "ı".
        return name.toString().toLowerCase(Locale.US);
    }
}
