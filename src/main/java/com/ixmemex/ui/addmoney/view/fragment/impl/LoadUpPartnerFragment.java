/*
 * Lists add-money load-up partners in a three-column grid and routes each choice to the screen the
 * presenter picks. onCreate builds the presenter from the add money component, attaches this view
 * and then creates the adapter from the presenter's partner categories. onViewCreated sets up the
 * grid and starts the presenter. The LoadUpPartnerView methods below are its callbacks:
 * updatePartnerList diffs new entries into the adapter, and each navigation method casts the host
 * to AddMoneyActivity and replaces the contents of fragment_container. The presenter is detached
 * in onDestroy.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_ImageUrl;
import com.ixmemex.domain.model.$$AutoValue_LoadUpPartner;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.addmoney.view.activity.impl.AddMoneyActivity;
import com.ixmemex.ui.addmoney.view.dialog.impl.UpgradeRequiredDialogFragment;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;

import app.core.ComponentProvider;
import core.app.feature.addmoney.presenter.LoadUpPartnerPresenter;
import core.app.feature.addmoney.presenter.impl.LoadUpPartnerPresenterImpl;
import app.core.domain.addmoney.AddMoneyModule;
import core.app.feature.addmoney.view.adapter.LoadUpPartnerAdapter;
import core.app.feature.addmoney.view.adapter.PartnerDiffCallback;
import core.app.feature.addmoney.view.contract.LoadUpPartnerView;
import app.core.common.base.BaseActivity;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.domain.model.ListItem;
import core.app.data.service.AddMoneyService;
import e.f.c.a.ImageLoader;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.List;

public class LoadUpPartnerFragment extends BaseFragment2 implements LoadUpPartnerView,
    LoadUpPartnerAdapter.Listener {

  public interface Host extends BaseView {
  }

  @BindView(R.id.recycler_view_load_up_partner_list)
  public RecyclerView mRecyclerViewLoadUpPartnerList;

  public LoadUpPartnerPresenter presenter;
  /**
   * App configuration handed to the adapter; it comes from the same provider as the copy given to
   * the presenter.
   */
  public AppConfig tracker;

  /**
   * Created in onCreate, before any view exists, so the span lookup and updatePartnerList can rely
   * on it.
   */
  public LoadUpPartnerAdapter adapter;
  public Host host;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // The host is cast to AddMoneyActivity, so this fragment works only inside that activity;
    // later methods cast it back to reach its dialogs and fragment manager.
    host = (AddMoneyActivity) getActivity();

    // Inject dependencies from the add money component
    AppComponent.AddMoneyComponentImpl component =
        (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    tracker = component.appComponent.appConfigProvider.get();
    AddMoneyModule module = component.addMoneyModule;
    AddMoneyService contextModule = AppComponent.getAddMoneyService(component.appComponent);
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    if (module == null) {
      throw null;
    }
    LoadUpPartnerPresenterImpl presenterImpl =
        new LoadUpPartnerPresenterImpl(contextModule, appConfig, errorSubject);
    Preconditions.checkNotNull(presenterImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    presenterImpl.attachView(this);

    // The adapter's first entries come from getPartnerCategories, called after the presenter has
    // its view attached.
    adapter = new LoadUpPartnerAdapter(getActivity(),
        presenter.getPartnerCategories(), tracker, this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // An APPEAR event marked as user initiated is sent on every resume, not only the first.
    host.onFragmentResumed(this);

    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.APPEAR;
    event.userInitiated = true;
    trackEvent(event);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Three columns; the span lookup below decides how many each entry takes.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Partner items take one column, anything else spans the whole row
        boolean isItem = LoadUpPartnerFragment.this.adapter.items.get(position).getViewType()
            == ListItem.ViewType.VIEW_TYPE_ITEM;
        // Example: one non-item entry followed by four partners gives spans 3, 1, 1, 1, 1, so the
        // first entry fills row one, three partners fill row two and the fourth starts row three.
        return isItem ? 1 : layoutManager.getSpanCount();
      }
    });

    mRecyclerViewLoadUpPartnerList.setLayoutManager(layoutManager);
    mRecyclerViewLoadUpPartnerList.setAdapter(adapter);

    // The adapter is attached before the presenter starts, so lists arriving through
    // updatePartnerList land in a RecyclerView that is already set up.
    presenter.start();
    presenter.getLoadUpPartners();
  }

  @Override
  public String getDeepLinkData() {
    // Returns null when the launching intent has no data, which includes any time after
    // storeDeepLink has cleared it.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_load_up_partner, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.item_load_up_partner_shimmer, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.no_load_up_partners, container, false);
  }

  @Override
  public void refresh() {
    reloadContent();
  }

  @Override
  public void hideLoading() {
    showContentView();
  }

  @Override
  public void updatePartnerList(List<ListItem> list) {
    LoadUpPartnerAdapter currentAdapter = adapter;
    // The diff is calculated while the adapter's list still holds the old entries, so it must run
    // before clear(); the list is then replaced in place and the changes are dispatched as
    // item-level notifications instead of a full refresh.
    PartnerDiffCallback partnerDiffCallback = new PartnerDiffCallback(currentAdapter.items,
        list);
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(partnerDiffCallback);
    currentAdapter.items.clear();
    currentAdapter.items.addAll(list);
    diffResult.dispatchUpdatesTo(currentAdapter);
  }

  @Override
  public void showError(String message) {
    // The error dialog carries the add money title.
    AddMoneyActivity activity = (AddMoneyActivity) this.host;
    activity.showErrorDialogWithTitle(activity.getString(R.string.add_money_title), message);
  }

  @Override
  public void retryLoadUpPartners(int errorResource, String tag) {
    // The error view's action repeats only the partner request, not presenter.start().
    showErrorView(errorResource, tag, v -> presenter.getLoadUpPartners());
  }

  @Override
  public void showMoneyIn(LoadUpPartner loadUpPartner) {
    BaseActivity activity = (AddMoneyActivity) this.host;
    if (activity == null) {
      throw null;
    }
    Fragment fragment = new MoneyInFragment();
    Bundle bundle = new Bundle();
    // The next fragment receives the whole partner as a Parcelable under loadup_partner, and the
    // toolbar then shows the partner's name.
    bundle.putParcelable("loadup_partner", loadUpPartner);
    fragment.setArguments(bundle);
    ImageLoader.replaceFragment(activity, R.id.fragment_container, fragment);
    activity.setToolbarTitle((($$AutoValue_LoadUpPartner) loadUpPartner).name);
  }

  @Override
  public void showWesternUnion(LoadUpPartner loadUpPartner) {
    AddMoneyActivity activity = (AddMoneyActivity) this.host;
    if (activity == null) {
      throw null;
    }
    ImageLoader.replaceFragment(activity, R.id.fragment_container, new WesternUnionFragment());
  }

  @Override
  public void showWesternUnionUpgradeRequired() {
    FragmentActivity activity = (AddMoneyActivity) this.host;
    if (activity == null) {
      throw null;
    }
    // Uses the same tag as showBankPullUpgradeRequired, so both dialogs appear under one name in
    // the fragment manager.
    new UpgradeRequiredDialogFragment().show(activity.getSupportFragmentManager(),
        "upgrade_required_dialog");
  }

  @Override
  public void showAlert() {
    Host host = this.host;
    String title = getString(R.string.add_money_alert_title);
    String message = getString(R.string.add_money_alert_message);
    ((AddMoneyActivity) host).showErrorDialogWithTitle(title, message);
  }

  @Override
  public void showPartnerDetails(LoadUpPartner loadUpPartner) {
    Host host = this.host;
    // Name, steps and icon URL are read from the AutoValue fields, so the partner and its icon
    // must be those generated types or the casts throw.
    String name = (($$AutoValue_LoadUpPartner) loadUpPartner).name;
    $$AutoValue_LoadUpPartner partner = ($$AutoValue_LoadUpPartner) loadUpPartner;
    String steps = partner.steps;
    String iconUrl = (($$AutoValue_ImageUrl) partner.icon).url;
    AppCompatActivity activity = (AddMoneyActivity) host;
    if (activity == null) {
      throw null;
    }
    Fragment fragment = new LoadUpPartnerDetailsFragment();
    Bundle bundle = new Bundle();
    // These keys match the ones LoadUpPartnerDetailsFragment reads in onViewCreated.
    bundle.putString("steps", steps);
    bundle.putString("icon", iconUrl);
    fragment.setArguments(bundle);
    ImageLoader.replaceFragment(activity, R.id.fragment_container, fragment);
    // The title is set only when the activity has an action bar.
    if (activity.getSupportActionBar() != null) {
      activity.getSupportActionBar().setTitle(name);
    }
  }

  @Override
  public void showSevenEleven(LoadUpPartner loadUpPartner) {
    AddMoneyActivity activity = (AddMoneyActivity) this.host;
    if (activity == null) {
      throw null;
    }
    Fragment fragment = new SevenElevenFragment();
    Bundle bundle = new Bundle();
    // Passes the partner the same way as showMoneyIn but leaves the toolbar title unchanged.
    bundle.putParcelable("loadup_partner", loadUpPartner);
    fragment.setArguments(bundle);
    ImageLoader.replaceFragment(activity, R.id.fragment_container, fragment);
  }

  @Override
  public void showBankPullFunds() {
    AddMoneyActivity activity = (AddMoneyActivity) this.host;
    if (activity == null) {
      throw null;
    }
    ImageLoader.replaceFragment(activity, R.id.fragment_container, new BankPullFundsFragment());
  }

  @Override
  public void showBankPullUpgradeRequired() {
    FragmentActivity activity = (AddMoneyActivity) this.host;
    if (activity == null) {
      throw null;
    }
    new UpgradeRequiredDialogFragment().show(activity.getSupportFragmentManager(),
        "upgrade_required_dialog");
  }

  @Override
  public void showMessage(String title, String message) {
    AddMoneyActivity activity = (AddMoneyActivity) this.host;
    // Unlike showError and showErrorDialog, the title comes from the caller.
    activity.showErrorDialogWithTitle(title, message);
  }

  @Override
  public void showErrorDialog(String message) {
    Host host = this.host;
    // Uses the partners error title, where showError uses the add money title.
    String title = getString(R.string.add_money_error_title_partners);
    ((AddMoneyActivity) host).showErrorDialogWithTitle(title, message);
  }

  @Override
  public void showUpgradeIxmeMexPlus() {
    AddMoneyActivity activity = (AddMoneyActivity) this.host;
    if (activity == null) {
      throw null;
    }
    // The upgrade screen is created with the source add_money.
    ImageLoader.replaceFragment(activity, R.id.fragment_container,
        UpgradeIxmeMexPlusFragment.newInstance("add_money"));
  }

  @Override
  public void showVaultedCards() {
    AddMoneyActivity activity = (AddMoneyActivity) this.host;
    if (activity == null) {
      throw null;
    }
    ImageLoader.replaceFragment(activity, R.id.fragment_container, new VaultedCardsFragment());
  }

  @Override
  public void storeDeepLink(String deepLink) {
    // Marks the pending analytics event as coming from a deep link, then clears the intent data so
    // getDeepLinkData returns null from now on and the same link is not read again.
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
    // Clear the deep link data from the intent
    getActivity().getIntent().setData(null);
  }
}
