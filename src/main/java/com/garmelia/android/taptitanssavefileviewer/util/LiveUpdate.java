package com.garmelia.android.taptitanssavefileviewer.util;

//Simple holder for an output value and whether it is done
public class LiveUpdate<T> {

    /**
     * Callers set both fields directly; they default to false and null.
     */
    public boolean done;
    public T output;
}
