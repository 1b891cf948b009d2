package app.core.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.ExecutePullFunds;
import com.ixmemex.domain.model.PullFundsRedirectUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The page of a pull (the card issuer's 3-D Secure page or the bank's): its address with the
 * device's details, and which way it ended, read off the address it goes to next.
 */
public final class PullFundsPage {

    public static final int PENDING = 0;
    public static final int SUCCEEDED = 1;
    public static final int FAILED = 2;

    private PullFundsPage() {
    }

    /** The page's address, with the device's details for the issuer's or bank's risk checks; null if none. */
    public static String url(ExecutePullFunds pullFunds, String deviceInfo) {
        if (pullFunds == null || pullFunds.pageUrl == null) {
            return null;
        }
        try {
            return pullFunds.pageUrl + (pullFunds.pageUrl.contains("?") ? "&" : "?") + "device="
                    + URLEncoder.encode(deviceInfo != null ? deviceInfo : "", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SUCCEEDED at the success address, FAILED at the failure or cancel one, else PENDING. */
    public static int outcome(ExecutePullFunds pullFunds, String url) {
        PullFundsRedirectUrls urls = pullFunds != null ? pullFunds.redirectUrls : null;
        if (urls == null || url == null) {
            return PENDING;
        }
        if (startsWith(url, urls.successUrl())) {
            return SUCCEEDED;
        }
        if (startsWith(url, urls.failureUrl()) || startsWith(url, urls.cancelUrl())) {
            return FAILED;
        }
        return PENDING;
    }

    private static boolean startsWith(String url, String prefix) {
        return prefix != null && !prefix.isEmpty() && url.startsWith(prefix);
    }
}
