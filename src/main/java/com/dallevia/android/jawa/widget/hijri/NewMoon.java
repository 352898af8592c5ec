package com.dallevia.android.jawa.widget.hijri;

import androidx.appcompat.app.ActionBar;

import coil.util._Requests;

public final class NewMoon extends ActionBar {
    public final int type;

    public NewMoon(int type) {
        super();
        this.type = type;
    }

    @Override
    public final double calculatePhase(double amount) {
        // Type 0 gives the moon-minus-sun longitude difference. Any other type gives an 8 degree
        // margin minus the moon's angular distance from the sun.
        switch (type) {
            case 0: {
                double sunLongitude = _Requests.getMiniSunLongitude(amount - 1.5818693436763253e-07);
                double moonLongitude = _Requests.getMiniMoon(amount)[0];

                // difference between lambda(Moon) and lambda(Sun)
                double result = (moonLongitude - sunLongitude + Math.PI) / (2 * Math.PI);
                // Wraps into [-π, π). A raw difference of 3π/2 gives result 1.25 and fraction
                // 0.25, and returns -π/2.
                return 2 * Math.PI * (result - Math.floor(result)) - Math.PI;
            }
            default: {
                double sunLongitude = _Requests.getMiniSunLongitude(amount - 1.5818693436763253e-07);
                double[] moon = _Requests.getMiniMoon(amount);
                double moonLongitude = moon[0];
                double moonLatitude = moon[1];
                // wrapped into [-π, π), as in type 0, so a conjunction across the 0/2π seam is seen
                double difference = moonLongitude - sunLongitude;
                difference -= 2 * Math.PI * Math.floor((difference + Math.PI) / (2 * Math.PI));

                // positive while the moon is within 8 degrees of the sun
                return 0.13962634015954636 - Math.sqrt(moonLatitude * moonLatitude + difference * difference);
            }
        }
    }

}
