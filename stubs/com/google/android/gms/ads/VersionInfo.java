// Stand-in for Google Mobile Ads (not served here): ads never load.
package com.google.android.gms.ads;

public class VersionInfo {
    @Override
    public String toString() {
        return "0.0.0";
    }
}
