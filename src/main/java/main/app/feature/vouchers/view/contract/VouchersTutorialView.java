package main.app.feature.vouchers.view.contract;

/**
 * The vouchers introduction: two steps, the second one about reminders.
 */
public interface VouchersTutorialView {

    void showFirstStep();

    void showSecondStep();

    void showReminderGroup();

    void hideReminderGroup();
}
