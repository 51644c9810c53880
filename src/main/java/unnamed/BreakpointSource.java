/*
 * A clip property set with a level and removable points, whose shape defaults to getBreakpoints().
 */
package unnamed;

public interface BreakpointSource extends ClipPropertySet {
   PluginSourceListener getBreakpoints();

   double getLevel();

   void addPoint(EventListener automationPoint);

   void removePoint(EventListener automationPoint);

   @Override
   default ShapeCanvas getShape() {
      return this.getBreakpoints();
   }
}
