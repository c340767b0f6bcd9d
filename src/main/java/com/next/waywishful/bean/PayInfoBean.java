/*
 * Wraps a reply whose data object carries seven amounts as text, each read through its own getter.
 * No totals are computed here.
 */
package com.next.waywishful.bean;

/**
 * Amounts due for the first to sixth stage and the final payment of a project.
 */
public class PayInfoBean {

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
         * Amounts stay as text, exactly as sent. A caller that sums them must parse each one and
         * cope with null for any key the reply leaves out.
         */
        private String first_money;
        private String second_money;
        private String third_money;
        private String fourth_money;
        private String fifth_money;
        private String sixth_money;
        /**
         * end_money has no matching stage status in OrderInfoBean, whose numbered fields stop at
         * sixth.
         */
        private String end_money;

        public String getFirst_money() {
            return first_money;
        }

        public String getSecond_money() {
            return second_money;
        }

        public String getThird_money() {
            return third_money;
        }

        public String getFourth_money() {
            return fourth_money;
        }

        public String getFifth_money() {
            return fifth_money;
        }

        public String getSixth_money() {
            return sixth_money;
        }

        public String getEnd_money() {
            return end_money;
        }
    }
}
