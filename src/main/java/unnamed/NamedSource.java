/*
 * A context with a name plus separate input and output value sources.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ValueSource;

public interface NamedSource extends Context2 {
    String getName();

    ValueSource getInput();

    ValueSource getOutput();

}
