package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A parameter value that a widget shows through: a value source, an owned value and a context
 * at once.
 */
public abstract class Facade extends ParameterValue implements OwnedValue, ValueSource, Context2 {
    protected Facade() {
    }
}
