/*
 * Only the nested code and name pair is defined; the outer class holds no fields.
 */
package com.dorvotro.iotms.protocol.response;

public class RspArea1List {

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
