/*
 * Models a worker profile reply in two parts. getData().getDetail() gives contact and identity
 * fields plus a list of qualification photo addresses. getData().getComment() lists comments, each
 * with a star text, a name, content and an image. Comment entries have the same fields as
 * WorkerComments.ResBean but are a separate class, so one cannot be passed where the other is
 * expected.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * A worker's profile, qualification photos and comments.
 */
public class WorkerInfo {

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

        private DetailBean detail;
        /**
         * Null when the reply has no comment key, so callers check it before iterating.
         */
        private List<CommentBean> comment;

        public DetailBean getDetail() {
            return detail;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class DetailBean {

            private String mobile;
            private String number;
            private String img;
            /**
             * Each real_ field is a separate text, apart from real_profess, the only list in this
             * record, which holds image addresses.
             */
            private String real_name;
            private String real_project;
            private String real_person;
            private List<String> real_profess;

            public String getMobile() {
                return mobile;
            }

            public String getNumber() {
                return number;
            }

            public String getImg() {
                return img;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getReal_project() {
                return real_project;
            }

            public String getReal_person() {
                return real_person;
            }

            public List<String> getReal_profess() {
                return real_profess;
            }
        }

        public static class CommentBean {

            /**
             * star is text here too, as in WorkerComments, so ratings need parsing before any
             * numeric use.
             */
            private String star;
            private String name;
            private String content;
            private String img;

            public String getStar() {
                return star;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
