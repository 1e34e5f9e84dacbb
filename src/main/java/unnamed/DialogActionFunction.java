package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.Unit;

public final class DialogActionFunction extends LambdaBase implements ActionArgs
{
  public final int kind;
  public final DialogWrapper dialog;

  public DialogActionFunction(DialogWrapper dialog, int kind)
  {
    super(1);
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke(Object obj)
  {
    // Kind 0 shows the dialog and returns DisposeHandle kind 2 for it. Any other kind handles back
    // press, dismissing only when dismissOnBackPress is set.
    switch (kind)
    {
      case 0:
        DisposableEffectScope scope = (DisposableEffectScope) obj;
        dialog.show();
        return new DisposeHandle(2, dialog);
      default:
        BackPressCallback callback = (BackPressCallback) obj;
        if (dialog.properties.dismissOnBackPress)
        {
          dialog.onDismissRequest.invoke();
        }
        return Unit.INSTANCE;
    }
  }

  // Compile-only shapes: Compose ui's dialog wrapper (internal to ui) with its properties and dismiss request, the
  // handle that disposes it, and the back-press callback that kind 1 receives (activity's OnBackPressedCallback).
  // Nothing constructs this function here; their bodies throw.
  public abstract static class DialogWrapper
  {
    public DialogFlags properties;
    public kotlin.jvm.functions.Function0 onDismissRequest;

    public abstract void show();
  }

  public abstract static class DialogFlags
  {
    public boolean dismissOnBackPress;
  }

  public static final class DisposeHandle
  {
    public DisposeHandle(int kind, DialogWrapper dialog)
    {
      throw new UnsupportedOperationException();
    }
  }

  public abstract static class BackPressCallback extends androidx.activity.OnBackPressedCallback
  {
    public BackPressCallback(boolean enabled)
    {
      super(enabled);
    }
  }
}
