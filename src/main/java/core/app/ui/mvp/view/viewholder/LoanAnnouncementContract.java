package core.app.ui.mvp.view.viewholder;

/**
 * The loan offer card of the "just for you" carousel, as its presenter knows it. The adapter fills
 * the card itself.
 */
public interface LoanAnnouncementContract {
}
