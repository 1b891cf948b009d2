package e.f.c.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Static helpers for the screens: fragment transactions for now.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Shows {@code fragment} in the container, replacing what it held, without a back stack entry. */
    public static void replaceFragment(FragmentActivity activity, @IdRes int containerId, Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /** Shows {@code fragment} in the container over what it held; back returns to that. */
    public static void addFragment(FragmentActivity activity, @IdRes int containerId, Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /** The tag under which these helpers add a fragment of the given class. */
    public static String getFragmentTag(Activity activity, Class<?> fragmentClass) {
        return fragmentClass.getName();
    }

    /** Closes the soft keyboard, whichever view of the activity it types into. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
