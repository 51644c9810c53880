package unnamed;

import java.util.List;
import java.util.stream.Stream;

/**
 * Canvas that can hit-test, list its contents and draw its shape.
 */
public interface ShapeCanvas extends CanvasElement {

	IndexedLane pickAt(int x, int y, boolean deep);

	IndexedLane pickInside(int x, int y, boolean deep);

	List listChildren();

	List listItems();

	List listLayers();

	Stream streamChildren();

	Stream streamAll();

	com.drarovan.base.geom.IntRange computeBounds(boolean includeHidden);

	void drawShape(double x, double y, double scale, double min, double max, int flags, DrawOrder order, RenderContext context, PaintTarget target, LaneFilter filter);

	// Draws over the full value range with no flags.
	default void drawShapeDefault(double x, double y, double scale, DrawOrder order, RenderContext context, PaintTarget target,
								  LaneFilter filter) {
		// The bounds are the most negative and largest finite doubles, so no value is cut off.
		this.drawShape(x, y, scale, -1.7976931348623157E308D, Double.MAX_VALUE, 0, order, context, target, filter);
	}

	void drawShapeFull(double x0, double y0, double x1, double y1, double scale, double min, double max, int flags, boolean clip, boolean selected,
					   RenderContext context, boolean highlighted, PaintTarget target, LaneFilter filter, LaneFilter overlayFilter);

	int laneCount();

	List<IndexedLane> getLanes();

	/** The items at the position, such as the notes that sound there. */
	List getItemsAt(double position);

	/** The items that lie between start and end. */
	List getItemsBetween(double start, double end);
}
