package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the track elements; each element finds its node through its single
 * instance.
 */
public class SharedType extends CellWidget implements ElastiqueRef
{
	public static final SharedType INSTANCE = new SharedType();

	private SharedType()
	{
		super("track_element", 0);
	}

	/**
	 * The element given, as the node of this type.
	 */
	public Object resolve(final Context2 element)
	{
		if (element != null && !(element instanceof TrackDeviceNode))
			throw new IllegalArgumentException(element + " is not a track element");
		return element;
	}
}
