/*
 * A group's id, name and site counts per status; the outer class defines no list of its own.
 */
package com.dorvotro.iotms.protocol.response;

public class RspGroup {

    public static class DataBean {
        private int id;
        private String name;
        private RspStatistic.DataBean statistic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public RspStatistic.DataBean getStatistic() {
            return statistic;
        }
    }
}
