/*
 * Builds a panel that lists filter sections for a project document beside a plugin section and a
 * device source, and opens files when a section target reports a selection. initialize sets up the
 * base and layout, binds FOCUS_FILE_OVERVIEW to a section reset, and points the plugin list at the
 * current device. createComponent fills the sections list through rebuildFilters and places it in
 * a split layout. File targets get a FileFilterView; other containers get a SectionPanel, whose
 * listeners dispose removes. The tree root is the default filter, left out of labels.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.file.LocalFileLocation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FileOverviewPanel extends FileOverviewBase {
    public static final ToggleWindowAction FOCUS_FILE_OVERVIEW = new ToggleWindowAction(
        "focus_file_overview", FocusKind.DEFAULT, false
    );
    public final static PanelParams IN_COMPACT_BROWSER = new PanelParams(
        "in_compact_browser", WidgetBase2.DEFAULT_PARAMS
    );

    /**
     * Every section added through addFilterView, in insertion order; populate, resetSections and
     * the split layout all read this one list.
     */
    private final SectionList sections = SectionList.newList();
    /**
     * The SectionPanels created here, kept only so dispose can detach their listeners; file filter
     * views are not recorded.
     */
    private final List filterPanels = new ArrayList(4);
    private final EventHandler fileSelectionListener = new FileSelectionHandler(this);

    protected FileOverviewPanel() {
    }

    protected final void initialize(ContentRef content, ProjectDocument document, ViewState state) {
        this.initBase(document, content, state, null);
        this.buildLayout();
        // Running FOCUS_FILE_OVERVIEW calls resetSections through SectionResetTask.
        this.addBinding(ItemBinding.create(FOCUS_FILE_OVERVIEW, new SectionResetTask(this)));
        PluginListView pluginListView = this.pluginSection.getPluginListView();
        Device device = this.deviceSource.getDevice();
        if (device != null) {
            pluginListView.resolveTarget(device.asDeviceBase());
        }

    }

    @Override
    protected String getTypeName() {
        return "compact_browser";
    }

    @Override
    protected void populate(ContentBuilder builder, InputModifiers modifiers) {
        super.populate(builder, modifiers);
        // Stays true until the first non-default section, so the "Filter Sections" heading is
        // added at most once and not at all when every section is the default filter; sections
        // [root, A, B] give the heading, then A and B.
        boolean firstSection = true;

        Iterator iterator = this.sections.getItems().iterator();
        while (iterator.hasNext()) {
            FilterSection section = (FilterSection) iterator.next();
            Container container = section.getContainer();
            if (container != this.getDefaultFilter()) {
                if (firstSection) {
                    builder.beginSection();
                    builder.addLabel("Filter Sections");
                    firstSection = false;
                }
                Listenable label = this.createLabelValue(container.getLabel(), false);
                builder.add(container.getName(), label);
            }
        }

    }

    protected void rebuildFilters() {
        ContentRef content = this.getContent();
        Lifecycle2 lifecycle = content.getLifecycle();
        // The lifecycle's view is added first and always enabled, then the content root's view,
        // enabled as isFileOverviewEnabled says.
        this.addFilterView(lifecycle, this.createFilterView(lifecycle), true);
        this.addFilter(content.getRoot(), this.isFileOverviewEnabled());
    }

    protected boolean isFileOverviewEnabled() {
        return true;
    }

    protected final void addFilter(Container container, boolean enabled) {
        this.addFilterView(container, this.createFilterView(container), enabled);
    }

    private Component createFilterView(Container container) {
        // Any container that is not a FileTarget is cast to DeviceTarget2, so other types fail
        // with ClassCastException.
        return container instanceof FileTarget ? this.createFileFilter(
            (FileTarget) container) : this.createSectionPanel((DeviceTarget2) container);
    }

    protected void addFilterView(Container container, Component view, boolean enabled) {
        // These checks run only with assertions enabled; otherwise nulls pass on unchecked.
        assert Assertions3.check(container != null);
        assert Assertions3.check(view != null);
        FilterSection section = FilterSection.create(container, view);
        if (container != this.getDefaultFilter()) {
            this.bind(section.getHeader(), new ValueBinding(this.createLabelValue(container.getLabel(), enabled), container.getState()));
        }

        this.sections.add(section);
        boolean preselected = false;
        boolean selected;
        // the tree's selection decides which section opens; without one the default filter does
        if (this.fileTree.hasSelection()) {
            selected = container == this.fileTree.getSelected();
        } else {
            selected = container == this.getDefaultFilter();
        }

        // Only a match is marked selected; a non-matching section is never set unselected here.
        if (selected) {
            section.setSelected(true);
        }
    }

    protected SectionPanel createSectionPanel(DeviceTarget2 target) {
        SectionPanel panel = SectionPanel.create(target);
        // Header and footer layouts both report to the shared layoutListener; dispose removes
        // these registrations for every panel recorded below.
        panel.getHeader().getLayout().addChangeListener(this.layoutListener);
        panel.getFooter().getLayout().addChangeListener(this.layoutListener);
        target.addListener(this.fileSelectionListener);
        this.filterPanels.add(panel);
        return panel;
    }

    protected FileFilterView createFileFilter(FileTarget target) {
        return FileFilterView.create(target);
    }

    @Override
    protected Component createComponent(ProjectDocument document, ContentRef content) {
        // rebuildFilters runs first, so the sections list already holds the lifecycle and root
        // sections when it is laid out.
        this.rebuildFilters();
        LayoutBuilder mainLayout = LayoutBuilder.create();
        mainLayout.setSpacing(3);
        mainLayout.add(this.viewState);
        // Subclasses add content between the view state and the split panel here; the base
        // configureLayout adds nothing.
        this.configureLayout(mainLayout);
        LayoutBuilder sideLayout = LayoutBuilder.create();
        sideLayout.setSpacing(3);
        sideLayout.add(this.pluginSection);
        sideLayout.add(this.deviceSource);
        SplitPanel splitPanel = SplitPanel.create(Orientation.VERTICAL, this.sections, sideLayout);
        splitPanel.setFlags(SplitterSizeMode.SPLITTER_SETS_SECOND_PROPORTION);
        splitPanel.setProportion(0.6D);
        splitPanel.setSpacing(3);
        mainLayout.add(splitPanel);
        this.viewState.attach(this.sections);
        this.sections.attach(this.pluginSection);
        return mainLayout;
    }

    protected Container getDefaultFilter() {
        // The file tree's root is what populate and addFilterView treat as the default filter.
        return this.fileTree.getRoot();
    }

    @Override
    public PanelParams getDefaultParams() {
        return IN_COMPACT_BROWSER;
    }

    @Override
    public void dispose() {
        // Each recorded panel loses its two layout listeners and the file selection listener
        // before the list is cleared and the base class disposes.
        Iterator iterator = this.filterPanels.iterator();

        while (iterator.hasNext()) {
            SectionPanel panel = (SectionPanel) iterator.next();
            panel.getHeader().getLayout().removeChangeListener(this.layoutListener);
            panel.getFooter().getLayout().removeChangeListener(this.layoutListener);
            panel.getContent().removeListener(this.fileSelectionListener);
        }

        this.filterPanels.clear();
        super.dispose();
    }

    protected void configureLayout(LayoutBuilder layout) {
    }

    @Override
    protected boolean isHeaderVisible() {
        return true;
    }

    public ViewState getContext() {
        return this.viewState;
    }

    @Override
    protected boolean supportsFilters() {
        return true;
    }

    public void resetSections() {
        this.sections.reset();
    }

    @Override
    protected void applyState(LayoutState state) {
        super.applyState(state);
        // The current location is reopened only after the base state is applied, and only when one
        // is set and it resolves to a path.
        if (this.currentLocation != null) {
            LocalFileLocation location = this.currentLocation.toPath();
            if (location != null) {
                this.openFile(location.toString());
            }

        }
    }

    // Contexts and actions that StudioApplication registers and binds under these names.
    public static final SelectionKind mdO = new SelectionKind("FileOverviewPanel.mdO", (SelectionKind) null);
    public static final SelectionKind dQT = new SelectionKind("FileOverviewPanel.dQT", (SelectionKind) null);
    public static final ToggleWindowAction KL1 = new ToggleWindowAction("FileOverviewPanel.KL1");
}
