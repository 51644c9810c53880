package unnamed;

/**
 * Stretch mode choice widget, as its callers build and set it up.
 */
public class StretchModeChoice extends ChoiceBox {
    private Sizing sizePolicy;
    private StretchModeSetting stretchModeSetting;
    private boolean flag;

    public StretchModeChoice(StretchModeSetting stretchModeSetting, boolean flag) {
        this.stretchModeSetting = stretchModeSetting;
        this.flag = flag;
    }

    public void setSizePolicy(Sizing sizing) {
        this.sizePolicy = sizing;
    }

    public static StretchModeChoice create(StretchModeSetting stretchModeSetting, boolean flag) {
        return new StretchModeChoice(stretchModeSetting, flag);
    }
}
