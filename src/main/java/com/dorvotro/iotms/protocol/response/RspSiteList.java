/*
 * The site list reply: each site has an id, name, area code, status code, address, description and
 * its latest statistic, which is an update time plus key, value and symbol triples. Every nested
 * class implements Serializable, so a whole site, statistic included, can be written with Java
 * serialization, for example as a Bundle extra.
 */
package com.dorvotro.iotms.protocol.response;

import java.io.Serializable;
import java.util.List;

public class RspSiteList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Any field added here must be of a Serializable type too, or serializing a site throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String area_code;
        /**
         * 1-在线，2-离线，3-告警
         */
        private int status;
        private String address;
        private String description;
        private StatisticBean statistic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Name and area code have setters and can be changed after parsing; id, status and address
         * cannot.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public int getStatus() {
            return status;
        }

        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public StatisticBean getStatistic() {
            return statistic;
        }

        public static class StatisticBean implements Serializable {
            private String updated_at;
            private List<ParametersBean> parameters;

            public String getUpdated_at() {
                return updated_at;
            }

            public List<ParametersBean> getParameters() {
                return parameters;
            }

            public static class ParametersBean implements Serializable {
                private String key;
                /**
                 * The value is a string, not a number, unlike the double value in RspRecordList.
                 */
                private String value;
                private String symbol;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public String getSymbol() {
                    return symbol;
                }
            }
        }
    }
}
