package unnamed;

/**
 * View binding of the sticker-border row of the per-button settings (built from its views).
 */
public final class InitParams {
    public Object root, sizeButton, status, icon, title, colorPanel, lockIcon, premiumIcon;

    public InitParams(Object root, Object actionButton, Object actionLabel, Object leadImage, Object name, Object colorPanel, Object vip) {
        this.root = root;
        sizeButton = actionButton;
        status = actionLabel;
        icon = leadImage;
        title = name;
        this.colorPanel = colorPanel;
        lockIcon = vip;
        premiumIcon = vip;
    }
}
