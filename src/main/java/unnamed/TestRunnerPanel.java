package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.Orientation;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.FileMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Function;

/**
 * Panel for running tests interactively and showing their results.
 */
public class TestRunnerPanel extends TestPanelBase implements EventListener,
		SelectionListener, ControllerListener  {

	/**
	 * Opens the test runner.
	 */
	public static final ToggleWindowAction OPEN_ACTION = new ToggleWindowAction("open_test_runner", "action/test_runner.svg", false);

    private TestController	runner;

    private TreeView	resultTree;

	private final WidgetGroup rootPanel = WidgetGroup.ofSize(3);

	/**
	 * Creates and initializes a test runner panel for the given controller.
	 * @param	controller	Controller to bind the panel to.
	 * @return	The new panel.
	 */
	public static TestRunnerPanel create(TestController controller) {
		// Construction is split so that init and buildUi run on a fully constructed instance, in
		// this order, before the panel is handed out.
		TestRunnerPanel result = new TestRunnerPanel();
		result.init(controller);
		result.buildUi();

		// The component tree must be valid once both init and buildUi have run; this holds only
		// when assertions are enabled.
		assert Checks2.checkValid(result.getComponent());
		return result;
	}

	/** Prevent direct instantiation. */
	protected TestRunnerPanel() { /* Nothing to do */ }

	/**
	 * Implements the hook method for internal initialization.
	 *
	 * @param	controller	Controller to bind to the panel.
	 */
    protected final void init(TestController controller) {
	    // The base panel must be initialized before any layout, binding or content is created on
	    // top of it.
	    super.initBase();

		buildLayout();

        // Bind events
        runner = controller;
	    // Registers this panel as a controller listener; dispose removes it again, so the two
	    // calls must stay paired.
	    runner.addListener(this);
	    bindTo(getRoot(), controller.getRunningFlag());

	    resultTree = TreeView.create();
	    resultTree.setMultiSelect(true);
	    PaddedBox treePad = PaddedBox.forNodeUniform(resultTree, 7);
	    treePad.setClipped(true);
	    treePad.setFillParent(true);
	    treePad.setBackground((Color2) getTheme().getBackground());

	    ComponentWrapper wrapped = ComponentWrapper.of(treePad);

	    TreeColumn column = TreeColumn.create("main", true);
        // The tree calls this factory for every item, so every item of this column is assumed to
        // be a TestNode; any other item type fails with a ClassCastException.
        column.setModel(item -> createSummaryWidget((TestNode) item));
	    // The label provider casts to TestNode, like the model, so suite items are labelled too.
	    column.setLabelProvider(item -> new StringLabelValue(((TestNode) item).toString()));
	    resultTree.addColumn(column);

	    // The second column is fixed at 64 pixels because min, max and preferred width all match.
	    column = TreeColumn.create("time", false);
        column.setMinWidth(64);
        column.setMaxWidth(64);
        column.setPreferredWidth(64);
	    column.setModel(item -> createDetailWidget((TestNode) item));
	    resultTree.addColumn(column);

	    // The tree shows the controller's run tracker as its root, so runAll and the tree work on
	    // the same node set.
	    resultTree.setRootNode(new RootNodeAdapter(controller.getRunTracker()));

	    resultTree.refresh();
	    // The tests a client announces come into the run tracker with the controller's count of
	    // them; the tree is built again from its root then.
	    controller.getBusyCounter().addListener(event -> resultTree.rebuild());
	    resultTree.setSelectionListener(this);
	    // Listens to selection changes separately from the selection listener set above; dispose
	    // removes only this one.
	    resultTree.getSelectionModel().getChangeSupport().addListener(this);

	    PanelBuilder tableHost = PanelBuilder.create();
	    tableHost.setRowFactory(item -> createTestRow((TestNode) item));
	    tableHost.setEmptyContent((ContentNode) createNoTestSelectedPanel());
	    bindTo(tableHost.getComponent(), getStatusBar());

	    SplitPane split = SplitPane.create(Orientation.HORIZONTAL, wrapped, tableHost);
	    // With this flag the splitter drags resize the tree side, starting 400 pixels wide.
	    split.setFlags(SplitPaneFlag.SPLITTER_SETS_FIRST_SIZE);
	    split.setBackground((Color2) getTheme().getSecondaryBackground());
	    split.setDividerPosition(400.0);
	    // The split takes the window's room below the toolbars, so the results keep the width right of
	    // the tree however narrow they measure.
	    split.setFillParent(true);

		rootPanel.setPolicy(LayoutPolicy.EXPAND);

	    // Add toolbars
	    createToolbars();

		PaddedBox rootPad = PaddedBox.forNodeUniform(rootPanel, 3);
		rootPad.setClipped(true);
		rootPad.setBackground((Color2) getTheme().getSecondaryBackground());

        // The labels and counters pair up by position, so the label text shown next to each value
        // comes from the order of this argument list.
        TextLabel statistics = TextLabel.create(new CompositeStringProperty("Total Tests: ", controller.getBusyCounter(),
				"        Passed: ", controller.getQueuedCounter(), "        Failed: ", controller.getPassedCounter(),
				"        Queued: ", controller.getFailedCounter(), "        Running: ", controller.getRunningCounter(),
				"        Clients: ", controller.getClientCounter()));
		// Column order is toolbar row on top, then the split view, then the statistics line.
		WidgetGroup wrapper = WidgetGroup.ofColumn(0, rootPad,
				split, PaddedBox.forNodeUniform(statistics, 3));
		// The column takes the panel's room, which follows its window's size.
		wrapper.setFillParent(true);
		setContent((ContentNode) wrapper);
    }


	/**
	 * Shows the text in the status bar of the component's window and prints it to standard error.
	 *
	 * @param component Component whose window shows the text.
	 * @param text Text to show.
	 */
	static void setStatusText(Component component, String text) {
		component.getWindow().getStatusBar().setText(text);
		System.err.println(text);
	}

	/**
	 * Puts the text on the clipboard of the display the component is shown on.
	 *
	 * @param component Component whose display's clipboard takes the text.
	 * @param text Text to copy.
	 */
	static void copyToClipboard(Component component, String text) {
		component.getDisplayHost().getScreenSize().setText(text);
	}

	/**
	 * @see unnamed.TestPanelBase#dispose()
	 */
	@Override
	public void dispose() {
		// Both listeners registered in init are removed before the base disposes, so no callback
		// reaches a half-disposed panel.
		resultTree.getSelectionModel().getChangeSupport().removeListener(this);
		runner.removeListener(this);

		super.dispose();
	}

	private Component createNoTestSelectedPanel() {
		TextLabel label = TextLabel.createPlain("No Test Selected");
		label.setAlignment(Anchor.CENTER);

		RowEditor result = RowEditor.create(label, true, true);
		result.setBackground((Color2) getTheme().getTextColor());

		return result;
	}

	private Component createTestRow(TestNode test) {
		ItemGrid row = ItemGrid.create();
		row.setColumnCount(2);
		// Each grid cell is built from one TestMessage of the row value, which is the test's time
		// context.
		row.setContentFactory(p -> buildTestCell(test, (TestMessage) p));
		row.setValue(test.getResults());

		WidgetGroup content = row;
		// A suite row appends its combined summary report; a test case only gets a prefix label
		// when its run target is non-empty.
		if(test instanceof TestSuite) {
			WidgetGroup temp = WidgetGroup.newRow();
			temp.addChild(row);
			temp.addChild(TestSummaryReport.fromResults(test.getCombinedResult()));
			content = temp;
		} else {
			TestCase testCase = (TestCase) test;
			String runTarget = testCase.getRunTarget();
			// The run target must not be null; an empty target means no "Run on" label.
			if (!runTarget.isEmpty()) {
				WidgetGroup temp = WidgetGroup.newRow();
				temp.addChild(TextLabel.createPlain("Run on " + runTarget));
				temp.addChild(row);
				content = temp;
			}
		}

		PaddedBox result = PaddedBox.forNodeUniform(content, 2);
		result.setClipped(true);
		result.setFillParent(true);
		result.setBackground((Color2) getTheme().getTextColor());
		return ComponentWrapper.of(result);
	}

	/**
	 * Widget factory method used for the cells of a test's messages.
	 *
	 * @param test The node containing the result.
	 * @param message The message instance for the current item.
	 * @return The widget for the data.
	 */
	protected Component buildTestCell(TestNode test, TestMessage message) {
		return TestCheckWidget.create(test, message);
	}

	/**
	 * Creates the toolbar buttons and options and adds them to the panel.
	 */
	protected void createToolbars() {
		ButtonGroup leftGroup = ButtonGroup.create();

		ToolbarButton runButton = ToolbarButton.createDefault();
		runButton.setIcon("transport_play.svg");
		runButton.setAction(this::runAll);
		runButton.setStyle(StyleProvider.get());
		runButton.setSize(LayoutPolicy.COMPACT);
		bindTo(runButton.build(), new ShortcutBinding(getRoot()));
		leftGroup.addButton(runButton);

		runButton = ToolbarButton.create("");
		runButton.setIcon("transport_stop.svg");
		runButton.setAction(this::stopRun);
		runButton.setStyle(StyleProvider.get());
		runButton.setSize(LayoutPolicy.COMPACT);
		bindTo(runButton.build(), getRoot());
		leftGroup.addButton(runButton);

		runButton = ToolbarButton.create("");
		runButton.setIcon("refresh.svg");
		// This button calls the controller directly rather than going through a panel method.
		runButton.setAction(runner::runFirstClient);
		runButton.setStyle(StyleProvider.get());
		runButton.setSize(LayoutPolicy.COMPACT);
		leftGroup.addButton(runButton);

		addContent(leftGroup);

		ButtonGroup centerGroup = ButtonGroup.create();

		runButton = ToolbarButton.createDefault();
		runButton.setIcon("action/open.svg");
		runButton.setTooltip("Load test results");
		runButton.setAction(this::loadResults);
		runButton.setStyle(StyleProvider.get());
		runButton.setSize(LayoutPolicy.COMPACT);
		centerGroup.addButton(runButton);

		runButton = ToolbarButton.createDefault();
		runButton.setIcon("action/open.svg");
		runButton.setTooltip("Load previous test results");
		runButton.setAction(this::loadPreviousResults);
		runButton.setStyle(StyleProvider.get());
		runButton.setSize(LayoutPolicy.COMPACT);
		centerGroup.addButton(runButton);

		runButton = ToolbarButton.createDefault();
		runButton.setIcon("action/save.svg");
		runButton.setTooltip("Save test results");
		runButton.setAction(this::saveState);
		runButton.setStyle(StyleProvider.get());
		runButton.setSize(LayoutPolicy.COMPACT);
		centerGroup.addButton(runButton);

		addContent(centerGroup);

		CheckboxBuilder autoBuilder = CheckboxBuilder.create("Follow");
		autoBuilder.setStyle(StyleProvider.get());
		autoBuilder.setSize(LayoutPolicy.COMPACT);
		bindTo(autoBuilder.build(), getFollowProperty());
		addContent(autoBuilder);

		ButtonGroup rightGroup = ButtonGroup.create();

		autoBuilder = CheckboxBuilder.create("Ignore Timeouts");
		autoBuilder.setStyle(StyleProvider.get());
		autoBuilder.setSize(LayoutPolicy.COMPACT);
		bindTo(autoBuilder.build(), runner.getRegressionOption());
		rightGroup.addButton(autoBuilder);

		autoBuilder = CheckboxBuilder.create("Break on assert");
		autoBuilder.setStyle(StyleProvider.get());
		autoBuilder.setSize(LayoutPolicy.COMPACT);
		bindTo(autoBuilder.build(), runner.getEstimatedTimeOption());
		rightGroup.addButton(autoBuilder);

		autoBuilder = CheckboxBuilder.create("Break on error");
		autoBuilder.setStyle(StyleProvider.get());
		autoBuilder.setSize(LayoutPolicy.COMPACT);
		bindTo(autoBuilder.build(), runner.getSkipOption());
		rightGroup.addButton(autoBuilder);

		autoBuilder = CheckboxBuilder.create("Break on warning");
		autoBuilder.setStyle(StyleProvider.get());
		autoBuilder.setSize(LayoutPolicy.COMPACT);
		bindTo(autoBuilder.build(), runner.getVerboseOption());
		rightGroup.addButton(autoBuilder);

		autoBuilder = CheckboxBuilder.create("Auto Correct");
		autoBuilder.setStyle(StyleProvider.get());
		autoBuilder.setSize(LayoutPolicy.COMPACT);
		bindTo(autoBuilder.build(), runner.getStopOnFailOption());
		rightGroup.addButton(autoBuilder);

		addContent(rightGroup);

		ItemGrid optionsGrid = ItemGrid.createFlowing();
		// A column count of -1 is passed to the flowing grid together with fill-parent.
		optionsGrid.setColumnCount(-1);
		optionsGrid.setFillParent(true);
		optionsGrid.setContentFactory(new TestRunnerWidgetFactory(this));
		// Each option item is turned into a widget by the factory, which calls toWidget on this
		// panel.
		optionsGrid.setValue(runner.getOptions());
		addContent(optionsGrid);
	}

	/**
	 * Constructs a widget of the given item.
	 *
	 * @param item Base for the widget.
	 * @return The widget for the given item.
	 */
	protected Component toWidget(WidgetItem item) {
		if(item instanceof BooleanParameterField) {
			CheckboxBuilder productBuilder = CheckboxBuilder.createEmpty();
			productBuilder.setLabel(item.getName());
			productBuilder.setStyle(StyleProvider.get());
			productBuilder.setSize(DefaultSize.get());
			bindTo(productBuilder.build(), ((BooleanParameterField)item).getParameter());
			return productBuilder;
		}

		// Only boolean parameter fields are supported; any other item fails the assertion, or
		// yields null when assertions are off.
		assert Checks2.check(false);
		return null;
	}

	/**
	 * Adds the component to the toolbar row of the panel.
	 */
	public void addContent(Component component) {
        // All toolbar content goes into the root panel row, in the order it is added.
        rootPanel.addChild(component);
    }

	private void runAll() {
		runTests(runner.getRunTracker());
	}

	/**
	 * Runs the given tests.
	 */
	private void runTests(TestNode... tests) {
		for (TestNode node : tests) {
			// A null argument is passed for every node; its meaning depends on TestNode.runTests.
			node.runTests(null);
		}
    }

	@Override
	public void onRequest(TestCase test, TestRunnerConnection connection, TestController controller) {
		// If finished ancestor suites exist, the topmost one is taken out of the tree; otherwise
		// the test is refreshed only when autoRerun is set.
		TestSuite top = findTopSuite(test.getParent());
		if(top!=null) {
			TreeEntry item = toTreePath(top);
			if(resultTree.contains(item)) {
				resultTree.remove(item);
			}
		} else {
			if(autoRerun) {
				refreshTest(test);
			}
		}
	}

	// Walks up the parents while both counts of a suite are equal and returns the last suite reached.
	private TestSuite findTopSuite(TestSuite startNode) {
		// Stays null when the start node is null, is the root, or still has unfinished tests.
		TestSuite result = null;

		TestSuite node = startNode;
		// The root suite, whose parent is null, is never returned even when it is complete.
		while(node!=null && node.getParent()!=null && node.getCompletedCount()==node.getTotalCount()) {
			result = node;

			node = node.getParent();
		}

		return result;
	}

	/**
	 * Selects the test in the result tree, expanding it if it is a suite, and refreshes its node.
	 */
	public void refreshTest(TestNode test) {
		// Tree and selection changes must happen on the UI thread.
		assert Checks2.check(isUiThread());

		TreeEntry item = toTreePath(test);

		// The suite is expanded before selecting, so its children are visible once it is selected.
		if(test.isSuite() && !resultTree.isExpanded(item)) {
			resultTree.expand(item);
		}

		resultTree.getSelectionModel().select(item);
		resultTree.refreshNode(item);
	}

	/**
	 * Recursion builds the entry from the root down; its depth equals the depth of the test in the
	 * hierarchy.
	 */
	private TreeEntry toTreePath(TestNode test) {
		TestSuite parent = test.getParent();
		if(parent!=null) {
			return new TreeEntry(toTreePath(parent), test);
		} else {
			return new TreeEntry(test);
		}
	}

	private void stopRun() {
		runner.cancelTests();
	}

	@Override
	public void addContextMenuItems(ContentBuilder content, TreeEntry item, List<TreeEntry> items, InputModifiers modifier) {
		Object node = item.getNode();

		if(node instanceof TestNode) {
			// Runs every selected test node, not just the one right-clicked; non-test entries in
			// the selection are skipped.
			bindTo(content.addItem("Run", () -> runTests(selectedTests(items))).build(), new ShortcutBinding(getRoot()));
		}

		if(node instanceof TestSuite) {
			TestSuite test = (TestSuite) node;

			// Each menu entry appears only when its count is positive, and the count is shown in
			// its label.
			int count = test.countFailed();
			if(count>0) {
				content.addItem("Run Failed Tests ("+count+")", test::rerunFailed);
			}

			count = test.countIgnored();
			if(count>0) {
				content.addItem("Run Tests Not Yet Run ("+count+")", test::runNotRun);
			}

			count = test.countWarnings();
			if(count>0) {
				content.addItem("Rerun Tests That Timed Out ("+count+")", test::runEnabled);
			}
		}

		if(node instanceof TestNode) {
			final TestNode test = (TestNode) node;

			String name = test.getPath();
			// The "Copy" entries put the text on the clipboard.
			content.addItem("Copy Test Name", () -> copyToClipboard(this, name));
			if(test instanceof TestSuite) {
				content.addItem("Copy Summary", () -> copyToClipboard(this, test.getCombinedResult().summaryText(EnumSet.allOf(SummarySection.class))) );
			} else {
				content.addItem("Copy Checks and Stack Traces", () -> copyToClipboard(TestRunnerPanel.this, test.getDescription(true)) );
			}

			List<String> messages = test.getMessages();
			if(!messages.isEmpty()) {
				content.addHeader("Auto Correct Expected Test Data");

				for (String contextMessage : messages) {
					// One entry per message; each removes the entries that match its own message.
					content.addItem(contextMessage, () -> test.removeMatching(contextMessage));
				}
			}
		}
	}

	private TestNode[] selectedTests(List<TreeEntry> nodes) {
		List<TestNode> tests = new ArrayList<>();

		for (TreeEntry node : nodes) {
			Object obj = node.getNode();
			if(obj instanceof TestNode) {
				tests.add((TestNode) obj);
			}
		}

		// An empty selection yields an empty array, so running it does nothing.
		return tests.toArray(new TestNode[tests.size()]);
	}

	// Tree component interface methods to generate icons and labels for
	// results

	/**
	 * Creates the tree cell showing the status icon and the name of the test.
	 */
	public Component createSummaryWidget(TestNode target) {
		// Only the parentless root node is labelled "All Tests".
		Component baseLabel = TreeView.createLabel(target.getParent()==null ? "All Tests" : target.getName());
		baseLabel.setWeight(0.5f);

		TestStatusIcon icon = TestStatusIcon.create();
		icon.setWeight(0.5f);
		bindTo(icon.getFailureCell(), target.getFailureCounter());
		bindTo(icon.getErrorCell(), target.getErrorCounter());
		bindTo(icon.getSkipCell(), target.getSkipCounter());

		return WidgetGroup.ofLayout(3, icon, baseLabel);
	}


	public Component createDetailWidget(TestNode target) {
		Component baseLabel = TextLabel.create(new DurationValue(target.getDuration(),
				(Function<Double, String>) d -> d.doubleValue()!=0.0 ? DurationFormat.format(d.doubleValue()) : ""));
		baseLabel.setWeight(0.5f);

		TestStatusIcon icon = TestStatusIcon.create();
		icon.setWeight(0.5f);
		bindTo(icon.getFailureCell(), target.getFailureCounter());
		bindTo(icon.getErrorCell(), target.getErrorCounter());
		bindTo(icon.getSkipCell(), target.getSkipCounter());

		// Only the duration label is returned; the icon created here is bound but not part of the
		// result.
		return baseLabel;
	}

	/**
	 * Asks for a results file and loads it.
	 */
	public void loadResults() {
		FileDialog dialog = createFileDialog();
		dialog.setTitle("Load Test Results");
		dialog.setFileType(ResultsFileType.instance());
		dialog.setMode(FileMode.FILE_ONLY);
		dialog.setOnAccept(w -> {
			File file = w.getSelectedFile();
			// A null selection means nothing was chosen, so nothing is loaded.
			if(file!=null) {
				loadResultsFrom(file);
			}
		});
		dialog.open();
	}

	/**
	 * Loads test results from the file and logs a failure.
	 *
	 * @param file File to load.
	 */
	public void loadResultsFrom(File file) {
		// Read failures are logged but not rethrown, so the caller gets no signal that loading
		// failed.
		try {
			runner.loadResults(file);
		} catch (IOException ex) {
			Checks2.LOG.error("Could not load test results", ex);
		}
	}

	/**
	 * Asks for a results file and loads it as previous results.
	 */
	public void loadPreviousResults() {
		FileDialog dialog = createFileDialog();
		dialog.setTitle("Load Previous Test Results");
		dialog.setFileType(ResultsFileType.instance());
		dialog.setMode(FileMode.FILE_ONLY);
		dialog.setOnAccept(w -> {
			File file = w.getSelectedFile();
			if(file!=null) {
				loadPreviousResultsFrom(file);
			}
		});
		dialog.open();
	}

	/**
	 * Loads previous test results from the file and logs a failure.
	 *
	 * @param file File to load.
	 */
	public void loadPreviousResultsFrom(File file) {
		try {
			runner.loadRegressionResults(file);
		} catch (IOException ex) {
			Checks2.LOG.error("Could not load test results", ex);
		}
	}

	/**
	 * Asks for a file and saves the test runner state to it.
	 */
	public void saveState() {
		FileDialog dialog = createFileDialog();
		dialog.setTitle("Save Test Runner State");
		dialog.setMode(FileMode.FILE_ONLY);
		dialog.setFileType(ResultsFileType.instance());
		dialog.setSaveMode(true);
		dialog.setOnAccept(w -> {
			File file = w.getSelectedFile();
			if(file!=null) {
				saveStateTo(file);
			}
		});
		dialog.open();
	}

	/**
	 * Saves the test results, adding the results extension if the file lacks it, and logs a failure.
	 *
	 * @param file File to save to.
	 */
	private void saveStateTo(File file) {
		// Appends the results extension, so choosing "run" would save to "run." plus that
		// extension.
		if(!ResultsFileType.instance().matches(file)) {
			file = new File(file.getPath() + "." + ResultsFileType.instance().getExtension());
		}
		try {
			runner.saveResults(file);
		} catch (IOException ex) {
			Checks2.LOG.error("Could not save test results", ex);
		}
	}

	/**
	 * @see unnamed.ControllerListener#onRunRequested(unnamed.TestNode)
	 */
	@Override
	public void onRunRequested(TestNode test) {
		TreeEntry item = findTreeItem(test);
		// The node is revealed before selection so the selected row is visible; the rebuild is
		// queued to run afterwards.
		resultTree.revealNode(item);
		SelectionModel selection = resultTree.getSelectionModel();
		selection.select(item);
		selection.notifyChanged();

		AppContext.get().execute(() -> resultTree.rebuild());
	}

	/**
	 * Unlike toTreePath, this reuses the tree's own root entry for the parentless node.
	 */
	private TreeEntry findTreeItem(TestNode test) {
		TestSuite parent = test.getParent();
		if(parent==null) {
			return resultTree.getRoot();
		}

		return new TreeEntry(findTreeItem(parent), test);
	}

	/** Opens the result tree down to the test's entry and shows its results beside the tree. */
	private void revealNode(TestNode test) {
		resultTree.revealNode(findTreeItem(test));
		// The results are built anew also when they show the same test: a run since may have changed them.
		getStatusBar().setValue(Collections.emptyList());
		getStatusBar().setValue(Collections.singletonList(test));
	}

	/** Selects the test's entry in the result tree, opening the tree down to it. */
	public void selectTest(TestNode test) {
		final TreeEntry item = findTreeItem(test);
		resultTree.revealNode(item);
		resultTree.getSelectionModel().select(item);
	}

	/**
	 * Reveals the test of the selected tree entry.
	 */
	public void onTreeSelection(
			ValuePair3 selection) {
		TreeEntry item = (TreeEntry) selection.getFirst();
		Object node = item.getNode();
		if(node instanceof TestNode) {
			revealNode((TestNode) node);
		}
	}

	@Override
	public void eventOccurred(Object event) {
		// Every event delivered here is assumed to be a ValuePair3 whose first element is a
		// TreeEntry.
		onTreeSelection((ValuePair3) event);
	}

}
