/*
 * Abstract device context whose refresh runs the parent's prepare, then lockInit.
 */
package unnamed;

public abstract class FlaggedBase extends AbstractDeviceContext
{
  /**
   * Constructor.
   */
  protected FlaggedBase()
  {
  }

  protected final void refresh()
  {
    super.prepare();
    lockInit();
  }
}
