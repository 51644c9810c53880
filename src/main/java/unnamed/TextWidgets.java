package unnamed;

/**
 * Module "text_widgets" that holds the text widget types. Its check helper is the assertion
 * helper of those types.
 */
public class TextWidgets extends Module {

    public static final String KEY = "text_widgets";

    public static boolean check(boolean condition) {
        return DebugAssert.check(condition);
    }

    /**
     * Adds the module once; registering again into the same registry does nothing.
     */
    public static void register(ModuleRegistry registry) {
        assert check(registry != null);
        if (registry.getModule(KEY) == null)
            registry.addModule(new TextWidgets());
    }

    private TextWidgets() {
        super(KEY);
        addClass(MultiLineTextWidgetType.INSTANCE);
    }
}
