package unnamed;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public abstract class TaskFactory {
   public static SharedHelperHolder sharedInstance;

   public static PreferenceDataStoreDelegate createTask(String name, CorruptionHandler handler, int defaultsMask) {
      // Bit 2 set means the handler argument was left at its default.
      CorruptionHandler corruptionHandler = (defaultsMask & 2) != 0 ? null : handler;
      StringTransform transform = StringTransform.DEFAULT;
      CoroutineDispatcher dispatcherConfig = Dispatchers.getDefault();
      CoroutineScope scope = DispatcherProvider.scopeOf(AppScope.DEFAULT.plus(ImmediateDispatcherProvider.create()));
      // The transform is always DEFAULT, and the scope always joins AppScope.DEFAULT with an
      // immediate dispatcher. Only name and handler vary.
      return new PreferenceDataStoreDelegate(name, corruptionHandler, transform, scope);
   }

   // Compile-only shapes: DataStore's preferences delegate (preferencesDataStore's, internal to datastore) with its
   // corruption handler and default migrations, and the holder of the shared instance. Nothing calls createTask
   // here; their bodies throw.
   public abstract static class SharedHelperHolder {
   }

   public abstract static class CorruptionHandler {
   }

   public abstract static class StringTransform {
      static StringTransform DEFAULT;
   }

   public static final class PreferenceDataStoreDelegate {
      public PreferenceDataStoreDelegate(String name, CorruptionHandler handler, StringTransform produceMigrations,
                                         CoroutineScope scope) {
         throw new UnsupportedOperationException();
      }
   }
}
