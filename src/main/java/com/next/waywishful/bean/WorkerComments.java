/*
 * Holds one page of comments. getData().getCount() gives the total and getData().getRes() the
 * entries on this page, each with an image address, a name, a star rating and content.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * One page of a worker's comments with their total count.
 */
public class WorkerComments {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is an int independent of res.size(). A page can hold fewer entries than the total,
         * so the two are not interchangeable.
         */
        private int count;
        private List<ResBean> res;

        public int getCount() {
            return count;
        }

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {

            private String img;
            private String name;
            /**
             * star is text, so any numeric use of it needs parsing first.
             */
            private String star;
            private String content;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getStar() {
                return star;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
