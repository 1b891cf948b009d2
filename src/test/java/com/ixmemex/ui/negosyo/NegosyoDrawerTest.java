package com.ixmemex.ui.negosyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.NegosyoDashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDashboardFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDrawerFragment;
import com.ixmemex.ui.login.view.activity.impl.LandingScreenActivity;
import com.ixmemex.ui.qr.view.activity.impl.QRActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;
import com.ixmemex.ui.support.view.activity.impl.SupportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.common.navigation.ActivityNavigator;

/** The agent menu in the dashboard's drawer: its header, each entry's screen, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class NegosyoDrawerTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    private NegosyoDashboardActivity activity;

    /** Taps the menu entry and gives the screen it asked for (null when none). */
    private Intent tap(int id) {
        activity.drawerFragment.getView().findViewById(id).performClick();
        AppHost.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String target(int id) {
        return tap(id).getComponent().getClassName();
    }

    @Test
    public void agentMenu() throws Exception {
        activity = NegosyoHost.logInAgent(backend);
        NegosyoDrawerFragment drawer = activity.drawerFragment;
        // The dashboard keeps the drawer usable (its toggle on, the drawer unlocked).
        DrawerLayout layout = activity.mDrawerLayout;
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, layout.getDrawerLockMode(GravityCompat.START));
        assertTrue(activity.drawerToggle.isDrawerIndicatorEnabled());
        assertEquals("Nena Negosyo", drawer.mTextViewName.getText().toString());
        assertEquals(NegosyoHost.AGENT, drawer.mTextViewNumber.getText().toString());

        assertEquals("https://www.wallet.example/deals/", tap(R.id.text_view_menu_promos).getDataString());
        assertEquals("com.ixmemex.ui.card.view.activity.impl.MyCardsActivity", target(R.id.text_view_menu_my_cards));
        assertEquals("com.ixmemex.ui.negosyo.view.activity.impl.NegosyoTopUpActivity", target(R.id.text_view_menu_top_up));
        assertEquals(ActivityNavigator.ADD_MONEY_ACTIVITY, target(R.id.text_view_menu_add_funds));
        assertEquals(SettingsActivity.class.getName(), target(R.id.text_view_menu_settings));
        assertEquals(SupportActivity.class.getName(), target(R.id.text_view_menu_talk));
        // This agent has no help center of its own: the public help opens.
        assertEquals("https://help.example/s/", tap(R.id.text_view_menu_help).getDataString());

        // Bills payment is off for this agent: the backend's word on it shows.
        tap(R.id.text_view_menu_pay_bills);
        assertEquals("Bills payment opens for agents soon.", AppHost.shownError(activity));
        AppHost.shownDialog(activity, "error_dialog").dismiss();
        AppHost.idle();

        // Bank transfer is on: its note first, then the transfer.
        tap(R.id.text_view_menu_bank_transfer);
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("com.ixmemex.ui.banktransfer.view.activity.impl.BankTransferActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The limited account's notice.
        tap(R.id.text_view_menu_limited);
        assertEquals("Your agent account is limited until your documents are approved.", AppHost.shownError(activity));
        AppHost.shownDialog(activity, "error_dialog").dismiss();
        AppHost.idle();

        // The scanner needs the camera: without it the agent is told so, with it the scanner opens.
        assertEquals(null, tap(R.id.text_view_menu_scan));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.negosyo_camera_permission_denied),
                ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = tap(R.id.text_view_menu_scan);
        assertEquals(QRActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("scan", scan.getStringExtra("action"));

        // Dashboard puts a fresh dashboard in place.
        NegosyoDashboardFragment before = NegosyoHost.dashboard(activity);
        tap(R.id.layout_menu_dashboard);
        assertTrue(NegosyoHost.dashboard(activity) != before);

        // Signing out ends the session and starts the app over.
        drawer.getView().findViewById(R.id.text_view_menu_signout).performClick();
        AppHost.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LandingScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
