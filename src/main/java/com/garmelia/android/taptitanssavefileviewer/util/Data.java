/*
 * Mutable holder of one string and three ints; getInstance returns a fresh object with null and
 * zero fields.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

class Data {
    public String string;
    public int val;
    public int position;
    public int index;

    public static Data getInstance() {
        return new Data();
    }


}
