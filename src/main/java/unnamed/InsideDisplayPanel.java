/*
 * Builds a panel that shows its model's display text in a left-aligned label, overlaid with a
 * named stack layout. create runs initialize, which requests layout, and then finishInit.
 * buildContent later assembles the content from the context it is given.
 */
package unnamed;

public class InsideDisplayPanel extends PanelBase {

    /**
     * Use this factory rather than the protected constructor, so both init steps run before the
     * panel is returned.
     */
    public static InsideDisplayPanel create() {
        InsideDisplayPanel displayPanel = new InsideDisplayPanel();
        displayPanel.initialize();
        displayPanel.finishInit();
        assert Assertions3.checkValid(displayPanel.isInitialized());
        return displayPanel;
    }

    protected InsideDisplayPanel() {
    }

    /** The display the panel shows the text of. */
    private final InsideDisplayModel model = new InsideDisplayModel();

    public InsideDisplayModel getModel() {
        return model;
    }

    protected final void initialize() {
        super.initialize();
        this.layout();
    }

    @Override
    protected void buildContent(BuildContext context) {
        super.buildContent(context);
        // The build context must be a DisplayContext, or the cast fails.
        DisplayContext panelContext = (DisplayContext) context;
        StackLayout rootStack = StackLayout.create();
        rootStack.setContext(panelContext);
        rootStack.getDescriptor().setName("Inside Display");
        TextLabel textLabel = TextLabels.create(panelContext.getFonts(), Alignment.LEFT, 12);
        textLabel.setColor(Palette.defaultColor());
        textLabel.bind(this.getModel().getDisplay().getTextSource());
        setOptions(new OptionSet(63L));
        setContent((Paintable) Layouts.overlay(0, textLabel, rootStack));
    }
}
