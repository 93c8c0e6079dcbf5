/*
 * Exposes the app's C2D_MESSAGE permission name as a constant under Manifest.permission.
 */
package com.zalvatec.steplovegame;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zalvatec.steplovegame.permission.C2D_MESSAGE";
    }
}
