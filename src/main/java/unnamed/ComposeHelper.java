/*
 * Gathers several unrelated roles in one class. The int mode changes only toString and get, where
 * it picks which flag setting to return, and the sharing, module-selection and schema methods
 * ignore it. The static helpers are a path filter that rejects ".class" names, builders for named
 * window insets, and rememberViewState, which keeps one InsetsHolder per View in a shared weak map
 * and ties it to a DisposableEffect in the calling composition.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.foundation.layout.InsetsValues;
import androidx.compose.foundation.layout.ValueInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.dynamite.DynamiteModule.LoadingException;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeHelper implements SharingPolicy, ContextValue, SchemaInfoFactory, FlagSupplier, VersionPolicy {

  /**
   * Read only by toString and get, and fixed at construction.
   */
  public final int mode;

  public static ComposeHelper instance;

  public ComposeHelper(int mode) {
    this.mode = mode;
  }

  /**
   * Works on the last path segment: the bytes after the final primary separator, or else after the
   * final alternate one. With neither separator, a two-byte path that has a volume letter counts
   * as empty and any other path is tested whole. Returns false only when that segment ends in
   * ".class", ignoring case, so "lib/Foo.CLASS" gives false and "lib/Foo.txt" gives true.
   */
  public static final boolean isNotClassFile(FilePath item) {
    // Touches the resource root so its holder is initialised first.
    FilePath root = ResourceRoots.root;

    int lastIndex = ByteSequence.lastIndexOf(item.bytes, PathSeparators.primary);

    if (lastIndex == -1) {
      lastIndex = ByteSequence.lastIndexOf(item.bytes, PathSeparators.alternate);
    }

    ByteSequence invokeResult =
        lastIndex != -1
            ? ByteSequence.slice(item.bytes, lastIndex + 1, 0, 2)
            : item.volumeLetter() != null && item.bytes.size() == 2 ? ByteSequence.EMPTY : item.bytes;

    return !StringMatching.endsWith(invokeResult.utf8(), ".class", true);
  }

  /**
   * Reading InsetsHolder.holders makes that class load and run its static setup before the insets
   * object is built; both arguments pass straight through.
   */
  public static final AndroidWindowInsets createTextSpec(
      final int categoryVisibility, final String text
  ) {
    WeakHashMap holders = InsetsHolder.holders;
    return new AndroidWindowInsets(categoryVisibility, text);
  }

  /**
   * Same class-loading step as createTextSpec; the value starts with all four insets at zero under
   * the given name.
   */
  public static final ValueInsets createRectItem(
      final int categoryVisibility, final String text
  ) {
    WeakHashMap holders = InsetsHolder.holders;
    return new ValueInsets(
        new InsetsValues(0, 0, 0, 0),
        text
    );
  }

  /**
   * Looks up the InsetsHolder for the composition's LocalView, and creates and stores one on first
   * use. The get and the put share one lock on the weak map, so two compositions on the same View
   * end up with the same holder.
   */
  public static InsetsHolder rememberViewState(Composer composer) {
    View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
    InsetsHolder viewState;
    WeakHashMap map = InsetsHolder.holders;
    synchronized(map) {
      Object holder = map.get(view);
      if (holder == null) {
        holder = new InsetsHolder(view);
        map.put(view, holder);
      }

      viewState = (InsetsHolder) holder;
    }

    // The effect body is rebuilt when the holder or the View differs from the last composition, or
    // on the first run while the slot still holds the composer's empty marker.
    boolean invalid = composer.changed(viewState);
    invalid |= composer.changed(view);
    Object it = composer.rememberedValue();
    if (invalid || it == ComposerSentinels.EMPTY) {
      it = new ReleaseCallback(viewState, 23, view);
      composer.updateRememberedValue(it);
    }

    // Keyed on the holder, so the effect restarts only when a different holder comes back; the
    // remembered ReleaseCallback is its body.
    EffectsKt.DisposableEffect(viewState, (Function1) it, composer, 0);
    return viewState;
  }

  /**
   * Emits START once and nothing after it, so sharing begins at once and no STOP ever follows;
   * mode 1 names this SharingStarted.Eagerly in toString.
   */
  @Override
  public Flow command(StateFlow state) {
    return FlowKt.flowOf(SharingCommand.START);
  }

  /**
   * Queries the local version first, and passes true to the remote query only when there is no
   * local version. Selection is 0 when both versions are 0, -1 when local is at least remote, and
   * 1 otherwise: local 3 with remote 5 gives 1, local 3 with remote 3 gives -1, and local 0 with
   * remote 2 gives 1.
   */
  @Override
  public SelectionResult selectModule(Context context, String moduleId, IVersions source) throws LoadingException {
    SelectionResult result = new SelectionResult();
    int localVersion = result.localVersion = source.zzb(context, moduleId);
    int selection = 1;
    int compared = 0;
    int remoteVersion;
    if (localVersion != 0) {
      remoteVersion = source.zza(context, moduleId, false);
      result.remoteVersion = remoteVersion;
    } else {
      remoteVersion = source.zza(context, moduleId, true);
      result.remoteVersion = remoteVersion;
    }
    int storedLocal = result.localVersion;
    if (storedLocal == 0) {
      if (remoteVersion == 0) {
        selection = 0;
        result.selection = selection;
        return result;
      }
    } else {
      compared = storedLocal;
    }
    if (compared >= remoteVersion) {
      selection = -1;
    }
    result.selection = selection;
    return result;
  }

  @Override
  public SchemaInfo schemaInfoFor(
      Class type
  ) {
    // isSupported answers false for every type, so a caller that checks it first never reaches
    // this throw.
    throw new IllegalStateException("This should never be called.");
  }

  @Override
  public boolean isSupported(
      Class type
  ) {
    return false;
  }

  @Override
  public String toString() {
    switch(this.mode) {
      case 1:
        return "SharingStarted.Eagerly";
      default:
        return super.toString();
    }
  }

  /**
   * Each branch calls its provider's supplier.get() and ignores the result before it reads a
   * setting. Modes 7, 8 and 11 cast a Long to int and keep only the low 32 bits, so 4294967297
   * becomes 1. Modes 9, 10 and 13 return the Long as it is, and any mode not listed, mode 1
   * included, reads the switch flag.
   */
  @Override
  public Object get() {
    switch(this.mode) {
      case 6: {
        EnabledFlagsProvider.supplier.get();
        Boolean enabled = (Boolean)EnabledFlags.enabledSetting.value();
        return enabled;
      }
      case 7:
        ServiceFlagsProvider.supplier.get();
        return (int)((Long)ServiceFlags.countSetting.value()).longValue();
      case 8:
        ServiceFlagsProvider.supplier.get();
        return (int)((Long)ServiceFlags.sizeSetting.value()).longValue();
      case 9: {
        ServiceFlagsProvider.supplier.get();
        Long duration = (Long)ServiceFlags.durationSetting.value();
        return duration;
      }
      case 10: {
        ServiceFlagsProvider.supplier.get();
        Long interval = (Long)ServiceFlags.intervalSetting.value();
        return interval;
      }
      case 11:
        LimitFlagsProvider.supplier.get();
        return (int)((Long)LimitFlags.limitSetting.value()).longValue();
      case 12:
        ServiceFlagsProvider.supplier.get();
        return (String)ServiceFlags.textSetting.value();
      case 13: {
        ServiceFlagsProvider.supplier.get();
        Long period = (Long)ServiceFlags.periodSetting.value();
        return period;
      }
      case 14: {
        ToggleFlagsProvider.supplier.get();
        Boolean toggle = (Boolean)ToggleFlags.toggleSetting.value();
        return toggle;
      }
      default: {
        SwitchFlagsProvider.supplier.get();
        Boolean switched = (Boolean)SwitchFlags.switchSetting.value();
        return switched;
      }
    }
  }

  /** The composer's empty-slot marker (Composer.Empty), under the name rememberViewState reads it by. */
  static final class ComposerSentinels {
    static final Object EMPTY = Composer.Companion.getEmpty();
  }

  // Compile-only shapes of what the never-called isNotClassFile (a copy of okio's
  // ResourceFileSystem.keepPath) names: okio's Path, its ByteString, the path separators and the
  // resource root, private to that library. Nothing creates them; their members throw if run.
  public abstract static class FilePath {
    public ByteSequence bytes;

    public abstract Character volumeLetter();
  }

  static final class ResourceRoots {
    static FilePath root;
  }

  public abstract static class ByteSequence {
    static ByteSequence EMPTY;

    static int lastIndexOf(ByteSequence bytes, ByteSequence other) {
      throw new UnsupportedOperationException();
    }

    static ByteSequence slice(ByteSequence bytes, int beginIndex, int endIndex, int defaults) {
      throw new UnsupportedOperationException();
    }

    public abstract int size();

    public abstract String utf8();
  }

  static final class PathSeparators {
    static ByteSequence primary;
    static ByteSequence alternate;
  }

  static final class StringMatching {
    static boolean endsWith(String text, String suffix, boolean ignoreCase) {
      throw new UnsupportedOperationException();
    }
  }
}
