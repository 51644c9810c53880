/*
 * A search panel for modulators: a four-column grid of category links sits above a scrolling list
 * of modulator entries, grouped by category. The list is a FilteredList over the items of a
 * modules search session. It is sorted by category index and then by name, and it is filtered by a
 * ModulatorFilter that is installed again whenever the title changes. requestRefresh merges
 * repeated requests into one deferred rebuild of the entries. The session is opened while the view
 * is shown and closed while it is hidden, attached on layout change and detached on close.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

import java.util.Comparator;
import java.util.List;

public class ModulatorView extends SearchPanel {

    /**
     * Each label becomes a link button, and its position in this array decides its grid cell.
     */
    public static String[] modulatorNames = {"I/O", "Display", "Phase", "Data", "Oscillator", "Random",
            "LFO", "Envelope", "Filter", "Shaper", "Delay", "Mix", "Level", "Pitch", "Math", "Logic"};

    /**
     * Builds the view, runs init and then initialize, and asserts that the view then reports
     * itself initialized.
     */
    public static ModulatorView create(ViewHost host) {
        ModulatorView view = new ModulatorView();
        view.init(host);
        view.initialize();
        assert Assertions2.check(view.isInitialized());
        return view;
    }

    protected ModulatorView() {
    }

    /**
     * Builds a link-styled button that can be dragged out as module data for the name, and that
     * sets the search text to the name when clicked.
     */
    private Component createModulatorButton(String name) {
        ControlPainter button = ControlPainter.create(name);
        button.setStyle("Underline");
        button.setButtonStyle(ButtonLook.LINK);
        button.setTextColor((Color2) this.getTheme().getLinkColor());
        registerDragSource(button.getDragHandle(), new ModuleDragData(this.getDocumentContext(), name));
        button.setClickAction(() -> setSearchText(name));
        return button;
    }

    private CellGrid buildGrid() {
        CellGrid grid = CellGrid.create();
        grid.getColumnGap().set(3);
        grid.getRowGap().set(3);

        int index = 0;
        for (String mod : modulatorNames) {
            Component button = createModulatorButton(mod);
            // Rows are filled four at a time: index 5 goes to column 1, row 1, so the sixteen
            // names fill rows 0 to 3.
            grid.add(button, index % 4, index / 4);
            ++index;
        }
        return grid;
    }

    /**
     * Set while a rebuild is queued, so further requests made before it runs queue nothing more.
     */
    private boolean refreshRequested;
    private ListListener listener;
    private ScrollPane mainPanel;
    private FilteredList sortedList;
    private StackPanel rootLayout;
    private SearchSession sessionState;

    /**
     * The session is used at once to back the sorted list, and the root layout must exist before
     * the closing refreshContent fills it.
     */
    protected final void init(ViewHost host) {
        super.initBase();
        this.setHost(host);
        this.sessionState = (SearchSession) ContentKind.MODULES.createSession(StudioApplication.getInstance().getApplicationContext());

        CellGrid grid = buildGrid();
        this.sortedList = new FilteredList(sessionState.getItems());
        this.sortedList.setComparator((Comparator<ResultItem>) ModulatorView::compareModulators);
        // Installs a filter before the list is first read by refreshContent.
        refreshFilter();
        this.rootLayout = StackPanel.create(0);
        this.rootLayout.setLayoutSize(SizePolicy.fill());
        this.listener = new ModulatorListListener(this);
        this.sortedList.addListener(listener);
        PaddedBox childPanel = PaddedBox.forNodeUniform(this.rootLayout, 4);
        childPanel.setClip(true);
        childPanel.setBackground((Color2) this.getTheme().getBackgroundColor());
        this.mainPanel = ScrollPane.create(childPanel);
        this.mainPanel.setSizePolicy(SizePolicy.fill());
        this.mainPanel.setVerticalScrolling(true);
        this.mainPanel.setHorizontalScrolling(false);
        this.mainPanel.setBackground((Color2) this.getTheme().getBackgroundColor());
        this.mainPanel.setAutoScroll(true);
        PaddedBox paddedBox = PaddedBox.forNodeUniform(grid, 3);
        // The category grid keeps a fixed size, while the scroll pane below it is set to fill.
        paddedBox.setSizePolicy(new FixedSize(287L));
        Divider divider = Divider.create();
        divider.setBackground((Color2) this.getTheme().getDividerColor());
        StackPanel selectionArea = StackPanel.of(0, new Component[]{paddedBox, divider, this.mainPanel});
        selectionArea.setBackground((Color2) this.getTheme().getBackgroundColor());
        this.setContent((Paintable) selectionArea);
        selectionArea.setLayoutSize(FillSize.create());
        // The view starts with whatever text the host's search field already holds.
        this.setSearchText(host.getSearchField().getText());
        this.setBackground((Color2) this.getTheme().getBackgroundColor());
        this.refreshContent();
    }

    @Override
    protected InputResponse handleInput(MouseButton mouseButton, double d, double d2, InputModifiers inputModifiers, int n) {
        // A plain selection-button press inside the scroll pane goes straight to the pane; every
        // other input takes the default path.
        if (mouseButton.equals(MouseButton.SELECTION) && inputModifiers.isPlain() && this.contains(this.mainPanel, d, d2)) {
            return this.mainPanel.handleMouseDown(mouseButton, d, d2, inputModifiers);
        }
        return super.handleInput(mouseButton, d, d2, inputModifiers, n);
    }

    /**
     * Only the first request since the last rebuild queues refreshContent for later; any further
     * requests return at once.
     */
    final void requestRefresh() {
        if (!refreshRequested) {
            refreshRequested = true;
            AppContext.getInstance().invokeLater(this::refreshContent);
        }
    }

    private void refreshContent() {
        // A disposed view is not rebuilt, and the flag stays set, so later requests queue nothing.
        if (isDisposed()) {
            return;
        }
        refreshRequested = false;
        rootLayout.removeAll();
        rootLayout.addSpacing(16L);
        // MIN_VALUE marks that no entry has been placed yet, so no gap goes before the first
        // group.
        int lastIndex = Integer.MIN_VALUE;
        for (ResultItem item : (List<ResultItem>) sortedList.getItems()) {
            ModulatorEntry modulator = (ModulatorEntry) item;
            int modulatorIndex = modulator.getCategoryIndex();
            // Example: category indices 0, 0, 2 give two entries, then a gap of 24, then the third
            // entry.
            if (lastIndex != modulatorIndex &&
                    lastIndex != Integer.MIN_VALUE) {
                rootLayout.addSpacing(24L);
            }
            TrackSelectionView selectionView = TrackSelectionView.create(modulator);
            selectionView.setFillWidth(true);
            rootLayout.add(selectionView);
            lastIndex = modulatorIndex;
        }
        Spacer spacer = Spacer.create();
        spacer.setFillWidth(true);
        rootLayout.add(spacer);
    }

    @Override
    public void dispose() {
        // Removes the listener from the list before the base class disposes.
        this.sortedList.removeListener(this.listener);
        super.dispose();
    }

    /**
     * Orders by category index first, then by name: (1, "Saw") sorts after (1, "Noise") and before
     * (2, "Add").
     */
    public static int compareModulators(ResultItem w1, ResultItem w2) {
        ModulatorEntry left = (ModulatorEntry) w1;
        ModulatorEntry right = (ModulatorEntry) w2;
        if (left.getCategoryIndex() != right.getCategoryIndex()) {
            return Integer.compare(left.getCategoryIndex(), right.getCategoryIndex());
        }
        return left.getName().compareTo(right.getName());
    }

    @Override
    protected void setTitle(String title) {
        super.setTitle(title);
        // A title change installs a new filter and puts the results' scroll state back to the
        // shared default.
        refreshFilter();
        this.getResultsPanel().getScrollState().set(defaultState);
    }

    private void refreshFilter() {
        this.sortedList.setFilter(new ModulatorFilter(this));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Opens the session before starting its result updates; onHide stops the updates first and
        // then closes the session.
        this.sessionState.open();
        this.sessionState.getResults().startUpdates();
    }

    @Override
    protected void onHide() {
        super.onHide();
        this.sessionState.getResults().stopUpdates();
        this.sessionState.close();
    }

    @Override
    protected void onLayoutChanged(DisplayHost displayHost) {
        super.onLayoutChanged(displayHost);
        // Attaches the session and connects its results; onClose detaches and disconnects them
        // again.
        this.sessionState.attach();
        this.sessionState.getResults().connect();
    }

    @Override
    protected void onClose() {
        super.onClose();
        this.sessionState.detach();
        this.sessionState.getResults().disconnect();
    }

    /** The scroll state of a list shown from its top. */
    private static final ScrollState defaultState = new ScrollState();

    /** The scroll pane the results are listed in. */
    protected ScrollPane getResultsPanel() {
        return this.mainPanel;
    }
}
