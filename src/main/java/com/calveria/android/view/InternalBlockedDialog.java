/*
 * Shows a blocking message whose title and body come from the launching intent, and ignores back
 * presses and outside touches. A later intent with "quit" closes it, and when quit_on_stop is set,
 * stopping the screen ends its whole task.
 */
package com.calveria.android.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calveria.android.R;

/**
 * Blocking dialog that cannot be dismissed by touching outside or pressing back.
 */
public class InternalBlockedDialog extends Activity {
    /**
     * Starts true, but onCreate sets it from the quit_on_stop extra, which defaults to false when
     * absent.
     */
    public boolean quitOnStop = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_blocked);
        TextView title = findViewById(R.id.title);
        TextView subtitle = findViewById(R.id.subtitle);

        setFinishOnTouchOutside(false);

        if (getIntent() != null) {
            // A null or empty extra keeps the layout's own text.
            if (getIntent().getStringExtra("title") != null && getIntent().getStringExtra("title").length() > 0) {
                title.setText(getIntent().getStringExtra("title"));
            }
            if (getIntent().getStringExtra("body") != null && getIntent().getStringExtra("body").length() > 0) {
                subtitle.setText(getIntent().getStringExtra("body"));
            }
            quitOnStop = getIntent().getBooleanExtra("quit_on_stop", false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Other incoming intents leave the dialog open.
        if (intent.getBooleanExtra("quit", false)){
            this.finish();
        }
    }

    @Override
    public void onStop() {
        if (quitOnStop) {
            // finishAndRemoveTask exists only from API 21; older devices finish the affinity's
            // activities instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.finishAndRemoveTask();
            } else {
                this.finishAffinity();
            }
        }

        super.onStop();
    }

    /**
     * Skipping super leaves the back key with no effect.
     */
    @Override
    public void onBackPressed() {
    }
}
