package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Context2 subtype that declares no members of its own.
 */
public interface ValueHolder extends Context2 {

}
