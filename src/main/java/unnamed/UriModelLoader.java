/*
 * Glide-style loader for local Uri models. handles accepts the file, content and android.resource
 * schemes. buildLoadData pairs a FileModifiedKey cache key with a fetcher from the injected
 * factory.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import java.util.Collections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements Result {
  public final FetcherFactory resolver;

  public UriModelLoader(FetcherFactory resolver) {
    this.resolver = resolver;
  }

  @Override
  public final boolean handles(Object model) {
    final Uri uri = (Uri) model;
    // A Uri without a scheme yields null, which the set does not contain, so it is rejected. A
    // model that is not a Uri fails the cast.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, Options options) {
    final Uri uri = (Uri) model;
    // Width, height and options affect neither the key nor the fetcher.
    return new LoadData(new FileModifiedKey(uri), this.resolver.build(uri));
  }

  public static final Set SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(
              ContentResolver.SCHEME_FILE,
              ContentResolver.SCHEME_CONTENT,
              ContentResolver.SCHEME_ANDROID_RESOURCE)));

  // Compile-only shapes: Glide's local-URI fetcher factory and the cache key of a local file (internals of its
  // loaders) under made-up names; no loader factory of this build creates this loader.
  public interface FetcherFactory {
    com.bumptech.glide.load.data.DataFetcher build(Uri uri);
  }

  public static final class FileModifiedKey implements com.bumptech.glide.load.Key {
    public FileModifiedKey(Uri uri) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
      throw new UnsupportedOperationException();
    }
  }
}
