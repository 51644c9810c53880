package unnamed;

/**
 * The index type of 64-bit VST-2 plug-ins: the singleton the "vst2_plugins_64" scan phase matches
 * (CategoryRegistry). Its mode is true: the plug-ins are 64-bit.
 */
public final class Vst2Plugin64Type extends AbstractPluginScanner {

    private static final Vst2Plugin64Type INSTANCE = new Vst2Plugin64Type();

    public static Vst2Plugin64Type getInstance() {
        return INSTANCE;
    }

    private Vst2Plugin64Type() {
        super("vst2-plugins-64", PlatformUtils.packFourChars('v', '2', '6', '4'), 5);
    }

    /** True for 64-bit plug-ins, false for 32-bit ones (only those carry the match flag). */
    @Override
    public boolean getMode() {
        return true;
    }
}
