package e.f.c.a;

import java.io.File;
import android.text.InputFilter;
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
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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

    /** The text of {@code view} as it changes, starting with the text it holds. */
    public static io.reactivex.rxjava3.core.Observable<CharSequence> textChanges(android.widget.TextView view) {
        return io.reactivex.rxjava3.core.Observable.create(emitter -> {
            android.text.TextWatcher watcher = new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
            emitter.onNext(view.getText().toString());
        });
    }

    /** Adds a text field to a form's {@code container} and hands it over. */
    public static com.google.android.material.textfield.TextInputLayout inflateTextInput(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        com.google.android.material.textfield.TextInputLayout layout = (com.google.android.material.textfield.TextInputLayout)
                inflater.inflate(com.ixmemex.R.layout.view_bills_text_input, container, false);
        container.addView(layout);
        return layout;
    }

    /** Adds a field whose value is picked from a list; it is a text field the form makes read-only. */
    public static com.google.android.material.textfield.TextInputLayout inflateSpinnerInput(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        return inflateTextInput(inflater, container);
    }

    /** Adds a date field under its label: a row of the day, month and year fields, in that order. */
    public static android.view.ViewGroup inflateDateInput(android.view.LayoutInflater inflater, android.view.ViewGroup container, String label) {
        android.widget.TextView title = (android.widget.TextView) inflater.inflate(com.ixmemex.R.layout.view_bills_section_header, container, false);
        title.setText(label);
        container.addView(title);
        android.view.ViewGroup row = (android.view.ViewGroup) inflater.inflate(com.ixmemex.R.layout.view_bills_date_input, container, false);
        container.addView(row);
        return row;
    }

    /** Adds a row of a label and its value to a list of details. */
    public static void addRow(android.view.LayoutInflater inflater, android.view.ViewGroup container, String label, String value) {
        View row = inflater.inflate(com.ixmemex.R.layout.row_bills_detail, container, false);
        ((android.widget.TextView) row.findViewById(com.ixmemex.R.id.label_text_view)).setText(label);
        ((android.widget.TextView) row.findViewById(com.ixmemex.R.id.value_text_view)).setText(value);
        container.addView(row);
    }

    /** Adds the title of a group of rows to a list of details. */
    public static void addSectionHeader(android.view.LayoutInflater inflater, android.view.ViewGroup container, String title) {
        android.widget.TextView header = (android.widget.TextView) inflater.inflate(com.ixmemex.R.layout.view_bills_section_header, container, false);
        header.setText(title);
        container.addView(header);
    }

    /** Each change of {@code view}'s text, once made, starting with the text it holds. */
    public static io.reactivex.rxjava3.core.Observable<e.g.b.d.a> afterTextChangeEvents(android.widget.TextView view) {
        return io.reactivex.rxjava3.core.Observable.create(emitter -> {
            android.text.TextWatcher watcher = new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                    emitter.onNext(new e.g.b.d.a(view, s));
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
            emitter.onNext(new e.g.b.d.a(view, view.getEditableText()));
        });
    }

    /** Whether {@code view} has the focus, as it changes. */
    public static io.reactivex.rxjava3.core.Observable<Boolean> focusChanges(View view) {
        return io.reactivex.rxjava3.core.Observable.create(emitter -> {
            view.setOnFocusChangeListener((v, hasFocus) -> emitter.onNext(hasFocus));
            emitter.setCancellable(() -> view.setOnFocusChangeListener(null));
        });
    }

    /** The taps on {@code view}. */
    public static io.reactivex.rxjava3.core.Observable<Object> clicks(View view) {
        return io.reactivex.rxjava3.core.Observable.create(emitter -> {
            view.setOnClickListener(v -> emitter.onNext(v));
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }

    /** Takes the top screen off the activity's back stack, back to the one under it. */
    public static void popBackStack(FragmentActivity activity) {
        activity.getSupportFragmentManager().popBackStack();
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

    /** Loads the image at {@code url} into {@code view}, showing {@code placeholder} (if any) until it comes and if it fails. */
    public static void loadUrl(Context context, String url, ImageView view, android.graphics.drawable.Drawable placeholder) {
        com.squareup.picasso.RequestCreator request = ComponentProvider.getAppComponent().picassoProvider.get().load(url);
        if (placeholder != null) {
            request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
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

    /** Pops every fragment off the activity's back stack, back to the screen's first content. */
    public static void clearBackStack(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Whether the app holds {@code permission} now. */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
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

    /** A text with simple HTML (bold, line breaks) as a screen shows it. */
    public static CharSequence fromHtml(String html) {
        return androidx.core.text.HtmlCompat.fromHtml(html == null ? "" : html.replace("\n", "<br>"),
                androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** Saves the picture as a JPEG at {@code file}, for sharing. */
    public static void saveBitmap(android.graphics.Bitmap bitmap, java.io.File file) {
        boolean saved;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            saved = bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            saved = false;
            android.util.Log.w("ImageLoader", "The picture could not be saved", e);
        }
        if (!saved) {
            file.delete();
        }
    }

    /** Saves the picture, scaled to {@code width} x {@code height}, as a JPEG at {@code file}. */
    public static void saveScaledBitmap(android.graphics.Bitmap bitmap, int width, int height, java.io.File file) {
        saveBitmap(android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true), file);
    }

    /**
     * The camera photo at {@code path} made at most {@code maxSize} pixels on its longer side, as a new
     * JPEG beside it, so the original can go; null when the photo cannot be read.
     */
    public static File scaleImage(int maxSize, String path) {
        File scaled = new File(path.replaceAll("\\.jpe?g$", "") + "_" + maxSize + ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        saveScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), scaled);
        return scaled.length() > 0 ? scaled : null;
    }

    /** Loads the image file into {@code view}, showing {@code placeholder} until it comes and if it fails. */
    public static void loadImage(Context context, File file, ImageView view, @DrawableRes int placeholder) {
        ComponentProvider.getAppComponent().picassoProvider.get()
                .load(file).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Names and addresses: letters, digits, spaces and the marks they use, at most 60 characters. */
    public static InputFilter[] getInputFilters() {
        return new InputFilter[] {new InputFilter.LengthFilter(60), (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c) || c == ' ' || ".,'-#/&()".indexOf(c) >= 0) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept;
        }};
    }

    /** ID numbers: letters, digits and dashes, in capitals, at most 20 characters. */
    public static InputFilter[] createIdFilters() {
        return new InputFilter[] {new InputFilter.AllCaps(), new InputFilter.LengthFilter(20),
                (source, start, end, dest, dstart, dend) -> {
                    StringBuilder kept = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char c = source.charAt(i);
                        if (Character.isLetterOrDigit(c) || c == '-') {
                            kept.append(c);
                        }
                    }
                    return kept.length() == end - start ? null : kept;
                }};
    }

    /** The theme's color for {@code attr}, or the color {@code fallback} where the theme has none. */
    public static int resolveColor(Context context, int attr, @ColorRes int fallback) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return ContextCompat.getColor(context, fallback);
    }

    /**
     * Whether the system would not ask for {@code permission} again (asked before and turned down
     * with "don't ask again", or held back by policy): only the app's settings can grant it then.
     * Never asked, it would ask: the first such call is remembered, as its caller asks the system.
     */
    public static boolean isPermissionDenied(Activity activity, String permission) {
        if (hasPermission(activity, permission) || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return false;
        }
        android.content.SharedPreferences asked = activity.getSharedPreferences("permissions_asked", Context.MODE_PRIVATE);
        boolean denied = asked.getBoolean(permission, false);
        asked.edit().putBoolean(permission, true).apply();
        return denied;
    }

    /**
     * The grant state of the camera and storage permissions (a photo taken and kept), asking the
     * system for the ones not granted yet.
     */
    public static Observable<e.o.a.a> requestCameraPermissions(Activity activity) {
        return new e.o.a.d(activity).a(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
