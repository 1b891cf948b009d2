package com.ixmemex.ui.common.view.fragment.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.common.base.BaseView;
import app.main.feature.common.view.fragment.BackHandledFragment;

/**
 * Shows the page of the "url" argument in a WebView. Links for other apps (mail, phone, store) go to
 * the host to be opened outside; with the "limit_links" argument set, web links that leave the
 * page's site go to the host as well, and only links within the site load here.
 */
public class WebFragment extends BackHandledFragment {

    public WebView mWebView;
    public ProgressBar mWebPageProgressBar;

    public WebCallbacks listener;
    public String url;
    public boolean limitLinks;

    public WebFragment() {
        // Required empty constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (WebCallbacks) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
        limitLinks = getArguments().getBoolean("limit_links", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pages shown here (forgot password, terms) are web apps that need scripts and storage.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new PageClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebPageProgressBar.setProgress(newProgress);
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public void onDestroyView() {
        // The WebView holds native resources until destroyed; the unbind below drops the field.
        mWebView.destroy();
        super.onDestroyView();
    }

    @Override
    public boolean handleBackPress() {
        // Back walks the page history first, and leaves the screen only from the first page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** True when {@code link} is on the site of the page this fragment was opened with. */
    private boolean isOnSameSite(Uri link) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(link.getHost());
    }

    private class PageClient extends WebViewClient {

        // The String variant: minSdk 21 lacks the request variant, and newer systems call this one
        // from theirs by default.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String link) {
            Uri uri = Uri.parse(link);
            String scheme = uri.getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                listener.onOpenLinkClick(link);
                return true;
            }
            if (limitLinks && !isOnSameSite(uri)) {
                listener.onExternalLinkClick(link);
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            mWebPageProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            // The view may be gone already when a load ends after the screen closed.
            if (mWebPageProgressBar != null) {
                mWebPageProgressBar.setVisibility(View.GONE);
            }
            listener.onPageLoaded();
        }
    }

    /** What the host does for the page: links this view does not load, and the end of a load. */
    public interface WebCallbacks extends BaseView {

        void onPageLoaded();

        /** A web link off the page's site, when links are limited. */
        void onExternalLinkClick(String url);

        /** A link for another app: mail, phone, store and the like. */
        void onOpenLinkClick(String url);
    }
}
