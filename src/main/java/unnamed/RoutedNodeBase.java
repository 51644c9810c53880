package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A node of a chain owner's routing: an area that links widgets, refreshed and painted with the
 * chain and told about the modifiers held while it is edited.
 */
abstract class RoutedNodeBase extends Component {
  protected final ChainOwner chainOwner;
  protected boolean visible = true;
  protected double width;
  protected double height;

  protected RoutedNodeBase(ChainOwner chainOwner) {
    this.chainOwner = chainOwner;
  }

  protected abstract void setSecondaryWidget(TrackWidget widget);

  protected void handleModifiers(InputModifiers modifiers) {
  }

  /** Takes the node's size and visibility from its bounds. */
  protected void onRefresh() {
    width = getWidth();
    height = getHeight();
    visible = isVisible();
  }

  protected void paint(GraphicsContext gc) {
  }
}
