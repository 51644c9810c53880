/*
 * Marks a Context2 under its own type and adds no members.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public abstract interface ParameterHolder3 extends Context2
{
}
