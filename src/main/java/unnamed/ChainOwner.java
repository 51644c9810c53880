package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A cable panel that owns a chain of routed nodes: the nodes draw their links through it, and it
 * names the item it monitors.
 */
public abstract class ChainOwner extends CableMoveController {
  public abstract NestedDeviceChain getItem();

  /** The panel that shows the chain, or null while it is not shown. */
  public abstract ChainPanel getChainPanel();

  /** Draws the link between a node's two widgets. */
  static void access$1600(ChainOwner owner, GraphicsContext gc, TrackWidget primary,
      TrackWidget secondary, boolean highlighted) {
    drawCable(owner, gc, primary, secondary, highlighted);
  }

  /** Draws the link from a node's widget out to the right edge of the node's area. */
  static void access$1800(ChainOwner owner, GraphicsContext gc, TrackWidget primary, double width,
      double height, boolean highlighted, boolean visible) {
    if (primary == null || !visible) return;
    final com.drarovan.base.geom.LongPoint a = owner.centerOf(primary);
    gc.setLineWidth(highlighted ? 2.0 : 1.0);
    gc.moveToDouble(a.getX(), a.getY());
    gc.lineToDouble(a.getX() + width, a.getY());
    gc.stroke();
  }

  /** Draws the link from the left edge of a node's area in to its widget. */
  static void access$1700(ChainOwner owner, GraphicsContext gc, double width, double height,
      TrackWidget secondary, boolean highlighted, boolean visible) {
    if (secondary == null) return;
    final com.drarovan.base.geom.LongPoint b = owner.centerOf(secondary);
    drawCables(owner, gc, b.getX() - width, b.getY(), secondary, highlighted, visible);
  }
}
