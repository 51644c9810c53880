package com.drarovan.flt.document.core.iface;

import java.util.List;
import java.util.UUID;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import com.drarovan.ramona.core.Bounds;
import com.drarovan.ramona.core.ClipHandle;
import com.drarovan.ramona.core.Entry;
import com.drarovan.ramona.core.Flags;
import unnamed.Observable;
import com.drarovan.ramona.core.Observer;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.Settings;
import com.drarovan.ramona.core.Value;

import unnamed.Alignment;
import unnamed.Completion;
import unnamed.Device2;
import unnamed.DropMode;
import unnamed.Envelope;
import unnamed.EventListener;
import unnamed.Grid;
import unnamed.HostHandle;
import unnamed.MidiNoteTarget;
import unnamed.Modulation;
import com.drarovan.flt.document.core.master.device.ModulatorList;
import unnamed.Monitor;
import unnamed.Offset;
import unnamed.ParameterHost;
import unnamed.ParameterOwner;
import unnamed.RootHolder;
import unnamed.Routing;
import unnamed.SampleBitDepth;
import unnamed.TimelineEditor;
import unnamed.WarpEvent;
import unnamed.Zone;

/**
 * Track-level model: identity, mixer state, change streams, items, editing ranges and a prepare,
 * commit or revert cycle.
 */
public interface AudioTrack extends ParameterOwner {

	/**
	 * Narrows getDeviceNode to Device2.
	 */
	@Override
	Device2 getDeviceNode();

	UUID getUuid();
	String getTypeName();
	/**
	 * Each aspect has its own change stream, so listeners can subscribe to only the changes they
	 * need.
	 */
	Observable getNameChanges();
	Observable getColorChanges();
	void setName(String name);
	Observable getMuteChanges();
	Observable getSoloChanges();
	Observable getArmChanges();

	Observable getMonitorChanges();
	Observable getSendChanges();
	Observable getPanChanges();
	Observable getItemsChanges();
	Observable getClipsChanges();
	Observable getIndexChanges();

	Value getVolumeValue();
	boolean isArmed();
	/**
	 * Mute, solo, arm and monitor are exposed both as setters or toggles and as Value objects.
	 */
	void setMuted(boolean muted);
	boolean isRecording();
	void setRecording(boolean a);

	boolean isSoloed();
	Value getMonitorValue();
	String getAlias();
	void setAlias(String name);
	void addListener(EventListener listener);
	void removeListener(EventListener listener);

	String getLabel();
	void setLabel(String name);
	String getComment();
	void setComment(String value);
	void addObserver(EventListener listener);
	void removeObserver(EventListener listener);

	boolean isFrozen();
	TimelineEditor getEditor();
	HostHandle getHost();
	RootHolder getRoot();
	Flags getFlags();
	double getPosition();
	void addChangeListener(EventListener listener);
	void removeChangeListener(EventListener listener);

	Observer getObserver();
	Flags getSelection();
	Value getSnapshotValue();
	Value getSelectedValue();
	Value getVisibleValue();

	/**
	 * Start and end use different types, Offset and Settings.
	 */
	Offset getStart();
	Settings getEnd();

	boolean isDefault();

	Value getPositionValue();
	Value getMutedValue();
	Value getSoloValue();

	ClipLaneView getArmedView();
	ClipLaneView getRoutingView();
	ClipLaneView getVisibleView();
	ClipLaneView getSelectedView();

	Value clearValue();

	Alignment getRecordAlignment();

	Zone getZone();
	Monitor getMonitoring();
	Routing getRoutingInfo();
	GroupTrack getGroup();
	Reference getReference();
	List getChildList();
	ClipHandle getClipHandle();
	Modulation getModulation();
	Grid getGrid();
	Value getDisplayValue();
	Value getTrimValue();
	Value getRangeValue();
	int getCount();
	Settings getSettings();
	Flags getSelectionFlags();
	Settings getDefaults();

