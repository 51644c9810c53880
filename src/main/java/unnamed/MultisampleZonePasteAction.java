package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneInsertionPoint;

/**
 * Paste of copied clips onto a multisample zone: the samples of their audio are loaded into the
 * zone group at the point (see MultisampleZonePaste).
 */
class MultisampleZonePasteAction extends MultisampleZonePaste
{
	MultisampleZonePasteAction(ClipboardPasteTarget target, Session session, Element2 element, int flags,
			MultisampleZoneInsertionPoint point)
	{
		super(session, element, flags, point, target.getItems());
	}
}
