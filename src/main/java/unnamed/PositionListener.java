package unnamed;

/**
 * Callbacks for position changes; moves come either as absolute coordinates or as offsets, each
 * with its input context.
 */
public interface PositionListener extends BaseListener {
   void moveTo(double x, double y, InputContext context);

   void moveRelative(double x, double y, InputContext context);

   void applyTo(Placement placement, double value, boolean flag);
}
