package unnamed;

import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * Named node that can look up descendants by a path of segments separated by '/' or ':'.
 */
public interface PathResolver extends NamedValue, DeviceNodeFacet, UndoableEdit
{
	/**
	 * Resolve and return the specified object.
	 * <p/>
	 * The child must be of this type or a descendant.
	 * Return null if not found or not of expected type.
	 */
	default NamedValue findOfType(final String objectName, final Class clazz) throws InvalidPresetIdentifierException
	{
		final NamedValue child = resolvePath(objectName);
		if (child == null)
		{
			return null;
		}
		if (!clazz.isAssignableFrom(child.getClass()))
		{
			return null;
		}
		return child;
	}

	/**
	 * Walks every segment but the last through findChild; for "a/b:c" it descends into a, then b,
	 * and looks up c there.
	 */
	default NamedValue resolvePath(final String objectName)
		throws InvalidPresetIdentifierException
	{
		NamedValue result = null;
		String childName = objectName;
		UndoableEdit currentNode = this;
		while (true)
		{
			final int slashPos = childName.indexOf('/');
			int sliceLen;
			if (slashPos == -1)
			{
				// With no slash, only a colon can end the segment; -1 means the rest is the final
				// name.
				sliceLen = childName.indexOf(':');
			}
			else
			{
				final int colonPos = childName.indexOf(':');
				// Cuts at whichever separator comes first, so "a:b/c" yields "a" before "b/c".
				sliceLen = (colonPos == -1) ? slashPos : Math.min(slashPos, colonPos);
			}
			if (sliceLen == -1)
			{
				break;
			}
			final String slice = childName.substring(0, sliceLen);
			assert (slice.indexOf('/') == -1) && (slice.indexOf(':') == -1);
			childName = childName.substring(sliceLen + 1);

			final NamedValue child = currentNode.findChild(slice);
			// Only nodes that are UndoableEdit can be descended into; anything else ends the
			// lookup with null.
			if (!(child instanceof UndoableEdit))
			{
				return null;
			}
			assert child.getPathName().equals(slice);
			currentNode = (UndoableEdit) child;
		}
		// An empty remainder, as left by a trailing separator, is passed to findChild unchanged.
		result = currentNode.findChild(childName);
		// check name equivalence
		assert (result == null) || (result.getPathName().equals(childName));
		return result;
	}

	/**
	 * Builds the path from this node down to node by climbing parents; the result must resolve
	 * back to node.
	 */
	default String buildPath(final NamedValue node)
	{
		assert node != null;
		assert node instanceof Group;
		assert (node == this) || (node.isDescendantOf(this));
		final StringBuilder buf = new StringBuilder(512);
		NamedValue it = node;
		while (it != this)
		{
			final String name = it.getPathName();
			assert name != null;
			assert !name.isEmpty();
			if (buf.length() > 0)
			{
				// Segments are prefixed, so the separator is chosen by the child already written:
				// ':' before a TrackContainer, '/' otherwise.
				if (it instanceof TrackContainer)
				{
					buf.insert(0, ':');
				}
				else
				{
					buf.insert(0, '/');
				}
			}
			buf.insert(0, name);
			NamedValue parent = null;
			if (it instanceof Group)
			{
				final Group parentIt = ((Group) it).getParentObject();
				if (parentIt instanceof NamedValue)
				{
					parent = (NamedValue) parentIt;
				}
			}
			assert parent != null;
			it = parent;
		}
		final String path = buf.toString();
		try
		{
			// Round-trip check that resolvePath inverts this method.
			assert resolvePath(path) == node;
		}
		catch (final InvalidPresetIdentifierException e)
		{
			assert false;
		}
		return path;
	}

	boolean isAttached();

	ListenerRegistry getRegistry();
	void attachChildren(List children);

	ParameterOwned getOwner();

	TrackContainer getRootNode();

	/** The nearest ancestor of the given type (a resolver is a node of the model tree). */
	<T> T findAncestor(Class<T> type);

	/** The processor lookup of the document the node lies in. */
	com.drarovan.ramona.core.ProcessorLookup getLookup();

	/** The node itself as a model group: the device whose automation goes with it. */
	default Group getGroup()
	{
		return (Group) this;
	}

}
