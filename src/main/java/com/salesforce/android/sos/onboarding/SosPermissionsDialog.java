/*
 * Activity that shows a microphone permission button, plus a camera button when the camera is
 * among the initial permissions, and requests a permission when its button is tapped while an Sos
 * session is active. mPermissionButtonMap ties each permission string to its button.
 * setPermissionsButtons fills the map in onCreate, and every later step (click listeners, button
 * highlighting, request results) goes through it. Grant state, denial records and the denied alert
 * come from the injected Permissions object. The activity finishes once Permissions reports all
 * granted, or on cancel or back, when the Listener is told the request was aborted.
 */
package com.salesforce.android.sos.onboarding;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.ui.DrawableUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SosPermissionsDialog extends AppCompatActivity {
    public Permissions mPermissions;
    public Typeface mTypeface;
    public Listener mListener;
    /**
     * Keys are manifest permission strings; because this is a HashMap, the order in which buttons
     * are visited is not fixed.
     */
    public Map<String, TextView> mPermissionButtonMap = new HashMap<>();
    /**
     * Request code passed to requestPermissions; results carrying any other code are ignored in
     * onRequestPermissionsResult.
     */
    public int mPermissionRequestCode;
    /**
     * Permissions asked for at the start; they decide whether the camera button appears and which
     * permissions are checked for an explicit denial on resume.
     */
    public Set<String> mInitialPermissions;

    public interface Listener {
        void permissionsAborted();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!Sos.isSessionActive()) {
            finish();
            return;
        }

        setContentView(R.layout.sos_permissions_dialog);
        setFinishOnTouchOutside(false);

        // Both calls depend on the layout just set, and the map must be filled here before
        // onResume attaches listeners to its buttons.
        setFont();
        setPermissionsButtons();
        ImageView cancelButtonImage = (ImageView) findViewById(R.id.sos_onboarding_cancel_button_image);
        Drawable drawable = DrawableUtils.getColoredIcon(this, R.drawable.sos_ic_action_cancel_permissions, R.color.salesforce_contrast_primary);
        cancelButtonImage.setImageDrawable(drawable);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mPermissions.isAllPermissionsGranted()) {
            finish();
        }

        // Listeners and selection are reapplied on every resume, so a permission granted while the
        // activity was away shows as selected when it returns.
        setClickListeners();
        setInitialButtonState();

        // Show the denied alert if any of the initial permissions was explicitly denied
        for (String permission: mInitialPermissions) {
            if (mPermissions.isPermissionExplicitlyDenied(permission)) {
                mPermissions.showPermissionDeniedAlert();
                // One alert is enough, however many initial permissions were denied.
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mListener == null) {
            super.onBackPressed();
            return;
        }

        mListener.permissionsAborted();
        finish();
    }

    public void setFont() {
        // Applies the typeface to all four text views, including the camera button even when it
        // stays hidden.
        TextView[] textViews = getChildTextViews();
        for (TextView view : textViews) {
            view.setTypeface(mTypeface);
        }
    }

    public void setClickListeners() {
        findViewById(R.id.sos_onboarding_cancel_button).setOnClickListener(getCancelButtonClickListener());

        // Only buttons in the map get a listener, so the camera button has none when CAMERA is not
        // an initial permission.
        Collection<TextView> permissionButtons = mPermissionButtonMap.values();
        for (View view: permissionButtons) {
            view.setOnClickListener(getPermissionButtonClickListener());
        }
    }

    public View.OnClickListener getCancelButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.permissionsAborted();
                finish();
            }
        };
    }

    @TargetApi(23)
    public View.OnClickListener getPermissionButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finds the tapped button's permission by scanning the map, which has at most two
                // entries, and stops at the first match. A tap on a permission that is already
                // granted does nothing.
                for (String permission: mPermissionButtonMap.keySet()) {
                    if (mPermissionButtonMap.get(permission).equals(view)) {
                        if (!mPermissions.isPermissionGranted(permission)) {
                            // Asks for one permission at a time under the shared request code; the
                            // answer arrives in onRequestPermissionsResult.
                            requestPermissions(new String[]{permission}, mPermissionRequestCode);
                        }
                        break;
                    }
                }
            }
        };
    }

    @TargetApi(16)
    public void setInitialButtonState() {
        // Only selects buttons whose permissions are granted; it never clears the selection of a
        // button whose permission is no longer granted.
        Set<String> permissions = mPermissionButtonMap.keySet();
        for (String permission: permissions) {
            if (mPermissions.isPermissionGranted(permission)) {
                selectButton(mPermissionButtonMap.get(permission));
            }
        }
    }

    @TargetApi(23)
    public void selectButton(TextView buttonView) {
        // Marks a button as granted through its selected state, brand contrast text color and a
        // granted icon drawn on its left side.
        buttonView.setSelected(true);
        buttonView.setTextColor(ContextCompat.getColor(this, R.color.salesforce_brand_contrast));
        Drawable colorfulIcon = DrawableUtils.getColoredIcon(this, R.drawable.sos_ic_permission_granted, R.color.salesforce_brand_contrast);
        buttonView.setCompoundDrawablesWithIntrinsicBounds(colorfulIcon, null, null, null);
    }

    /**
     * Called after each grant, so the activity closes as soon as Permissions reports the last one.
     */
    public void checkAllPermissionsGranted() {
        if (mPermissions.isAllPermissionsGranted()) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissionArray, @NonNull int[] grantResults) {
        // Results for other request codes belong to other requests and are dropped.
        if (requestCode != mPermissionRequestCode) {
            return;
        }

        // Handles each returned permission in order, but only if it has a button here. A denial
        // not yet recorded is stored through setPermissionDenied. A permission already recorded as
        // denied shows the denied alert and stops processing the rest. Otherwise a granted
        // permission selects its button and may finish the activity. For example, a first denial
        // of RECORD_AUDIO is only recorded, and a second denial shows the alert.
        for (int index = 0; index < permissionArray.length; index++) {
            String permission = permissionArray[index];
            if (permissionArray[index].equals(permission)) {
                if (mPermissionButtonMap.containsKey(permission)) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED
                            && !mPermissions.isPermissionExplicitlyDenied(permission)) {
                        mPermissions.setPermissionDenied(permission);
                    } else if (mPermissions.isPermissionExplicitlyDenied(permission)) {
                        mPermissions.showPermissionDeniedAlert();
                        return;
                    } else if (mPermissions.isPermissionGranted(permission)) {
                        selectButton(mPermissionButtonMap.get(permission));
                        checkAllPermissionsGranted();
                    }
                }
            }
        }
    }

    public TextView[] getChildTextViews() {
        // The order of this array matters only for applying the font.
        TextView[] textViews = {
                (TextView)findViewById(R.id.sos_onboarding_header_label),
                (TextView)findViewById(R.id.sos_permissions_message),
                (TextView)findViewById(R.id.sos_permissions_microphone),
                (TextView)findViewById(R.id.sos_permissions_camera)
        };
        return textViews;
    }

    /**
     * The microphone button is always registered under RECORD_AUDIO. The camera button is made
     * visible, tinted and registered only when CAMERA is among the initial permissions, so the map
     * holds one or two entries.
     */
    public void setPermissionsButtons() {
        TextView microphonePermission = (TextView) findViewById(R.id.sos_permissions_microphone);
        Drawable drawable = DrawableUtils.getColoredIcon(this, R.drawable.sos_ic_action_microphone_permission, R.color.salesforce_brand_secondary);
        microphonePermission.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        mPermissionButtonMap.put(Manifest.permission.RECORD_AUDIO, microphonePermission);

        if (mInitialPermissions.contains(Manifest.permission.CAMERA)) {
            TextView cameraPermission = (TextView) findViewById(R.id.sos_permissions_camera);
            cameraPermission.setVisibility(View.VISIBLE);
            drawable = DrawableUtils.getColoredIcon(this, R.drawable.sos_ic_action_camera_permission, R.color.salesforce_brand_secondary);
            cameraPermission.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            mPermissionButtonMap.put(Manifest.permission.CAMERA, cameraPermission);
        }
    }
}
