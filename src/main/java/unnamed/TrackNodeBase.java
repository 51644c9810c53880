package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the track element classes: a timeline element that samples can be dropped on.
 */
public abstract class TrackNodeBase extends AbstractSampleDropTarget implements Context2
{
	protected TrackNodeBase()
	{
	}
}
