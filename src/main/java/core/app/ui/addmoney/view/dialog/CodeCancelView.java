package core.app.ui.addmoney.view.dialog;

/** The code cancel dialog, whose text the presenter sets. */
public interface CodeCancelView {

    void showMessage();
}
