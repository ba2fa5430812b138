// Stand-in for the IronSource mediation SDK, an ad service not served here: told of each ad shown.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
