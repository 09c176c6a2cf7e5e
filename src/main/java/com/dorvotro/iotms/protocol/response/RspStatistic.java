package com.dorvotro.iotms.protocol.response;

/**
 * Site counts per status: the home figures, and the statistic of an area, group or company.
 */
public class RspStatistic {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private int online;
        private int offline;
        private int alarmed;

        public int getTotal() {
            return total;
        }

        public int getOnline() {
            return online;
        }

        public int getOffline() {
            return offline;
        }

        public int getAlarmed() {
            return alarmed;
        }
    }
}
