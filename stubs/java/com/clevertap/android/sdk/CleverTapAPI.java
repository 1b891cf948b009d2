// Stand-in for CleverTap's Android SDK (not served by any registry). The real SDK talks to CleverTap's
// servers; this one keeps the display units and the App Inbox in memory. What the campaign servers would
// deliver is handed to it with deliverDisplayUnits / deliverInboxMessage (by a test, or a host that
// wants content), and the events the app reports are kept for reading back (pushedEvents).
package com.clevertap.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The SDK's entry point: one instance per app. */
public class CleverTapAPI {

    private static CleverTapAPI defaultInstance;

    /** The app this instance belongs to: a new app process (a new Application) gets a fresh SDK state. */
    private final Application application;
    private final List<CleverTapDisplayUnit> displayUnits = new ArrayList<>();
    private final List<CTInboxMessage> inboxMessages = new ArrayList<>();
    private final List<String> pushedEvents = new ArrayList<>();
    private DisplayUnitListener displayUnitListener;
    private CTInboxListener inboxListener;
    private boolean inboxInitialized;

    private CleverTapAPI(Application application) {
        this.application = application;
    }

    /**
     * The app's instance. An activity not attached yet (a field initializer) gets the instance the
     * app started, as it cannot name its app.
     */
    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        Application app = context instanceof Application ? (Application) context
                : context instanceof Activity ? ((Activity) context).getApplication() : null;
        if (defaultInstance == null || (app != null && app != defaultInstance.application)) {
            defaultInstance = new CleverTapAPI(app);
        }
        return defaultInstance;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // ---- display units ------------------------------------------------------------------------

    /**
     * The listener hears the units delivered from now on, and at once (on the main thread) the
     * ones delivered before, as the SDK hands its cached units to a new listener.
     */
    public synchronized void setDisplayUnitListener(DisplayUnitListener listener) {
        displayUnitListener = listener;
        if (listener != null && !displayUnits.isEmpty()) {
            notifyDisplayUnits();
        }
    }

    public synchronized ArrayList<CleverTapDisplayUnit> getAllDisplayUnits() {
        return new ArrayList<>(displayUnits);
    }

    public synchronized CleverTapDisplayUnit getDisplayUnitForId(String unitId) {
        for (CleverTapDisplayUnit unit : displayUnits) {
            if (unit.getUnitID().equals(unitId)) {
                return unit;
            }
        }
        return null;
    }

    public synchronized void pushDisplayUnitViewedEventForID(String unitId) {
        pushedEvents.add("Notification Viewed " + unitId);
    }

    public synchronized void pushDisplayUnitClickedEventForID(String unitId) {
        pushedEvents.add("Notification Clicked " + unitId);
    }

    /** Stand-in only: the campaign servers deliver these units; they replace the ones held before. */
    public synchronized void deliverDisplayUnits(List<CleverTapDisplayUnit> units) {
        displayUnits.clear();
        displayUnits.addAll(units);
        notifyDisplayUnits();
    }

    private void notifyDisplayUnits() {
        post(() -> {
            DisplayUnitListener listener;
            ArrayList<CleverTapDisplayUnit> units;
            synchronized (this) {
                listener = displayUnitListener;
                units = new ArrayList<>(displayUnits);
            }
            if (listener != null) {
                listener.onDisplayUnitsLoaded(units);
            }
        });
    }

    // ---- App Inbox ----------------------------------------------------------------------------

    /** Readies the App Inbox; its listener then hears inboxDidInitialize (on the main thread). */
    public synchronized void initializeInbox() {
        inboxInitialized = true;
        post(() -> {
            CTInboxListener listener;
            synchronized (this) {
                listener = inboxListener;
            }
            if (listener != null) {
                listener.inboxDidInitialize();
            }
        });
    }

    public synchronized void setCTNotificationInboxListener(CTInboxListener listener) {
        inboxListener = listener;
    }

    /** The inbox's messages, newest first; empty until the inbox is initialized. */
    public synchronized ArrayList<CTInboxMessage> getAllInboxMessages() {
        ArrayList<CTInboxMessage> messages = new ArrayList<>();
        if (inboxInitialized) {
            messages.addAll(inboxMessages);
            Collections.sort(messages, (a, b) -> Long.compare(b.getDate(), a.getDate()));
        }
        return messages;
    }

    public synchronized int getInboxMessageUnreadCount() {
        int unread = 0;
        for (CTInboxMessage message : getAllInboxMessages()) {
            if (!message.isRead()) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized void markReadInboxMessage(CTInboxMessage message) {
        message.read = true;
    }

    public synchronized void pushInboxNotificationViewedEvent(String messageId) {
        pushedEvents.add("Notification Viewed " + messageId);
    }

    public synchronized void pushInboxNotificationClickedEvent(String messageId) {
        pushedEvents.add("Notification Clicked " + messageId);
    }

    /** Stand-in only: the campaign servers deliver a message to the inbox. */
    public synchronized void deliverInboxMessage(CTInboxMessage message) {
        inboxMessages.add(message);
        post(() -> {
            CTInboxListener listener;
            synchronized (this) {
                listener = inboxListener;
            }
            if (listener != null) {
                listener.inboxMessagesDidUpdate();
            }
        });
    }

    /** Stand-in only: the events the app reported, in order, e.g. "Notification Clicked unit-1". */
    public synchronized List<String> pushedEvents() {
        return new ArrayList<>(pushedEvents);
    }
}
