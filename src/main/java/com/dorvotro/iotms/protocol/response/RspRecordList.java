/*
 * Each row carries the site id, a key, a time string and a numeric value, kept as returned with no
 * conversion.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Rows of a site's figures: statement, records, artwork statistic and comparison.
 */
public class RspRecordList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int site_id;
        private String key;
        private String time;
        /**
         * Held as a double, unlike the string values of a site's parameters.
         */
        private double value;

        public int getSite_id() {
            return site_id;
        }

        public String getKey() {
            return key;
        }

        public String getTime() {
            return time;
        }

        public double getValue() {
            return value;
        }
    }
}
