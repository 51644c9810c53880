package unnamed;

/**
 * The index type of 32-bit VST-3 plug-ins: the singleton the "vst3_plugins_32" scan phase matches
 * (CategoryRegistry). Its mode is false: the plug-ins are 32-bit.
 */
public final class Vst3Plugin32Type extends Vst3PluginScanner {

    private static final Vst3Plugin32Type INSTANCE = new Vst3Plugin32Type();

    public static Vst3Plugin32Type getInstance() {
        return INSTANCE;
    }

    private Vst3Plugin32Type() {
        super("vst3-plugins-32", PlatformUtils.packFourChars('v', '3', '3', '2'), 5);
    }

    /** True for 64-bit plug-ins, false for 32-bit ones (only those carry the match flag). */
    @Override
    public boolean getMode() {
        return false;
    }
}
