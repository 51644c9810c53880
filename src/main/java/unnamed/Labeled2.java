/*
 * Context that also exposes a display name and an enabled flag.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface Labeled2 extends Context2
{
    String getDisplayName();
    
    boolean isEnabled();
}
