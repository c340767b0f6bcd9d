/*
 * Models a repair order reply in two parts. getData().getDetail() gives the order itself: its
 * number, status, addresses, times, contact, work content, price and three image lists.
 * getData().getOrders() lists one entry per worker who grabbed the order. Every field mirrors a
 * reply key and is read through a getter only, so nothing here validates or converts values.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * A repair order with its photos and the workers who took it.
 */
public class OrderDetail {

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
         * The single order record; it is null when the reply has no detail key, so callers check
         * before reading it.
         */
        private DetailBean detail;
        /**
         * Kept apart from detail because one order can list several workers, each with its own
         * grab time and project.
         */
        private List<OrdersBean> orders;

        public DetailBean getDetail() {
            return detail;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public static class DetailBean {

            /**
             * The numeric id and the order_no text are two distinct identifiers of the same order.
             */
            private int id;
            private String order_no;
            /**
             * Status, price and the times all stay as text, exactly as the reply sends them;
             * nothing here parses them.
             */
            private String status;
            private String address;
            private String local_addr;
            private String detail;
            private String name;
            private String work_time;
            private String create_time;
            private String mobile;
            private String work_content;
            private String price;
            /**
             * Three separate photo lists, each holding image addresses; any one of them can be
             * null on its own when its key is absent.
             */
            private List<String> work_img;
            private List<String> end_img;
            private List<String> worker_img;

            public int getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getStatus() {
                return status;
            }

            public String getAddress() {
                return address;
            }

            public String getLocal_addr() {
                return local_addr;
            }

            public String getDetail() {
                return detail;
            }

            public String getName() {
                return name;
            }

            public String getWork_time() {
                return work_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMobile() {
                return mobile;
            }

            public String getWork_content() {
                return work_content;
            }

            public String getPrice() {
                return price;
            }

            public List<String> getWork_img() {
                return work_img;
            }

            public List<String> getEnd_img() {
                return end_img;
            }

            public List<String> getWorker_img() {
                return worker_img;
            }
        }

        public static class OrdersBean {

            /**
             * The worker's numeric id; the remaining fields describe the worker and when the order
             * was grabbed.
             */
            private int wid;
            private String grab_time;
            private String project;
            private String name;
            private String mobile;
            private String img;

            public int getWid() {
                return wid;
            }

            public String getGrab_time() {
                return grab_time;
            }

            public String getProject() {
                return project;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
