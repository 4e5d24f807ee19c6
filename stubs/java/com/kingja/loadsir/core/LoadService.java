// Stand-in for LoadSir's LoadService: wraps the target view in a FrameLayout and swaps callback pages over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final Context context;
    private final View target;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private Callback current;

    LoadService(View target, Callback.OnReloadListener onReloadListener,
                List<Class<? extends Callback>> callbackClasses, Class<? extends Callback> defaultCallback) {
        this.context = target.getContext();
        this.target = target;
        this.onReloadListener = onReloadListener;
        for (Class<? extends Callback> cls : callbackClasses) {
            try {
                callbacks.put(cls, cls.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create callback " + cls.getName(), e);
            }
        }
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            loadLayout.setId(target.getId());
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        } else if (target.getLayoutParams() != null) {
            loadLayout.setLayoutParams(target.getLayoutParams());
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public void showSuccess() {
        detachCurrent();
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        Callback next = find(callback);
        if (next == current) {
            return;
        }
        detachCurrent();
        View page = next.getRootView(context, onReloadListener);
        target.setVisibility(View.INVISIBLE);
        loadLayout.addView(page, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = next;
        next.onAttach(context, page);
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, find(callback).getRootView(context, onReloadListener));
        return this;
    }

    private Callback find(Class<? extends Callback> callback) {
        Callback found = callbacks.get(callback);
        if (found == null) {
            throw new IllegalArgumentException(callback.getName() + " is not added to LoadSir");
        }
        return found;
    }

    private void detachCurrent() {
        if (current != null) {
            loadLayout.removeView(current.getRootView(context, onReloadListener));
            current.onDetach();
            current = null;
        }
    }
}
