// Stand-in for LoadSir (com.kingja.loadsir, not served): a status page (loading, empty, error...) shown over the content.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** The status page's layout. */
    protected abstract int onCreateView();

    /** A tap on the page; return true when handled here, else the page's reload listener is told. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public View getRootView(ViewGroup parent, final OnReloadListener onReloadListener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(v.getContext(), v) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }
}
