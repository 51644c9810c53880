/*
 * Cell for one test: a click selects the test in the TestRunnerPanel found by findParent, and the
 * context menu has a single entry that runs it. create stores the test through initialize and only
 * then calls initBase to assign the unit id, which the assert passes to TestingWidgets.
 */
package unnamed;

import java.util.function.Consumer;
import lombok.val;

public class TestCellWidget extends TestCellWidgetBase {
  private TestNode test;

  public static TestCellWidget create(TestNode test) {
    val widget = new TestCellWidget();
    
    widget.initialize(test);
    widget.initBase();
    
    assert TestingWidgets.instance(widget.getUnitId());
    
    return widget;
  }

  protected TestCellWidget() {
  }

  protected final void initialize(TestNode test) {
    this.test = test;
    
    super.initialize();

    setUp();
  }
  
  @Override
  protected NamedConsumerWidget createClickAction(double x, double y, InputModifiers modifiers) {
    return new NamedConsumerWidget("Select test", (Consumer<ClickEvent>) event -> selectTest());
  }
  
  @Override
  protected boolean hasContextMenu() {
    return true;
  }
  
  @Override
  protected void buildContextMenu(ContentBuilder menu, double x, double y, InputModifiers modifiers) {
    menu.addItem("Run Test", this::runTest);
  }

  private void selectTest() {
    TestRunnerPanel panel = (TestRunnerPanel) findParent(TestRunnerPanel.class);
    panel.selectTest(this.test);
  }

  private void runTest() {
    // Starts the run with a null Completion; nothing in this widget waits on or reacts to the
    // result.
    this.test.runTests((Completion) null);
  }
}
