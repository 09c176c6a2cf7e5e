package com.dorvotro.iotms.select;

/**
 * An entry of a search list; the typed key is matched against its search content.
 */
public interface SearchData {
    String getSearchContent();
}
