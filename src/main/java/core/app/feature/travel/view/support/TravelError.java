package core.app.feature.travel.view.support;

/** What a failed step of the ticket selection tries again when the user asks to. */
public interface TravelError {

    void retry();
}
