/*
 * Proxies one project track for a control-surface script, exposing its arm, monitor, crossfade,
 * stop state, source selector, clip slots, cursor devices and child track banks as observable or
 * settable values. A constructor builds the value proxies empty; connectToTarget binds each one to
 * the track's note target and propagates the track or its group to child proxies;
 * disconnectFromTarget undoes the same bindings and resets the derived values. The track type
 * string and the group flag are computed here rather than forwarded. Commands such as stop, note
 * playback and renaming are queued through exec and re-read the current channel when they run.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.IndexedStringValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.ClipLauncherSlotBank;
import com.drarovan.extension.controller.api.CursorDevice;
import com.drarovan.extension.controller.api.Device;
import com.drarovan.extension.controller.api.InsertionPoint;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.extension.controller.api.SettableBooleanValue;
import com.drarovan.extension.controller.api.SettableEnumValue;
import com.drarovan.extension.controller.api.SourceSelector;
import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.extension.controller.api.Track;
import com.drarovan.extension.controller.api.TrackBank;
import com.drarovan.flt.control_surface.values.BooleanValueProxy;
import com.drarovan.flt.control_surface.values.ComputedBooleanValue;
import com.drarovan.flt.control_surface.values.ComputedIntegerValue;
import com.drarovan.flt.control_surface.values.ComputedStringValue;
import com.drarovan.flt.control_surface.values.IndexedValueAtomProxy;
import com.drarovan.flt.control_surface.values.SettableBooleanValueProxy;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AfterTrackInsertionPoint;
import unnamed.AtomValue;
import unnamed.BeforeTrackInsertionPoint;
import unnamed.Assertions3;
import unnamed.Component;
import unnamed.CrossfadeMode;
import unnamed.EventHandler;
import unnamed.ItemListObserver;
import unnamed.MessageList;
import unnamed.MidiNoteTarget;
import unnamed.NotificationWidgetGroup;
import unnamed.QueuedValueObserver;
import unnamed.DeviceModel2;
import unnamed.TextLabel;
import unnamed.TrackBaseList;
import unnamed.WidgetColor;

public class TrackProxy extends ChannelProxy<TrackBase> implements Track {
	static int DEFAULT_MIDI_CHANNEL = 0;

	/**
	 * Key suffix used when a cursor device is created with a null or empty id.
	 */
	private static final String DEFAULT_CURSOR_DEVICE_ID = "DeviceSelection";
	
	/**
	 * Recomputes the type string from whatever channel is current when the event arrives, not from
	 * the track that was bound when the handler was attached.
	 */
	private EventHandler mTrackTypeListener = event -> updateTrackTypeString(getChannel());

	/**
	 * Gets the track list as a source in connectToTarget and loses it in disconnectFromTarget, so
	 * it only watches the list while a track is bound.
	 */
	private ItemListObserver mTracksListener = new TrackProxyClosure8(this, true);
	
	private final ComputedStringValue mTrackType ;

	protected final SettableBooleanValueProxy mCanHoldNoteData ;

	protected final SettableBooleanValueProxy mCanHoldAudioData;

	private final SettableBooleanValueProxy mArm;

	private final SettableBooleanValueProxy mMonitor;

	private final SettableBooleanValueProxy mAutoMonitor;

	private final IndexedValueAtomProxy mCrossFadeMode ;

	private final BooleanValueProxy mIsMatrixStopped ;

	private final BooleanValueProxy mIsMatrixQueuedForStop;

	private final SourceSelectorProxy mSourceSelector;

	private ClipLauncherSlotBankProxy mSlotBank;

	/**
	 * Index of the track inside mTrackList; stays -1 until updatePosition finds a connected
	 * channel and list.
	 */
	final ComputedIntegerValue mPosition;
	
	/**
	 * Every cursor device made by createCursorDevice or getPrimaryDevice lands here, so connect
	 * and disconnect can retarget all of them together.
	 */
	private final List mCursorDevices = new ArrayList<>(3);

	private CursorDeviceProxy mPrimaryDevice;

	private final ComputedBooleanValue mIsGroupValue;

	/**
	 * Either the parent group or a TrackBaseList around the track (see createTrackList); null
	 * while no track is bound.
	 */
	private MessageList mTrackList;

	private final AfterTrackInsertionPoint mAfterTrackInsertionPoint = new AfterTrackInsertionPoint(this);

	private final BeforeTrackInsertionPoint mBeforeTrackInsertionPoint = new BeforeTrackInsertionPoint(this);
	
	public TrackProxy(ControlSurfaceObject parent, String key, int sends, int scenes, int numFx) {
		super(parent, key, sends, scenes);
		
		mTrackType = new ComputedStringValue(this);
		mPosition = new ComputedIntegerValue(this, -1);
		mArm = new SettableBooleanValueProxy(this);
		mMonitor = new SettableBooleanValueProxy(this);
		mAutoMonitor = new SettableBooleanValueProxy(this);
		// Shows the crossfade index as "A", "AB" or "B"; any other index yields "Unknown".
		mCrossFadeMode = new IndexedValueAtomProxy(this, "AB") {
			@Override
			protected String getExternalName(AtomValue evt) {
				final CrossfadeMode mode = CrossfadeMode.fromIndex(evt.getIndex());
				assert Assertions3.require(mode != null);
				
				// With Java assertions disabled the require above is skipped, so this check is
				// what keeps a null mode out of the switch.
				if (mode == null) {
					return "Unknown";
				}
				
				switch (mode) {
				case CROSSFADE_A:
					return "A";
					
				case CROSSFADE_AB:
					return "AB";
					
				case CROSSFADE_B:
					return "B";

				default:
					assert Assertions3.assertMessage("Unknown crossfade mode " + mode);
					return "Unknown";
				}
			}
		};
		mIsMatrixStopped = new BooleanValueProxy(this);
		mIsMatrixQueuedForStop = new BooleanValueProxy(this);
		mCanHoldNoteData = new SettableBooleanValueProxy(this);
		mCanHoldAudioData = new SettableBooleanValueProxy(this);
		mSourceSelector = new SourceSelectorProxy(this, getKey() + "/SourceSelector");
		mIsGroupValue = new ComputedBooleanValue(this, false);
		
		// Only these child proxies are registered through addChild; the remaining value proxies
		// are bound and cleared directly in connectToTarget and disconnectFromTarget.
		addChild(mArm);
		addChild(mIsMatrixStopped);
		addChild(mIsMatrixQueuedForStop);
		addChild(mCanHoldNoteData);
		addChild(mCanHoldAudioData);
		addChild(mSourceSelector);
		
		// With numFx of zero no slot bank exists, so getClipLauncherSlots and clipLauncherSlotBank
		// return null and connect and disconnect skip it.
		if (numFx > 0) {
			mSlotBank = new ClipLauncherSlotBankProxy(this, numFx);
			addChild(mSlotBank);
		}
	}

	@Override
	public Class getTargetType() {
		return TrackBase.class;
	}

	protected ProjectDocument getDocumentFromTarget(TrackBase track) {
		return track.getDocument();
	}

	/**
	 * Returns the document's current selection entry, or null when the track has no document.
	 */
	protected DeviceModel2 getEditorChannelSelection(TrackBase track) {
		final ProjectDocument document = track.getDocument();

		if (document != null) {
			return document.getSelection().getEntry();
		}

		return null;
	}

	@Override
	protected String getAutomaticNotificationPrefix() {
		return "Track";
	}

	@Override
	public IntegerValue position() {
		newSince(2);
		return mPosition;
	}

	@Override
	public void addPositionObserver(IntegerValueChangedCallback observer) {
		deprecated(1, 2, "Use position() instead");
		mPosition.addValueObserver(observer);
	}

	@Override
	public ClipLauncherSlotBankProxy getClipLauncher() {
		deprecated(1, 2);
		return getClipLauncherSlots();
	}

	@Override
	public ClipLauncherSlotBankProxy getClipLauncherSlots() {
		return mSlotBank;
	}

	@Override
	public ClipLauncherSlotBank clipLauncherSlotBank() {
		return mSlotBank;
	}

	/**
	 * Each deprecated getter and its newer counterpart return the same proxy; only the version
	 * call before the return differs.
	 */
	@Override
	public SettableBooleanValue getArm() {
		deprecated(1, 5, "Use arm() instead");
		return mArm;
	}

	@Override
	public SettableBooleanValue arm() {
		newSince(5);
		return mArm;
	}

	@Override
	public SettableBooleanValue getMonitor() {
		deprecated(1, 5, "Use monitor() instead");
		return mMonitor;
	}

	@Override
	public SettableBooleanValue monitor() {
		newSince(5);
		return mMonitor;
	}

	@Override
	public SettableBooleanValue getAutoMonitor() {
		deprecated(1, 5, "Use autoMonitor() instead");
		return mAutoMonitor;
	}

	@Override
	public SettableBooleanValue autoMonitor() {
		newSince(5);
		return mAutoMonitor;
	}

	@Override
	public SettableEnumValue getCrossFadeMode() {
		deprecated(1, 5, "Use crossFadeMode() instead");
		return mCrossFadeMode;
	}
	
	@Override
	public SettableEnumValue crossFadeMode() {
		newSince(5);
		return mCrossFadeMode;
	}

	@Override
	public BooleanValue isStopped() {
		newSince(2);
		return mIsMatrixStopped;
	}
	
	@Override
	public BooleanValue getIsMatrixStopped() {
		deprecated(1, 2, "Use isStopped() instead");
		return mIsMatrixStopped;
	}

	@Override
	public BooleanValue isQueuedForStop() {
		newSince(2);
		return mIsMatrixQueuedForStop;
	}
	
	@Override
	public BooleanValue getIsMatrixQueuedForStop() {
		deprecated(1, 2, "Use isQueuedForStop() instead");
		return mIsMatrixQueuedForStop;
	}

	@Override
	public SourceSelector getSourceSelector() {
		deprecated(1, 5, "Use sourceSelector() instead");
		return mSourceSelector;
	}

	@Override
	public SourceSelector sourceSelector() {
		newSince(5);
		return mSourceSelector;
	}

	@Override
	public void stop() {
		// The channel is fetched inside the queued action, so it is the one bound when the action
		// runs, and nothing happens if none is bound then.
		exec(() -> {
			final TrackBase channel = getChannel();

			if (channel != null) {
				channel.stop();
			}
		});
	}

	@Override
	public void returnToArrangement() {
		exec(() -> {
			final TrackBase channel = getChannel();

			if (channel != null) {
				channel.returnToArrangement();
			}
		});
	}

	@Override
	public void playNote(int key, int velocity) {
		// Key and velocity must both lie in 0 to 127; anything outside is dropped silently without
		// queuing work.
		if ((key < 0 || key >= 128) || (velocity < 0 || velocity >= 128)) {
			return;
		}

		exec(new TrackProxyClosure4(this, key, velocity));
	}

	@Override
	public void startNote(int key, int velocity) {
		if ((key < 0 || key >= 128) || (velocity < 0 || velocity >= 128)) {
			return;
		}

		exec(new TrackProxyClosure5(this, key, velocity));
	}

	@Override
	public void stopNote(int key, int velocity) {
		if ((key < 0 || key >= 128) || (velocity < 0 || velocity >= 128)) {
			return;
		}

		exec(new TrackProxyClosure6(this, key, velocity));
	}

	@Override
	public void sendMidi(int status, int data1, int data2) {
		if ((status < 0 || status > 127) || (data1 < 0 || data1 > 127) || (data2 < 0 || data2 > 127)) {
			exec(() -> {
				if (!(getTarget() instanceof MidiNoteTarget)) {
					return;
				}

				((MidiNoteTarget) getTarget()).getMidiOutput().sendMidi(status, data1, data2);
			});
		}
	}

	@Override
	public CursorDevice createCursorDevice() {
		// Cursor devices can only be created while the driver is initializing, so that they exist
		// before any track is connected.
		this.checkIsInitializingDriver();
		return createCursorDevice(DEFAULT_CURSOR_DEVICE_ID, this.getNumSends());
	}

	/**
	 * @deprecated there is a new method: createCursorDevice()
	 */
	@Deprecated
	public CursorDevice createEditorDeviceSelection(boolean isEnabled) {
		return createCursorDevice();
	}
	
	protected void connectToTarget(TrackBase track) {
		super.connectToTarget(track);

		// All per-track values come from the track's entry, which is asserted to be non-null.
		final MidiNoteTarget noteTarget = track.getEntry();

		assert Assertions3.assertTrue(noteTarget != null);

		// Cursor devices created before the track was bound are pointed at the same note target as
		// the other values.
		for (CursorDeviceProxy cursrorDevice : (List<CursorDeviceProxy>)mCursorDevices) {
			cursrorDevice.setTarget(noteTarget);
		}

		updateTrackTypeString(track);

		final boolean isGroupChannel = track instanceof GroupTrack;
		
		mIsGroupValue.setBoolValue(isGroupChannel);
		
		// The list must exist before the listener gets it as a source; disconnect later removes
		// exactly this instance.
		mTrackList = createTrackList(track);
		mTracksListener.addSource(mTrackList);
		
		mArm.setTarget(noteTarget.getArmed());
		mMonitor.setTarget(noteTarget.getMonitored());
		mAutoMonitor.setTarget(noteTarget.getAutoMonitor());
		mCrossFadeMode.setTarget(noteTarget.getCrossFade().getCrossFadeMode());
		mIsMatrixStopped.setTarget(noteTarget.isStopped());
		mIsMatrixQueuedForStop.setTarget(noteTarget.isQueuedForStop());
		mCanHoldNoteData.setTarget(noteTarget.canHoldNoteData());
		mCanHoldAudioData.setTarget(noteTarget.canHoldAudioData());
		mSourceSelector.setTarget(noteTarget.getSourceSelector());
		
		// Unlike the value proxies, the slot bank targets the track itself rather than its note
		// target.
		if (mSlotBank != null) {
			mSlotBank.setTarget(track);
		}

		noteTarget.attachTypeHandler(mTrackTypeListener);
		
		// getChildren returns this proxy's children. A SiblingTrackBankProxy always receives the
		// track; other children are only bound when the track is a group, with a child TrackProxy
		// following the group's default entry and a child bank following the group.
		Set<ControlSurfaceObject> siblings = (Set<ControlSurfaceObject>)getChildren();
		
		for (ControlSurfaceObject sibling : siblings) {			
			if (sibling instanceof SiblingTrackBankProxy) {
				((SiblingTrackBankProxy)sibling).setTrackOrGroup(track);
			}
			else if (isGroupChannel) {
				final GroupTrack group = (GroupTrack)track;
				
				if (sibling instanceof TrackProxy) {
					TrackProxy subTrack = (TrackProxy)sibling;
					subTrack.setTarget(group.getDefaultEntry());
				}
				else if (sibling instanceof AbstractTrackBankProxy) {
					AbstractTrackBankProxy subTrackBank = (AbstractTrackBankProxy)sibling;
					subTrackBank.setTarget(group);
				}
			}
		}
	}

	
	public void disconnectFromTarget(TrackBase track) {

		super.disconnectFromTarget(track);
		
		// The group flag is read before it is reset below, because it decides whether children
		// were bound to a group in connectToTarget and so must be cleared now.
		final boolean isGroupTrack = mIsGroupValue.getBoolValue();
		
		Set<ControlSurfaceObject> siblings = (Set<ControlSurfaceObject>)getChildren();
		
		for (ControlSurfaceObject sibling : siblings) {	
			if (isGroupTrack) {
				if (sibling instanceof TrackProxy) {
					TrackProxy subTrack = (TrackProxy)sibling;
					subTrack.clearTarget();
				}
				else if (sibling instanceof AbstractTrackBankProxy) {
					AbstractTrackBankProxy subTrackBank = (AbstractTrackBankProxy)sibling;
					subTrackBank.clearTarget();
				}
			}
		}
		
		mIsGroupValue.setBoolValue(false);
		
		final MidiNoteTarget noteTarget = track.getEntry();

		assert Assertions3.assertTrue(noteTarget != null);
		
		noteTarget.detachTypeHandler(mTrackTypeListener);

		// Requires a prior connectToTarget; otherwise there is no track list to remove from the
		// listener.
		assert Assertions3.assertTrue(mTrackList != null);
		mTracksListener.removeSource(mTrackList);

		mArm.clearTarget();
		mMonitor.clearTarget();
		mAutoMonitor.clearTarget();
		mCrossFadeMode.clearTarget();
		mIsMatrixStopped.clearTarget();
		mIsMatrixQueuedForStop.clearTarget();
		mCanHoldNoteData.clearTarget();
		mCanHoldAudioData.clearTarget();
		mSourceSelector.clearTarget();
		
		for (CursorDeviceProxy cursrorDevice : (List<CursorDeviceProxy>)mCursorDevices) {
			cursrorDevice.clearTarget();
		}

		if (mSlotBank != null) {
			mSlotBank.clearTarget();
		}

		mTrackList = null;
		
		// Passing null reaches the last branch of updateTrackTypeString, so the type string
		// becomes the empty string.
		updateTrackTypeString(null);
	}

	@Override
	protected void targetChanged() {
		super.targetChanged();
		
		// Sibling track banks follow every target change, not only connect, so they stay on the
		// current track.
		TrackBase track = (TrackBase)getTarget();
		
		Set<ControlSurfaceObject> siblings = (Set<ControlSurfaceObject>)getChildren();
		
		for (ControlSurfaceObject sibling : siblings) {			
			if (sibling instanceof SiblingTrackBankProxy) {
				((SiblingTrackBankProxy)sibling).setTrackOrGroup(track);
			}
		}
	}
	
	@Override
	protected void connectObservers(Object target) {
		super.connectObservers(target);

		// Only MidiNoteTarget targets carry pitch names; other targets leave the
		// PitchNamesObserver instances unattached.
		final MidiNoteTarget noteTarget = (target instanceof MidiNoteTarget) ? (MidiNoteTarget) target : null;

		if (noteTarget != null) {
			// Of the queued observers, only the PitchNamesObserver ones are hooked to the target's
			// pitch names; disconnectObservers detaches the same set.
			for (QueuedValueObserver observer : (List<QueuedValueObserver>)getObservers()) {
				if (observer instanceof PitchNamesObserver) {
					noteTarget.getPitchNames().addObserver(((PitchNamesObserver) observer));
				}
			}
		}
	}

	@Override
	protected void disconnectObservers(Object target) {
		super.disconnectObservers(target);

		final MidiNoteTarget noteTarget = (target instanceof MidiNoteTarget) ? (MidiNoteTarget) target : null;

		if (noteTarget != null) {
			for (QueuedValueObserver observer : (List<QueuedValueObserver>)getObservers()) {
				if (observer instanceof PitchNamesObserver) {
					noteTarget.getPitchNames().removeObserver(((PitchNamesObserver) observer));
				}
			}
		}
	}
	
	private void updateTrackTypeString(TrackBase track) {

		// The group check comes first, so a group track reports "Group" even if it would also
		// match a later branch.
		if (track instanceof GroupTrack) {
			mTrackType.setValue("Group");
		} else if (track instanceof MidiNoteTarget) {
			MidiNoteTarget noteTarget = (MidiNoteTarget)track;

			// A note track whose device type is none of the three listed, or an entry that is not
			// a note, effect or master track, leaves the previous string in place.
			if (noteTarget.isNoteTrack()) {
				switch (noteTarget.getDeviceType()) {
				case INSTRUMENT:
					mTrackType.setValue("Instrument");
					break;

				case AUDIO:
					mTrackType.setValue("Audio");
					break;

				case HYBRID:
					mTrackType.setValue("Hybrid");
					break;

				default:
					break;

				}
			} else if (noteTarget.isEffect()) {
				mTrackType.setValue("Effect");
			} else if (noteTarget.isMaster()) {
				mTrackType.setValue("Master");
			}
		} else {
			mTrackType.setValue("");
		}
	}

	@Override
	public void setName(String name) {
		exec(new TrackProxyClosure7(this, name));
	}

	@Override
	public SettableBooleanValue getCanHoldNoteData() {
		deprecated(1, 5, "Use canHoldNoteData() instead");
		return mCanHoldNoteData;
	}
	
	@Override
	public SettableBooleanValue canHoldNoteData() {
		newSince(5);
		return mCanHoldNoteData;
	}
	
	@Override
	public SettableBooleanValue getCanHoldAudioData() {
		deprecated(1, 5, "Use canHoldAudioData() instead");
		return mCanHoldAudioData;
	}

	@Override
	public SettableBooleanValue canHoldAudioData() {
		newSince(5);
		return mCanHoldAudioData;
	}

	@Override
	public void addPitchNamesObserver(IndexedStringValueChangedCallback callback) {
		// Wraps the callback in a PitchNamesObserver; it reaches a track's pitch names in
		// connectObservers.
		addObserver(new PitchNamesObserver(getControlSurface(), callback));
	}


	@Override
	public StringValue trackType() {
		newSince(2);
		return mTrackType;
	}
	
	@Override
	public void addTrackTypeObserver(int maxChars, String reserved, StringValueChangedCallback callback) {
		deprecated(1, 2, "Use trackType() instead");
		mTrackType.addValueObserver(maxChars, reserved, callback);
	}

	@Override
	public BooleanValue isGroup() {
		newSince(2);
		return mIsGroupValue;
	}
	
	@Override
	public void addIsGroupObserver(BooleanValueChangedCallback observer) {
		deprecated(1, 2, "Use isGroup() instead");
		mIsGroupValue.addValueObserver(observer);
	}
	
	@Override
	public void addIsQueuedForStopObserver(BooleanValueChangedCallback observer) {
		deprecated(1, 2, "Use isQueuedForStop() instead");
		mIsMatrixQueuedForStop.addValueObserver(observer);
	}
	
	@Override
	protected TrackBase getChannel() {
		return (TrackBase) super.getChannel();
	}

	@Override
	public CursorDevice createCursorDevice(String id) {
		return createCursorDevice(id, this.getNumSends());
	}

	@Override
	public CursorDevice createCursorDevice(String id, int numSends) {
		// Key is the track key, a slash, then the id, e.g. key "Track1" with id null gives
		// "Track1/DeviceSelection". Each call adds a new proxy, so repeated ids produce several
		// proxies sharing one key.
		final String keyId = id != null && !id.isEmpty() ? id : DEFAULT_CURSOR_DEVICE_ID;
		assert Assertions3.require(getKey() != null);
		assert Assertions3.require(!getKey().isEmpty());
		final CursorDeviceProxy result = new CursorDeviceProxy(this, getKey() + "/" + keyId,numSends);
		mCursorDevices.add(result);
		return result;
	}
	
	/**
	 * @deprecated there is a new method: createCursorDevice(name)
	 */
	@Deprecated
	public CursorDevice createDeviceSelection(final String name, boolean posMatters) {
		return createCursorDevice(name);
	}

	protected String getChannelSelectionName() {
		return null;
	}
	
	
	@Override
	@Deprecated
	public Device getPrimaryInstrument() {
		deprecated(1,2);
		return getPrimaryDevice();
	}
	
	@Override
	public Device getPrimaryDevice() {
		deprecatedFail(1, 2, "Use createCursorDevice instead");
		checkIsInitializingDriver();
		// Created lazily once and added to the cursor device list, so later calls return the same
		// proxy and it is retargeted with the track.
		if (mPrimaryDevice == null) {
			mPrimaryDevice = new CursorDeviceProxy(this, getKey() + " / Primary Device",getNumSends());
			mCursorDevices.add(mPrimaryDevice);
		}
		assert Assertions3.require(mPrimaryDevice != null);
		return mPrimaryDevice;
	}
	
	/**
	 * Position is measured within the parent group when the track has one; otherwise within a
	 * TrackBaseList built for this track.
	 */
	protected MessageList createTrackList(TrackBase track) {
		GroupTrack currentGroup = track.getParentGroup();
		
		if (currentGroup != null) {
			return (MessageList) currentGroup;
		}
		
		return new TrackBaseList(track);
	}
	
	final void updatePosition() {
		// Must run on the document thread. It yields -1 when no channel or list is bound;
		// otherwise it stores the indexOf result unchanged.
		assert Assertions3.require(isDocumentThread());
		
		TrackBase currentTrack = getChannel();
		
		if (currentTrack != null && mTrackList != null) {
			final int index = mTrackList.indexOf(currentTrack);

			mPosition.setIntegerValue(index);
			
		} else {
			mPosition.setIntegerValue(-1);
		}
	}

	
	@Override
	public AbstractTrackBankProxy createTrackBank(int numTracks, int numSends, int numScenes, boolean includeMaster) {
		// Each bank factory adds the result as a child so that connect and disconnect reach it.
		// The key is fixed, so two banks of one kind share it.
		TrackBankProxy trackBank = new TrackBankProxy(this, "TrackBank", numTracks, numSends, numScenes, includeMaster);
		this.addChild(trackBank);
		return trackBank;
	}

	@Override
	public AbstractTrackBankProxy createMainTrackBank(int numTracks, int numSends, int numScenes, boolean includeMaster) {
		MainTrackBankProxy trackBank = new MainTrackBankProxy(this, "MainTrackBank", numTracks, numSends, numScenes, includeMaster);
		this.addChild(trackBank);
		return trackBank;
	}

	@Override
	public AbstractTrackBankProxy createEffectTrackBank(int numChannels, int numSends, boolean includeMaster) {
		EffectTrackBankProxy trackBank = new EffectTrackBankProxy(this, "EffectTrackBank", numChannels, numSends, includeMaster);
		this.addChild(trackBank);
		return trackBank;
	}
	
	@Override
	public MasterTrackProxy createMasterTrack(int numSends) {
		MasterTrackProxy masterTrack = new MasterTrackProxy(this, numSends);
		this.addChild(masterTrack);
		return masterTrack;
	}

	@Override
	public TrackBank createSiblingsTrackBank(int numTracks, int numSends, int numScenes, boolean hasFlatTrackList, boolean hasTracks) {
		SiblingTrackBankProxy trackBank = new SiblingTrackBankProxy(this, "SiblingTrackBank", numTracks, numSends, numScenes, hasFlatTrackList, hasTracks);
		this.addChild(trackBank);
		return trackBank;
	}

	public MessageList getTrackList() {
		return mTrackList;
	}

	@Override
	public InsertionPoint afterTrackInsertionPoint() {
		return mAfterTrackInsertionPoint;
	}
	
	@Override
	public InsertionPoint beforeTrackInsertionPoint() {
		return mBeforeTrackInsertionPoint;
	}
	
	
	public Component createNotificationWidget() {
		assert Assertions3.assertThread(isDocumentThread());
		
		// The notification lists the track name at half opacity, each cursor device's widget, the
		// send bank when present, and pan and volume only when they ask to be shown.
		NotificationWidgetGroup group = NotificationWidgetGroup.create(12);
		
		TextLabel itemName = TextLabel.create(this.getName());
		itemName.setOpacity(0.5f);
		itemName.setColor((WidgetColor) itemName.getStyle().getPalette().getColor());
		
		group.add(itemName);
		
		if (mCursorDevices != null) {
			for (CursorDeviceProxy cursorDevice : (List<CursorDeviceProxy>)mCursorDevices) {
				group.add(cursorDevice.createNotificationWidget());
			}
		}
		
		if (mSendBankProxy != null) {
			group.add(mSendBankProxy.createNotificationWidget());
		}
		
		if (mPan.shouldIndicate()) {
			group.add(mPan.createVisualizationWidget());
		}
		
		if (mVolume.shouldIndicate()) {
			group.add(mVolume.createVisualizationWidget());
		}
		
		return group;
	}
}
