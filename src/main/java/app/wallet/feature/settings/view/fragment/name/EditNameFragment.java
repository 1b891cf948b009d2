package app.wallet.feature.settings.view.fragment.name;

import app.core.common.base.BaseFragment;

/**
 * The screen for editing the account's name; the settings activity titles it when it shows.
 */
public class EditNameFragment extends BaseFragment {
}
