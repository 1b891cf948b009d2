package com.salesforce.android.sos.ui.nonblocking.views;

import android.graphics.Point;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.component.Component;

import java.util.Vector;

/**
 * Contains the collection of HaloButtons displayed inside the Halo component
 */
public abstract class HaloButtonLayout implements Component {

    /**
     * mButtons[i] pairs with mAngles[i], the angle where that button's slice begins. buildLayout
     * must fill both, with angles ascending.
     */
    public HaloButton[] mButtons;
    public float mAngles[];
    public @Nullable Halo mOwnerHalo;

    /**
     * Builds the layout by adding the buttons to mButtons and their angles to mAngles
     */
    public abstract void buildLayout();

    @Override
    public void setup() {
        // Layout is built before setOwnerHalo can add the buttons, which iterates mButtons.
        buildLayout();
        for (HaloButton button : mButtons) {
            button.setup();
        }
    }

    @Override
    public void teardown() {
        for (HaloButton button : mButtons) {
            button.teardown();
        }
        // Once the owner is cleared, getTouchAngle falls back to 0.
        mOwnerHalo = null;
    }

    /**
     * Setter for the Halo that owns this buttonLayout
     * @param owner The owner of this buttonLayout
     */
    public void setOwnerHalo(@NonNull Halo owner) {
        mOwnerHalo = owner;
        for (HaloButton button : mButtons) {
            mOwnerHalo.addView(button);
        }
    }

    /**
     * Returns the angle of the point x,y around the center of the owning Halo
     * @param x X coordinate of the touch event
     * @param y Y coordinate of the touch event
     * @return Angle in degrees between the X axis and the user's press
     */
    private double getTouchAngle(float x, float y) {

        if (mOwnerHalo == null) {
            return 0;
        }

        // acos of the unit touch vector against the x axis gives 0 to 180 degrees. Touches above
        // the center are mirrored to 180 to 360, giving clockwise angles in y-down screen space.
        // For example, straight above the center gives 90, returned as 270.
        final Point CENTER = new Point(mOwnerHalo.getWidth()/2, mOwnerHalo.getHeight()/2);
        final Vector<Float> XAXIS = new Vector<>();
        XAXIS.add(0, 1f);
        XAXIS.add(1, 0f);

        Vector<Float> touch = new Vector<>();
        touch.add(0, x - CENTER.x);
        touch.add(1, y - CENTER.y);

        // normalize our vector
        float d1 = touch.get(0), d2 = touch.get(1);
        float magnitude = (float) Math.sqrt(d1*d1 + d2*d2);
        touch.set(0, d1 / magnitude);
        touch.set(1, d2 / magnitude);

        // cosine of theta == dot product of X axis and touch vector
        double cosT = XAXIS.get(0) * touch.get(0) + XAXIS.get(1) * touch.get(1);

        // use the arccosine to get the angle between the vectors in radians
        double angle = Math.toDegrees((float) Math.acos(cosT)); // assume CW angle

        // reverse if we are above the center of the circle
        return y < CENTER.y ? 360 - angle : angle;
    }

    /**
     * Gets the HaloButton at the given location
     * @param x X coordinate in the view
     * @param y Y coordinate in the view
     * @return The Button at that location
     */
    public HaloButton getButton(float x, float y) {
        int i;
        double d = getTouchAngle(x, y);
        // Stops at the first angle greater than the touch; the button before it owns the touch.
        // For example, with {0, 120, 240}, 130 selects button 1 and 300 runs past the end and
        // selects button 2.
        for (i = 0; i < mAngles.length; i++) {
            if (d < mAngles[i]) {
                break;
            }
        }
        --i; // decrement to get index of prior degree
        // A touch below the first angle wraps to the last button, whose slice crosses 0.
        if (i < 0) {

            // the "degree" is less than the first angle; must be the last button
            i = mAngles.length - 1;
        }
        return mButtons[i];
    }

    public boolean isAnyButtonSelected() {
        for (HaloButton button : mButtons) {
            if (button.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter for whether the buttons show their icons or not.
     * @param showIcon whether the buttons in the Halo should show their icons.
     */
    public void showButtonIcons(boolean showIcon) {
        for (HaloButton button : mButtons) {
            button.setShowIcons(showIcon);
        }
    }

    /**
     * Every button with a matching id is updated, and none if no id matches. No redraw is
     * triggered here.
     */
    public void setButtonCheckedState(@IdRes int id, boolean checked) {
        for (HaloButton button : mButtons) {
            if (button.getId() == id) {
                button.setChecked(checked);
            }
        }
    }
}
