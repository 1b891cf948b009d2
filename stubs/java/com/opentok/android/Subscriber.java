package com.opentok.android;

import android.content.Context;

/** Stand-in for OpenTok's default subscriber. */
public class Subscriber extends SubscriberKit {

    public Subscriber(Context context, Stream stream) {
        super(context, stream);
    }
}
