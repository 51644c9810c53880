/*
 * Shows one assertion as a panel: its label right-aligned above a line with its title and test
 * count, and a context menu for reaching the tests where it failed. create stores the info and
 * builds the content through initialize, then assigns the unit id through initBase. A selection
 * drag on an assertion with a non-empty stack trace returns an AssertionMenuAction, which copies
 * that trace when released.
 */
package unnamed;

import java.util.List;
import lombok.val;

public class AssertionInfoWidget extends AssertionInfoWidgetBase {
  private AssertionInfo info;

  public static AssertionInfoWidget create(AssertionInfo info) {
    val widget = new AssertionInfoWidget();
    
    // initialize must come first: preInit in the base asserts the unit id is still 0, and initBase
    // is what sets it.
    widget.initialize(info);
    widget.initBase();
    
    assert TestingWidgets.instance(widget.getUnitId());
    
    return widget;
  }

  protected AssertionInfoWidget() {
  }

  protected final void initialize(AssertionInfo info) {
    this.info = info;
    
    super.preInit();

    setUp();

    StackLayout content = StackLayout.create();
    HeaderLabel label = HeaderLabel.create(info.getLabel());
    label.setAlignment(HorizontalAlignment.RIGHT);
    content.add(label);
    content.newLine();
    // With title "x" and 4 tests the line reads "x (4 tests)".
    content.add(TextLabel.create(info.getTitle() + " (" + info.getTests().size() + " tests)"));
    
    PaddedBox box = PaddedBox.wrap(content, 3);
    box.setExpand(true);
    box.setBackgroundColor((ColorSpec) getColor().getPanelBackground());
    
    setContent((Paintable) box);
  }

  @Override
  protected boolean hasContextMenu() {
    return true;
  }

  @Override
  protected void buildContextMenu(MenuBuilder menu, double x, double y, InputModifiers modifiers) {
    List tests = info.getTests();
    int count = 0;
    for (TestNode test : (List<TestNode>) tests) {
      // The check runs before each add, so at most 20 tests are listed; with 25 tests the first 20
      // appear, while the run-all entry still runs all 25.
      if (count == 20) {
        break;
      }
      menu.addItem(test.getName(), () -> openTest(test));
      count++;
    }
    menu.addSeparator();
    menu.addItem("Run All Tests Where This Assertion Failed", this::runAllFailedTests);
  }

  @Override
  protected AbstractDragInteraction createDragInteraction(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount) {
    if (button == MouseButton.SELECTION) {
      val path = info.getAssertion().getStackTrace();
      if (path != null && !path.isEmpty()) {
        return new AssertionMenuAction(this, path);
      }
    }
    
    return super.createDragInteraction(button, x, y, modifiers, clickCount);
  }
  
  private void runAllFailedTests() {
    for (TestNode test : (List<TestNode>)info.getTests()) {
      test.run((Completion) null);
    }
  }

  
  private void openTest(TestNode test) {
    TestProperty assertion = test.getFailure(info.getAssertion());
    assert Checks2.check(assertion != null);
    
    // The stack trace is copied only when it is non-empty; the test is then selected in the
    // TestRunnerPanel returned by findParent.
    String id = assertion.getStackTrace();
    if (!id.isEmpty()) {
      TestRunnerPanel.copyToClipboard(this, id);
    }
    ((TestRunnerPanel) findParent(TestRunnerPanel.class)).selectTest(test);
  }
}
