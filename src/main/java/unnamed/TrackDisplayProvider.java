/*
 * Display source that also exposes a CoreModel through getModel.
 */
package unnamed;

import com.drarovan.ramona.core.CoreModel;

public interface TrackDisplayProvider extends DisplaySource
{
	CoreModel getModel();
}
