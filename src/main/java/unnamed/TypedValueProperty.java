/*
 * Context2 type whose raw value and value are each set from an event listener.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface TypedValueProperty extends Context2 {
    void setRawValue(EventListener eventListener);

    void setValue(EventListener eventListener);
}
