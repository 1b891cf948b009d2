package app.core.ui.onlinepayment.view.activity;

import app.core.common.util.AnalyticsEvent;

/** The online payment host: shows the partner list of a category, as a grid or in pages, or the empty state. */
public interface OnlinePaymentRouter {

    void showOnlinePayment(String category);

    void showOnlinePaymentV2(String category);

    void showEmptyPartners();

    void setEventSource(AnalyticsEvent.EventSource eventSource);
}
