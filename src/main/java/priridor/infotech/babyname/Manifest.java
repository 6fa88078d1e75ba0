/*
 * Holds the app's own message permission name as a string constant.
 */
package priridor.infotech.babyname;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "priridor.infotech.babyname.permission.C2D_MESSAGE";
    }
}
