/*
 * Builds an editor for the panel list of a ResourceSource: a column with a toolbar above a
 * component stack. The toolbar holds a panel chooser plus add, duplicate and delete buttons. The
 * stack builds a content view for each panel it is given. Chooser and stack both work with this
 * component's getSelection model. Each panel's view stacks name and size fields, auto-size
 * toggles, the panel's settings view, a grid row with visibility and snapping controls, and the
 * panel content inside a framed, padded box. Instances come from create, which runs init and then
 * finishInit.
 */
package unnamed;

public class PanelStackPanel extends AbstractPanelStackPanel {
    public static PanelStackPanel create(ResourceSource panel)
    {
        PanelStackPanel item = new PanelStackPanel();
        item.init(panel);
        item.finishInit();
        // Checked only while assertions are on.
        assert Assertions3.check(item.isValid());
        return item;
    }


    protected PanelStackPanel()
    {
    }

    protected final void init (ResourceSource panel)
    {
        // The stack is set up first, then the panels are bound, before any child component is
        // built.
        super.initPanelStack();
        bindPanels(panel);
        // getPanel(0) is asked for only when the list holds at least one panel, so an empty list
        // skips the label.
        if (panel.getPanelCount() > 0) {
            createLabelPanel(panel.getPanel(0));
        }
    
        Component toolbar = buildToolbar(panel);

        ComponentStack stack = ComponentStack.create();
        // The stack hands its values to this factory, which casts each to Panel, so a non-Panel
        // value throws ClassCastException; the whole list is passed along with it.
        stack.setFactory(value -> createPanelContent((Panel) value, panel));

        // The stack's selection is bound to the same getSelection model that the toolbar's chooser
        // uses.
        bind(stack.getSelectedModel(), getSelection());
        setBackgroundColor(getColors().getBackground());
        
        LayoutBox main = LayoutBox.createColumn(3, toolbar, stack);
        
        setContent(main);
    }

    /**
     * Builds a read-only label for a value, which must be a LabelSource or the cast fails. It gets
     * padding 3 across and 4 down and the theme's small font; the width and height readouts use
     * it.
     */
    private Component createLabelPanel (com.drarovan.ramona.core.ValueObject label)
    {
        ValueLabel labelPanel = ValueLabel.create((LabelSource) label);
        labelPanel.setPaddingX(3);
        labelPanel.setPaddingY(4);
        labelPanel.setEditable(false);
        labelPanel.setFont(getTheme().getFonts().getSmallFont());
        return labelPanel;
    }

