package unnamed;

/**
 * The intro's sixth slide (tap the floating button), shown as a plain slide.
 */
public final class TapButtonSlideFragment extends AppIntroSlideFragment {
}
