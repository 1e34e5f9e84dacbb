package unnamed;

/** What the app's component offers ToDoListActivity: the premium state repository it injects. */
public interface ToDoListActivityInjector {
}
