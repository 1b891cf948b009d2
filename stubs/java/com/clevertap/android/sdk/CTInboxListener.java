// Stand-in for CleverTap's Android SDK (not served by any registry): the App Inbox listener.
package com.clevertap.android.sdk;

/** Hears when the App Inbox is ready and when its messages change. */
public interface CTInboxListener {

    void inboxDidInitialize();

    void inboxMessagesDidUpdate();
}
