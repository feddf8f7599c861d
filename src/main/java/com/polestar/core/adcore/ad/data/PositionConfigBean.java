/*
 * Holds the settings for one ad source under an ad position, which AdLoader's constructor copies
 * into its own fields: ids and names, bidding and mute types, load order and report URLs. The item
 * is a plain mutable holder with no checks, so unset strings stay null and unset ints stay 0.
 */
package com.polestar.core.adcore.ad.data;

/**
 * 广告位配置
 */
public class PositionConfigBean {

    /**
     * 广告位下一个广告源的配置
     */
    public static class PositionConfigItem {
        /**
         * Joined with the source type to form AdLoader's log tag; for example, source GDT and id
         * 1001 give AdLoader_GDT_1001.
         */
        private String positionId;
        private String positionName;
        private String codeId;
        /**
         * AdLoader uses this only for its log tag; the loader's source name comes from the
         * AdSource instead.
         */
        private String sourceType;
        /**
         * AdSourceTypeHelper matches this against AdSourceType codes, and 0 or any code not listed
         * maps to OTHER.
         */
        private int adType;
        /**
         * AdLoader.isBiddingMode treats 0 as no bidding, and AdLoader.isServerBidding checks for
         * the value 5.
         */
        private int biddingType;
        private int muteType;
        private String primeRit;
        private int adLoadSeq;
        private String showReportUrl;
        private String bidReportUrl;

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getBiddingType() {
            return biddingType;
        }

        public void setBiddingType(int biddingType) {
            this.biddingType = biddingType;
        }

        public int getMuteType() {
            return muteType;
        }

        public void setMuteType(int muteType) {
            this.muteType = muteType;
        }

        public String getPrimeRit() {
            return primeRit;
        }

        public void setPrimeRit(String primeRit) {
            this.primeRit = primeRit;
        }

        public int getAdLoadSeq() {
            return adLoadSeq;
        }

        public void setAdLoadSeq(int adLoadSeq) {
            this.adLoadSeq = adLoadSeq;
        }

        public String getShowReportUrl() {
            return showReportUrl;
        }

        public void setShowReportUrl(String showReportUrl) {
            this.showReportUrl = showReportUrl;
        }

        public String getBidReportUrl() {
            return bidReportUrl;
        }

        public void setBidReportUrl(String bidReportUrl) {
            this.bidReportUrl = bidReportUrl;
        }
    }
}
