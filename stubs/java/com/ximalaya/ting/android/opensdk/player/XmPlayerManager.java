// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.player, not served): the app-wide audio player, playing the play list's tracks with android.media.MediaPlayer.
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmDataCallback;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One player for the whole app. It holds a play list and the index of the current sound, plays the
 * current sound (its downloaded file, else playUrl32, else downloadUrl) through a MediaPlayer, goes on
 * to the next sound when one completes, and tells the status listeners (on the main thread) what
 * happens, with a progress tick every 500 ms while playing. Positions are in milliseconds.
 * Meant to be called on the main thread.
 */
public class XmPlayerManager {
    private static final int PROGRESS_INTERVAL_MS = 500;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;
    private static final int STATE_ERROR = 6;

    private static volatile XmPlayerManager sInstance;

    private Handler mHandler;
    private final List<IXmPlayerStatusListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<Track> mPlayList = new ArrayList<>();
    private Context mContext;
    private IXmDataCallback mPlayListChangeListener;
    private int mIndex = -1;

    private MediaPlayer mPlayer;
    /** The sound loaded in mPlayer. */
    private Track mLoadedTrack;
    private int mState = STATE_IDLE;
    private boolean mPlayWhenPrepared;
    private boolean mBuffering;
    /** Seek asked before the sound was prepared (ms), -1 when none. */
    private int mPendingSeekMs = -1;
    private float mTempo = 1.0f;
    private boolean mTempoChanged;

    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_STARTED && mPlayer != null) {
                dispatchProgress();
                mainHandler().postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private XmPlayerManager(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The player; the context may be null (it is only kept). */
    public static XmPlayerManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (XmPlayerManager.class) {
                if (sInstance == null) {
                    sInstance = new XmPlayerManager(context);
                }
            }
        }
        if (sInstance.mContext == null && context != null) {
            sInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return sInstance;
    }

    /* ---------------- listeners ---------------- */

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Listener for further pages of the play list. This player gets its whole list from
     * {@link #setPlayList}, so it loads no pages itself and only keeps the listener.
     */
    public void setPlayListChangeListener(IXmDataCallback listener) {
        mPlayListChangeListener = listener;
    }

    /* ---------------- play list ---------------- */

    /**
     * Replaces the play list and makes list[index] the current sound, without starting it. A sound
     * being played that is not the new current sound is stopped.
     */
    public void setPlayList(List<Track> list, int index) {
        mPlayList.clear();
        if (list != null) {
            for (Track track : list) {
                if (track != null) {
                    mPlayList.add(track);
                }
            }
        }
        if (mPlayList.isEmpty()) {
            mIndex = -1;
        } else {
            mIndex = Math.max(0, Math.min(index, mPlayList.size() - 1));
        }
        Track current = currentTrack();
        if (mLoadedTrack != null) {
            if (mLoadedTrack.equals(current)) {
                mLoadedTrack = current;
            } else {
                boolean wasActive = mState == STATE_STARTED || (mState == STATE_PREPARING && mPlayWhenPrepared);
                releasePlayer();
                mLoadedTrack = null;
                if (wasActive) {
                    for (IXmPlayerStatusListener l : mListeners) {
                        l.onPlayStop();
                    }
                }
            }
        }
    }

    /** A copy of the play list. */
    public List<Track> getPlayList() {
        return new ArrayList<>(mPlayList);
    }

    /** Index of the current sound in the play list, -1 when the list is empty. */
    public int getCurrentIndex() {
        return mIndex;
    }

    /** Reverses the order of the play list; the current sound stays current. */
    public void permutePlayList() {
        if (mPlayList.isEmpty()) {
            return;
        }
        Collections.reverse(mPlayList);
        if (mIndex >= 0) {
            mIndex = mPlayList.size() - 1 - mIndex;
        }
    }

    /** Puts the given track in place of the play list's track with the same data id. */
    public void updateTrackInPlayList(Track track) {
        if (track == null) {
            return;
        }
        for (int i = 0; i < mPlayList.size(); i++) {
            if (mPlayList.get(i).equals(track)) {
                mPlayList.set(i, track);
            }
        }
        if (track.equals(mLoadedTrack)) {
            mLoadedTrack = track;
        }
    }

    /** The current sound, null when the play list is empty. */
    public PlayableModel getCurrSound() {
        return currentTrack();
    }

    /**
     * The current sound as a track; when ignoreKind is false, only a sound whose kind is "track"
     * (or not set) is returned.
     */
    public Track getCurrSoundIgnoreKind(boolean ignoreKind) {
        Track current = currentTrack();
        if (current != null && !ignoreKind && current.getKind() != null && !"track".equals(current.getKind())) {
            return null;
        }
        return current;
    }

    public boolean hasPreSound() {
        return mIndex > 0 && mIndex < mPlayList.size();
    }

    public boolean hasNextSound() {
        return mIndex >= 0 && mIndex < mPlayList.size() - 1;
    }

    /* ---------------- playback ---------------- */

    /** Plays (or resumes) the current sound. */
    public void play() {
        Track current = currentTrack();
        if (current == null) {
            return;
        }
        if (current.equals(mLoadedTrack)) {
            mLoadedTrack = current;
            if (mPlayer == null) {
                // the sound could not be opened before: try again
                releasePlayer();
                mPlayWhenPrepared = true;
                load(current);
                return;
            }
            switch (mState) {
                case STATE_PREPARED:
                case STATE_PAUSED:
                case STATE_COMPLETED:
                    startPlayer();
                    return;
                case STATE_PREPARING:
                    mPlayWhenPrepared = true;
                    return;
                case STATE_STARTED:
                    return;
                default:
                    // error or idle: load the same sound again
                    releasePlayer();
                    mPlayWhenPrepared = true;
                    load(current);
                    return;
            }
        }
        switchTo(current);
    }

    /** Makes list[index] the current sound and plays it. */
    public void play(int index) {
        if (index < 0 || index >= mPlayList.size()) {
            return;
        }
        mIndex = index;
        play();
    }

    public void playPre() {
        if (hasPreSound()) {
            play(mIndex - 1);
        }
    }

    public void playNext() {
        if (hasNextSound()) {
            play(mIndex + 1);
        }
    }

    public void pause() {
        if (mState == STATE_STARTED && mPlayer != null) {
            try {
                mPlayer.pause();
            } catch (IllegalStateException ignored) {
                // the state is tracked here
            }
            mState = STATE_PAUSED;
            mBuffering = false;
            stopProgress();
            for (IXmPlayerStatusListener l : mListeners) {
                l.onPlayPause();
            }
        } else if (mState == STATE_PREPARING && mPlayWhenPrepared) {
            mPlayWhenPrepared = false;
            for (IXmPlayerStatusListener l : mListeners) {
                l.onPlayPause();
            }
        }
    }

    /** Goes to the given position (ms) of the current sound; before it is prepared, the position is kept for then. */
    public void seekTo(int positionMs) {
        if (mPlayer != null && isPrepared()) {
            int duration = mPlayer.getDuration();
            int target = Math.max(0, positionMs);
            if (duration > 0 && target > duration) {
                target = duration;
            }
            try {
                mPlayer.seekTo(target);
            } catch (IllegalStateException ignored) {
                mPendingSeekMs = target;
            }
        } else {
            mPendingSeekMs = Math.max(0, positionMs);
        }
    }

    /** Position (ms) in the current sound. */
    public int getPlayCurrPositon() {
        if (mPlayer != null && isPrepared()) {
            try {
                return mPlayer.getCurrentPosition();
            } catch (IllegalStateException ignored) {
                return 0;
            }
        }
        return mPendingSeekMs > 0 ? mPendingSeekMs : 0;
    }

    /** Duration (ms) of the current sound: the media's once prepared, else the track's. */
    public int getDuration() {
        if (mPlayer != null && isPrepared()) {
            try {
                int duration = mPlayer.getDuration();
                if (duration > 0) {
                    return duration;
                }
            } catch (IllegalStateException ignored) {
                // fall back to the track's duration
            }
        }
        Track current = currentTrack();
        return current == null ? 0 : current.getDuration() * 1000;
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    /** True while the current sound is being prepared or is buffering. */
    public boolean isBuffering() {
        return mBuffering;
    }

    public float getTempo() {
        return mTempo;
    }

    /** Playing speed (1.0 = normal); needs Android 6.0, below that the speed stays normal. */
    public void setTempo(float tempo) {
        if (tempo <= 0) {
            return;
        }
        mTempo = tempo;
        mTempoChanged = true;
        if (mState == STATE_STARTED) {
            applyTempo();
        }
    }

    /* ---------------- internals ---------------- */

    private Track currentTrack() {
        return mIndex >= 0 && mIndex < mPlayList.size() ? mPlayList.get(mIndex) : null;
    }

    private boolean isPrepared() {
        return mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED
                || mState == STATE_COMPLETED;
    }

    /** Loads the given sound in place of the loaded one, tells the switch, and plays it once prepared. */
    private void switchTo(Track track) {
        Track last = mLoadedTrack;
        releasePlayer();
        mLoadedTrack = track;
        mPlayWhenPrepared = true;
        for (IXmPlayerStatusListener l : mListeners) {
            l.onSoundSwitch(last, track);
        }
        if (mLoadedTrack == track && mPlayer == null) {
            load(track);
        }
    }

    private void load(Track track) {
        String source = sourceOf(track);
        if (TextUtils.isEmpty(source)) {
            mState = STATE_ERROR;
            reportError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "no play url for " + track);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
        } else {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(this::onCompletion);
        player.setOnErrorListener(this::onError);
        player.setOnInfoListener(this::onInfo);
        player.setOnBufferingUpdateListener(this::onBufferingUpdate);
        player.setOnSeekCompleteListener(this::onSeekComplete);
        try {
            player.setDataSource(source);
            mState = STATE_PREPARING;
            mBuffering = true;
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            mState = STATE_ERROR;
            mBuffering = false;
            reportError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "cannot open " + source + ": " + e);
        }
    }

    /** The downloaded file when it is there, else playUrl32, else downloadUrl. */
    private static String sourceOf(Track track) {
        String localPath = track.getDownloadedSaveFilePath();
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            return localPath;
        }
        if (!TextUtils.isEmpty(track.getPlayUrl32())) {
            return track.getPlayUrl32();
        }
        if (!TextUtils.isEmpty(track.getDownloadUrl())) {
            return track.getDownloadUrl();
        }
        return localPath;
    }

    private void startPlayer() {
        if (mPlayer == null) {
            return;
        }
        try {
            if (mTempo != 1.0f || mTempoChanged) {
                applyTempo();
            }
            mPlayer.start();
        } catch (IllegalStateException e) {
            mState = STATE_ERROR;
            reportError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "cannot start: " + e);
            return;
        }
        mState = STATE_STARTED;
        mPlayWhenPrepared = false;
        mBuffering = false;
        for (IXmPlayerStatusListener l : mListeners) {
            l.onPlayStart();
        }
        startProgress();
    }

    private void applyTempo() {
        if (mPlayer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            PlaybackParams params = mPlayer.getPlaybackParams();
            if (params == null) {
                params = new PlaybackParams();
            }
            mPlayer.setPlaybackParams(params.setSpeed(mTempo));
            mTempoChanged = false;
        } catch (IllegalStateException | IllegalArgumentException ignored) {
            // speed not supported now; tried again at the next start
        }
    }

    private void releasePlayer() {
        stopProgress();
        if (mPlayer != null) {
            MediaPlayer player = mPlayer;
            mPlayer = null;
            player.setOnPreparedListener(null);
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnInfoListener(null);
            player.setOnBufferingUpdateListener(null);
            player.setOnSeekCompleteListener(null);
            try {
                player.release();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        mState = STATE_IDLE;
        mBuffering = false;
        mPlayWhenPrepared = false;
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != mPlayer) {
            return;
        }
        mState = STATE_PREPARED;
        mBuffering = false;
        if (mPendingSeekMs > 0) {
            int target = mPendingSeekMs;
            int duration = mp.getDuration();
            if (duration > 0 && target > duration) {
                target = duration;
            }
            try {
                mp.seekTo(target);
            } catch (IllegalStateException ignored) {
                // starts from the beginning
            }
        }
        mPendingSeekMs = -1;
        for (IXmPlayerStatusListener l : mListeners) {
            l.onSoundPrepared();
        }
        if (mp == mPlayer && mState == STATE_PREPARED && mPlayWhenPrepared) {
            startPlayer();
        }
    }

    private void onCompletion(MediaPlayer mp) {
        if (mp != mPlayer || mState == STATE_ERROR) {
            return;
        }
        mState = STATE_COMPLETED;
        mBuffering = false;
        stopProgress();
        for (IXmPlayerStatusListener l : mListeners) {
            l.onSoundPlayComplete();
        }
        if (mp == mPlayer && mState == STATE_COMPLETED && hasNextSound()) {
            mIndex++;
            switchTo(currentTrack());
        }
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != mPlayer) {
            return true;
        }
        mState = STATE_ERROR;
        mBuffering = false;
        mPlayWhenPrepared = false;
        stopProgress();
        reportError(what, extra, "play error what=" + what + " extra=" + extra);
        return true;
    }

    /** Tells onError; when no listener handles it, tells onPlayStop. */
    private void reportError(int what, int extra, String message) {
        mPlayWhenPrepared = false;
        XmPlayerException exception = new XmPlayerException(what, extra, message);
        boolean handled = false;
        for (IXmPlayerStatusListener l : mListeners) {
            handled |= l.onError(exception);
        }
        if (!handled) {
            for (IXmPlayerStatusListener l : mListeners) {
                l.onPlayStop();
            }
        }
    }

    private boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mp != mPlayer) {
            return false;
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            mBuffering = true;
            for (IXmPlayerStatusListener l : mListeners) {
                l.onBufferingStart();
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            mBuffering = false;
            for (IXmPlayerStatusListener l : mListeners) {
                l.onBufferingStop();
            }
        }
        return false;
    }

    private void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mp != mPlayer) {
            return;
        }
        for (IXmPlayerStatusListener l : mListeners) {
            l.onBufferProgress(percent);
        }
    }

    private void onSeekComplete(MediaPlayer mp) {
        if (mp == mPlayer && isPrepared()) {
            dispatchProgress();
        }
    }

    private void dispatchProgress() {
        if (mPlayer == null) {
            return;
        }
        int position;
        try {
            position = mPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return;
        }
        int duration = getDuration();
        for (IXmPlayerStatusListener l : mListeners) {
            l.onPlayProgress(position, duration);
        }
    }

    private void startProgress() {
        Handler handler = mainHandler();
        handler.removeCallbacks(mProgressTick);
        handler.post(mProgressTick);
    }

    private void stopProgress() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mProgressTick);
        }
    }

    /** Handler of the main looper (made again should the main looper have been replaced). */
    private Handler mainHandler() {
        Looper main = Looper.getMainLooper();
        if (mHandler == null || mHandler.getLooper() != main) {
            mHandler = new Handler(main);
        }
        return mHandler;
    }
}
