// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.api, not served): the audio task run over a spatial-audio channel.
package com.hpplay.sdk.source.api;

import java.io.OutputStream;

public interface ISpacailChannelInteractive {

    void setChannel(OutputStream outputStream);

    void setStateListener(AudioStateListener listener);

    void startTask();

    void stopTask();
}
