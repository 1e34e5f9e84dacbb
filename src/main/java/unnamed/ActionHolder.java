package unnamed;

/** The views of the custom text settings screen that its listeners reach. */
public class ActionHolder {
    public Object root;
    public Object tipContainer;
    public Object textInput;
    public Object sizeSlider;
    public Object boldCheckBox;
}
