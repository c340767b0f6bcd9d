/*
 * Carries a quotation reply: getData() gives the total price and picture addresses, plus one key
 * and money pair for each priced item in makings_price.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * Quotation of a project: total price, pictures and the price of each item.
 */
public class GetOfferBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The price and each item's money stay as text, exactly as sent, so any arithmetic on them
         * needs parsing first.
         */
        private String price;
        private List<String> imgs;
        private List<MakingsPriceBean> makings_price;

        public String getPrice() {
            return price;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<MakingsPriceBean> getMakings_price() {
            return makings_price;
        }

        /**
         * One row of the per-item price list: key names the item and money gives its amount.
         */
        public static class MakingsPriceBean {

            private String key;
            private String money;

            public String getKey() {
                return key;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
