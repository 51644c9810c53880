/*
 * Context that hands out the clip view for a given clip handle.
 */
package unnamed;

import com.drarovan.ramona.core.ClipHandle;
import com.drarovan.ramona.core.Context2;

public interface ClipTarget extends Context2
{
    ClipView getView(final ClipHandle p0);
}
