/*
 * Drives the add-favorite screen under Robolectric against a fake backend. Each test logs in,
 * starts the screen with a bill's details in its launching intent, types a nickname, presses add
 * and waits for the screen to finish. The result code gives the outcome: 6 for an added favorite
 * and 7 for one the backend refuses, with the refusal read back from the result intent. The first
 * test also checks that pressing add with an empty nickname only changes the field's hint and
 * keeps the screen open.
 */
package com.ixmemex.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.favorite.view.activity.impl.AddFavoriteActivity;
import com.ixmemex.ui.favorite.view.fragment.impl.AddFavoriteFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;

/** Add a favorite: a nickname is needed, result 6 once added, 7 with ixmemex_error when refused. */
@RunWith(RobolectricTestRunner.class)
public class AddFavoriteTest {

    /**
     * A fresh backend for each test; AppHost.logIn takes it, so every test logs in before opening
     * the screen.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Starts the screen by its explicit class name in the app's package; the cast relies on
     * AppHost.start returning the activity the intent names.
     */
    private static AddFavoriteActivity open(FavoriteDetails details) throws Exception {
        Intent intent = new Intent().setClassName("com.ixmemex", AddFavoriteActivity.class.getName())
                .putExtra("favorite_details", details);
        return (AddFavoriteActivity) AppHost.start(intent);
    }

    /**
     * Only the account number varies: "2222222222" is new and gets added, while "1234567890" is
     * refused as already a favorite.
     */
    private static FavoriteDetails bill(String accountNumber) {
        FavoriteDetails details = new FavoriteDetails();
        details.type = "bills";
        details.billerId = "meralco";
        details.accountName = "Meralco";
        details.accountNumber = accountNumber;
        return details;
    }

    @Test
    public void aNicknamedFavoriteIsAddedAndTheScreenEndsWithResult6() throws Exception {
        AppHost.logIn(backend);
        AddFavoriteActivity add = open(bill("2222222222"));
        AddFavoriteFragment form = AppHost.shown(add, AddFavoriteFragment.class);
        assertEquals(2, form.adapter.getItemCount());

        add.findViewById(R.id.btn_add_to_favorites).performClick();
        AppHost.idle();
        // An empty nickname turns the label field's hint into the prompt, and the screen stays
        // open.
        assertEquals("Please enter a nickname", form.mTextInputLayoutLabel.getHint().toString());
        assertFalse(add.isFinishing());

        form.mEditTextLabel.setText("Office power");
        add.findViewById(R.id.btn_add_to_favorites).performClick();
        // The add goes through the backend, so the test waits for the screen to finish rather than
        // asserting straight after the click.
        AppHost.await(add::isFinishing);
        assertEquals(6, shadowOf(add).getResultCode());
        // Only bills favorites are counted; 2 is the new one plus the one already stored for
        // 1234567890, the account the other test finds refused.
        assertEquals(2, AppComponent.getFavoriteRepository(ComponentProvider.getAppComponent())
                .getFavorites("bills").blockingGet().count);
    }

    /** An account that is a favorite already is refused: result 7 carries the backend's error. */
    @Test
    public void aRefusedFavoriteEndsWithResult7AndTheError() throws Exception {
        AppHost.logIn(backend);
        AddFavoriteActivity add = open(bill("1234567890"));
        AddFavoriteFragment form = AppHost.shown(add, AddFavoriteFragment.class);
        form.mEditTextLabel.setText("Home again");
        add.findViewById(R.id.btn_add_to_favorites).performClick();
        AppHost.await(add::isFinishing);
        assertEquals(7, shadowOf(add).getResultCode());
        IxmeMexError error = shadowOf(add).getResultIntent().getParcelableExtra("ixmemex_error");
        assertEquals("This is already one of your favorites.", error.message());
    }
}
