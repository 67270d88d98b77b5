package com.ralderia.app;

/**
 * Ids of the bindable properties; the binding classes notify them as plain numbers, and 0 stands for
 * all of a binding's properties.
 */
public class BR {
    public static final int _all = 0;
}
