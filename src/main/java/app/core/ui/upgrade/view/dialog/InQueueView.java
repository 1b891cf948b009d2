package app.core.ui.upgrade.view.dialog;

/** The note that the call waits in the agents' queue. */
public interface InQueueView {

    void closeDialog();
}
