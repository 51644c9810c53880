/*
 * Base node whose final updateState simply runs the inherited update.
 */
package unnamed;

public abstract class AbstractStateNode extends BaseNode  {

   protected AbstractStateNode() {
   }


   protected final void updateState() {
      update();
   }
}
