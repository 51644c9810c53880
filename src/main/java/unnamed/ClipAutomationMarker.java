/*
 * An empty interface extending Context2 that declares no members.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface ClipAutomationMarker extends Context2 {}
