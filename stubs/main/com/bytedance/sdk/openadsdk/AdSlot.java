/* Stand-in for the Toutiao ad SDK, which can't be had here: the members this project calls. */
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

public class AdSlot {
    public final String codeId;
    public final int adCount;
    public final int width;
    public final int height;
    public final String userId;
    public final String mediaExtra;
    public final String bidAdm;
    public final String primeRit;
    public final int adLoadSeq;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
        width = b.width;
        height = b.height;
        userId = b.userId;
        mediaExtra = b.mediaExtra;
        bidAdm = b.bidAdm;
        primeRit = b.primeRit;
        adLoadSeq = b.adLoadSeq;
    }

    Map<String, Object> toMediaExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("codeId", codeId);
        map.put("userId", userId);
        map.put("mediaExtra", mediaExtra);
        return map;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private int width;
        private int height;
        private String userId;
        private String mediaExtra;
        private String bidAdm;
        private String primeRit;
        private int adLoadSeq;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * This stub ignores the flag, whereas the SDK's AdSlot keeps it and reports it through
         * isSupportDeepLink.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        /**
         * This stub drops the orientation, whereas the SDK's AdSlot keeps it for getOrientation.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder withBid(String adm) {
            this.bidAdm = adm;
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            this.primeRit = primeRit;
            return this;
        }

        public Builder setAdloadSeq(int adLoadSeq) {
            this.adLoadSeq = adLoadSeq;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
