/*
 * Holds a page of messages one level deep: getData().getAllMsg() lists entries, each with a title,
 * content and the urll link text.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * One page of system messages; urll is the link a message opens, if any.
 */
public class MessageBean {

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

        private List<AllMsgBean> allMsg;

        public List<AllMsgBean> getAllMsg() {
            return allMsg;
        }

        public static class AllMsgBean {

            private String title;
            private String content;
            /**
             * The field is spelled like its reply key so the parser fills it by name. Renaming it
             * would leave every link null.
             */
            private String urll;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrll() {
                return urll;
            }
        }
    }
}
