/*
 * The area list reply: each entry gives an area's code and name plus its site counts per status.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

public class RspAreaList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private RspStatistic.DataBean statistic;

        public String getCode() {
            return code;
        }

        /**
         * The setters let an area entry be built locally, as the site picker does for the selected
         * area.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public RspStatistic.DataBean getStatistic() {
            return statistic;
        }
    }
}
