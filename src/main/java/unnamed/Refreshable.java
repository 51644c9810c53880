/*
 * Updatable type that adds an onUpdate callback.
 */
package unnamed;

public interface Refreshable extends Updatable {

    void onUpdate();
    
}
