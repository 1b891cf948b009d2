package app.core.common.base;

import androidx.fragment.app.Fragment;

/**
 * What a screen's host offers its fragments: each fragment reports itself when it resumes, so
 * the host can fit its toolbar to it.
 */
public interface BaseView {

    void onFragmentResumed(Fragment fragment);
}
