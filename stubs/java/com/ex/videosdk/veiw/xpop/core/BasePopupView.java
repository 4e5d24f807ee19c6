// Stand-in for XPopup's BasePopupView: a full-screen layer added to the activity's content view, no animations.
package com.ex.videosdk.veiw.xpop.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected FrameLayout newContainer(int width, int height, int gravity) {
        FrameLayout container = new FrameLayout(getContext());
        container.setClickable(true);
        addView(container, new LayoutParams(width, height, gravity));
        return container;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        ViewGroup content = findActivity(getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        // This runs right after removal, not after a dismiss animation as in XPopup.
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void destroy() {
        dismiss();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                ((ViewGroup) child).removeAllViews();
            }
        }
        created = false;
    }

    protected void onCreate() {
        addInnerContent();
    }

    public void onDestroy() {
        destroy();
    }

    protected void addInnerContent() {
    }

    protected void onDismiss() {
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
