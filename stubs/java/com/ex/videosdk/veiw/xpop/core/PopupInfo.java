// Stand-in for XPopup's popup options, set by XPopup.Builder.
package com.ex.videosdk.veiw.xpop.core;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
}
