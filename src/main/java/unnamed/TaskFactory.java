package unnamed;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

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
}
