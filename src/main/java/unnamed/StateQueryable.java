/*
 * Interface exposing enabled and active state queries.
 */
package unnamed;

public interface StateQueryable  extends BaseInterface2 {

   boolean isEnabled();
   boolean isActive();
}
