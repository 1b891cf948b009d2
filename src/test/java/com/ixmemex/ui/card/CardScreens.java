package com.ixmemex.ui.card;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.card.view.activity.impl.MyCardsActivity;

import org.robolectric.RuntimeEnvironment;

/** The card tests' steps: the my cards screen as the negosyo dashboard opens it, its rows, and the dialogs' answers. */
final class CardScreens {

    private CardScreens() {
    }

    /** My cards, started as the negosyo dashboard's drawer starts it, for the account logged in. */
    static MyCardsActivity myCards() throws Exception {
        return (MyCardsActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MyCardsActivity.class));
    }

    /** The row of the my cards list showing {@code name}, or null. */
    static View row(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_cards);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textview_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i).findViewById(R.id.view_my_cards);
            }
        }
        return null;
    }

    /** How many rows of the my cards list show {@code name}. */
    static int rows(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_cards);
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textview_name);
            count += text != null && name.contentEquals(text.getText()) ? 1 : 0;
        }
        return count;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppHost.idle();
    }

    /** Types {@code input} into the single input dialog and confirms it. */
    static void answerInput(FragmentActivity screen, String input) {
        DialogFragment dialog = AppHost.shownDialog(screen, "single_input_dialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ((EditText) alert.findViewById(R.id.edittext_input)).setText(input);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }
}
