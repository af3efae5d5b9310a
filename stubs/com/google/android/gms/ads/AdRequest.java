/*
 * Stand-in for the ad service's AdRequest (com.google.android.gms.ads), which no registry here
 * serves: only the members the app calls. It asks no server for anything.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
