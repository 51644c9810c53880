/*
 * Shows the outcome of one check of a test: a status icon, the message, result action buttons, and
 * text panels or a waveform chart depending on the kind of result. initialize builds all of this
 * once, branching on the runtime type of the TestMessage. The same type tests decide which context
 * menu entries appear and what a selection drag does. Menu actions copy text through
 * TestRunnerPanel, reveal or open files, rerun suite tests that share a failure, or toggle a
 * debugger break.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.Orientation;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;
import lombok.val;

public class TestCheckWidget extends TestCheckWidgetBase {
  private TestNode test;
  private TestMessage result;
  /**
   * Non-null only while addResultActions runs inside initialize; addAction adds to it and so
   * relies on being called from there.
   */
  private StackLayout layout = null;
  
  public static TestCheckWidget create(TestNode test, TestMessage result) {
    val widget = new TestCheckWidget();
    
    widget.initialize(test, result);
    widget.initBase();
    
    assert TestingWidgets.instance(widget.getUnitId());
    
    return widget;
  }

  protected TestCheckWidget() {
  }

  protected final void initialize(TestNode test, TestMessage result) {
    super.initialize();
    
    this.test = test;
    this.result = result;

    setUp();

    TestStatusIcon statusIcon = TestStatusIcon.create();
    statusIcon.setCompleted(true);
    // The icon is always marked completed; it shows passed only for ALL_GOOD and failed for any
    // other status.
    statusIcon.setPassed(result.getStatus() == CheckStatus.ALL_GOOD);
    
    HeaderLabel messageLabel = HeaderLabel.create(result.getMessage());
    messageLabel.setAlignment(HorizontalAlignment.RIGHT);
    
    StackLayout row = StackLayout.row(3, new Component[]{statusIcon, messageLabel});
    row.setAlignment(0.5f);
    row.newLine();
    
    // Points layout at the row so addAction, which takes no layout, adds its buttons after the
    // icon and message; reset to null right after.
    layout = row;
    addResultActions(result);
    layout = null;
    
    // A TextComparisonResult gets two panels, actual then expected; a ListResult gets one
    // list-coloured panel; any other result gets none.
    if (result instanceof TextComparisonResult) {
      val comparison = (TextComparisonResult)result;
      row.add(createTextPanel(comparison.getActualText(), false, false));
      row.add(createTextPanel(comparison.getExpectedText(), false, true));
    } else if (result instanceof ListResult) {
      row.add(createTextPanel(((ListResult)result).getText(), true, false));
    }
    
    StackLayout content = row;
    val diffView = createDiffView(result);
    // Only a FileCheck whose expected file is a WAV file gives a diff view; the row and chart are
    // then stacked in a column.
    if (diffView != null) {
      content = StackLayout.column(3, content, diffView);
    }
    
    val box = PaddedBox.wrap(content, 3);
    box.setBackgroundColor((ColorSpec) this.getColor().getPanelBackground());
    setContent((Paintable) box);
  }
  
  /**
   * Subclasses can override this to add buttons; here only a FileCheck gets one, the same copy
   * that the context menu offers.
   */
  protected void addResultActions(TestMessage result) {
    if (result instanceof FileCheck) {
      addAction("Copy Actual to Expected", this::copyActualToExpected);
    }
    
  }
  
  protected void addAction(String name, Runnable action) {
    ActionItem item = ActionItem.create(name, action);
    item.setSize(new SizeHint(245L));
    item.setStyle(ButtonLook.COMPACT);
    
    layout.add(item);
  }

  protected Component createDiffView(TestMessage result) {
    if (result instanceof FileCheck) {
      val comparison = (FileCheck)result;
      val expected = comparison.getExpectedFile();
      val actual = comparison.getActualFile();
      // Only the expected file's kind is checked before both files are opened with MatrixReader.
      if (FileKinds.findByFile(expected) instanceof WavFileType) {
        return buildComparisonChart(expected, actual);
      }
    }
    
    return null;
  }

  private static Component buildComparisonChart(File expectedFile, File actualFile) {
    
    StackLayout chartLayout = StackLayout.withSpacing(0);
    try {
      try (MatrixReader actualReader = MatrixReader.open(actualFile)) {
        try (MatrixReader expectedReader = MatrixReader.open(expectedFile)) {
          int channels = actualReader.getChannelCount();
          int frames = (int)actualReader.getFrameCount();
          double[][] actualData = new double[channels][frames];
          actualReader.read(actualData, frames);
          
          int expectedChannels = expectedReader.getChannelCount();
          int expectedFrames = (int)expectedReader.getFrameCount();
          double[][] expectedData = new double[expectedChannels][expectedFrames];
          expectedReader.read(expectedData, expectedFrames);
          
          // per-frame difference of the first channel, scaled by 1/90 and clamped at zero
          double[] adapted = new double[Math.min(frames, expectedFrames)];
          // The shorter length keeps i in range for both first channels: with 1000 actual and 900
          // expected frames, 900 differences are computed.
          for (int i = 0; i < adapted.length; i++) {
            double diff = MathUtils.toDecibels(Math.abs(actualData[0][i] - expectedData[0][i]));
            // If toDecibels returns -45 the value is 1 - 0.5 = 0.5; 0 gives 1; anything at or
            // below -90 gives 0.
            adapted[i] = Math.max(0.0, 1 + diff / 90.0);
          }
          
          ChartBuilder chart = ChartBuilder.create();
          chart.setPalette(Palette.standard());
          chart.setGridPalette(Palette.standard());
          chart.setMinX(0.0);
          chart.setMaxX((double) frames);
          chart.setMinY(-2.0);
          chart.setMaxY(2.0);
  
          Color3 actualColor = chart.getColor().getAccent().resolve(chart);
          
          chart.addGridLine(Color3.GRID, Orientation.HORIZONTAL, 1.0);
          // Difference, actual in the accent colour, and expected are all taken from channel 0,
          // with last arguments 0, 1 and -1 inside the Y range of -2 to 2.
          chart.addSeries(Color3.DIFF, adapted, true, 0.0, 0.0);
          chart.addSeries(actualColor, actualData[0], true, 0.0, 1.0);
          chart.addSeries(Color3.EXPECTED, expectedData[0], true, 0.0, -1.0);
          
          ChartWidget chartWidget = ChartWidget.create(chart);
          chartWidget.setPalette(Palette.standard());
          chartWidget.setStretch(true);
          chartWidget.setBackgroundColor((ColorSpec) chartWidget.getColor().getChartBackground());
          chartLayout.add(chartWidget);
        } 
      }  
    } catch (MatrixReadException readError) {
      readError.printStackTrace();
    } catch (IOException e) {
      Checks2.LOG.logException(e);
    }
    
    return chartLayout;
  }

  private Component createTextPanel(String text, boolean isList, boolean isExpected) {
    val label = TextLabel.createMultiline(text);
    label.setAnchor(Anchor.CENTER);
    
    val c = this.getColor();
    // isExpected takes precedence over isList for the colour; the title is "Expected" only for the
    // expected panel and "Result" for both actual and list panels.
    if (isExpected) {
      label.setTextColor((ColorSpec) c.getExpectedTextColor());
    } else if (isList) {
      label.setTextColor((ColorSpec) c.getListTextColor());
    } else {
      label.setTextColor((ColorSpec) c.getResultTextColor());
    }
    
    val box = PaddedBox.wrap(label, 3);
    box.setFont(this.getTheme().getFonts().getFixedWidth());
    box.setBackgroundColor((ColorSpec) c.getTextBackground());
    box.setExpand(true);
    box.setSize(new SizeHint(121L));
    box.setTitle(isExpected ? "Expected" : "Result");
    
    return box;
  }

  @Override
  protected boolean hasContextMenu() {
    return true;
  }

  @Override
  protected void buildContextMenu(ContentBuilder menu, double x, double y, InputModifiers modifiers) {
    super.buildContextMenu(menu, x, y, modifiers);
    
    // Entries accumulate per matching type, so a result that is several of these kinds gets all of
    // their entries.
    String id = this.result.getStackTrace();
    if (id != null && !id.isEmpty()) {
      menu.addItem("Copy Stack Trace", this::copyStackTrace);
    }

    if (this.result instanceof FileExistsCondition) {
      val file = ((FileExistsCondition)this.result).getFile();
      menu.addItem("Copy File Path", () -> TestRunnerPanel.copyToClipboard(this, file.getAbsolutePath()));
      menu.addItem("Reveal File", () -> AppContext.get().revealFile(this, file));
      menu.addItem("Open File", () -> AppContext.get().openFile(this, file));
    }

    if (this.result instanceof FileCheck) {
      val comparison = (FileCheck)this.result;
      val expected = comparison.getExpectedFile();
      val actual = comparison.getActualFile();
      menu.addItem("Copy expected file path", () -> TestRunnerPanel.copyToClipboard(this, expected.getAbsolutePath()));
      menu.addItem("Reveal expected file", () -> AppContext.get().revealFile(this, expected));
      menu.addItem("Copy actual file path", () -> TestRunnerPanel.copyToClipboard(this, actual.getAbsolutePath()));
      menu.addItem("Reveal actual file", () -> AppContext.get().revealFile(this, actual));
      menu.addItem("Copy actual to expected", this::copyActualToExpected);
      menu.addItem("Compare file contents", this::compareFileContents);
    }
    
    if (this.result instanceof TestProperty) {
      menu.addItem("Run all tests where this assertion failed", this::runAllFailedTests);
      menu.addItem("Copy all test names this assertion failed", this::copyTestNames);

      // The key names the break in the test's debug breaks; the entry offered is the opposite of
      // the current state, so choosing it toggles the break.
      String message = ((TestProperty)this.result).getKey();
      val ctrl = this.test.getDebugBreaks();
      if (!ctrl.isBreakEnabled(message)) {
        menu.addItem("Break in debugger when this assertion happens", () -> ctrl.setBreakEnabled(message, true));
      } else {
        menu.addItem("Don't break in debugger when this assertion happens", () -> ctrl.setBreakEnabled(message, false));
      }
    }
    
    if (this.result instanceof TextComparisonResult) {
      val comparison = (TextComparisonResult)this.result;
      if (!comparison.getCorrections().isEmpty()) {
        menu.addItem("Auto Correct Expected Test Data", () -> this.test.autoCorrect(comparison));
      }
    }
  }
  
  private void runAllFailedTests() {
    val failure = (TestProperty) this.result;
    // Walks every test in the suite, not just this one, and runs each test that has a failure for
    // this assertion.
    this.test.getSuite().forEachTest((Consumer<TestCase>) entry -> {
      if (entry.getFailure(failure) != null) {
        entry.run((Completion) null);
      }
    });
  }
  
  private void copyTestNames() {
    val failure = (TestProperty) this.result;
    val suite = this.test.getSuite();
    
    val names = new ArrayList<String>();
    suite.forEachTest((Consumer<TestCase>) entry -> {
      if (entry.getFailure(failure) != null) {
        names.add(entry.getName());
      }
    });
    
    // Names are sorted and each ends in a newline, so tests b and a are copied as "a\nb\n".
    Collections.sort(names);
    
    val acc = new StringBuilder();
    for (val s : names) {
      acc.append(s).append('\n');
    }
    
    TestRunnerPanel.copyToClipboard(this, acc.toString());
  }
  
  private void copyActualToExpected() {
    val comparison = (FileCheck)this.result;
    val expected = comparison.getExpectedFile();
    val actual = comparison.getActualFile();
    try {
      // Overwrites the expected file with the actual one through CacheFile; an IOException is
      // logged, not rethrown.
      CacheFile.of(actual).copyTo(expected);
    } catch (IOException e) {
      Checks2.LOG.logError("Error copying actual to expected", e);
    }
  }
  
  private void compareFileContents() {
    val comparison = (FileCheck)this.result;
    val expected = comparison.getExpectedFile();
    val actual = comparison.getActualFile();
    
    FileCompare.compare(actual, expected);
  }
  

  @Override
  protected AbstractDragInteraction createDragInteraction(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount) {
    if (button == MouseButton.SELECTION) {
      // A FileExistsCondition's own file comes first; a FileCheck supplies its actual file;
      // otherwise there is no file to drag.
      File file = 
          (this.result instanceof FileExistsCondition) ? 
              ((FileExistsCondition)this.result).getFile() : 
              (this.result instanceof FileCheck) ? 
                  ((FileCheck)this.result).getActualFile() :
                  null;

      val path = this.result.getStackTrace();
      // The drag action is created when the file exists or the trace is non-empty; on release it
      // copies only when there is a trace, and it adds the file to the drag only when it exists.
      if ((file != null && file.exists()) || (path != null && !path.isEmpty())) {
        return new TestCheckMenuAction(this, path, file);
      }
    }
    
    return super.createDragInteraction(button, x, y, modifiers, clickCount);
  }
  
  /**
   * Package-private so TestCheckMenuAction can call it; message "m" and trace "t" are copied as
   * "m:\nt".
   */
  final void copyStackTrace() {
    TestRunnerPanel.copyToClipboard(this, this.result.getMessage() + ":\n" + this.result.getStackTrace());
  }
}