	MidiNoteTarget getTrackHost();
	StemRenderer getRenderer();
	StemRenderer getSecondRenderer();
	ModulatorList getModulators();
	Envelope getEnvelope();
	ParamValues getParams();
	Entry getEntry();
	float getGain();
	void addGainListener(EventListener listener);
	void removeGainListener(EventListener listener);

	/**
	 * Bulk assign of items and names at a position range with drop mode and bit depth.
	 */
	void assign(List a1, String[] a2, double a3, double a4, DropMode a5, SampleBitDepth a6, boolean a7, boolean a8);
	void resetAll();
	void resetSolo();

	void stopAll();

	List getAllItems();
	/**
	 * The item list is a raw List and is not type checked at compile time.
	 */
	void setItems(List items);
	void flushItems();
	void removeItems(List items);

	void setVolume(double value);
	void resetVolume();

	void clearClips();
	void updateList(List items);

	void setPan(double value);
	void resetPan();
	void toggleMute();
	void toggleSolo();

	void setValueAll(double a1, List a2);
	void toggleArm();
	void toggleMonitor();



	/**
	 * Each placement call has a matching removal call with the same parameters.
	 */
	void placeWarped(List a1, WarpEvent a2, double a3, double a4, boolean a5);
	void removeWarped(List a1, WarpEvent a2, double a3, double a4, boolean a5);
	void insertAt(double a1, List a2, boolean a3);
	void removeAt(double a1, List a2, boolean a3);
	void insertRange(double a1, List a2, double a3, boolean a4);
	void removeRange(double a1, List a2, double a3, boolean a4);
	void placeWarpedParam(double a1, ParameterHost a2, double a3, WarpEvent a4, boolean a5);
	void removeWarpedParam(double a1, ParameterHost a2, double a3, WarpEvent a4, boolean a5);


	void flush();

	void addMeterListener(EventListener listener);
	void removeMeterListener(EventListener listener);
	void addSoloListener(EventListener listener);
	void removeSoloListener(EventListener listener);

	Bounds getBoundsA();
	Bounds getBoundsB();
	/**
	 * Bounds getters may hold stale values until refreshBounds is called.
	 */
	void refreshBounds();
	Bounds getBoundsC();

	/**
	 * Asynchronous; completion is reported through the Completion argument.
	 */
	void applySetter(ValueSetter setter, Completion completion);

	void invalidate();

	/**
	 * prepare, commit, revert and release each report completion asynchronously.
	 */
	void prepare(Completion completion);

	void setStatus(String status);

	void commit(Completion completion);

	void revert(Completion completion);

	void release(Completion completion);

	/**
	 * Copies the document's selected objects to the application's clipboard, in place of what it
	 * held: the clipboard content of the selection (clipboardOf); a selection that gives none
	 * leaves the clipboard empty.
	 */
	static void EPD(ProjectDocument document) {
		final StudioApplication application = StudioApplication.getInstance();
		application.clearObjects();
		final List selected = new java.util.ArrayList();
		document.getSelectionList().forEach(selected::add);
		final unnamed.Session content = !selected.isEmpty() && selected.stream().allMatch(unnamed.EnvelopePoint.class::isInstance)
			? automationOf(document, selected) : clipboardOf(selected);
		if (content != null) {
			application.addObject(content);
		}
	}

	/**
	 * The clipboard content of selected automation points: the automation clipboard of the lanes
	 * (on the document's tracks) whose arrangement automation holds any of them, over the time from
	 * the first of the points to the last; null when no lane holds them.
	 */
	static unnamed.Session automationOf(ProjectDocument document, List points) {
		final List lanes = new java.util.ArrayList();
		for (Object item : ((unnamed.Project) document).getTracks()) {
			if (!(item instanceof unnamed.Track2)) {
				continue;
			}
			final unnamed.Track2 track = (unnamed.Track2) item;
			for (Object lane : track.getAutomationLanes()) {
				final unnamed.TimelineAutomationLane kept = track.getTimeline().findAutomationLane((ParameterTarget) ((unnamed.AutomationLane) lane).getTarget());
				if (kept != null && kept.getEnvelope() != null && !java.util.Collections.disjoint(kept.getEnvelope().getPointsInRange(0.0, Double.MAX_VALUE), points)) {
					lanes.add(lane);
				}
			}
		}
		final double[] times = points.stream().mapToDouble(point -> ((unnamed.EnvelopePoint) point).getTime()).sorted().toArray();
		return lanes.isEmpty() ? null : unnamed.AutomationClipboard.createFromRange(times[0], times[times.length - 1], lanes);
	}

