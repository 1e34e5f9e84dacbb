/*
 * Stand-in for AppIntro 6's com.github.appintro.AppIntro (AppIntro 6 is not served): the activity that
 * an intro extends. Everything it does is in AppIntroBase.
 */
package com.github.appintro;

public abstract class AppIntro extends AppIntroBase {
}
