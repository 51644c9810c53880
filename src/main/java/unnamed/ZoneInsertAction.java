package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneGroupInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.ZoneGroupClipboardContent;

import java.util.List;

/**
 * Moves zone groups of a multisample to another place among its groups: the groups of the
 * clipboard content, in their order, end up from the group index on.
 */
class ZoneInsertAction extends BaseTask {
    private final MultisampleContainer container;
    private final ZoneGroupClipboardContent groups;
    private final int groupIndex;

    ZoneInsertAction(final MultisampleContainer container, final Session session,
        final MultisampleZoneGroupInsertionPoint insertionPoint, final int flags,
        final ZoneGroupClipboardContent groups, final int groupIndex)
    {
        super(session, insertionPoint, flags);
        this.container = container;
        this.groups = groups;
        this.groupIndex = groupIndex;
    }

    @Override
    protected void execute(final ResultCallback callback) {
        int index = groupIndex;
        for (final Object item : (List) groups.getItems()) {
            if (!(item instanceof ZoneGroup)) {
                continue;
            }
            final ZoneGroup group = (ZoneGroup) item;
            // A group taken from before the target index shifts the groups after it down by one.
            if (container.indexOfGroup(group) < index) {
                index--;
            }
            container.placeZoneGroup(group, index++);
        }
    }
}
