/*
 * Fields are public so a JSON parser can fill them directly; the price and status code stay
 * strings.
 */
package com.polestar.core.csjcore.bidding.entry;

import java.util.List;

public class S2SResultResponse {
    public String adm;
    public String price;
    public List<String> winNoticeUrl;
    public List<String> lossNoticeUrl;
    public String statusCode;
    public String desc;
}
