/*
 * Callback interface, also a Context2, whose single method receives a selection event.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface SelectionListener2 extends Context2 {

    public abstract void handle(final SelectionEvent selection);
}
