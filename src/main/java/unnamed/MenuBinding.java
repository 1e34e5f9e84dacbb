package unnamed;

/** The views of the menu positioning screen that the popup placement uses (act_menu_positioning). */
public class MenuBinding {
    public Object root;
    public Object popup;
    public Object menuView;
}
