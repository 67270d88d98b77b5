/*
 * NullPointerException subclass that passes its detail message to the superclass.
 */
package com.ralderia.classes;

final class DetailedNullPointerException
        extends NullPointerException {
    public DetailedNullPointerException(String detail) {
        super(detail);
    }
}
