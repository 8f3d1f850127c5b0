package com.evradex;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "app.gambling.com.gamblingapp.permission.C2D_MESSAGE";
    }
}
