/*
 * Arranger clip lane made through create. create initializes the scene links first, then applies
 * defaults, then asserts consistency. The height range of scaled(85) to scaled(341) is matched by
 * the maximum and preferred sizes.
 */
package unnamed;

import com.drarovan.base.geom.LongSize;

public class ArrangerClipLane extends AbstractArrangerWidget {

  public static ArrangerClipLane create(Scene2 scene) {
    ArrangerClipLane arrangerClipLane = new ArrangerClipLane();
    // initialize runs before setupDefaults, so defaults are applied to a lane already tied to its
    // scene.
    arrangerClipLane.initialize(scene);
    arrangerClipLane.setupDefaults();

    assert Assertions3.check(arrangerClipLane.isConsistent());
    return arrangerClipLane;
  }

  protected ArrangerClipLane() {
  }

  protected final void initialize(Scene2 scene) {
    super.initializeLane(scene);
    // The lane's own scene setup comes before the base step.
    initializeBase();

    setHeightRange(new LongRange(scaled(85), scaled(341)));
  }

  @Override
  protected LaneView createView(PaintTarget paintTarget, boolean active) {
    return ClipLaneViews.create(paintTarget, (LaneModel) findComponent(LaneModel.class), active);
  }

  @Override
  public boolean isCollapsible() {
    return true;
  }

  @Override
  public LongSize getMaximumSize() {
    // Width is unbounded, and height is capped at scaled(341), the top of the range set in
    // initialize.
    return new LongSize(Long.MAX_VALUE, scaled(341));
  }

  @Override
  public LongSize getPreferredSize() {
    LongSize ceSize = getDefaultSize();
    // Preferred height is the lower end of that range, scaled(85); the width comes from the
    // default size.
    ceSize.setHeight(scaled(85));
    return ceSize;
  }

  @Override
  public LaneStyle getIdleStyle() {
    return LaneStyles.defaultStyle();
  }

  @Override
  public LaneStyle getHoverStyle() {
    return LaneStyles.defaultStyle();
  }
}
