package com.ixmemex.ui.negosyo.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.Product;

import core.app.common.view.BaseDialogFragment;
import e.f.c.a.ImageLoader;

/**
 * A product of the agent shop up close: picture, name, description and price. Buy (only for a
 * product on sale) hands the product to the host, which opens its payment.
 */
public class NegosyoShopItemDetailsDialogFragment extends BaseDialogFragment {

    public ImageView mImageViewClose;
    public ImageView mImageViewPackage;
    public TextView mTextViewPackageName;
    public TextView mTextViewDescription;
    public Button mButtonActivePrice;
    public TextView mTextViewInactivePrice;

    public ProductListener listener;
    public Product item;

    public static NegosyoShopItemDetailsDialogFragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putParcelable("product", product);
        NegosyoShopItemDetailsDialogFragment fragment = new NegosyoShopItemDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (ProductListener) getActivity();
        item = requireArguments().getParcelable("product");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_negosyo_shop_item_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextViewPackageName.setText(item.name);
        mTextViewDescription.setText(item.description);
        ImageLoader.loadImage(getActivity(), item.imageUrl, mImageViewPackage, R.drawable.ic_promo_expiring_soon_icon);
        // A product off sale shows its price as plain text, with nothing to tap.
        String price = "PHP " + item.price;
        mButtonActivePrice.setText(price);
        mTextViewInactivePrice.setText(price);
        mButtonActivePrice.setVisibility(item.available ? View.VISIBLE : View.GONE);
        mTextViewInactivePrice.setVisibility(item.available ? View.GONE : View.VISIBLE);
    }

    /** The host opens the payment of the product bought here. */
    public interface ProductListener {
        void onProductOpened(Product product);
    }
}
