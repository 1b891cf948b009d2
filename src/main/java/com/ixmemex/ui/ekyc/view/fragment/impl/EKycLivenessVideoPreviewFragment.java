/*
 * Shows a recorded liveness video, looping and muted, in an ExoPlayer. onCreate reads the video
 * path from the arguments, creates the presenter, casts the host activity and attaches the view.
 * onViewCreated then starts the presenter. preparePlayer builds the player that onPause, onResume
 * and onDestroy act on, so it has to have run before those callbacks use the player.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import shared.app.ui.ekyc.presenter.VideoPreviewPresenterContract;
import shared.app.ui.ekyc.presenter.impl.VideoPreviewPresenter;
import shared.app.ui.ekyc.view.contract.VideoPreviewView;

import java.io.File;

public class EKycLivenessVideoPreviewFragment extends BaseFragment
    implements VideoPreviewView {

  /**
   * The hosting activity must implement this interface, because onCreate casts getActivity() to
   * it.
   */
  public interface VideoPreviewHostCallbacks extends BaseView {

  }

  @BindView(R.id.player_view_preview_playback)
  public PlayerView mPlayerViewPlayback;

  public VideoPreviewPresenterContract presenter;
  public VideoPreviewHostCallbacks host;

  public String videoFilePath;
  public ExoPlayer player;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    analyticsTracker = ComponentProvider.getAppComponent().analyticsTrackerProvider.get();

    presenter = new VideoPreviewPresenter();
    // If the activity does not implement VideoPreviewHostCallbacks, this cast throws
    // ClassCastException.
    host = (VideoPreviewHostCallbacks) getActivity();

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Stays null when the fragment was created without arguments. It is exposed to the presenter
      // through getVideoFilePath.
      videoFilePath = bundle.getString("liveness_video_file_path");
    }

    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ekyc_liveness_video_preview, container, false);
  }

  @Override
  public void onDestroy() {
    // Releasing the player frees its decoder. Nulling the field keeps the fragment from holding a
    // released player.
    player.release();
    player = null;
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // Pausing playback rather than releasing it lets onResume continue from the same player.
    player.setPlayWhenReady(false);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    // The host is told about each resume before playback restarts.
    host.onFragmentResumed(this);
    player.setPlayWhenReady(true);
  }

  @Override
  public void navigateBack() {
    getActivity().onBackPressed();
  }

  @Override
  public String getVideoFilePath() {
    return videoFilePath;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    presenter.start();
  }

  @Override
  public void preparePlayer() {
    // A new player is built on each call, and the view is pointed at it.
    player = new ExoPlayer.Builder(getActivity()).build();

    mPlayerViewPlayback.setPlayer(player);
    // REPEAT_MODE_ONE replays the single item endlessly until the fragment pauses or is destroyed.
    player.setRepeatMode(Player.REPEAT_MODE_ONE);

    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(),
        Util.getUserAgent(getActivity(), "com.example.wallet"));
    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

    // The path is wrapped as a file URI, so playback reads only from local storage through a
    // progressive, non-streaming source.
    File videoFile = new File(videoFilePath);
    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
        .createMediaSource(MediaItem.fromUri(Uri.fromFile(videoFile)));

    // Volume is set to 0 when the player exposes an audio component, so the preview plays
    // silently.
    if (player.getAudioComponent() != null) {
      player.getAudioComponent().setVolume(0f);
    }

    // Loads the source; playback starts only once play-when-ready is set, which onResume does.
    player.prepare(mediaSource);
  }

}
