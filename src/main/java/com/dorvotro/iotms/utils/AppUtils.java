/*
 * Treats a null collection the same as an empty one.
 */
package com.dorvotro.iotms.utils;

import java.util.Collection;

public class AppUtils {

    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
