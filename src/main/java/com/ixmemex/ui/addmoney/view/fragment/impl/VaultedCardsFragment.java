/*
 * Shows the user's saved cards in a vertical list loaded through a presenter, with swipe-to-delete
 * behind a confirmation dialog and errors reported through the hosting activity. onCreate casts
 * the activity to Host, builds the presenter from the add-money component and attaches this view.
 * onViewCreated wires the list and the swipe helper, then asks the presenter for cards. The
 * presenter's results come back through updateCards, removeCardAt and notifyCardChanged. Those
 * three methods share the adapter's card list, and each edit is followed by an adapter
 * notification so the rows match the list.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VaultedCard;
import com.ixmemex.ui.addmoney.view.dialog.impl.DeleteCardConfirmationDialogFragment;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.mobile.data.repository.CardsRepository;
import core.app.di.component.AppComponent;
import app.mobile.features.addmoney.presenter.VaultedCardsPresenter;
import app.mobile.features.addmoney.presenter.impl.VaultedCardsPresenterImpl;
import app.mobile.features.addmoney.ui.adapter.CardsAdapter;
import app.mobile.features.addmoney.ui.adapter.CardsDiffCallback;
import app.mobile.features.addmoney.ui.view.VaultedCardsView;
import app.mobile.features.common.ui.swipe.CardSwipeCallback;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class VaultedCardsFragment extends BaseFragment2 implements VaultedCardsView, CardsAdapter.Listener, DeleteCardConfirmationDialogFragment.DeleteCardConfirmationListener {

  @BindView(R.id.recycler_view_vaulted_cards)
  public RecyclerView mRecyclerViewVaultedCards;

  public Host host;
  public ItemTouchHelper itemTouchHelper;
  public VaultedCardsPresenter presenter;
  public CardsAdapter adapter;

  @Override
  public void updateCards(List<VaultedCard> cards) {
    // calculateDiff runs eagerly here, comparing the current adapter list with the new cards
    // before that list is refilled below; dispatchUpdatesTo then turns the result into insert,
    // remove, move and change notifications.
    CardsDiffCallback diffCallback = new CardsDiffCallback(adapter.cards, cards);
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
    // The list is refilled in place, so the adapter keeps the same list object and learns what
    // changed only from the dispatch below.
    adapter.cards.clear();
    adapter.cards.addAll(cards);
    diffResult.dispatchUpdatesTo(adapter);
  }

  @Override
  public void removeCardAt(int position) {
    // Diffs the list before and after the removal so the adapter gets fine-grained updates
    List<VaultedCard> oldCards = new ArrayList<>(adapter.cards);
    // position must be a valid index into the current list, or remove throws
    // IndexOutOfBoundsException; with three cards and position 1, the diff reports one removal at
    // 1 and the card at 2 shifts up to 1.
    adapter.cards.remove(position);
    DiffUtil.calculateDiff(new CardsDiffCallback(oldCards, adapter.cards)).dispatchUpdatesTo(adapter);
  }

  @Override
  public void notifyCardChanged(int position) {
    // Rebinds the row, then empties the recycled view pool so no cached holder is reused when rows
    // scroll back in.
    adapter.notifyItemChanged(position);
    mRecyclerViewVaultedCards.getRecycledViewPool().clear();
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_vaulted_cards, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_loading, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_error_generic, container, false);
  }

  @Override
  public void showRetrySnackbar(int resourceId, String errorMessage) {
    // The retry action repeats the call onViewCreated makes, so a failed load can be retried from
    // the snackbar.
    showActionMessage(resourceId, errorMessage, v -> presenter.getVaultedCards());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The hosting activity must implement Host; any other activity makes this cast throw
    // ClassCastException.
    this.host = (Host) getActivity();

    // Builds the presenter from the add-money component's dependencies
    AppComponent.AddMoneyComponentImpl addMoneyComponent = (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance()
      .getAddMoneyComponent();

    analyticsTracker = addMoneyComponent.appComponent.analyticsTrackerProvider.get();

    CardsRepository cardsRepository = AppComponent.cardsRepository(addMoneyComponent.appComponent);
    Subject<IxmeMexError> errorSubject = addMoneyComponent.appComponent.errorSubjectProvider.get();
    VaultedCardsPresenterImpl vaultedCardsPresenter = new VaultedCardsPresenterImpl(cardsRepository, errorSubject);
    Preconditions.checkNotNull(vaultedCardsPresenter, "Cannot return null from a non-@Nullable @Provides method");

    this.presenter = vaultedCardsPresenter;
    // Paired with detachView in onDestroy, not with view creation or destruction.
    this.presenter.attachView(this);

    // Created once per fragment instance with this fragment as its listener, so the same adapter
    // and cards are reattached each time onViewCreated runs.
    this.adapter = new CardsAdapter(this);

    screenTrackingEnabled = true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    this.presenter.detachView();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reports this fragment to the host on every resume.
    this.host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mRecyclerViewVaultedCards.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    mRecyclerViewVaultedCards.setAdapter(adapter);

    // A new helper is created for each view and attached to the list, so swipes on rows reach
    // CardSwipeCallback.
    itemTouchHelper = new ItemTouchHelper(new CardSwipeCallback(adapter));
    itemTouchHelper.attachToRecyclerView(mRecyclerViewVaultedCards);

    // Requested only after the adapter is set, so cards delivered through updateCards land in an
    // adapter already attached to the list.
    presenter.getVaultedCards();
  }

  @Override
  public void onReturn() {
    navigateBack();
  }

  @Override
  public void showCardsError(IxmeMexError error) {
    this.host.showErrorDialog(getString(R.string.add_money_cards_error_title), error);
  }

  @Override
  public void navigateBack() {
    // Pops the parent fragment manager's most recent back-stack entry; onReturn leads here too.
    getParentFragmentManager().popBackStack();
  }

  @Override
  public void showEmptyMessage() {
    this.host.showErrorDialogWithTitle(getString(R.string.add_money_no_cards), null);
  }

  @Override
  public String getDeepLinkData() {
    // Null when the activity's intent carries no data, including after consumeDeepLink has cleared
    // it.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void consumeDeepLink(String deepLinkData) {

    // analyticsEvent is inherited; this attribute marks the screen event as coming from a deep
    // link.
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");

    // Clears the deep link so it is not handled again
    getActivity().getIntent().setData(null);
  }

  /** A card swiped away is forgotten only once the user confirms. */
  @Override
  public void onCardSwiped(int position) {
    // get throws if position is outside the list. The dialog receives the card's name, its row
    // position and its token id as arguments, and answers through its listener field, which is set
    // to this fragment.
    VaultedCard card = adapter.cards.get(position);
    DeleteCardConfirmationDialogFragment dialog = new DeleteCardConfirmationDialogFragment();
    Bundle args = new Bundle();
    args.putString("card_name", card.name);
    args.putInt("position", position);
    args.putString("card_token_id", card.tokenId);
    dialog.setArguments(args);
    dialog.listener = this;
    dialog.show(getParentFragmentManager(), "delete_card_dialog");
  }

  /**
   * The hosting activity must implement this, since onCreate casts getActivity() to it;
   * onFragmentResumed comes from BaseView.
   */
  public interface Host extends BaseView {
    void showErrorDialogWithTitle(String title, String message);

    void showErrorDialog(String title, IxmeMexError error);

    void showVaultedCard(VaultedCard vaultedCard);

    void showAddMoneyViaCard();
  }
}
