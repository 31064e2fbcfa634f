// Stand-in for the UXCam SDK's com.uxcam.datamodel.UXConfig (com.uxcam:uxcam, not served here);
// only the builder members app/analytics/UxCamAnalytics calls. It only holds the values.
package com.uxcam.datamodel;

public final class UXConfig {
    public final String appKey;
    public final boolean automaticScreenNameTagging;
    public final boolean multiSessionRecord;

    private UXConfig(Builder builder) {
        appKey = builder.appKey;
        automaticScreenNameTagging = builder.automaticScreenNameTagging;
        multiSessionRecord = builder.multiSessionRecord;
    }

    public static final class Builder {
        private final String appKey;
        private boolean automaticScreenNameTagging = true;
        private boolean multiSessionRecord = true;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder enableAutomaticScreenNameTagging(boolean enable) {
            automaticScreenNameTagging = enable;
            return this;
        }

        public Builder enableMultiSessionRecord(boolean enable) {
            multiSessionRecord = enable;
            return this;
        }

        public UXConfig build() {
            return new UXConfig(this);
        }
    }
}
