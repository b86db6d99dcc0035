/*
 * Builds a HashMap by chained add calls. getMap returns the live map, so later adds still change
 * it, and a repeated key keeps the last value.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import java.util.HashMap;

public class HashMapConstructor<K, V> {

    private HashMap<K, V> map;

    public HashMapConstructor() {
        map = new HashMap<>();
    }

    public HashMapConstructor<K, V> add(K key, V value) {
        map.put(key, value);
        return this;
    }

    public HashMap<K, V> getMap() {
        return map;
    }
}
