/*
 * Shows a test's state by choosing one of four SVG paths from the running, completed and passed
 * flags of StatusIconBase. initialize creates the icon and sets its first path. Each flag-change
 * hook calls the base hook and then updateIcon, so the image follows the flags.
 */
package unnamed;

import lombok.val;

public class TestStatusIcon extends StatusIconBase {
  private Icon icon;

  public static TestStatusIcon create() {
    val statusIcon = new TestStatusIcon();
    
    statusIcon.initialize();
    statusIcon.initBase();
    
    assert Checks2.isValidUnit(statusIcon.getUnitId());
    
    return statusIcon;
  }

  protected TestStatusIcon() {
  }

  protected final void initialize() {
    super.preInit();
    
    setUp();
    icon = Icon.create();
    icon.setColor((ColorSpec) Colors.ICON);

    updateIcon();
    
    setContent((Paintable) icon);
  }

  /**
   * Running wins over completed; passed counts only once completed, so an icon that is running and
   * passed still shows the running image.
   */
  private void updateIcon() {
    if (running) {
      icon.setPath("test/test_running.svg");
    } else if (completed) {
      if (passed) {
        icon.setPath("test/test_passed.svg");
      } else {
        icon.setPath("test/test_failed.svg");
      }
    } else {
      icon.setPath("test/test_pending.svg");
    }
  }
  
  @Override
  protected void onRunningChanged(boolean value) {
    super.onRunningChanged(value);
    updateIcon();
  }
  
  @Override
  protected void onCompletedChanged(boolean value) {
    super.onCompletedChanged(value);
    updateIcon();
  }

  @Override
  protected void onPassedChanged(boolean value) {
    super.onPassedChanged(value);
    updateIcon();
  }
}
