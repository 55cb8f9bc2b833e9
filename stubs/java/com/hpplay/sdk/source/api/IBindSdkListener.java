// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.api, not served): result of binding the SDK.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {

    void onBindCallback(boolean bindStatus);
}
