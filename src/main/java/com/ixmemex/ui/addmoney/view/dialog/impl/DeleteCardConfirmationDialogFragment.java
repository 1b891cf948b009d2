/*
 * Shows a confirmation dialog before a saved card is deleted. onCreate builds the presenter by
 * hand from the add-money component and attaches this fragment to it as its view. onViewCreated
 * passes the card name from the arguments to the presenter. It also stores the list position and
 * card token, which the binding's delete and cancel handlers read later. onDestroy detaches the
 * presenter, which closes the pairing made in onCreate.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import core.app.di.component.AppComponent;
import core.app.feature.addmoney.presenter.DeleteCardConfirmationPresenter;
import core.app.feature.addmoney.presenter.impl.DeleteCardConfirmationPresenterImpl;
import core.app.feature.addmoney.view.dialog.DeleteCardConfirmationView;

@SuppressWarnings({
    "PMD.DataClass"
})
public class DeleteCardConfirmationDialogFragment extends BaseDialogFragment
    implements DeleteCardConfirmationView {

  // Created and attached in onCreate and detached in onDestroy, so it is null before onCreate
  // runs.
  public DeleteCardConfirmationPresenter presenter;
  // The binding's click handlers cast this to VaultedCardsFragment. Whatever is stored here must
  // be that type before either button is tapped, or the tap throws ClassCastException.
  public DeleteCardConfirmationListener listener;
  // Keeps -1, and cardTokenId keeps the empty string, only when the fragment was shown without an
  // arguments bundle.
  public int position = -1;
  public String cardTokenId = "";

  @BindView(R.id.text_view_spiel)
  public TextView mTextViewSpiel;

  public DeleteCardConfirmationDialogFragment() {
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Injection done by hand: base dependency from the app component, presenter from the module
    final AppComponent.AddMoneyComponentImpl component = (AppComponent.AddMoneyComponentImpl)
        ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // A missing module stops creation with NullPointerException, even though the presenter below
    // is built without it.
    if (component.addMoneyModule == null) {

      throw new NullPointerException();
    }
    final DeleteCardConfirmationPresenterImpl presenterImpl =
        new DeleteCardConfirmationPresenterImpl();
    Preconditions.checkNotNull(presenterImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {

    final View rootView = inflater.inflate(R.layout.fragment_delete_card_confirmation,
        container, false);
    return rootView;
  }

  @Override
  public void onDestroy() {

    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onStart() {

    super.onStart();
    final Dialog dialog = getDialog();
    if (dialog != null) {

      final int width = ViewGroup.LayoutParams.MATCH_PARENT;
      final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
      // The dialog spans the full screen width but is only as tall as its content. The null check
      // skips sizing when the fragment has no dialog.
      dialog.getWindow().setLayout(width, height);
    }
  }

  @Override
  public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    // Outside taps no longer dismiss the dialog. Back still can, because setCancelable is not
    // called here.
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    // With a bundle present but keys missing, getInt gives 0 for the position and getString gives
    // null for the token, replacing the defaults above.
    if (getArguments() != null) {

      presenter.setCardName(getArguments().getString("card_name"));
      position = getArguments().getInt("position");
      cardTokenId = getArguments().getString("card_token_id");
    }
  }

  @Override
  public void showSpiel(final String spiel) {

    // The card name fills the string resource's format argument, and the result is parsed as HTML
    // so markup in the resource is rendered.
    mTextViewSpiel.setText(Html.fromHtml(getString(R.string.delete_card_spiel, spiel)));
  }

  public interface DeleteCardConfirmationListener {

  }
}
