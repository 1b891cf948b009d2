package app.core.feature.onlinepayment.view.fragment.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.ui.onlinepayment.view.fragment.impl.OnlinePaymentV2Fragment;

/** Asks for the next page once the list is scrolled to its loading row. */
public class PartnerScrollListener extends RecyclerView.OnScrollListener {

    private final OnlinePaymentV2Fragment fragment;

    public PartnerScrollListener(OnlinePaymentV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        OnlinePaymentV2Fragment.checkLoadMore(fragment);
    }
}
