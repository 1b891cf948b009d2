package app.core.feature.referral.view.fragment;

/**
 * Marks a referral fragment whose back press the host handles itself: while one is visible, back
 * leaves the referral screen for home instead of going back to the previous screen.
 */
public interface BackPressedHandler {
}
