package unnamed;

/**
 * The intro's first slide (welcome, with the launcher icon), shown as a plain slide.
 */
public final class WelcomeSlideFragment extends AppIntroSlideFragment {
}
