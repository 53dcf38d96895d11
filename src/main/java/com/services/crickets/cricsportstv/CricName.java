/*
 * Holds one list entry's display name for CricSelect's list.
 */
package com.services.crickets.cricsportstv;

public class CricName {
    String nameCric;

    public String getNameCric() {
        return nameCric;
    }

    public void setNameCric(String nameCric) {
        this.nameCric = nameCric;
    }
}
