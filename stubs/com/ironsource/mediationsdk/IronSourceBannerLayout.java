// Stand-in for the IronSource mediation SDK, an ad service not served here: an empty banner view
// that holds its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    BannerListener _bannerListener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        _bannerListener = listener;
    }

    public void removeBannerListener() {
        _bannerListener = null;
    }
}
