package com.evvinex.android.common.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds toward zero to a fixed number of decimals, e.g. floor(3.789, 2) gives 3.78 and
 * floor(-1.25, 1) gives -1.2. A null value throws NullPointerException.
 */
public class CustomMath {
    public static double floor(Double value, int numberOfDecimals){
        int multiplier = (int) Math.pow(10, numberOfDecimals);
        // scaled in decimal, so 4.35 stays 435 and large values are not capped; the remaining decimals are dropped
        double truncated = new BigDecimal(value.toString()).movePointRight(numberOfDecimals).setScale(0, RoundingMode.DOWN).doubleValue();
        return truncated / multiplier;
    }
}
