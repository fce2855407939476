/*
 * Stand-in for the ironSource SDK's impression data: which kind of ad was shown.
 */
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    private final String adUnit;

    public ImpressionData(String adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        return "ImpressionData{adUnit=" + adUnit + "}";
    }
}
