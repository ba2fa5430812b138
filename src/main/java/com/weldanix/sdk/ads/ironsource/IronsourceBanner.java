/*
 * Shows a bottom-anchored IronSource banner inside the Unity activity's content FrameLayout.
 * show() marks the banner visible and calls load(), which on the UI thread creates, attaches and
 * requests the banner once and then applies the visibility flag. hide() clears the flag and tears
 * the view down through destroy(), so the next show() builds a fresh banner. _isLoading is shared
 * between caller threads and the UI thread.
 */
package com.weldanix.sdk.ads.ironsource;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.weldanix.sdk.ads.common.AdsCallback;
import com.unity3d.player.UnityPlayer;

class IronsourceBanner implements BannerListener {
    private IronSourceBannerLayout _adView;
    private AdsCallback _adsCallback;
    /**
     * Null when the activity's content view is not a FrameLayout; load() then returns at once, so
     * no banner ever appears.
     */
    private FrameLayout _rootLayout;
    private boolean _visible;

    private boolean _isLoading;

    IronsourceBanner(AdsCallback cb) {
        this._adsCallback = cb;
        View contentView = UnityPlayer.currentActivity.findViewById(android.R.id.content);
        if (contentView instanceof FrameLayout) {
            this._rootLayout = (FrameLayout) contentView;
        }

        this._visible = false;
        this._isLoading = false;
        this._adView = null;
    }

    public void load() {
        // Skips a hidden reload while a request is outstanding; show() still passes, so the posted
        // runnable makes the loading banner visible. The flag is cleared by the load callbacks,
        // by destroy() or when creating the view throws.
        if (_isLoading && !_visible)
            return;
        if (_rootLayout == null)
            return;
        UnityPlayer.currentActivity.runOnUiThread(() -> {
            try {

                // Only the first call after construction or destroy() builds a view; later calls
                // just refresh visibility from _visible, which is read when the runnable runs, not
                // when load() was called.
                if (_adView == null) {
                    _isLoading = true;
                    _adView = IronSource.createBanner(UnityPlayer.currentActivity, ISBannerSize.SMART);
                    FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            dip2px(55), Gravity.BOTTOM);
                    _adView.setLayoutParams(l);
                    _adView.setBannerListener(this);
                    // Index 1 places the banner after the root's first child, so in the
                    // FrameLayout it draws on top of it.
                    _rootLayout.addView(_adView, 1, l);
                    IronSource.loadBanner(_adView);
                }
                _adView.setVisibility(this._visible ? View.VISIBLE : View.GONE);
            } catch (Exception error) {
                _isLoading = false;
                _adView = null;
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 55 dp at density 2.75 gives 151.25 + 0.5 = 151.75, which the
     * cast truncates to 151.
     */
    public int dip2px(float dpValue) {
        float scale = UnityPlayer.currentActivity.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);
    }

    public void show() {
        if (_visible)
            return;
        _visible = true;
        load();
    }

    public void hide() {
        if (!_visible)
            return;
        _visible = false;
        destroy();
    }

    public void destroy() {
        UnityPlayer.currentActivity.runOnUiThread(() -> {
            if (_rootLayout != null && _adView != null) {
                _adView.removeBannerListener();
                _rootLayout.removeView(_adView);
                IronSource.destroyBanner(_adView);
                _adView = null;
                // The removed listener hears no answer to a load still outstanding.
                _isLoading = false;
            }
        });
    }

    @Override
    public void onBannerAdLoaded() {
        // Load success is reported with the mediation name; a failure below only clears the flag
        // and reports nothing to the callback.
        _isLoading = false;
        _adsCallback.onAdLoaded("ironsource");
    }

    @Override
    public void onBannerAdLeftApplication() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        _isLoading = false;

    }

    @Override
    public void onBannerAdClicked() {
    }
}
