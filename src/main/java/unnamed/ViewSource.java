/*
 * A ValueSource that can also supply a ViewValue.
 */
package unnamed;

import com.drarovan.ramona.core.ViewValue;

public interface ViewSource
extends ValueSource {
    public ViewValue getViewValue();
}
