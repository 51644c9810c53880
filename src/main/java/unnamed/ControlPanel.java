/*
 * Builds a right-hand side panel holding a title and a content column, and keeps it in step with
 * the editor's event source. The source's title value is bound to the panel header, and each event
 * the source raises pushes its selected index into the selection model of the nearest
 * SelectionHost ancestor. Instances come only from create, which builds and finishes the panel
 * before returning it, and dispose removes the handler again.
 */
package unnamed;

public class ControlPanel extends PanelBase {
    private EditorEventListener track;

    static final boolean assertionsDisabled = !ControlPanel.class.desiredAssertionStatus();

    public static ControlPanel create(PanelContext context) {
        ControlPanel panel = new ControlPanel();
        panel.build(context);
        panel.finishCreation();
        // Runs only when assertions are enabled; a panel that still reports not initialized after
        // build and finishCreation fails here.
        if (!assertionsDisabled && !Assertions3.check(panel.isInitialized())) {
            throw new AssertionError();
        } else {
            return panel;
        }
    }

    protected ControlPanel() {
    }

    protected final void build(PanelContext context) {
        super.init(context);
        prepareLayout();
        TitleLabel title = TitleLabel.create(3L, context.getTitle());
        ColumnLayout layout = ColumnLayout.create(0);
        layout.add(title);
        layout.add(createContent(context));
        layout.setController(new GridController(new SnapGrid(new FixedStepGrid(32.0D), 85.0D), this));
        layout.setSizeRange(new SizeRange(scaled(85L), scaled(341L)));
        // Stored before the header binding and handler registration below, both of which read it;
        // dispose also reads it to unregister.
        this.track = context.getEditor().getEventSource();
        SidePanel sidePanel = SidePanel.create(PanelSide.RIGHT);
        sidePanel.setContent((Widget) layout);
        sidePanel.setResizable(true);
        sidePanel.setCollapsible(true);
        sidePanel.setScrollable(false);
        sidePanel.setMargin(5.0F);
        bindTitle(sidePanel.getHeader(), this.track.getTitleValue());
        this.track.addHandler(trackListener);
        this.setRootContent((Widget) sidePanel);
    }

    @Override
    public void dispose() {
        this.track.removeHandler(this.trackListener);
        super.dispose();
    }

    private void syncSelection() {
        SelectionHost host = (SelectionHost) this.findAncestor(SelectionHost.class);
        if (!assertionsDisabled && !Assertions3.check(host != null)) {
            throw new AssertionError();
        } else if (host == null) {
            return;
        }

        SelectionModel selectionModel = host.getSelectionModel();
        if (!assertionsDisabled && !Assertions3.check(selectionModel != null)) {
            throw new AssertionError();
        } else if (selectionModel == null) {
            return;
        }

        int index = this.track.getSelectedIndex();
        selectionModel.select(this.getDocument().getId(), index);
    }

    /**
     * Initialized during construction, before create calls build, so build registers a non-null
     * handler and dispose later removes that same instance.
     */
    private final EventHandler trackListener = event -> syncSelection();
}
