// Stand-in for the IronSource mediation SDK, an ad service not served here: one ad shown, with its
// ad unit and placement; it knows no network, country or revenue.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    private final String _adUnit;
    private final String _placement;

    public ImpressionData(String adUnit, String placement) {
        _adUnit = adUnit;
        _placement = placement;
    }

    /**
     * Auction and instance getters also give null here, while IronSource fills them for each
     * impression.
     */
    public String getAuctionId() {
        return null;
    }

    public String getAdUnit() {
        return _adUnit;
    }

    public String getCountry() {
        return null;
    }

    public String getAb() {
        return null;
    }

    public String getSegmentName() {
        return null;
    }

    public String getPlacement() {
        return _placement;
    }

    public String getAdNetwork() {
        return null;
    }

    public String getInstanceName() {
        return null;
    }

    public String getInstanceId() {
        return null;
    }

    public Double getRevenue() {
        return null;
    }

    public String getPrecision() {
        return null;
    }

    public Double getLifetimeRevenue() {
        return null;
    }

    public String getEncryptedCPM() {
        return null;
    }
}
