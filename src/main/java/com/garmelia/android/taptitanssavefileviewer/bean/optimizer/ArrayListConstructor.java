/*
 * Builds an ArrayList through chained add calls, and getList hands out that same backing list
 * rather than a copy.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import java.util.ArrayList;

public class ArrayListConstructor<V> {

    private ArrayList<V> list;

    public ArrayListConstructor() {
        list = new ArrayList<>();
    }

    /**
     * Returning this lets adds chain in one expression.
     */
    public ArrayListConstructor<V> add(V m) {
        list.add(m);
        return this;
    }

    public ArrayList<V> getList() {
        return list;
    }

    public int size() {
        return list.size();
    }
}
