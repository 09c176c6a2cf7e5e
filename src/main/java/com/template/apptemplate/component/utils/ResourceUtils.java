/*
 * Reads a color resource through the application context, needing no activity.
 */
package com.template.apptemplate.component.utils;

import com.dorvotro.iotms.App;

public class ResourceUtils {

    public static int getColor(int colorId) {
        return App.get().getColor(colorId);
    }
}
