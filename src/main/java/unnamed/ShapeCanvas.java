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

	/** The children drawn in the secondary layer (previews), after the primary ones. */
	Stream streamSecondaryChildren();

	Stream streamAll();

	com.drarovan.base.geom.IntRange computeBounds(boolean includeHidden);

	/** Where the canvas's content starts in time. */
	double getStart();

	/** Where the canvas's content ends in time. */
	double getEnd();

	void drawShape(double x, double y, double scale, double min, double max, int flags, DrawOrder order, RenderContext context, PaintTarget target, LaneFilter filter);

	// Draws over the full value range with no flags.
	default void drawShapeDefault(double x, double y, double scale, DrawOrder order, RenderContext context, PaintTarget target,
								  LaneFilter filter) {
		// The bounds are the most negative and largest finite doubles, so no value is cut off.
		this.drawShape(x, y, scale, -1.7976931348623157E308D, Double.MAX_VALUE, 0, order, context, target, filter);
	}

	/**
	 * Draws the lanes the filters let through between start and end, in the draw mode and with the
	 * draw flags given; forced drawing ignores what is cached.
	 */
	void drawShapeFull(double x, double width, double origin, double min, double max, double start, double end, int offset,
					   int mode, int flags, RenderContext context, boolean force, PaintTarget target, LaneFilter shownFilter,
					   LaneFilter laneFilter);

	int laneCount();

	List<? extends IndexedLane> getLanes();

	/** The items at the position, such as the notes that sound there. */
	List getItemsAt(double position);

	/** The items that lie between start and end. */
	List getItemsBetween(double start, double end);
}
