/*
 * Declares an interface that extends Context2 and adds no members.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public abstract interface Copyable extends Context2
{
}
