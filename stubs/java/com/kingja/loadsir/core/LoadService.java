// Stand-in for LoadSir (not served): shows one status page over the content, or the content itself.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final FrameLayout loadLayout;
    private final View content;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Transport> transports = new HashMap<>();
    private Callback current;

    /**
     * The content must have no parent, since it is added straight into a new FrameLayout, where
     * the library takes it out of its parent and puts the layout in its place.
     */
    LoadService(View content, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.content = content;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(content.getContext());
        loadLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public Callback getCurrentCallback() {
        return current;
    }

    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        transports.put(callback, transport);
    }

    public void showSuccess() {
        removeStatus();
        content.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> status) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == status) {
                removeStatus();
                View view = callback.getRootView(loadLayout, onReloadListener);
                Transport transport = transports.get(status);
                if (transport != null) {
                    transport.order(view.getContext(), view);
                }
                loadLayout.addView(view);
                content.setVisibility(View.INVISIBLE);
                current = callback;
                return;
            }
        }
        throw new IllegalArgumentException("no status page " + status.getName());
    }

    private void removeStatus() {
        if (current != null) {
            View view = current.getRootView(loadLayout, onReloadListener);
            loadLayout.removeView(view);
            current = null;
        }
    }
}
