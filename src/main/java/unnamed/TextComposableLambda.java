/*
 * Captures every argument of one text composable call so that the call can be run again later with
 * the same values. invoke receives the Composer, rebuilds both changed masks from the stored bits
 * and passes the stored values to renderText. Bit 0 of changedBits is forced on before mixing,
 * while changedBits2 is mixed as stored and defaultFlags is passed through unchanged. The changed
 * argument that invoke receives is never read. Each call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TextComposableLambda extends LambdaBase implements SuspendFunction2 {
  public final String text;
  
  public final CoroutineScope2 textStyle;
  
  public final long fontSize;
  
  public final long letterSpacing;
  
  public final TextLayoutCallback onTextLayout;
  
  public final TextOverflowSpec overflowMode;
  
  public final long shadow;
  
  public final FontFamilySpec fontFamily;
  
  public final long lineHeight;
  
  public final int maxLines;
  
  public final boolean softWrap;
  
  public final int minLines;
  
  public final int imageFlags;
  
  public final RetryPolicy textDecoration;
  
  /**
   * First changed mask of the original call, kept raw; invoke mixes it again on every run.
   */
  public final int changedBits;
  
  public final int changedBits2;
  
  /**
   * Default-argument mask, passed through to renderText unchanged.
   */
  public final int defaultFlags;
  
  public TextComposableLambda(String text, CoroutineScope2 textStyle, long fontSize, long letterSpacing, TextLayoutCallback onTextLayout, TextOverflowSpec overflowMode, long shadow, FontFamilySpec fontFamily, long lineHeight, int maxLines, boolean bool, int minLines, int imageFlags, RetryPolicy textDecoration, int changedBits, int changedBits2, int defaultFlags) {
    // Arity 2 matches invoke's two arguments, the composer and the changed object.
    super(2);
    this.text = text;
    this.textStyle = textStyle;
    this.fontSize = fontSize;
    this.letterSpacing = letterSpacing;
    this.onTextLayout = onTextLayout;
    this.overflowMode = overflowMode;
    this.shadow = shadow;
    this.fontFamily = fontFamily;
    this.lineHeight = lineHeight;
    this.maxLines = maxLines;
    // The constructor's bool parameter is stored as softWrap.
    this.softWrap = bool;
    this.minLines = minLines;
    this.imageFlags = imageFlags;
    this.textDecoration = textDecoration;
    this.changedBits = changedBits;
    this.changedBits2 = changedBits2;
    this.defaultFlags = defaultFlags;
  }
  
  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer)composerObject;
    // Bit 0 is always set before mixing, e.g. a stored 0b0110 goes to mixBits as 0b0111.
    int mixedChanged = BitMixer.mixBits(changedBits | 0x1);
    int mixedChanged2 = BitMixer.mixBits(changedBits2);
    int i = defaultFlags;
    // The arguments are passed in the order the constructor took them, with the composer and the
    // two mixed masks inserted before defaultFlags.
    TextComposables.renderText(text, textStyle, fontSize, letterSpacing, onTextLayout, overflowMode, shadow, fontFamily, lineHeight, maxLines, softWrap, minLines, imageFlags, textDecoration, composer, mixedChanged, mixedChanged2, i);
    return Unit.INSTANCE;
  }

  // Compile-only shapes: this is the restart lambda of material's text composable (its modifier, layout callback,
  // overflow, font family and decoration) whose body this commit does not hold; they name only what invoke() calls
  // and throw if ever run. Nothing in the build creates this lambda.
  public interface CoroutineScope2 {
  }

  public interface TextLayoutCallback {
  }

  public interface TextOverflowSpec {
  }

  public interface FontFamilySpec {
  }

  public interface RetryPolicy {
  }

  public static final class TextComposables {
    public static void renderText(String text, CoroutineScope2 textStyle, long fontSize, long letterSpacing, TextLayoutCallback onTextLayout, TextOverflowSpec overflowMode, long shadow, FontFamilySpec fontFamily, long lineHeight, int maxLines, boolean softWrap, int minLines, int imageFlags, RetryPolicy textDecoration, Composer composer, int changed, int changed1, int defaults) {
      throw new UnsupportedOperationException();
    }
  }
}
