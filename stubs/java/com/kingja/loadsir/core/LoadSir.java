// Stand-in for LoadSir (not served): the status pages a content view can show.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Wraps the content view (not yet in a parent) in a layout that can show the status pages over it. */
    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, callbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            if (callback != null) {
                callbacks.add(callback);
            }
            return this;
        }

        public LoadSir build() {
            return new LoadSir(callbacks);
        }
    }
}
