package unnamed;

import android.content.Context;

/**
 * Type 0 supplies the context's package name. Any other type builds a new EventDatabase on every
 * call.
 */
public final class ContextProvider implements com.google.common.base.Supplier {
   public final int type;
   public final javax.inject.Provider contextSource;

   public ContextProvider(javax.inject.Provider contextSource, int type) {
      this.type = type;
      this.contextSource = contextSource;
   }

   @Override
   public final Object get() {
      int type = this.type;
      javax.inject.Provider source = this.contextSource;
      switch (type) {
         case 0:
            String packageName = ((Context)source.get()).getPackageName();
            // A null package name is passed to Errors.reportNullReturn.
            if (packageName == null) {
               Errors.reportNullReturn("Cannot return null from a non-@Nullable @Provides method");
               packageName = null;
            }

            return packageName;
         default:
            Context context = (Context)source.get();
            int version = Integer.valueOf(EventDatabase.SCHEMA_VERSION);
            return new EventDatabase(version, context, "com.google.android.datatransport.events");
      }
   }

   // Compile-only shape: datatransport's event store schema manager (an internal SQLite helper) under a made-up
   // name; no component of this build asks for type 1, so nothing constructs it.
   public static final class EventDatabase {
      public static int SCHEMA_VERSION;

      public EventDatabase(int version, Context context, String name) {
         throw new UnsupportedOperationException();
      }
   }
}
