package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.app.DialogFragment;

public class EkycInQueueDialogFragment extends DialogFragment {


}
