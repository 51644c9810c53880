package unnamed;

/**
 * The index type of 32-bit VST-2 plug-ins: the singleton the "vst2_plugins_32" scan phase matches
 * (CategoryRegistry). Its mode is false: the plug-ins are 32-bit.
 */
public final class Vst2Plugin32Type extends AbstractPluginScanner {

    private static final Vst2Plugin32Type INSTANCE = new Vst2Plugin32Type();

    public static Vst2Plugin32Type getInstance() {
        return INSTANCE;
    }

    private Vst2Plugin32Type() {
        super("vst2-plugins-32", PlatformUtils.packFourChars('v', '2', '3', '2'), 5);
    }

    /** True for 64-bit plug-ins, false for 32-bit ones (only those carry the match flag). */
    @Override
    public boolean getMode() {
        return false;
    }
}
