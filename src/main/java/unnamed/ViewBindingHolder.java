package unnamed;

/** The views of the idle mode dialog (dlg_main_floating_ball_idle_mode) that it and its sliders set. */
public final class ViewBindingHolder {
    public Object alphaSlider;
    public Object alphaValue;
    public Object timeSlider;
    public Object timeValue;
    public Object preview;
}
