/*
 * Response whose single data object carries a text string, banner images, a list of style strings
 * and three lists of entries. The three entry types CaseHouseBean, MakingsBean and CaseCompanyBean
 * have the same fields (id, image, title, second title) but remain separate types.
 */
package com.next.waywishful.bean;

import java.util.List;

public class HomeBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String content;
        public List<BannerBean> banner;
        public List<String> style;
        public List<CaseHouseBean> case_house;
        public List<MakingsBean> makings;
        public List<CaseCompanyBean> case_company;

        /**
         * Each banner entry carries only an image string.
         */
        public static class BannerBean {

            public String img;
        }

        public static class CaseHouseBean {

            public int id;
            public String img;
            public String title;
            public String title_sec;
        }

        public static class MakingsBean {

            public int id;
            public String img;
            public String title;
            public String title_sec;
        }

        public static class CaseCompanyBean {

            public int id;
            public String img;
            public String title;
            public String title_sec;
        }
    }
}
