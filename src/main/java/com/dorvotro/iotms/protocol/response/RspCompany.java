/*
 * The company reply is a list of entries, each holding an id, a name, a type code and site counts
 * per status.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

public class RspCompany {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * 1-公司，2-集团
         */
        private int type;
        /**
         * The same total, online, offline and alarmed counts as the home figures, here for this
         * entry.
         */
        private RspStatistic.DataBean statistic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public RspStatistic.DataBean getStatistic() {
            return statistic;
        }
    }
}
