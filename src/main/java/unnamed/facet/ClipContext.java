package unnamed.facet;

/**
 * The clip context of a device module (AbstractDeviceModule.getClipContext: the session root). Not the timeline ClipContext (com.drarovan.flt.widget.core.timeline.ClipContext), which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface ClipContext
{
}
