/*
 * Routed node in primary-slot mode that starts with no primary widget and marks its secondary
 * widget active on each refresh.
 */
package unnamed;

class ChainedNodeSlot extends AbstractRoutedNode
{
  final ChainOwner chainOwner;

  public ChainedNodeSlot(final ChainOwner owner, final TrackWidget secondary)
  {
    super(owner, null, secondary);
    this.chainOwner = owner;
  }


  @Override
  protected void onRefresh()
  {
    super.onRefresh();
    secondary.setActive(true);
  }

  @Override
  protected boolean usesSecondary() {
    return false;
  }

}
