// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.player.service, not served): listener for pages of the play list loaded by the player.
package com.ximalaya.ting.android.opensdk.player.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public interface IXmDataCallback extends IInterface {
    void onDataReady(List<Track> list, boolean isFirstPage, boolean isLastPage) throws RemoteException;

    void onError(int code, String message, boolean isFirstPage) throws RemoteException;
}
