package com.ixmemex.ui.ekyc.view.adapter;

import android.content.Context;

/** The accepted-ID list of the requirements: the picker's rows, shown without picking. */
public class EkycIdListAdapter extends EkycAccountTypeAdapter {

    public EkycIdListAdapter(Context context, Listener host) {
        super(context, host);
    }
}
