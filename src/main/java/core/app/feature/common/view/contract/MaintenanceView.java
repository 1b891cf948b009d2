package core.app.feature.common.view.contract;

/**
 * The maintenance screen as its presenter drives it.
 */
public interface MaintenanceView {

    /** The maintenance is over: back to what the user was doing, to try it again. */
    void retry();

    /** The maintenance is over and there is nothing to go back to: the app starts over. */
    void close();

    void setMessage(String message);
}
