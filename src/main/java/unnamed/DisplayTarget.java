/*
 * Declares no members of its own; it only extends Context2.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface DisplayTarget extends Context2
{

}
