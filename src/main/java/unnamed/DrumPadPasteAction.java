package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.device.DrumPadInsertionPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Paste of copied clips (or launcher items) onto a drum pad: the pad takes the items as they are.
 */
class DrumPadPasteAction extends BaseTask
{
	final List items;
	final DrumPadInsertionPoint point;

	/** The clips of a clipboard of clips. */
	DrumPadPasteAction(ClipboardPasteTarget target, Session session, Element2 element, int flags,
			DrumPadInsertionPoint point)
	{
		super(session, element, flags);
		this.items = new ArrayList(target.getItems());
		this.point = point;
	}

	/** The launcher clips or scenes of a launcher clipboard. */
	DrumPadPasteAction(ClipboardPasteTarget2 target, Session session, Element2 element, int flags,
			DrumPadInsertionPoint point)
	{
		super(session, element, flags);
		this.items = new ArrayList(target.items);
		this.point = point;
	}

	/** The tracks of an arranger time range, as copied. */
	DrumPadPasteAction(ArrangerTimeClipboardTarget target, Session session, Element2 element, int flags,
			DrumPadInsertionPoint point)
	{
		super(session, element, flags);
		this.items = new ArrayList(target.getItems());
		this.point = point;
	}

	@Override
	protected void execute() throws TrackException
	{
		point.getDrumPad().paste(items);
	}
}
