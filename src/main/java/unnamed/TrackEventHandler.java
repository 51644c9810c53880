/*
 * Walks a track tree and, on leaving each TrackNode, replaces that track's clip in the registry.
 * visitorFor stores the track and its owner's location in fields that leave then reads, so leave
 * must follow visitorFor for the same node. pendingClips is shared with the caller and maps each
 * track id to its current clip.
 */
package unnamed;

import java.util.Map;
import java.util.UUID;

import com.drarovan.base.io.FileUtils2;

/**
 * Registers a clip for each visited track in the registry folder named after the track.
 */
class TrackEventHandler
	implements TreeVisitor
{

	public TrackEventHandler(FolderView registry, Map pendingClips)
	{
		assert AssertHelper.check(registry != null);
		assert AssertHelper.check(pendingClips != null);
		this.registry = registry;
		this.pendingClips = pendingClips;
	}

	@Override
	public void begin(TreeRoot tracks)
	{
	}

	@Override
	public TreeVisitor visitorFor(TreeNode item)
	{
		// Nodes that are not tracks get a null visitor.
		if (!(item instanceof TrackNode))
		{
			return null;
		} else
		{
			currentTrack = (TrackNode)item;
			// The node's owner must be a TrackOwner, or the cast throws ClassCastException.
			currentTrackInfo = ((TrackOwner) item.getOwner()).getLocation();
			return this;
		}
	}

	@Override
	public VisitResult enter()
	{
		return VisitResult.CONTINUE;
	}

	@Override
	public VisitResult leave()
	{
		UUID trackId = currentTrack.getId();
		// A clip recorded for this id earlier is dropped from the map and from its folder first,
		// so a revisited track keeps one clip.
		TrackClip oldClip = (TrackClip)pendingClips.remove(trackId);
		if (oldClip != null)
			oldClip.getParentFolder().removeItem(oldClip);
		String trackName = currentTrack.getName();
		FolderPath trackFolder = currentTrack.getFolderPath();
		// Tracks with the same name share one registry folder, which is created on first use.
		FolderView registryFolder = (FolderView)registry.getChild(trackName);
		if (registryFolder == null)
		{
			registryFolder = FolderFactory.create(trackName);
			registry.addItem(registryFolder);
		}
		TrackClip newClip = TrackClip.create(FileUtils2.normalize(currentTrack.getFile().getPath()), trackId, currentTrack.getTimestamp(), currentTrackInfo, currentTrack.getLength(), trackFolder, currentTrack.getFormat(), currentTrack.getName());
		registryFolder.addItem(newClip);
		// The clip is recorded only when adding it gave it a parent folder.
		if (newClip.getParentFolder() != null)
			pendingClips.put(trackId, newClip);
		return VisitResult.CONTINUE;
	}

	@Override
	public VisitResult visitLeaf()
	{
		assert AssertHelper.check(false);
		return VisitResult.CONTINUE;
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onFinish()
	{
	}

	@Override
	public void onCancel()
	{
	}

	@Override
	public void onReset()
	{
	}

	private final FolderView registry;
	private TrackNode currentTrack;
	private LocationInfo currentTrackInfo;
	private final Map pendingClips;

}
