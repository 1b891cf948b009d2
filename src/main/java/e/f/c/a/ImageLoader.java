package e.f.c.a;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import app.core.ComponentProvider;

import io.reactivex.rxjava3.core.Observable;

/**
 * Static helpers for the screens: fragment transactions, images, snackbars, notification settings and links.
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

    /** Loads the image at {@code url} into {@code view}, showing {@code placeholder} until it comes and if it fails. */
    public static void loadImage(Context context, String url, ImageView view, @DrawableRes int placeholder) {
        ComponentProvider.getAppComponent().picassoProvider.get()
                .load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * The grant state of each permission the app asks for in its manifest, as the activity sees
     * it now; nothing is asked for.
     */
    public static Observable<e.o.a.a> activityEvents(Activity activity) {
        String[] permissions;
        try {
            permissions = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            permissions = null;
        }
        return Observable.fromArray(permissions != null ? permissions : new String[0])
                .map(permission -> new e.o.a.a(permission, ContextCompat.checkSelfPermission(activity, permission)
                        == PackageManager.PERMISSION_GRANTED));
    }

    /** Closes the soft keyboard, whichever view of the activity it types into. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Closes every dialog the activity shows. */
    public static void dismissDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /** {@code dp} in pixels on this device. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A short message at the bottom of the screen, on a {@code color} background. */
    public static void showSnackbar(Activity activity, @StringRes int message, @ColorRes int color) {
        showSnackbar(activity, message, color, activity.findViewById(android.R.id.content));
    }

    /** A short message at the bottom of {@code parent}, on a {@code color} background. */
    public static void showSnackbar(Activity activity, @StringRes int message, @ColorRes int color, View parent) {
        if (activity == null || parent == null) {
            return;
        }
        Snackbar.make(parent, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ContextCompat.getColor(activity, color))
                .show();
    }

    /**
     * Whether notifications of the channel would show: the app's notifications are on and the
     * channel (where channels exist) is not turned off.
     */
    public static boolean isNotificationChannelEnabled(Context context, String channelId) {
        if (context == null || !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = context.getSystemService(NotificationManager.class).getNotificationChannel(channelId);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    /**
     * Makes sure the channel exists (named as its id, where channels exist), then says whether its
     * notifications would show.
     */
    public static boolean resolveReminderSetting(Context context, String channelId) {
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return isNotificationChannelEnabled(context, channelId);
    }

    /** The voucher reminder link's query parameters: the voucher's code, its campaign, the reminder's time. */
    public static final String REMINDER_VOUCHER_CODE = "voucher_code";
    public static final String REMINDER_CAMPAIGN_NAME = "campaign_name";
    public static final String REMINDER_TIME = "reminder_time";

    /** The link a voucher reminder opens: the vouchers screen, with what the reminder was about. */
    public static String buildReminderLink(String voucherCode, String campaignName, long reminderTime) {
        return new Uri.Builder().scheme("exampleapp").authority("vouchers")
                .appendQueryParameter(REMINDER_VOUCHER_CODE, voucherCode)
                .appendQueryParameter(REMINDER_CAMPAIGN_NAME, campaignName)
                .appendQueryParameter(REMINDER_TIME, String.valueOf(reminderTime))
                .build().toString();
    }

    /** "Not now" on the ask to turn notifications on. */
    public static void onPromptSkipClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** "Turn on" on the ask to turn notifications on: the app's notification settings. */
    public static void onPromptSubscribeClicked(Context context, AlertDialog dialog, View view) {
        dialog.dismiss();
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }

    /** Shows the image in shades of grey, as for something no longer usable. */
    public static void applyGrayscale(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
