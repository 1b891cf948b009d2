package com.salesforce.android.sos.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.StringDef;

import com.salesforce.android.sos.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * A fluent API for animating shift transitions between views. Construct one by calling
 * {@link ShiftAnimator#raise(View)} or {@link ShiftAnimator#lower(View)}, and then call
 * {@link ShiftAnimator#with(View)} to home more than one animation in the set. Finally call
 * {@link ShiftAnimator#start()}.
 */

@SuppressWarnings("PMD.ShortClassName")
public class ShiftAnimator {

    public AnimatorSet mSet;
    public Lead mLead;
    public List<Animator> mAnimators;

    public static final String TAG_RAISED = "shift_state:raised";
    public static final String TAG_LOWERED = "shift_state:lowered";
    public static final String TAG_IN_TRANSITION = "shift_state:in_transition";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TAG_RAISED, TAG_LOWERED, TAG_IN_TRANSITION})
    public @interface State {
    }

    /**
     * Raises a view with a defined height next to another with matching height lowered.
     *
     * @param view - the view to raise
     * @return the shift animator set to home animations to be run in tandem
     */
    public static ShiftAnimator raise(final View view) {
        ShiftAnimator.Lead lead = new ShiftAnimator.Lead(view, TAG_RAISED,
                "translationY",
                0f,
                -view.getHeight());
        return new ShiftAnimator(lead, new AnimatorSet(), fromLead(lead));
    }

    /**
     * Lowers a view with a defined height next to another with matching height.
     *
     * @param view - the view to lower
     * @return the shift animator set to home animations to be run in tandem
     */
    public static ShiftAnimator lower(final View view) {
        ShiftAnimator.Lead lead = new ShiftAnimator.Lead(view, TAG_LOWERED,
                "translationY",
                0f,
                view.getHeight());
        return new ShiftAnimator(lead, new AnimatorSet(), fromLead(lead));
    }

    /**
     * Raises a view that is lowered with a defined height next to another with matching
     * height.
     *
     * @param view - the view to raise
     * @return the shift animator set to home animations to be run in tandem
     */
    public static ShiftAnimator raiseFromLowered(final View view) {
        ShiftAnimator.Lead lead = new ShiftAnimator.Lead(view, TAG_RAISED,
                "translationY",
                view.getHeight(),
                0f);
        return new ShiftAnimator(lead, new AnimatorSet(), fromLead(lead));
    }

    /**
     * Lowers a view that has been raised with a defined height next to another with matching
     * height.
     *
     * @param view - the view to include in a set to lower
     * @return the shift animator set to home animations to be run in tandem
     */
    public static ShiftAnimator lowerFromRaised(final View view) {
        ShiftAnimator.Lead lead = new ShiftAnimator.Lead(view, TAG_LOWERED,
                "translationY",
                -view.getHeight(),
                0f);
        return new ShiftAnimator(lead, new AnimatorSet(), fromLead(lead));
    }

    /**
     * Shifts left a view with a defined width next to another with matching size.
     *
     * @param view - the view to include in a set to shift left
     * @return the shift animator set to home animations to be run in tandem
     */
    public static ShiftAnimator shiftLeft(final View view) {
        ShiftAnimator.Lead lead = new ShiftAnimator.Lead(view, TAG_RAISED,
                "translationX",
                view.getWidth(),
                0f);
        return new ShiftAnimator(lead, new AnimatorSet(), fromLead(lead));
    }

    /**
     * Shifts right a view with a defined width next to another with matching size.
     *
     * @param view - the view to include in a set to shift right
     * @return the shift animator set to home animations to be run in tandem
     */
    public static ShiftAnimator shiftRight(final View view) {
        ShiftAnimator.Lead lead = new ShiftAnimator.Lead(view, TAG_LOWERED,
                "translationX",
                0f,
                view.getWidth());
        return new ShiftAnimator(lead, new AnimatorSet(), fromLead(lead));
    }

    /**
     * Constructor used by the factory methods.
     *
     * @param lead     - The lead describing the animation properties.
     * @param set      - The animator set.
     * @param animator - The first animator of the set.
     */
    public ShiftAnimator(final ShiftAnimator.Lead lead, final AnimatorSet set,
                         final Animator animator) {
        mLead = lead;
        mSet = set;
        mAnimators = new ArrayList<>();
        mAnimators.add(animator); //First animator
    }

    /**
     * @return - The animator set for visual inspection.
     */
    public AnimatorSet getSet() {
        return mSet;
    }

    /**
     * Start the set of animations.
     */
    public void start() {
        mSet.playTogether(mAnimators);
        mSet.start();
    }

    /**
     * Adds another animation to the set.
     *
     * @param view - The next view to animate with matching animation properties.
     * @return This shift animator including the newly added view.
     */
    public ShiftAnimator with(View view) {
        final Animator animator = fromLead(view, mLead);
        mAnimators.add(animator);
        return this;
    }

    public static ObjectAnimator fromLead(Lead lead) {
        return fromLead(lead.getView(), lead);
    }

    public static ObjectAnimator fromLead(final View view, final Lead lead) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view,
                lead.getPropertyName(),
                lead.getValues());
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                super.onAnimationStart(animation);
                view.setTag(R.id.sos_key_shift_state, TAG_IN_TRANSITION);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                //Tag the view with the lead's target state
                view.setTag(R.id.sos_key_shift_state, lead.getState());
            }
        });
        return oa;
    }

    public static final class Lead {
        public View mView;
        public String mState;
        public String mPropertyName;
        public float[] mValues;

        @SuppressWarnings("PMD.AvoidPrefixingMethodParameters")
        public Lead(final View view,
                    @State final String state,
                    final String propertyName,
                    final float... values) {
            this.mView = view;
            this.mState = state;
            this.mPropertyName = propertyName;
            this.mValues = values;
        }

        public String getPropertyName() {
            return mPropertyName;
        }

        public String getState() {
            return mState;
        }

        public float[] getValues() {
            return mValues;
        }

        public View getView() {
            return mView;
        }
    }
}
