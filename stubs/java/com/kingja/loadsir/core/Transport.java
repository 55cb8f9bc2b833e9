// Stand-in for LoadSir (not served): changes a status page's views before it shows.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
