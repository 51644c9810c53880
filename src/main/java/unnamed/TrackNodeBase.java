package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base of the track element classes: a timeline element that samples can be dropped on.
 */
public abstract class TrackNodeBase extends AbstractSampleDropTarget implements Context2
{
	protected TrackNodeBase()
	{
	}

	/**
	 * Fails when the element is used after it was disposed.
	 */
	public void validate() throws InvariantFailedException
	{
		if (isDisposed())
			throw new InvariantFailedException("track element is disposed");
	}
}
