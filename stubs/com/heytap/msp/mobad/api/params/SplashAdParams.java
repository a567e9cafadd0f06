// Stand-in for the ad SDK's splash parameters: keeps the title and description that the splash shows.
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {

    public final String title;
    public final String desc;

    private SplashAdParams(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public static class Builder {

        private String mTitle;
        private String mDesc;

        // The stand-in answers at once, so the timeout is not kept.
        public Builder setFetchTimeout(long timeout) {
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(mTitle, mDesc);
        }
    }
}
