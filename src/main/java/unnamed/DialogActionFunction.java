package unnamed;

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
}
