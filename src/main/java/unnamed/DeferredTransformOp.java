/*
 * Captures the arguments of one transform on a paint target so it can run later as a task that
 * reports itself deferred. execute passes them, together with the two members of the owner pair,
 * to drawTransform. complete routes to runWith, which passes the same arguments to applyTransform
 * instead. The completion callback is cast but not passed on, so a callback that is not a
 * Completion throws ClassCastException.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;

class DeferredTransformOp extends BaseTask {

   final PaintTarget target;
   final ContentNode source;
   final double originX;
   final double originY;
   final ContentNode destination;
   final WarpMode2 mode;
   final OwnerPair owner;

   DeferredTransformOp(OwnerPair owner, Session session, Element2 element, int index, PaintTarget target, ContentNode source, double originX, double originY, ContentNode destination, WarpMode2 mode) {
      super(session, element, index);
      this.owner = owner;
      this.target = target;
      this.source = source;
      this.originX = originX;
      this.originY = originY;
      this.destination = destination;
      this.mode = mode;
   }

   @Override
   public boolean isDeferred() {
      return true;
   }

   @Override
   protected void execute() {
      this.target.drawTransform(this.source, this.originX, this.originY, this.destination, this.owner.first, this.owner.second, this.mode);
   }

   protected void runWith(Completion completion) {
      this.target.applyTransform(this.source, this.originX, this.originY, this.destination, this.owner.first, this.owner.second, this.mode);
   }

   @Override
   protected void complete(Callback2 callback) {
      this.runWith((Completion)callback);
   }
}
