package unnamed;

/**
 * The choice of a stretch mode: it offers the warp modes, and the one chosen is the setting's.
 */
public class StretchModeChoice extends ChoiceBox {
    private Sizing sizePolicy;
    private StretchModeSetting stretchModeSetting;
    private boolean flag;

    public StretchModeChoice(StretchModeSetting stretchModeSetting, boolean flag) {
        this.stretchModeSetting = stretchModeSetting;
        this.flag = flag;
        setOptions(java.util.Arrays.asList(WarpMode.values()));
        bind(selectionProperty(), stretchModeSetting);
    }

    public void setSizePolicy(Sizing sizing) {
        this.sizePolicy = sizing;
    }

    public static StretchModeChoice create(StretchModeSetting stretchModeSetting, boolean flag) {
        return new StretchModeChoice(stretchModeSetting, flag);
    }
}
