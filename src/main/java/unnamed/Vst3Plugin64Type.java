package unnamed;

/**
 * The index type of 64-bit VST-3 plug-ins: the singleton the "vst3_plugins_64" scan phase matches
 * (CategoryRegistry). Its mode is true: the plug-ins are 64-bit.
 */
public final class Vst3Plugin64Type extends Vst3PluginScanner {

    private static final Vst3Plugin64Type INSTANCE = new Vst3Plugin64Type();

    public static Vst3Plugin64Type getInstance() {
        return INSTANCE;
    }

    private Vst3Plugin64Type() {
        super("vst3-plugins-64", PlatformUtils.packFourChars('v', '3', '6', '4'), 5);
    }

    /** True for 64-bit plug-ins, false for 32-bit ones (only those carry the match flag). */
    @Override
    public boolean getMode() {
        return true;
    }
}
