package app.wallet.feature.settings.view.fragment.main;

import com.ixmemex.ui.settings.view.fragment.impl.BaseSettingsFragment;

/**
 * The settings home, as the settings activity shows it first.
 */
public class SettingsFragment extends BaseSettingsFragment {
}
