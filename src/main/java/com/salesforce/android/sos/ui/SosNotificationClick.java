/*
 * Activity opened from a notification intent. It accepts only the "resume" action, logs it, and
 * finishes at once.
 */
package com.salesforce.android.sos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class SosNotificationClick extends Activity {
    public static final String ACTION_RESUME_SESSION = "resume";

    public static final a log = c.b(SosNotificationClick.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final String action = intent.getAction();
        // A String switch throws NullPointerException when the intent has no action. Any action
        // other than "resume" throws InvalidFlagException, so finish is reached only for "resume".
        switch (action) {
            case ACTION_RESUME_SESSION:
                ((b) log).a(3, "Resuming Session");
                break;
            default:
                throw new InvalidFlagException("Unrecognized Action");
        }
        finish();
    }

    public static class InvalidFlagException extends RuntimeException {
        public InvalidFlagException(String detailMessage) {
            super(detailMessage);
        }
    }
}
