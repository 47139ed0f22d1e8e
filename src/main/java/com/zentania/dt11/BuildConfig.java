package com.zentania.dt11;

/**
 * Written by hand: the build has no Android Gradle plugin to generate it. Only the member the code
 * reads.
 */
public final class BuildConfig {
    public static final String FLAVOR = "circleboss";
}
