package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneInsertionPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Paste of copied audio onto a multisample zone: the samples that the copied audio events play
 * are loaded into the zone group at the point, one zone each, laid out as dropped sample files
 * are (from the point's key, a few keys wide each, or across all keys without a key).
 */
class MultisampleZonePaste extends BaseTask
{
	final MultisampleZoneInsertionPoint point;
	final String[] names;

	/** The audio of the copied arranger time range. */
	MultisampleZonePaste(ArrangerTimeClipboardTarget target, Session session, Element2 element, int flags,
			MultisampleZoneInsertionPoint point)
	{
		this(session, element, flags, point, target.getItems());
	}

	/** The audio of the copied launcher clips. */
	MultisampleZonePaste(ClipboardPasteTarget2 target, Session session, Element2 element, int flags,
			MultisampleZoneInsertionPoint point)
	{
		this(session, element, flags, point, target.getLauncherClips());
	}

	MultisampleZonePaste(Session session, Element2 element, int flags, MultisampleZoneInsertionPoint point,
			List items)
	{
		super(session, element, flags);
		this.point = point;
		this.names = sampleNames(items);
	}

	/** The names of the samples the items' audio events play, in item order. */
	static String[] sampleNames(List items)
	{
		final List<String> names = new ArrayList<>();
		for (Object item : items) {
			final Stream events = item instanceof ClipEditorBase ? ((ClipEditorBase) item).getEventStream() : Stream.of(item);
			events.forEach(event -> {
				if (event instanceof AudioEventModel) {
					names.add(((AudioEventModel) event).getSourceName());
				}
			});
		}
		return names.toArray(new String[0]);
	}

	/** Only copied audio can be loaded into a zone, and at most one sample a key. */
	@Override
	public boolean isEnabled()
	{
		return names.length > 0 && names.length <= 128 && super.isEnabled();
	}

	@Override
	protected void execute(ResultCallback callback)
	{
		// The callback must also be a Completion, or the cast fails.
		final Completion completion = (Completion) callback;
		final int key = point.getKey();
		// As with dropped files: without a key each zone spans all keys, else up to 12 keys each so
		// that all of them fit above the key.
		final int width = key == -1 ? 128
				: Math.max(1, Math.min(Math.min(12, 128 / names.length), (128 - key) / names.length));
		point.getGroup().createZonesWithOptions(names, point.getParentGroup(), point.getIndex(), key, width,
				false, false, point.getSpreadBy(), false, completion);
	}
}
