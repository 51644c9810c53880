package unnamed;

/**
 * Callbacks for position changes; moves come either as absolute coordinates or as offsets, each
 * with its input context.
 */
public interface PositionListener extends BaseListener {
   void moveTo(double x, double y, InputContext context);

   void moveRelative(double x, double y, InputContext context);

   void applyTo(Placement placement, double value, boolean flag);

   /** Applies a time region as the placement it is; a listener that draws regions overrides this. */
   default void applyTo(TimeRegion region, double value, boolean flag) {
      applyTo((Placement) region, value, flag);
   }
}
