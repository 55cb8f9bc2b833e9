// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.model.live.program, not served): a radio programme.
package com.ximalaya.ting.android.opensdk.model.live.program;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Program implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("back_pic_url")
    private String backPicUrl;

    public String getBackPicUrl() {
        return backPicUrl;
    }
}
