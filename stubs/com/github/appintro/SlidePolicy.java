/*
 * Stand-in for AppIntro 6's com.github.appintro.SlidePolicy (AppIntro 6 is not served; only the old
 * pre-AndroidX 4.1.0 under another package is). A slide that implements it keeps the user on it until
 * isPolicyRespected() is true; AppIntroBase asks it before moving on.
 */
package com.github.appintro;

public interface SlidePolicy {
    boolean isPolicyRespected();

    void onUserIllegallyRequestedNextPage();
}
