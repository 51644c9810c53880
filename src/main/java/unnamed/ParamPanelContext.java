package unnamed;

/**
 * What a parameter panel draws with besides its zone: the value scales its knobs show and the
 * theme's fonts its labels use.
 */
public class ParamPanelContext {
    private final ScaleSet scales;
    private final ThemeFonts themeSource;

    public ParamPanelContext() {
        this(new ScaleSet(), new ThemeFonts());
    }

    public ParamPanelContext(ScaleSet scales, ThemeFonts themeSource) {
        this.scales = scales;
        this.themeSource = themeSource;
    }

    public ScaleSet getScales() {
        return scales;
    }

    public ThemeFonts getThemeSource() {
        return themeSource;
    }
}
