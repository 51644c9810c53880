/*
 * Registers the button widget module once per registry. It first registers the base widget and
 * widget theme modules, then adds itself and runs its widget classes through three passes. Every
 * class is initialized before any is resolved, and every class is resolved before any finishes, so
 * a class may depend on another's earlier pass whatever its place in the list. A static helper
 * reads the ramona-code-gen flag from the button_widgets feature flags, with a caller-given
 * default.
 */
package unnamed;

public class ButtonWidgetsModule extends Module {

    private static final FeatureFlags resources = FeatureFlags.get("button_widgets");

    public static boolean isRamonaCodeGen(final boolean defaultValue) {
        return resources.check("ramona-code-gen", LogLevel.MAJOR, defaultValue, "");
    }

    private static ButtonWidgetsModule instance;

    public static void register(final ModuleRegistry registry) {
        assert isRamonaCodeGen(registry != null);
        // A registry that already holds a module named button_widgets is left untouched, so
        // repeated calls do nothing.
        if (registry.getModule("button_widgets") == null) {
            // Dependencies register first so the relations added in initializeClasses find both
            // modules.
            BaseWidgets.register(registry);
            WidgetThemeModule.register(registry);
            final ButtonWidgetsModule module = new ButtonWidgetsModule();
            registry.addModule(module);
            // Runs after addModule, so the class passes happen only once the module sits in the
            // registry.
            module.initializeClasses();

        }

    }

    private ButtonWidgetsModule() {
        super("button_widgets");
        // Only the first module ever constructed is kept as the static instance; later ones leave
        // it unchanged.
        if (instance == null) {
            instance = this;
        }
        // Adds 17 classes, all of which are in the initialize, resolve and finish passes.
        addClass(PushButtonWidget.CLASS);
        addClass(ToggleButtonWidget.CLASS);
        addClass(CheckBoxWidget.CLASS);
        addClass(RadioButtonWidget.CLASS);
        addClass(MenuButtonWidget.CLASS);
        addClass(SplitButtonWidget.CLASS);
        addClass(IconButtonWidget.CLASS);
        addClass(TextButtonWidget.CLASS);
        addClass(OnOffButtonWidget.CLASS);
        addClass(ButtonGroupWidget.CLASS);
        addClass(DropDownButtonWidget.CLASS);
        addClass(ButtonBarWidget.CLASS);
        addClass(LinkButtonWidget.CLASS);
        addClass(ArrowButtonWidget.CLASS);
        addClass(ExpandButtonWidget.CLASS);
        addClass(ButtonPanelWidget.CLASS);
        addClass(ColorButtonWidget.CLASS);
    }

    private void initializeClasses() {
        // Both relations read modules that register put in place before creating this module.
        addRelation(getRegistry().getModule("base_widgets"));
        addRelation(getRegistry().getModule("widget_theme"));

        // Initialize pass for all classes; the resolve pass below starts only after this whole
        // list.
        PushButtonWidget.CLASS.initialize();
        ToggleButtonWidget.CLASS.initialize();
        CheckBoxWidget.CLASS.initialize();
        RadioButtonWidget.CLASS.initialize();
        MenuButtonWidget.CLASS.initialize();
        SplitButtonWidget.CLASS.initialize();
        IconButtonWidget.CLASS.initialize();
        TextButtonWidget.CLASS.initialize();
        OnOffButtonWidget.CLASS.initialize();
        ButtonGroupWidget.CLASS.initialize();
        DropDownButtonWidget.CLASS.initialize();
        ButtonBarWidget.CLASS.initialize();
        LinkButtonWidget.CLASS.initialize();
        ArrowButtonWidget.CLASS.initialize();
        ExpandButtonWidget.CLASS.initialize();
        ButtonPanelWidget.CLASS.initialize();
        ColorButtonWidget.CLASS.initialize();

        PushButtonWidget.CLASS.resolve();
        ToggleButtonWidget.CLASS.resolve();
        CheckBoxWidget.CLASS.resolve();
        RadioButtonWidget.CLASS.resolve();
        MenuButtonWidget.CLASS.resolve();
        SplitButtonWidget.CLASS.resolve();
        IconButtonWidget.CLASS.resolve();
        TextButtonWidget.CLASS.resolve();
        OnOffButtonWidget.CLASS.resolve();
        ButtonGroupWidget.CLASS.resolve();
        DropDownButtonWidget.CLASS.resolve();
        ButtonBarWidget.CLASS.resolve();
        LinkButtonWidget.CLASS.resolve();
        ArrowButtonWidget.CLASS.resolve();
        ExpandButtonWidget.CLASS.resolve();
        ButtonPanelWidget.CLASS.resolve();
        ColorButtonWidget.CLASS.resolve();

        // The finish pass runs last, once every class has been initialized and resolved.
        PushButtonWidget.CLASS.finish();
        ToggleButtonWidget.CLASS.finish();
        CheckBoxWidget.CLASS.finish();
        RadioButtonWidget.CLASS.finish();
        MenuButtonWidget.CLASS.finish();
        SplitButtonWidget.CLASS.finish();
        IconButtonWidget.CLASS.finish();
        TextButtonWidget.CLASS.finish();
        OnOffButtonWidget.CLASS.finish();
        ButtonGroupWidget.CLASS.finish();
        DropDownButtonWidget.CLASS.finish();
        ButtonBarWidget.CLASS.finish();
        LinkButtonWidget.CLASS.finish();
        ArrowButtonWidget.CLASS.finish();
        ExpandButtonWidget.CLASS.finish();
        ButtonPanelWidget.CLASS.finish();
        ColorButtonWidget.CLASS.finish();
    }

}
