/*
 * Plays the agent-join sound through a single injected MediaPlayer, loading it from either a URI
 * or a raw resource as the configuration directs. play sets the data source, then prepares and
 * starts the player synchronously. The completion callback resets the player so the next play can
 * set a new source. setup resets the player and teardown releases it, after which it cannot be
 * used again.
 */
package com.salesforce.android.sos.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.salesforce.android.sos.api.SosConfiguration;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.io.IOException;

public class SoundPlayer implements MediaPlayer.OnCompletionListener {

    public static final a log = c.b(SoundPlayer.class);

    public MediaPlayer mMediaPlayer;
    public SosConfiguration mConfiguration;
    public Context mContext;
    /**
     * Guards against attaching the completion listener more than once; the listener is attached
     * lazily on the first play.
     */
    public boolean mIsListenerRegistered = false;

    public enum Sound {
        Connected
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resetting returns the player to its idle state, which setDataSource needs before the
        // next sound can load.
        mp.reset();
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void play(Sound sound) {
        if (!mIsListenerRegistered) {
            mMediaPlayer.setOnCompletionListener(this);
            mIsListenerRegistered = true;
        }
        switch(sound) {
            case Connected:
                play(mConfiguration.getAgentJoinSoundUri(), mConfiguration.getAgentJoinSoundResourceId());
                break;
        }
    }

    public void setup() {
        mMediaPlayer.reset();
    }

    public void teardown() {
        mMediaPlayer.release();
    }

    private void play(Uri uri, int resource) {
        try {
            // A resource id of -1 means the sound is given by URI
            if (resource == -1) {
                mMediaPlayer.setDataSource(mContext, uri);
            } else {
                // The descriptor is closed in the finally block once the player has its source,
                // whether or not setDataSource throws.
                AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(resource);
                try {
                    mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            }
        }catch (IOException e) {
            ((b) log).b(Log.WARN, "Unable to locate sound file by URI: {}", new Object[]{uri});
            return;
        }catch (Resources.NotFoundException e) {
            ((b) log).b(Log.WARN, "Unable to locate sound file by Resource ID: {}", new Object[]{resource});
            return;
        } catch (IllegalStateException e) {
            ((b) log).a(Log.INFO, "IllegalStateException configuring media player. Attempted to play while MediaPlayer in use.");
            return;
        }

        try {
            // prepare is synchronous, so start can follow right away. setLooping(false) makes the
            // sound play once and then fire onCompletion.
            mMediaPlayer.prepare();
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        } catch (IOException e) {
            ((b) log).b(Log.WARN, "Unable to play sound. {}", new Object[]{e.getMessage()});
            // After a failed prepare the player is reset, so a later play can set its source
            // again.
            mMediaPlayer.reset();
        } catch (IllegalStateException e) {
            ((b) log).a(Log.INFO, "IllegalStateException preparing/starting MediaPlayer. Attempted to play while MediaPlayer in use");
        }
    }
}
