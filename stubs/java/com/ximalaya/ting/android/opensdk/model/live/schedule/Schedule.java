// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.model.live.schedule, not served): a live radio programme's slot.
package com.ximalaya.ting.android.opensdk.model.live.schedule;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.program.Program;

public class Schedule extends PlayableModel {
    private static final long serialVersionUID = 1L;
    @SerializedName("related_program")
    private Program relatedProgram;

    public Program getRelatedProgram() {
        return relatedProgram;
    }
}
