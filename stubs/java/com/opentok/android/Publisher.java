package com.opentok.android;

import android.content.Context;

/** Stand-in for OpenTok's default publisher. */
public class Publisher extends PublisherKit {

    public Publisher(Context context, String name) {
        super(context, name);
    }
}