	/**
	 * Pastes the clipboard's content as a copy after the last selected object of the document (a
	 * track or a device), the way a control surface pastes after a track; copied automation and
	 * clips go on the last selected track at the play position. The paste ends as one step of the
	 * project's undo history. With nothing selected or nothing on the clipboard nothing happens.
	 */
	static void yKb(ProjectDocument document) {
		final unnamed.Session clipboard = (unnamed.Session) StudioApplication.getInstance().findObjectOfClass(unnamed.Session.class);
		final unnamed.Element2 point = clipboard instanceof unnamed.AutomationClipboard || clipboard instanceof unnamed.ClipboardPasteTarget
			? pointAtPlayPosition(document) : pointAfter(document.getSelectionList());
		if (clipboard != null && point != null) {
			point.accept(clipboard, unnamed.InsertModifier.COPY.getMaskIf(true), null);
			((unnamed.Project) document).prepare();
		}
	}

	/**
	 * The clipboard content of the items: a track clipboard of tracks, a device clipboard of
	 * devices, a clip clipboard of clips on tracks (from the earliest one's start); null for no
	 * items, or items that are not all of one of these kinds.
	 */
	static unnamed.Session clipboardOf(List items) {
		if (items.isEmpty()) {
			return null;
		}
		if (items.stream().allMatch(TrackBase.class::isInstance)) {
			return new com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard(items);
		}
		if (items.stream().allMatch(com.drarovan.flt.document.core.master.device.ChainDevice.class::isInstance)) {
			return new com.drarovan.flt.document.core.iface.clipboard.device.DeviceClipboard(items);
		}
		if (items.stream().allMatch(item -> item instanceof unnamed.Clip && ((unnamed.Clip) item).getTrackNode() != null)) {
			final unnamed.Clip first = (unnamed.Clip) items.stream().min(java.util.Comparator.comparingDouble(item -> ((unnamed.Clip) item).getStart())).get();
			return new unnamed.ClipboardPasteTarget(items, first, first.getStart());
		}
		return null;
	}

	/**
	 * Where content that is pasted at a time (copied automation or clips) goes: the arranger's point on the
	 * last selected track at the play position; null with no track selected.
	 */
	static unnamed.Element2 pointAtPlayPosition(ProjectDocument document) {
		TrackBase track = null;
		for (Object item : document.getSelectionList()) {
			if (item instanceof TrackBase) {
				track = (TrackBase) item;
			}
		}
		return track == null ? null : new com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint(
			track, ((unnamed.Project) document).getTransport().getPosition(), null, null);
	}

	/**
	 * The point right after the last of the selected objects that is a track or a device: after
	 * the device in its chain, after the track in its group; null when there is none.
	 */
	static unnamed.Element2 pointAfter(Iterable selection) {
		unnamed.Element2 point = null;
		for (Object item : selection) {
			if (item instanceof com.drarovan.flt.document.core.master.device.ChainDevice) {
				point = ((com.drarovan.flt.document.core.master.device.ChainDevice) item).getInsertionPoint(null);
			} else if (item instanceof TrackBase) {
				point = TrackHeaderInsertionPoint.forItem((TrackBase) item, false, null);
			}
		}
		return point;
	}

	/**
	 * Commits without waiting for the outcome; a failure is only logged.
	 */
	default void commit() {
		commit(new Completion() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFailure(Exception error) {
				unnamed.Assert.log.error("Could not commit the track", error);
			}
		});
	}
}
