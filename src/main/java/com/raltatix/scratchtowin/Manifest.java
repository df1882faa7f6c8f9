/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.raltatix.scratchtowin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.raltatix.scratchtowin.permission.C2D_MESSAGE";
    }
}
