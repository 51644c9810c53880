/*
 * Implements an insertion point that copies or moves tracks, devices and clip launcher slots or
 * scenes, pastes the application clipboard, inserts plugin or file clips and opens a browser.
 * Public calls run on the control surface thread, check their arguments and hand the real work to
 * exec, and the queued methods assert the document thread. Every insertion ends in pasteClipboard,
 * which asks the subclass for a target through getInsertTarget and gives it a clipboard root in
 * copy mode unless a move was asked for.
 */
package unnamed;

import com.drarovan.extension.controller.api.ClipLauncherSlotOrScene;
import com.drarovan.extension.controller.api.Device;
import com.drarovan.extension.controller.api.InsertionPoint;
import com.drarovan.extension.controller.api.Track;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceProxy;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.Vst2DeviceMetadata;
import com.drarovan.flt.library.metadata.master.Vst3DeviceMetadata;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ClipboardInsertionPoint
	extends ControlSurfaceObject implements InsertionPoint
{
	public ClipboardInsertionPoint(final ControlSurfaceObject parent)
	{
		super(parent);
	}

	@Override
	public void copyTracks(final Track... tracks)
	{
		scheduleTrackTransfer(tracks, true);
	}

	@Override
	public void moveTracks(final Track... tracks)
	{
		scheduleTrackTransfer(tracks, false);
	}

	/**
	 * Shared by copy and move: retainOriginal is true for copies and false for moves. The array is
	 * captured by the lambda, so its contents are read only when the queued work runs.
	 */
	private void scheduleTrackTransfer(final Track[] tracks, final boolean retainOriginal)
	{
		assert isControlSurfaceThread();
		notNull(tracks, "tracks");
		newSince(7);
		exec(() -> {
			transferTracks(tracks, retainOriginal);
		});
	}

	/**
	 * Maps each control surface proxy to its document TrackBase. Proxies with no such target are
	 * skipped, and repeats are dropped by equals, so passing the same track twice pastes it once.
	 * When nothing is left, the call ends without touching the target.
	 */
	private void transferTracks(final Track[] tracks, final boolean retainOriginal)
	{
		assert isDocumentThread();
		List<TrackBase> trackList = new ArrayList<>(tracks.length);
		for (Track controlSurfaceTrack : tracks)
		{
			TrackBase track = (TrackBase) ((ControlSurfaceProxy) controlSurfaceTrack)
				.getTargetOfType(TrackBase.class);
			if (track != null)
			{
				if (!trackList.contains(track))
				{
					trackList.add(track);
				}
			}
		}
		if (trackList.isEmpty())
		{
			return;
		}
		TrackClipboard clipboard = new TrackClipboard(trackList);
		pasteClipboard(clipboard, retainOriginal);
	}

	@Override
	public void copyDevices(final Device... devices)
	{
		scheduleDeviceTransfer(devices, true);
	}

	@Override
	public void moveDevices(final Device... devices)
	{
		scheduleDeviceTransfer(devices, false);
	}

	private void scheduleDeviceTransfer(final Device[] devices, final boolean retainOriginal)
	{
		assert isControlSurfaceThread();
		notNull(devices, "devices");
		newSince(7);
		exec(() -> {
			transferDevices(devices, retainOriginal);
		});
	}

	/**
	 * Works like transferTracks, but resolves each device proxy to a TrackContainer and builds a
	 * DeviceClipboard from the distinct ones.
	 */
	private void transferDevices(final Device[] devices, final boolean retainOriginal)
	{
		assert isDocumentThread();
		List<TrackContainer> deviceList = new ArrayList<>(devices.length);
		for (Device controlSurfaceDevice : devices)
		{
			TrackContainer device = (TrackContainer) ((ControlSurfaceProxy) controlSurfaceDevice)
				.getTargetOfType(TrackContainer.class);
			if (device != null)
			{
				if (!deviceList.contains(device))
				{
					deviceList.add(device);
				}
			}
		}
		if (deviceList.isEmpty())
		{
			return;
		}
		DeviceClipboard clipboard = new DeviceClipboard(deviceList);
		pasteClipboard(clipboard, retainOriginal);
	}

	/**
	 * Takes only the first metadata entry the VST2 registry returns for the id, and no match means
	 * no insertion. The clip is built on the calling thread and only insertClip is queued, so an
	 * IOException while building it ends the call with nothing inserted.
	 */
	@Override
	public void insertVST2Device(final int uniqueId)
	{
		List<Vst2DeviceMetadata> plugins = PluginMetadataRegistry.getVst2Metadata()
			.findByIndex(uniqueId);
		if (plugins.isEmpty())
		{
			return;
		}
		LocalFileLocation location = plugins.get(0).toFileLocation();
		try
		{
			ClipBase clip = location.toClip();
			exec(() -> {
				insertClip(clip);
			});
		}
		catch (IOException ignored)
		{
		}
	}

	@Override
	public void insertVST3Device(final String uniqueId)
	{
		// Follows the same flow as insertVST2Device, but looks up the string id with
		// findPluginsByName.
		List<Vst3DeviceMetadata> devices = PluginMetadataRegistry.getVst3Metadata()
			.findPluginsByName(uniqueId);
		if (devices.isEmpty())
		{
			return;
		}
		LocalFileLocation location = devices.get(0).toFileLocation();
		try
		{
			ClipBase clip = location.toClip();
			exec(() -> {
				insertClip(clip);
			});
		}
		catch (IOException ignored)
		{
		}
	}

	@Override
	public void copySlotsOrScenes(final ClipLauncherSlotOrScene... slotsOrScenes)
	{
		scheduleSlotTransfer(slotsOrScenes, true);
	}

	@Override
	public void moveSlotsOrScenes(final ClipLauncherSlotOrScene... slotsOrScenes)
	{
		scheduleSlotTransfer(slotsOrScenes, false);
	}

	private void scheduleSlotTransfer(
		final ClipLauncherSlotOrScene[] slotsOrScenes, final boolean retainOriginal)
	{
		assert isControlSurfaceThread();
		notNull(slotsOrScenes, "slotsOrScenes");
		newSince(7);
		exec(() -> {
			transferSlots(slotsOrScenes, retainOriginal);
		});
	}

	/**
	 * Like transferTracks, but the distinct ContainerNode2 targets are wrapped by the
	 * application's scene clipboard factory.
	 */
	private void transferSlots(
		final ClipLauncherSlotOrScene[] slotsOrScenes, final boolean retainOriginal)
	{
		assert isDocumentThread();
		List<ContainerNode2> slotList = new ArrayList<>(slotsOrScenes.length);
		for (ClipLauncherSlotOrScene controlSurfaceSlot : slotsOrScenes)
		{
			ContainerNode2 slot = (ContainerNode2) ((ControlSurfaceProxy) controlSurfaceSlot)
				.getTargetOfType(ContainerNode2.class);
			if (slot != null)
			{
				if (!slotList.contains(slot))
				{
					slotList.add(slot);
				}
			}
		}
		if (slotList.isEmpty())
		{
			return;
		}
		StudioApplication application = StudioApplication.getInstance();
		Session clipboard = application.createSceneClipboard(slotList);
		pasteClipboard(clipboard, retainOriginal);
	}

	@Override
	public void paste()
	{
		assert isControlSurfaceThread();
		newSince(7);
		exec(this::pasteFromClipboard);
	}

	/**
	 * Pastes whatever Session object the application finds, always as a copy; if none is found,
	 * nothing happens.
	 */
	private void pasteFromClipboard()
	{
		assert isDocumentThread();
		Session obj = (Session) StudioApplication
			.getInstance()
			.findObjectOfClass(Session.class);
		if (obj == null)
		{
			return;
		}
		pasteClipboard(obj, true);
	}

	/**
	 * Common end point of all insertions. isCopy selects the insert mode, and a null target from
	 * the subclass turns the call into a no-op.
	 */
	private void pasteClipboard(final Session clipboardRoot, final boolean isCopy)
	{
		assert isDocumentThread();
		assert clipboardRoot != null;
		Element2 target = getInsertTarget();
		if (target == null)
		{
			return;
		}
		target.accept(clipboardRoot,
			InsertModifier.MODE.forCopy(isCopy), null);
	}

	@Override
	public void insertFile(final String path)
	{
		assert isControlSurfaceThread();
		notEmpty(path, "path");
		// The path must be non-empty. The file is turned into a clip at once, and an IOException
		// from that step means nothing is queued.
		final File f;
		try
		{
			f = new File(path);

			ClipBase obj = new LocalFileLocation(f).toClip();
			exec(() -> {
				insertClip(obj);
			});
		}
		catch (final IOException e)
		{
		}
	}

	/**
	 * Wraps one clip in a single-entry FileInsertionHandler and pastes it in copy mode.
	 */
	private void insertClip(final ClipBase container)
	{
		FileInsertionHandler clipboard = new FileInsertionHandler(Collections.singletonList(
			container));
		pasteClipboard(clipboard, true);
	}

	@Override
	public void browse()
	{
		assert isControlSurfaceThread();
		exec(this::openBrowser);
	}

	/**
	 * Shows the browser dialog for the subclass's browse root, with a null parent component; if
	 * there is no root, no dialog is shown.
	 */
	private void openBrowser()
	{
		assert isDocumentThread();
		BrowseRoot obj = getBrowseRoot();
		if (obj == null)
		{
			return;
		}
		BrowserDialog.show((Component) null, obj);
	}

	/**
	 * Subclasses pick where pasted content lands; returning null makes every insertion a no-op.
	 */
	protected abstract Element2 getInsertTarget();

	protected abstract BrowseRoot getBrowseRoot();
}
