/*
 * Drag interaction that zooms and pans the controller's ramp on one axis. A gesture start records
 * the pointer value and an anchor position, and only when no gesture is active, marked by
 * anchorValue of -1. Each drag event feeds the negated perpendicular delta to continueGesture and
 * queues an update that sets the ramp position to the anchor minus the accumulated pointer value.
 * A gesture end that is not cancelled closes the gesture and detaches the tool, and while an
 * anchor is set the key-press path draws a highlight line at it.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;

public class ZoomPanDragTool extends AbstractDragInteraction {
   private final Orientation axis;
   /**
    * The ramp for this axis is fetched once, in the constructor, and is used by all later calls.
    */
   private final PositionRamp zoomState;
   // -1 while no gesture is in progress
   private double anchorValue = -1.0D;
   private double startValue;
   private double currentValue;
   /**
    * Uses ViewController's assertion status, not this class's.
    */
   static final boolean assertionsDisabled = !ViewController.class.desiredAssertionStatus();
   final ViewController controller;

   public ZoomPanDragTool(ViewController controller, Orientation orientation) {
      super();
      this.controller = controller;
      this.axis = orientation;
      this.zoomState = controller.getRamp(this.axis);
      // With assertions enabled, the ramp must already be automated.
      if (!assertionsDisabled && !Checks.check(this.zoomState.isAutomated())) {
         throw new AssertionError();
      }
   }

   @Override
   protected void verifyReset() {
      super.verifyReset();
      // The ramp is reset after the superclass reset.
      this.zoomState.reset();

   }

   @Override
   public NamedDataItem getCursorShape(double x, double y, InputModifiers modifiers) {
      return AppContext.percentCursor;
   }

   @Override
   public boolean acceptsDrag() {
      return true;
   }

   @Override
   public String getSecondaryHint(double x, double y, InputModifiers modifiers) {
      return AppContext.getString("mouse.zoom_pan.desc");
   }

   @Override
   public NamedDataItem getCursorShapeAt(double x, double y, InputModifiers modifiers) {
      return CursorStyles.ZOOM_PAN;
   }

   @Override
   public void onGesture(GestureStartEvent event) {
      // A start event that arrives while an anchor is already set is ignored, so the first start
      // event fixes the anchor.
      if (this.anchorValue == -1.0D) {
         this.zoomState.beginGesture();
         this.startValue = event.getValue(this.axis);
         this.currentValue = this.startValue;
         this.anchorValue = this.computeTarget(this.startValue);
      }

   }

   protected double computeTarget(double startValue) {
      // Uses the startValue field, which onGesture sets just before this call, so it equals the
      // argument on that path.
      return this.zoomState.toPosition(this.zoomState.getPosition() + this.startValue);
   }

   @Override
   protected boolean isContinuous() {
      return true;
   }

   @Override
   protected boolean isXFixed() {
      return this.axis.isHorizontal();
   }

   @Override
   protected boolean isYFixed() {
      return this.axis.isVertical();
   }

   @Override
   public void onDragEvent(DragEvent event) {
      Orientation perp = this.axis.getPerpendicular();
      // Movement across the axis drives the gesture, and its sign is inverted.
      this.zoomState.continueGesture(-event.getDelta(perp));
      // Deferred, so currentValue accumulates in queue order, and the repaint below runs before
      // the position changes. Example: anchor 500 and start 100, then a drag of +20 gives
      // currentValue 120 and position 380.
      AppContext.getEventQueue().runLater(() -> {
         double anchor = this.zoomState.fromPosition(this.anchorValue);
         this.currentValue += event.getDelta(this.axis);
         long position = Math.round(anchor - this.currentValue);
         this.zoomState.setPosition(position);
      });
      this.getOwner().repaint();
   }

   @Override
   public void onGestureEnd(GestureEndEvent event) {
      // A cancelled end leaves the gesture open and the tool attached.
      if (!event.getResult().isCancelled()) {
         this.zoomState.endGesture();
         this.detachFromView();
      }

   }

   @Override
   public boolean allowsDrag() {
      return false;
   }

   @Override
   protected void commitDrag() {
      super.commitDrag();
      this.getOwner().repaint();
   }

   @Override
   protected boolean acceptsKeyPress() {
      return true;
   }

   @Override
   protected void onKeyPressed(GraphicsContext ctx) {
      super.onKeyPressed(ctx);
      // The line is drawn only while a gesture anchor is set.
      if (this.anchorValue != -1.0D) {
         double anchor = this.zoomState.fromPosition(this.anchorValue);
         double value = HitTester.computePosition(this.controller.getViewLength(), anchor, this.controller, this.axis);
         ctx.setColor(Colors.HIGHLIGHT);
         ctx.setPenWidth(1.0D);
         // With a vertical axis the line runs at x = value from 0 to the view end; with a
         // horizontal axis it runs at y = value.
         if (this.axis.isVertical()) {
            ctx.moveToPoint(value, 0.0D);
            ctx.lineTo(value, this.controller.getViewEnd());
            ctx.restoreClip();
         } else {
            ctx.moveToPoint(0.0D, value);
            ctx.lineTo(this.controller.getViewEnd(), value);
            ctx.restoreClip();
         }
      }

   }

   /** Where the press that started the drag was (the interaction's start point). */
   protected final double getPressX() {
      return this.getStartX();
   }

   /**
    * The y coordinate of the press that started the drag, taken from getStartY.
    */
   protected final double getPressY() {
      return this.getStartY();
   }
}