    private Component createPanelContent (Panel panel, ResourceSource panelList)
    {
        // Rows are added top to bottom: dimensions, panel settings, grid controls, then the framed
        // content.
        LayoutBox grid = LayoutBox.createVertical(3);
    
        LayoutBox dimension = LayoutBox.createHorizontal(7);
        dimension.setCrossAlignment(0.5f);
        dimension.setSpacing(3L);
        dimension.add(TextLabel.create("Name"));
        TextEditField panelName = TextEditField.create(panel.getNameModel());
        // The name field edits the panel's name model directly and has a fixed size of 65.
        panelName.setSizing(new FixedSize(65L));
        dimension.add(panelName);
        dimension.addGap(7L);
        dimension.add(TextLabel.create("Width"));
        dimension.add(createLabelPanel(panel.getWidthModel()));
        dimension.add(TextLabel.create("Height"));
        dimension.add(createLabelPanel(panel.getHeightModel()));
        // The two toggles edit the panel's auto-width and auto-height models and sit after the
        // width and height readouts.
        ControlPainter autoWidthToggle = ControlPainter.createToggle(panel.getAutoWidthModel());
        ControlPainter autoHeightToggle = ControlPainter.createToggle(panel.getAutoHeightModel());
        autoWidthToggle.setIcon("device/dimension_width.svg");
        autoHeightToggle.setIcon("device/dimension_height.svg");
        dimension.add(autoWidthToggle);
        dimension.add(autoHeightToggle);
        grid.add(dimension);
        grid.add(PanelSettingsView.create(panel));

        LayoutBox gridLine = LayoutBox.createHorizontal(3);
        gridLine.setAlignment(0.5f);
        ControlPainter gridToggle = ControlPainter.create();
        gridToggle.setIcon("show_grid.svg");
        gridToggle.setSizing(Sizing.COMPACT);
        // The grid button's value is bound to the visible model of the panel's grid, so it shows
        // and hides that grid.
        bind(gridToggle.getValueModel(), panel.getGrid().getVisibleModel());
        gridToggle.setStyle((ButtonLook) getTheme().getButtonStyles().get("Borderless"));
        gridLine.add(gridToggle);
        gridLine.addFiller();
        // Snapping choices come from GridSnapOptions for this panel and are shown flat, icon only.
        OptionButton snapping = OptionButton.create(GridSnapOptions.create(panel));
        snapping.setFlat(true);
        snapping.setShowLabel(false);
        gridLine.add(snapping);
        PaddedBox gridPadded = PaddedBox.forNodeUniform(gridLine, 3);
        gridPadded.setBackgroundColor(getColors().getToolbarBackground());
        grid.add(gridPadded);

        Component content = PanelContentView.create(panel);
        PaddedBox padded = PaddedBox.forNodeUniform(content, 3);
        // The uniform padding of 3 given at creation is then set to the theme's content padding.
        padded.setPadding(getMetrics().getContentMetrics().getPadding());
        padded.setBackgroundColor(getColors().getBackground());

        FrameBox contentPanel = FrameBox.create(padded);
        contentPanel.setBorderWidth(3);
        contentPanel.setRounded(false);
        contentPanel.setBorderColor(getColors().getFrameColor());
        // The frame is drawn with border width 3, square corners and alpha 0.5.
        contentPanel.setAlpha(0.5f);

        grid.add(contentPanel);

        return grid;
    }

    private Component buildToolbar (ResourceSource panel)
    {
        // The chooser works on the shared selection and the panel list, lets panels be renamed,
        // and takes its names from a PanelNameProvider built on this component.
        PanelChooser menu = PanelChooser.create((MeterSource) getSelection(), (MessageList) panel.getPanelList());
        menu.setRenamable(true);
        menu.setShowArrow(true);
        menu.setNameProvider(new PanelNameProvider(this));
        menu.setHeight(SizePresets.SMALL);
        menu.setSizing(Sizing.FILL);

        IconButton newPanel = IconButton.create();
        newPanel.setIcon("add.svg");
        newPanel.setHeight(SizePresets.SMALL);
        newPanel.setSizing(Sizing.COMPACT);
        // Adds a panel named "New panel", then builds a label for the panel at the last index;
        // with three panels after the add, that is index 2.
        newPanel.setAction(() -> {
            panel.addPanel("New panel");
            createLabelPanel(panel.getPanel(panel.getPanelCount() - 1));
        });
        
        IconButton copyPanel = IconButton.create();
        copyPanel.setIcon("duplicate.svg");
        copyPanel.setHeight(SizePresets.SMALL);
        copyPanel.setSizing(Sizing.COMPACT);
        copyPanel.setAction(() -> {
            // Duplicates the currently shown panel, then builds a label for the panel at the last
            // index.
            panel.duplicatePanel(getCurrentPanel());
            createLabelPanel(panel.getPanel(panel.getPanelCount() - 1));
        });
        
        IconButton deletePanel = IconButton.create();
        deletePanel.setIcon("delete.svg");
        deletePanel.setHeight(SizePresets.SMALL);
        deletePanel.setSizing(Sizing.COMPACT);
        deletePanel.setAction(() -> {
            // Removes the currently shown panel.
            panel.removePanel(getCurrentPanel());
            // After deletion the label is built for the first panel, unless the list is now
            // empty.
            if (panel.getPanelCount() > 0) {
                createLabelPanel(panel.getPanel(0));
            }
        });
        
        // Left to right: chooser, then the add, duplicate and delete buttons.
        LayoutBox box = LayoutBox.createHorizontal(3);
        box.setSpacing(3L);
        box.add(menu);
        box.add(newPanel);
        box.add(copyPanel);
        box.add(deletePanel);
        
        return box;
    }
}
