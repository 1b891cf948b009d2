package core.app.base.view;

/** The dialog that asks whether to leave the bank's page; its buttons act through their binding. */
public interface WebCancelView {
}
