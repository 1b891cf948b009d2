package core.app.features.travel.view.fragment;

/** The travel intro: fixed content and a Start button, which the host handles. */
public interface TravelInterstitialView {
}
