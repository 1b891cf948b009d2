package core.app.ui.addmoney.view.dialog;

/** The code expired dialog, whose text the presenter sets. */
public interface CodeExpiredView {

    void showMessage();
}
