// Stand-in for the IronSource mediation SDK, an ad service not served here: a banner size.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();

    private ISBannerSize() {
    }
}
