// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.player.service, not served): what XmPlayerManager reports while playing.
package com.ximalaya.ting.android.opensdk.player.service;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

/**
 * Called on the main thread. Positions and durations are in milliseconds.
 */
public interface IXmPlayerStatusListener {
    void onPlayStart();

    void onPlayPause();

    void onPlayStop();

    void onSoundPlayComplete();

    void onSoundPrepared();

    void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel);

    void onBufferingStart();

    void onBufferingStop();

    void onBufferProgress(int percent);

    void onPlayProgress(int currPos, int duration);

    /** @return true when the listener has handled the error (the player then does not report onPlayStop) */
    boolean onError(XmPlayerException exception);
}
