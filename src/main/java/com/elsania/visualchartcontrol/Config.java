package com.elsania.visualchartcontrol;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Vision chart values: chartListC (decimal chart) and chartListC5 (five-point chart) match by index.
 */
public class Config {
    public static final List<String> chartListC = Collections.unmodifiableList(Arrays.asList(
            "0.1", "0.12", "0.15", "0.2", "0.25", "0.3", "0.4", "0.5", "0.6", "0.8", "1.0", "1.2", "1.5", "2.0"));
    public static final List<String> chartListC5 = Collections.unmodifiableList(Arrays.asList(
            "4.0", "4.1", "4.2", "4.3", "4.4", "4.5", "4.6", "4.7", "4.8", "4.9", "5.0", "5.1", "5.2", "5.3"));
}
