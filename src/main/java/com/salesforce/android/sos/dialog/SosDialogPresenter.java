/*
 * Defines the presenter contract the controller calls, and the Type enum that names each dialog
 * with its title, body and button string resources. Types with only a negative button use the
 * three-argument constructor, which stores UNUSED as the positive id. The button getters then
 * return null for that button. The interface and its selection listener are Serializable.
 */
package com.salesforce.android.sos.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StringRes;

import com.salesforce.android.sos.R;

import java.io.Serializable;

/**
 * Top level interface to define custom behavior on how to show dialogs.
 */
public interface SosDialogPresenter extends Serializable {

    /**
     * Arguments are title, content, then positive and negative button ids. Three arguments mean
     * there is no positive button.
     */
    enum Type {
        CONNECT_PROMPT(R.string.sos_title, R.string.sos_connect_prompt,
                R.string.sos_connect_positive, R.string.sos_connect_negative),
        DISCONNECT_PROMPT(R.string.sos_title, R.string.sos_disconnect_prompt,
                R.string.sos_disconnect_positive, R.string.sos_disconnect_negative),
        CONNECTING_STATUS(R.string.sos_title, R.string.sos_initializing_session,
                R.string.sos_connect_negative),
        CONTINUE_WAITING_PROMPT(R.string.sos_title, R.string.sos_continue_waiting_prompt,
                R.string.sos_continue_waiting_positive, R.string.sos_continue_waiting_negative),
        RECONNECT_PROMPT(R.string.sos_title, R.string.sos_waiting_for_reconnect,
                R.string.sos_reconnect_negative),
        NETWORK_TEST(R.string.sos_title, R.string.sos_network_test,
                R.string.sos_connect_negative),
        NETWORK_TEST_ERROR_PROMPT(R.string.sos_title, R.string.sos_network_test_error,
                R.string.sos_connect_positive, R.string.sos_connect_negative);

        public @StringRes
        final int mTitleId;
        public @StringRes final int mContentId;
        public @StringRes final int mPositiveId;
        public @StringRes final int mNegativeId;

        /**
         * Marks a button the dialog does not have. The button getters compare the id against -1.
         */
        public static final int UNUSED = -1;

        Type(@StringRes int titleId, @StringRes int contentId,
                @StringRes int positiveId, @StringRes int negativeId) {
            mTitleId = titleId;
            mContentId = contentId;
            mPositiveId = positiveId;
            mNegativeId = negativeId;
        }

        Type(@StringRes int titleId, @StringRes int contentId, @StringRes int negativeId) {
            // For example, CONNECTING_STATUS ends up with mPositiveId = -1, so getPositiveMessage
            // returns null.
            this(titleId, contentId, UNUSED, negativeId);
        }

        public String getTitle(Context context) {
            return context.getResources().getString(mTitleId);
        }

        public String getMessage(Context context) {
            return context.getResources().getString(mContentId);
        }

        public String getPositiveMessage(Context context) {
            return (mPositiveId == -1)
                    ? null
                    : context.getResources().getString(mPositiveId);
        }

        public String getNegativeMessage(Context context) {
            return (mNegativeId == -1)
                    ? null
                    : context.getResources().getString(mNegativeId);
        }
    }

    /**
     * The listener receives the Type with each selection. DialogAction.Show passes a DialogAdapter
     * here.
     */
    void show(Type type, Activity activity, OnSelectionListener listener);

    void dismiss(Type type, Activity activity);

    void dismissAll(Activity activity);

    /**
     * The last argument is a string resource id, resolved against the activity.
     */
    void setMessage(Type type, Activity activity, int StringRes);

    /**
     * Equivalent to AlertDialog.OnClickListener to respond to the selection.
     */
    interface OnSelectionListener extends Serializable {
        /**
         * Callback to listen for a selection.
         */
        void onSelectionMade(SosDialogPresenter.Type type, boolean positive, Activity activity);
    }
}
