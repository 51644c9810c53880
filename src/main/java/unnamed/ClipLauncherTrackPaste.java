package unnamed;

/**
 * Paste of the tracks of a copied arranger time range onto a group's launcher track area: they go
 * into the group at the track index, from the scene on, made by the point's content copier; the
 * track settings go with them when asked.
 */
class ClipLauncherTrackPaste extends BaseTask
{
	final ArrangerTimeClipboardTarget target;
	final TypedTreeGroup group;
	final int index;
	final int sceneIndex;
	final boolean copyTrackSettings;
	final ContentCopier copier;

	ClipLauncherTrackPaste(ArrangerTimeClipboardTarget target, Session session, Element2 element, int flags,
			TypedTreeGroup group, int index, int sceneIndex, boolean copyTrackSettings, ContentCopier copier)
	{
		super(session, element, flags);
		this.target = target;
		this.group = group;
		this.index = index;
		this.sceneIndex = sceneIndex;
		this.copyTrackSettings = copyTrackSettings;
		this.copier = copier;
	}

	@Override
	protected void execute() throws TrackException
	{
		// The items come from the clipboard, not from a container of the project.
		group.moveInto(index, target.getItems(), null, sceneIndex, InsertModifier.COPY.isIn(getFlags()),
				copyTrackSettings, copier);
	}
}
