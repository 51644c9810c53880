/*
 * Routes content between two track widgets and asks the owner to draw the link between them. A
 * subclass picks the mode through usesSecondary. When it is true, setSecondaryWidget fills the
 * secondary slot and accepts only ParameterContainer content. When it is false, it fills the
 * primary slot and accepts only SourceContent. handleModifiers attaches the primary widget's
 * content to the secondary widget's ParameterContainer. paint has the owner draw either the pair
 * or whichever single widget is set.
 */
package unnamed;

import com.drarovan.graphics.GraphicsContext;

abstract class AbstractRoutedNode extends RoutedNodeBase
{
  protected TrackWidget primary;
   protected TrackWidget secondary;
  /**
   * Kept next to the copy passed to super so paint can hand it to the owner's drawing routines.
   */
  final ChainOwner owner;

  public AbstractRoutedNode(final ChainOwner owner,
      final TrackWidget primary,
      final TrackWidget secondary)

  {
    super(owner);

    this.owner = owner;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  protected void setSecondaryWidget(final TrackWidget widget)
  {
    // A widget whose content fails the type check clears the slot instead of leaving the previous
    // widget in place.
    if (usesSecondary()) {
      if (widget == null || !(widget.getContent() instanceof ParameterContainer))
      {
        secondary = null;
      }

      else
      {
        secondary = widget;
      }
    } else {
      if (widget == null || !(widget.getContent() instanceof SourceContent))
      {
        primary = null;
      }
      else {
        primary = widget;
      }
    }

  }

  @Override
  protected void handleModifiers(final InputModifiers modifiers)
  {

    // The modifiers argument is not read; only the current pair of widgets decides what gets
    // attached.
    if (usesSecondary()) {
      if (secondary != null) {
        Content base, variable;
        variable = (primary != null) ? primary.getContent() : null;
        base = secondary.getContent();
        if (variable instanceof SourceContent && base instanceof ParameterContainer)
        {
          ((ParameterContainer) base).attach((SourceContent) variable);
        }
      }
    } else {
      Content base, variable;
      variable = (primary != null) ? primary.getContent() : null;
      base = (secondary != null) ? secondary.getContent() : null;
      if (base instanceof ParameterContainer) {
        ((ParameterContainer) base).attach((SourceContent) variable);
      }
    }

  }

  protected abstract boolean usesSecondary();


  @Override
  protected void onRefresh()
  {
    super.onRefresh();

  }

  @Override
  protected void paint(final GraphicsContext gc)
  {
    super.paint(gc);
    if (!visible)
    {
      return;
    }
    final double width;
    final double height;
    width = this.width;
    height = this.height;
    // With both widgets set, the pair is drawn without looking at this node's size. The zero-size
    // check below guards only the single-widget cases.
    if (secondary != null && primary != null) {
      ChainOwner.access$1600(owner, gc, primary, secondary, true);
    } else {
      if (width == 0 || height == 0) {
        return;
      }
      if (primary != null) {

        ChainOwner.access$1800(owner, gc, primary, width, height,
                true, true);
      } else if (secondary != null) {
        ChainOwner.access$1700(owner, gc, width, height, secondary,
                true, true);
      }

    }
  }

}
