/*
 * Stand-in for AppIntro 6's com.github.appintro.SlideBackgroundColorHolder (AppIntro 6 is not served).
 * AppIntroBase blends the colours of two such slides while the pager scrolls between them, when colour
 * transitions are on.
 */
package com.github.appintro;

public interface SlideBackgroundColorHolder {
    int getDefaultBackgroundColor();

    void setBackgroundColor(int backgroundColor);
}
