package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.HashMap;

public abstract class LocaleUtils {
  public static LocaleListWrapper getLocales(Configuration configuration) {
    // API 24 and later read the full locale list. Older versions only have the single
    // configuration.locale.
    if (Build.VERSION.SDK_INT >= 24) {
      LocaleList localeList = PlatformCalls.getLocales(configuration);
      return new LocaleListWrapper(new PlatformLocaleList(localeList));
    } 
    return LocaleListWrapper.forLocale(configuration.locale);
  }
  
  // Hands the entries to the callback in batches of at most 999.
  public static final void forEachInChunks(HashMap map, ProtoClass callback) {
    HashMap<Object, Object> hashMap = new HashMap<Object, Object>(999);
    int count = 0;
    for (Object key : map.keySet()) {
      hashMap.put(key, map.get(key));
      // The same map is reused and cleared after each callback, so callers must not keep it. For
      // example, 2000 entries give batches of 999, 999 and 2.
      if (++count == 999) {
        callback.invoke(hashMap);
        hashMap.clear();
        count = 0;
      } 
    } 
    // An empty input never invokes the callback.
    if (count > 0)
      callback.invoke(hashMap); 
  }

  /** Compile-only shape of core's LocaleListCompat: wraps a platform locale list, or one locale. */
  public static final class LocaleListWrapper {
    public LocaleListWrapper(PlatformLocaleList list) {
      throw new UnsupportedOperationException();
    }

    public static LocaleListWrapper forLocale(java.util.Locale locale) {
      throw new UnsupportedOperationException();
    }
  }

  /** Compile-only shape of core's platform locale list wrapper (LocaleListPlatformWrapper). */
  public static final class PlatformLocaleList {
    public PlatformLocaleList(LocaleList list) {
      throw new UnsupportedOperationException();
    }
  }

  /** Compile-only shape of core's API 24 configuration calls (ConfigurationCompat.Api24Impl). */
  public static final class PlatformCalls {
    public static LocaleList getLocales(Configuration configuration) {
      throw new UnsupportedOperationException();
    }
  }

  /** Kotlin's Function1 as Room's chunked fetch takes its fetch block. */
  public interface ProtoClass extends kotlin.jvm.functions.Function1 {
  }
}
