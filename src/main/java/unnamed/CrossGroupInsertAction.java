/*
 * A task that pastes zone groups copied from another multisample container into this one. Each
 * ZoneGroup among the clipboard items is copied, owned by the target container and inserted at
 * consecutive indices starting at groupIndex. Every zone of the source whose holder is that
 * original group is then copied, attached to the new group and appended to the target. Items that
 * are not groups are skipped and use up no index.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneGroupInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.ZoneGroupClipboardContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies zone groups, with their zones, from another multisample: the copies are inserted from
 * the group index on, in the order of the clipboard content.
 */
class CrossGroupInsertAction extends BaseTask {
    private final MultisampleContainer container;
    private final MultisampleContainer source;
    private final ZoneGroupClipboardContent groups;
    private final int groupIndex;

    CrossGroupInsertAction(final MultisampleContainer container, final Session session,
        final MultisampleZoneGroupInsertionPoint insertionPoint, final int flags,
        final MultisampleContainer source, final ZoneGroupClipboardContent groups, final int groupIndex)
    {
        super(session, insertionPoint, flags);
        this.container = container;
        this.source = source;
        this.groups = groups;
        this.groupIndex = groupIndex;
    }

    @Override
    protected void execute(final ResultCallback callback) {
        // The index advances once per inserted group, so groupIndex 2 with three groups places
        // them at 2, 3 and 4.
        int index = groupIndex;
        for (final Object item : (List) groups.getItems()) {
            if (!(item instanceof ZoneGroup)) {
                continue;
            }
            final ZoneGroup group = (ZoneGroup) item;
            final ZoneGroup copy = group.copy();
            copy.setOwner(container);
            container.insertGroup(copy, index++, true);
            // Loops over a snapshot of the source's zones, so appending copies cannot disturb the
            // loop if source and target are the same container. Zones are matched by identity with
            // the original group.
            for (final Zone zone : new ArrayList<Zone>((List<Zone>) source.getZones())) {
                if (zone.getHolder() == group) {
                    final Zone zoneCopy = zone.copy();
                    // The copy is re-attached to the new group before appending, so it does not
                    // point at the source group.
                    zoneCopy.setHolder(copy);
                    container.appendZone(zoneCopy);
                }
            }
        }
    }
}
