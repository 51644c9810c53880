/*
 * Maps a group track to the message list chosen by three flags fixed at construction; anything
 * that is not a GroupTrack maps to null. The Object overloads cast to TrackBase, so another type
 * throws ClassCastException, and delegate to the typed methods.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.TrackBase;

public class DeviceSourceTransform implements SourceTransform {
	private final TrackBase source;
	private boolean withMainPart;
	private boolean withAltPart;
	private boolean flattened;

	public DeviceSourceTransform(TrackBase p_source, boolean p_mainPart, boolean p_altPart, boolean p_flattened) {
		assert AssertUtil2.require(p_source != null);
		this.source = p_source;
		withMainPart = p_mainPart;
		withAltPart = p_altPart;
		flattened = p_flattened;
	}

	public TrackBase getSource() {
		return source;
	}

	public MessageList transform(TrackBase p_object) {
		if (p_object instanceof GroupTrack) {
			GroupTrack group = (GroupTrack) p_object;
			// Exact flag mixes pick one source: main alone gives the clip root, alt alone the
			// owner, flattened alone a PositionList over position2, all three the parent. Any
			// other mix, e.g. main and alt without flattened, falls to the composite below.
			if (withMainPart && !withAltPart && !flattened) {
				return group.getClipRoot();
			}
			if (!withMainPart && withAltPart && !flattened) {
				return group.getOwner();
			}
			if (!withMainPart && !withAltPart && flattened) {
				return new PositionList(group.getPosition2());
			}
			if (withMainPart && withAltPart && flattened) {
				return group.getParent();
			}
			final CompositeList list = new CompositeList(group.getClipRoot(), group.getOwner());
			list.setDefaultEntry(group.getDefaultEntry());
			return list;
		}
		return null;
	}

	public boolean isNotPart(TrackBase p_object) {
		return !(p_object instanceof GroupTrack);
	}

	public boolean accepts(TrackBase p_object) {
		return false;
	}

	@Override
	public Object getSourceObject() {
		return getSource();
	}

	@Override
	public boolean isNotPart(Object p_object) {
		return accepts((TrackBase) p_object);
	}

	@Override
	public boolean accepts(Object p_object) {
		return isNotPart((TrackBase) p_object);
	}

	@Override
	public TransformResult transformObject(Object p_object) {
		return transform((TrackBase) p_object);
	}
}
