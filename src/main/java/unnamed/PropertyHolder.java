/*
 * Brings the core PropertyContainer contract into this package without adding members.
 */
package unnamed;

import com.drarovan.ramona.core.PropertyContainer;

public interface PropertyHolder extends PropertyContainer
{
}
