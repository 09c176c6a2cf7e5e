/*
 * Defines the integer message ids that identify business requests and their results, grouped by
 * feature into nested holder classes. Each group builds its ids from a private base, which is its
 * section number times MSG_SECTION_SIZE, plus a small offset. The hundreds part of an id therefore
 * names the feature and the remainder names the request within it. The selection panels compare
 * these constants with BizResult.getId() to route each response to the right list.
 */
package com.dorvotro.iotms.service;

public class BusinessId {

    /**
     * Width of each id section: section n holds n*100+1 upward, so ids stay distinct only while
     * every section has fewer than 100 entries; e.g. User starts at 200 and its last id,
     * MSG_REQ_DRIVER_ACCOUNT_LIST, is 211.
     */
    private static final int MSG_SECTION_SIZE = 100;

    public static final class Config {
        private static final int MSG_BASE = 1 * MSG_SECTION_SIZE;
        public static final int MSG_REQ_CONFIG = MSG_BASE + 1;
        public static final int MSG_GET_CONFIG_FROM_DB = MSG_BASE + 2;
        public static final int MSG_GET_TRIP = MSG_BASE + 3;

    }

    public static final class User {
        private static final int MSG_BASE = 2 * MSG_SECTION_SIZE;
        public static final int MSG_REQ_LOGIN = MSG_BASE + 1;
        public static final int MSG_REQ_GET_SMS_CODE = MSG_BASE + 2;
        public static final int MSG_REQ_REGISTER = MSG_BASE + 3;
        public static final int MSG_REQ_GET_USER_INFO = MSG_BASE + 4;
        public static final int MSG_REQ_SITE_LIST = MSG_BASE + 5;
        public static final int MSG_REQ_SITE_PARAM_LIST = MSG_BASE + 6;
        public static final int MSG_REQ_COMPANY_LIST = MSG_BASE + 7;
        public static final int MSG_REQ_STATISTIC = MSG_BASE + 8;
        public static final int MSG_REQ_CHECK_IN = MSG_BASE + 9;
        public static final int MSG_REQ_CHECK_OUT = MSG_BASE + 10;
        public static final int MSG_REQ_DRIVER_ACCOUNT_LIST = MSG_BASE + 11;
    }

    public static final class Notification {
        private static final int MSG_BASE = 3 * MSG_SECTION_SIZE;
        public static final int MSG_REQ_NOTIFICATION_LIST = MSG_BASE + 1;
        public static final int MSG_REQ_NOTIFICATION_DETAIL = MSG_BASE + 2;
        public static final int MSG_REQ_NOTIFICATION_READ = MSG_BASE + 3;
        public static final int MSG_REQ_NOTIFICATION_DELETE = MSG_BASE + 4;
    }

    /**
     * Inside BusinessId the simple name Exception refers to this nested class, so
     * java.lang.Exception must be written out in full within this file.
     */
    public static final class Exception {
        private static final int MSG_BASE = 4 * MSG_SECTION_SIZE;
        public static final int MSG_REQ_EXCEPTION_RECORD_LIST = MSG_BASE + 1;
        public static final int MSG_REQ_EXCEPTION_RECORD_CLEAR = MSG_BASE + 2;
        public static final int MSG_REQ_ERROR_CODE_LIST = MSG_BASE + 3;
        public static final int MSG_REQ_EXCEPTION_RECORD_DELETE = MSG_BASE + 4;


    }

    public static final class App {
        private static final int MSG_BASE = 5 * MSG_SECTION_SIZE;
        public static final int MSG_GET_APP_DETAIL = MSG_BASE + 1;


    }

    public static final class Record {
        private static final int MSG_BASE = 6 * MSG_SECTION_SIZE;
        public static final int MSG_REQ_RECORD_LIST = MSG_BASE + 1;
        public static final int MSG_REQ_COMPARE_SITE = MSG_BASE + 2;
        /**
         * Record and Statement both declare MSG_COMPARE_TIME, with values 603 and 702, so callers
         * must qualify it with the nested class name to get the intended one.
         */
        public static final int MSG_COMPARE_TIME = MSG_BASE + 3;
    }

    public static final class Statement {
        private static final int MSG_BASE = 7 * MSG_SECTION_SIZE;
        public static final int MSG_REQ_STATEMENT_LIST = MSG_BASE + 1;
        public static final int MSG_COMPARE_TIME = MSG_BASE + 2;
        public static final int MSG_COMPARE_SITE = MSG_BASE + 3;
    }

    public static final class Site {
        private static final int MSG_BASE = 8 * MSG_SECTION_SIZE;
        public static final int MSG_REQ_ARTWORK_STATISTIC = MSG_BASE + 1;

    }

    public static final class Area {
        private static final int MSG_BASE = 9 * MSG_SECTION_SIZE;
        /**
         * AreaSelectPanel switches on MSG_REQ_PROVINCE (902), MSG_REQ_CITY (903) and
         * MSG_REQ_DISTRICT (904), as returned by BizResult.getId(), to decide which list a
         * response rebuilds.
         */
        public static final int MSG_REQ_AREA_LIST = MSG_BASE + 1;
        public static final int MSG_REQ_PROVINCE = MSG_BASE + 2;
        public static final int MSG_REQ_CITY = MSG_BASE + 3;
        public static final int MSG_REQ_DISTRICT = MSG_BASE + 4;

    }

    public static final class Platform {
        private static final int MSG_BASE = 10 * MSG_SECTION_SIZE;
        public static final int MSG_REQ_DETAIL = MSG_BASE + 1;

    }

    public static final class AboutUs {
        private static final int MSG_BASE = 11 * MSG_SECTION_SIZE;
        public static final int MSG_ABOUT_US = MSG_BASE + 1;

    }

    public static final class Company {
        private static final int MSG_BASE = 12 * MSG_SECTION_SIZE;
        /**
         * CompanySelectPanel accepts both 1201 and 1202 in its callback and sends them to the same
         * handler.
         */
        public static final int MSG_REQ_GROUP = MSG_BASE + 1;
        public static final int MSG_REQ_COMPANY = MSG_BASE + 2;


    }
}
