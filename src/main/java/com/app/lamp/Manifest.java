/*
 * Declares one constant naming a custom permission string, grouped under permission.
 */
package com.app.lamp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.app.nl4.permission.C2D_MESSAGE";
    }
}
