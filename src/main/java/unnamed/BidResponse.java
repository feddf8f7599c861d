/*
 * Bid service reply: an id, an error code, and per-seat lists of bids whose price and tokens are
 * kept as strings.
 */
package unnamed;

import java.util.List;

public class BidResponse {
    public String id;
    public List<SeatBid> seatBids;
    public String errorCode;

    public static class SeatBid {
        public List<Bid> bids;

        public static class Bid {
            public String price;
            public String bidToken;
            public String bidExtra;
        }
    }
}
