package app.core.feature.referral.di;

/**
 * The module of the referral screens' component. It carries no state: its presence is what the
 * screens check before building their presenters.
 */
public class ReferralModule {
}
