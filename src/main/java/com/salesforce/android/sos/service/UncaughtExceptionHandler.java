package com.salesforce.android.sos.service;

import de.greenrobot.event.EventBus;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.component.Component;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Handles logging uncaught exceptions that occurred while the app is running.
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler, Component {
    public static final a log = c.b(UncaughtExceptionHandler.class);
    public EventBus mBus;
    public @Nullable Thread.UncaughtExceptionHandler mDefaultHandler;

    @Override
    public void setup() {
        // Setup the exception handler to call us.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void teardown() {
        // Revert to the original uncaught exception handler.
        Thread.setDefaultUncaughtExceptionHandler(mDefaultHandler);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Level 5 is error.
        ((b) log).b(5, "Unhandled Exception has occurred while the SosService was running.", new Object[]{e});

        // Get the stacktrace as a string to send with the event.
        StringWriter stringWriter = new StringWriter();
        e.printStackTrace(new PrintWriter(stringWriter));

        // Post the event on the bus; level 2 is verbose.
        ((b) log).b(2, "SENDING EXCEPTION EVENT: {}", new Object[]{stringWriter.toString()});
        mBus.post(new UncaughtExceptionEvent(stringWriter.toString()));

        // Let the default handler do its thing.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
