package com.ixmemex.ui.travel.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The ticket selection's progress: which of its three steps shows. */
public class StepProgressBar extends ProgressBar {

    public static final int STEPS = 3;

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(STEPS);
    }

    /** {@code step} counts from 1. */
    public void setCurrentStep(int step) {
        setProgress(step);
    }

    public int getCurrentStep() {
        return getProgress();
    }
}
