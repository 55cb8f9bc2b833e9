// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.api, not served): listener of the audio encoder's state.
package com.hpplay.sdk.source.api;

public interface AudioStateListener {

    void onStartEncoder();

    void onAudioEncoderExit();
}
