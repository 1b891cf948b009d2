/*
 * Shows the liveness capture tutorial as a dialog holding a horizontal, paged list of steps.
 * onCreateView inflates the layout and binds the RecyclerView field. onViewCreated then gives the
 * list the tutorial adapter, a horizontal LinearLayoutManager, a PagerSnapHelper and a page
 * indicator decoration built from dimension and colour resources. onStart stretches the dialog
 * window to full width.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.adapter.EkycLivenessTutorialRecyclerViewAdapter;

import core.app.common.view.BaseDialogFragment;
import app.core.common.base.BaseView;
import app.core.feature.ekyc.ui.decoration.PageIndicatorDecoration;

public class EkycLivenessCaptureTutorialDialogFragment extends BaseDialogFragment
        implements BaseView {

    @BindView(R.id.recycler_view_tutorial)
    public RecyclerView mTutorialRecyclerView;

    /** The dialog shows no fragments of its own, so none reports to it. */
    @Override
    public void onFragmentResumed(Fragment fragment) {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_ekyc_liveness_tutorial,
                container,
                false);
        // Binding here, before returning, makes mTutorialRecyclerView non-null by the time
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both checks guard against running without a dialog or window. When both exist, the width
        // fills the screen and the height follows the content.
        if ((getDialog() != null) && (getDialog().getWindow() != null)) {
            final int width = ViewGroup.LayoutParams.MATCH_PARENT;
            final int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        final EkycLivenessTutorialRecyclerViewAdapter tutorialAdapter =
                new EkycLivenessTutorialRecyclerViewAdapter(getLayoutInflater());

        mTutorialRecyclerView.setAdapter(tutorialAdapter);

        final RecyclerView.LayoutManager tutorialLayoutManager =
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mTutorialRecyclerView.setLayoutManager(tutorialLayoutManager);

        // With snapping, a fling settles on one page instead of stopping between two steps.
        final PagerSnapHelper pageSnapHelper = new PagerSnapHelper();
        pageSnapHelper.attachToRecyclerView(mTutorialRecyclerView);

        // getDimensionPixelSize turns each dimension resource into a whole pixel value for the
        // decoration.
        final int decorationSpacingSmall = getResources().getDimensionPixelSize(
                R.dimen.ekyc_tutorial_indicator_spacing_small);

        final int decorationSpacingLarge = getResources().getDimensionPixelSize(
                R.dimen.ekyc_tutorial_indicator_spacing_large);

        final int decorationIndicatorRadius = getResources().getDimensionPixelSize(
                R.dimen.ekyc_tutorial_indicator_radius);

        final int mIndicatorSelectedColor = ContextCompat.getColor(getContext(),
                R.color.ekyc_tutorial_indicator_selected);

        final int mIndicatorUnselectedColor = ContextCompat.getColor(getContext(),
                R.color.ekyc_tutorial_indicator_unselected);


        // The third argument is four times the small spacing; for example, a small spacing of 4 px
        // gives 16 px. The unselected colour is passed before the selected one.
        mTutorialRecyclerView.addItemDecoration(
                new PageIndicatorDecoration(
                        decorationSpacingSmall,
                        decorationSpacingLarge,
                        decorationSpacingSmall * 4,
                        decorationIndicatorRadius,
                        mIndicatorUnselectedColor,
                        mIndicatorSelectedColor));

    }
}
