/*
 * Holds the custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.peldavan.photo.pic.editor.free;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.peldavan.free.pic.free.free.permission.C2D_MESSAGE";
    }
}
