package com.evvinex.android.locationservice.Common;

public class BearingSegment {
    public static float Calculate(float bearing, float oldBearing){
        float snappedBearing = 0;
        // A bearing within 10 degrees of the old one keeps the old value. A larger change snaps to
        // the nearest 15 degree step.
        if((bearing > (oldBearing + 10)) || (bearing < (oldBearing - 10))) { //this block is trying to prevent sudden changing of point of view
            bearing += 7.5f;
            if (bearing >= 360.f)
                bearing = bearing - 360.f;

            // Adding 7.5 and then flooring to a multiple of 15 rounds to the nearest step. 97
            // becomes 104.5 and gives 90. 353 becomes 360.5, wraps to 0.5 and gives 0.
            int step = (int) (bearing / 15);
            snappedBearing = step * 15.0f;
        }
        else
            snappedBearing = oldBearing;

        return snappedBearing;
    }
}
