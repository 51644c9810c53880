package com.drarovan.flt.document.core.iface;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.drarovan.flt.packaging.core.PackageInfo;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Tagged;

import unnamed.BnlView;
import unnamed.Callback2;
import unnamed.Color3;
import unnamed.Completion;
import unnamed.CopyMode;
import unnamed.Describable;
import unnamed.DisplaySettings;
import unnamed.DeviceLink;
import unnamed.FollowMode;
import unnamed.Insertion;
import unnamed.LaneHolder;
import unnamed.MeterSource;
import unnamed.Mixer;
import unnamed.MidiNoteTarget;
import unnamed.NamedItem;
import unnamed.PaintTarget;
import unnamed.ParameterOwner;
import unnamed.RangeSet;
import unnamed.Result;
import unnamed.TrackException;
import unnamed.ViewHandle;
import unnamed.WarpMode2;
import unnamed.ContentSlot;

/**
 * Whole project document: dirty and saved state, content editing, packaging, locking and views.
 */
public interface ProjectDocument extends AudioTrack, Tagged, unnamed.Document, com.drarovan.flt.document.core.iface.Document {
	/** The project's id. */
	java.util.UUID getId();

	/** The host the project's processors are looked up on: the project's root. */
	default Object getProcessorHost() {
		return getRoot();
	}

	/** The document's clip launcher, through which its slots are edited. */
	default unnamed.DocumentClipLauncher getClipLauncher() {
		return new unnamed.DocumentClipLauncher(this);
	}

	@Override
	boolean isReady();

	void compact();

	boolean isDirty();

	boolean isSaved();

	com.drarovan.flt.document.file.FileInfo getFileInfo();

	void reload();

	/**
	 * The open result is returned as a Result rather than thrown.
	 */
	Result open(String uuid, UUID entry, int a4, boolean a5);

	Insertion find(String a);

	MeterSource getMeter();

	void addContent(ContentNode a1, double a2, PaintTarget a3, ContentNode a4, WarpMode2 a5);
	void removeContent(ContentNode a1, double a2, PaintTarget a3, ContentNode a4, WarpMode2 a5);

	/**
	 * Only splitContent declares TrackException; the other content edits declare no checked
	 * exception.
	 */
	void splitContent(ContentNode a1, double a2, double a3, List a4, ContentNode a5, double a6, double a7, boolean skipLinked, boolean preserveGroup, WarpMode2 a8) throws TrackException;

	void mergeContent(ContentNode a1, double a2, double a3, List a4, ContentNode a5, double a6, double a7, boolean a8, boolean a9, WarpMode2 a10);
	void stretchContent(ContentNode a1, double a2, double a3, RangeSet a4, double a5, double a6, boolean a7, WarpMode2 a8);
	void shrinkContent(ContentNode a1, double a2, double a3, RangeSet a4, double a5, double a6, boolean a7, WarpMode2 a8);


	Color3 getColor();
	void select(String[] a1);
	Mixer getMixer();
	/** The document's display settings: the preset info shown for it, with its change listeners. */
	DisplaySettings getDisplaySettings();
	void paint(PaintTarget a1, Callback2 a2);
	void render(MidiNoteTarget a1, double a2, double a3, Callback2 a4);
	void loadSlots(ContentSlot a1, Callback2 a2);
	void renderGroup(GroupTrack a1, double a2, double a3, Callback2 a4);
	void loadLanes(LaneHolder a1, Callback2 a2);



	void clearAll();

	void addAll(Collection a1);

	boolean accepts(Group a1, Describable a2);

	void attach(Group a1, List a2);

	void addLink(DeviceLink a1);

	void detach(Group a1, List a2);

	void updateAll();
	void setProjectName(String name);

	void rebuild();

	NamedItem lookup(ParameterOwner a1, int a2);

	/** The item at the index of the owner (lookup, under the name the waveform renderers call). */
	default NamedItem findItem(ParameterOwner owner, int index) {
		return lookup(owner, index);
	}

	/** Releases a waveform model that findItem handed out (the item, held until released). */
	default void releaseModel(unnamed.WaveformModel model) {
		releaseItem((NamedItem) model);
	}
	void     register(NamedItem a1);

	/** The document's automation data (its curve, curve type and level), read by the clip renderers. */
	unnamed.AutomationData getAutomation();


	void setCopyMode(CopyMode a1, FollowMode a2);

	boolean isPacked();

	com.drarovan.flt.packaging.core.PackageInfo getPackageInfo();
	void setPackageInfo(PackageInfo a1);


	/**
	 * lock and unlock are separate calls, so every lock needs a matching unlock, including on
	 * failure paths.
	 */
	void lock();
	void unlock();

	void update(boolean forceCheckedOut, Completion a2);

	/**
	 * Builds a view from raw bytes.
	 */
	BnlView parse(byte[] data);

	ViewHandle getView(int index);

	String getProjectLabel();

	int getStatusCode();

	int getVersionCode();

	/** Listens to the document's events (its closing, saving...). */
	void addEventListener(unnamed.EventListener listener);

	void removeEventListener(unnamed.EventListener listener);

	void addTempoListener(unnamed.ValueListener listener);

	void removeTempoListener(unnamed.ValueListener listener);

	void clearModified();

	void markModified();

	void close();

	void reopen();

	void refresh();

	void toggleAutomationFollow();

	/** Inserts the named files at the insertion point of the document. */
	void insert(String[] names);

	void setFilePath(String path);

	/** Where the document is stored; empty while it has never been saved. */
	String getFilePath();

	/** The document's file path as the application reports the document being worked on (M1). */
	default String LDJ() {
		return getFilePath();
	}

	void setFolderPath(String path);

	void setMetadata(java.util.Map metadata);

	boolean isClosePending();

	boolean isClosing();

	boolean isDisposed();

	boolean isLoading();

	boolean isLocked();

	boolean isNew();

	boolean isOpen();

	boolean isReadOnly();

	boolean isSaving();

	boolean isTemporary();

	boolean isHidden();

	boolean isAccessible();

	String getTitle();

	/** What the document's views are made with, such as the view settings its timelines share. */
	default unnamed.ProjectViewFactory getFactory() {
		return unnamed.ProjectViewFactory.of(this);
	}

	String getAuthor();

	/** The folder the document is saved in. */
	String getDirectoryPath();

	/** True while the audio engine is connected to the document, as a value to bind to. */
	unnamed.Listenable engineConnected();

	/** The state of the engine connection (a ConnectionState), as a value to bind to. */
	unnamed.Listenable engineConnectionState();

	/** The state of the engine connection now. */
	unnamed.ConnectionState getConnectionState();

	/** True while automation is overridden by hand. */
	unnamed.Listenable automationOverridden();

	com.drarovan.ramona.core.BooleanProperty automationWriteAvailable();

	com.drarovan.ramona.core.BooleanProperty engineAvailable();

	/** Whether the view follows playback. */
	unnamed.Listenable followPlaybackSetting();

	/** The texts of the transport displays. */
	unnamed.Listenable mainDisplayText();

	unnamed.Listenable upperDisplayText();

	unnamed.Listenable upperDisplaySubText();

	unnamed.Listenable lowerDisplayText();

	unnamed.Listenable lowerDisplaySubText();

	/** The tempo value linked to the tempo control. */
	unnamed.Listenable linkTempo();

	/** The tempo offset currently applied. */
	unnamed.Listenable tempoAdjustment();

	/** The document's clips, scenes and selected objects, as lists to follow. */
	unnamed.MessageList getClipList();

	unnamed.MessageList getSceneList();

	unnamed.MessageList getSelectionList();

	unnamed.ControllerSet getControllerSet();

	/** The document's files, its node listeners, its own settings and its undo-tracked model. */
	unnamed.FileList getFileList();

	java.util.List getListeners();

	unnamed.DocumentSettings getDocumentSettings();

	com.drarovan.ramona.core.DocumentModel getModel();

	unnamed.DocumentView getDocumentView();

	/** What controls the document's view: its document view, which names the current track. */
	default unnamed.DocumentView getController() {
		return getDocumentView();
	}

	unnamed.FollowMode getFollowMode();

	unnamed.LauncherModel getLauncherModel();

	unnamed.RecordingSettings getRecordingSettings();

	unnamed.SessionState getSession();

	com.drarovan.ramona.core.ProcessorLookup getLookup();

	/** Opens a session of the named device on the document. */
	Result openSession(String deviceName, UUID uuid, int index, boolean create);

	/** The player item of the owner's parameter at index, held until released. */
	unnamed.NamedItem acquireItem(ParameterOwner owner, int index);

	void releaseItem(unnamed.NamedItem item);

	/** The connection of the owner's port at index, held until released. */
	unnamed.NamedItem getConnection(ParameterOwner owner, int index);

	void releaseConnection(unnamed.NamedItem connection);

	/** A modulation route from the owner's parameter at index (a ModulationRoute). */
	Object createRoute(ParameterOwner owner, int index);

	void releaseRoute(unnamed.ModulationRoute route);

	/** Shows the notes as moved by delta, without changing them. */
	void preview(double delta, List notes, boolean quantize);

	void preview(double delta, List notes, double scale, boolean quantize);

	void preview(double delta, unnamed.ParameterHost reference, double time, unnamed.WarpEvent marker, boolean quantize);

	/** Applies the move the matching preview shows: the notes moved by delta, then the edit committed. */
	default void commit(double delta, List notes, boolean quantize) {
		preview(delta, notes, quantize);
		commit();
	}

	default void commit(double delta, List notes, double scale, boolean quantize) {
		preview(delta, notes, scale, quantize);
		commit();
	}

	default void commit(double delta, unnamed.ParameterHost reference, double time, unnamed.WarpEvent marker, boolean quantize) {
		preview(delta, reference, time, marker, quantize);
		commit();
	}

	/** Shows the warp markers moved by delta, without changing them: their warped placement. */
	default void preview(List markers, unnamed.WarpEvent marker, double time, double delta, boolean quantize) {
		placeWarped(markers, marker, time, delta, quantize);
	}

	/** Applies the warp marker move the matching preview shows, then commits the edit. */
	default void commit(List markers, unnamed.WarpEvent marker, double time, double delta, boolean quantize) {
		preview(markers, marker, time, delta, quantize);
		commit();
	}

	/** Inserts the automation between start and end into the track. */
	void insertAutomation(ContentNode target, double start, double end, unnamed.TrackHandle track, double offset, double length, boolean snap, unnamed.WarpMode2 mode);

	void insertAutomationWithUndo(ContentNode target, double start, double end, unnamed.TrackHandle track, double offset, double length, boolean snap, unnamed.WarpMode2 mode);

	/** Writes the clip's automation into the track at time. */
	void writeAutomation(ContentNode track, double time, unnamed.PaintTarget clip, ContentNode target, unnamed.WarpMode2 mode);

	void revertAutomation(ContentNode track, double time, unnamed.PaintTarget clip, ContentNode target, unnamed.WarpMode2 mode);

	unnamed.xAU GvI();

	boolean qDJ();

	void iS1();

	void LgY(Group group, List parts);

	/** Connects the document to the audio engine (activates it), then completes. */
	void activateEngine(unnamed.Completion completion);

	void connectEngine(unnamed.CompletionLatch latch);

	void disconnectEngine(unnamed.CompletionLatch latch);

	/** Edits of the selection: merge it into one, duplicate it. */
	void consolidateSelection();

	void duplicateSelection();

	/** Makes a new scene of the clips now playing. */
	void createSceneFromPlayingClips();

	/** Drops a preview (shown edits) and shows the document as it is. */
	void reset();

	/** Runs the document's pending task, then completes. */
	void setTask(unnamed.Completion completion);

	/** Whether undo, redo and audio export are possible now, as values to bind to. */
	unnamed.Listenable getCanUndo();

	unnamed.Listenable getCanRedo();

	unnamed.Listenable getCanExportAudio();
	/** The document's transport and timeline editor (play, record, locate; the selection edits). */
	unnamed.TimelineEditor getTransport();
	/** The group that holds the document's tracks. */
	GroupTrack getRootTrackGroup();
	/** What may be done with the document now (change it, add tracks and scenes), as flags. */
	unnamed.DocumentCapabilities getCapabilities();
	/** The document's metronome. */
	unnamed.Metronome getMetronome();
	/** The timeline of the document's arrangement. */
	unnamed.ArrangerTimeline getTimeline();
	/** The launcher track whose slot row is active in the document, as an observable setting. */
	unnamed.ClipSetting<unnamed.PanelSource> getActivePanel();
	/** The song settings the transport shows (the time signature). */
	unnamed.SongSettings getSongSettings();
	/** The object that stands for the document in scripts (registered as "document"). */
	Object getScriptObject();
	/** The project's name, and the name of its file (empty while it has none), as the window title shows them. */
	String getProjectName();
	String getFileName();
	/** The project's name as a label that follows renames. */
	unnamed.LabelValue getSource();
	/** What is selected in the document now (clip, track, device), as one state. */
	unnamed.SceneBinding getCurrentSelection();
	/** The selection state the document's views share (getCurrentSelection). */
	default unnamed.SceneBinding getViewContext() {
		return getCurrentSelection();
	}
	/** What makes the note track editors of the document. */
	default unnamed.NoteEditorFactory getEditorFactory() {
		return new unnamed.NoteEditorFactory(this);
	}
	/** The scripting environment the document's expressions run in: the one registered for the program. */
	default unnamed.ScriptEnvironment getScriptEnvironment() {
		return unnamed.ScriptEnvironment.getCurrent();
	}
	/** The document's file (its location). */
	default unnamed.CacheFile getFile() {
		return getLocation();
	}
	/** The references to files found anywhere in the document. */
	default unnamed.FileReference.References getFileReferences() {
		return new unnamed.FileReference.References((com.drarovan.ramona.core.Context2) this);
	}
	/** Disconnects the document from the engine now, then completes (a null completion: nobody waits). */
	void closeEngine(unnamed.Completion completion);
	/** Takes the document off the audio engine ("Deactivate for this project"), then completes. */
	default void deactivateEngine(unnamed.Completion completion) {
		closeEngine(completion);
	}
	/** Disconnects the document from the engine once its plug-ins have saved their states, then completes. */
	void releaseEngine(unnamed.Completion completion);
	/** The document's link to the engine (its audio engine), null without one. */
	Object getEngineConnection();
	/** What may be exported from the document (MIDI, audio), as the licence step set it. */
	unnamed.ChangeTracker getExportSettings();
	/** The licence's limits on the document, as its change tracker counts them. */
	default DocumentLimits getLimits() {
		return new DocumentLimits(getExportSettings());
	}
	/** The document's modulation link state, which its mapping controls share. */
	unnamed.ModulationLinker getLinker();
	/** The package metadata (its name ...) that an export as a template writes with the document. */
	void setPackageMetadata(com.drarovan.flt.packaging.core.dMG metadata);
	/** Tells its listeners each change of the document (as its change listeners are told). */
	unnamed.Listenable getChangeNotifier();
	/** An edit of the beat time value begins: its changes until endEdit are one step of the undo history. */
	void beginEdit(com.drarovan.ramona.core.BeatTime value);
	void endEdit(com.drarovan.ramona.core.BeatTime value);
	/** A named transaction begins: the changes until endTransaction are one step of the undo history. */
	void beginTransaction(String name);
	void endTransaction();
	/** The input new tracks of the document are routed from. */
	unnamed.InputRouting getDefaultInput();
	/** The routing of the port with the id. */
	unnamed.PortRouting lookupPort(int portId);
	/** The routing of the output the master track plays to. */
	unnamed.PortRouting getMasterOutput();
	/** The routing of the cue output, where tracks are pre-listened. */
	unnamed.PortRouting getCueOutput();
	/** The project the document holds: its tracks, transport and devices. */
	unnamed.Project getProject();
	/** Clears what is selected in the document: its clip, device and track selection. */
	default void clearSelection() {
		final unnamed.SceneBinding selection = getCurrentSelection();
		if (selection != null) {
			selection.setClipSelection(null);
			selection.setDeviceSelection(null);
			selection.setTrackSelection(null);
		}
	}

	/**
	 * The store of the document's files: its folder (getDirectoryPath). A document with no folder
	 * yet has the temporary folder, as a FileSpace has.
	 */
	default unnamed.FileSpace getFileStore() {
		final String directory = getDirectoryPath();
		return directory != null ? new unnamed.FileSpace(new java.io.File(directory)) : unnamed.FileSpace.of(null);
	}

	/** An edit begins: the changes that follow, until the next edit begins, are one step of the undo history. */
	void beginEdit();

	/** Gives the notes the velocity (a velocity stroke's walk); the stroke is one step of the undo history once it ends (finishEditing). */
	void setNoteTime(double velocity, java.util.List notes);

	/** Sets the value of each of the events, as one step of the undo history. */
	void setValues(double value, java.util.List events);

	/** The folder of the document: the one its file store keeps its files in. */
	default unnamed.ProjectFolder getFolder() {
		return new unnamed.ProjectFolder(getFileStore().getFolder());
	}

	/** The group track at the root of the document's tracks (getRootTrackGroup). */
	default GroupTrack getRootTrack() {
		return getRootTrackGroup();
	}

	/** The state the project keeps beside its tracks. */
	unnamed.ProjectState getState();

	/** A velocity edit of the notes begins; their velocities are shown offset until it ends. */
	void beginEditing(java.util.List notes);

	/** The offset (-1 to 1) the velocities of the notes of the edit are shown and changed by. */
	void setVelocityOffset(double offset);

	/** The velocity edit ends: the offset (or a stroke's velocities) is applied to the notes, as one step of the undo history. */
	void finishEditing();

	/** The velocity edit ends without changing the notes. */
	void cancelEditing();

	/** Holds the insertion point selected in the document, or null while none is. */
	unnamed.SimpleValue getSelectionHolder();

	/** The arrangement of the document: its timeline and master track. */
	Arrangement getArrangement();

	/** The track that holds the document's tempo automation. */
	unnamed.TempoTrack getTempoTrack();

	/**
	 * Pastes copies of the clipboard's tracks into the group of the track header point: at its
	 * index, or right after the track it drops onto.
	 */
	default void insert(List items, com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint point,
			com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard clipboard) {
		final com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint at = point.clearKind();
		at.getGroup().pasteTracks(at.getIndex(), clipboard, null, items.size(), false, null);
	}

	/**
	 * Inserts the clipboard's tracks at the track header point, overwriting the tracks there when
	 * replace is set, and hands the inserted tracks to the callback.
	 */
	default void insertTracks(com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard clipboard,
			com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint point, boolean replace,
			unnamed.ResultCallback callback, int mode) {
		final List tracks = clipboard.getTrackList();
		point.getGroup().pasteTracks(point.getIndex(), clipboard, null, tracks.size(), replace, null);
		if (callback != null) {
			callback.onResult(tracks);
		}
	}

	/** The edit of the document that groups its changes into one undo step. */
	com.drarovan.ramona.core.EditTransaction getTransactions();

	/** The document's data model, as the timeline and track code read it. */
	unnamed.ProjectData getDataModel();

	/** The document's selection context: what is picked in it for its next operation. */
	unnamed.Project.ItemContext getContext();

	/** The objects of the document that hold devices, and the device new tracks start with. */
	unnamed.Project.ProjectDeviceRegistry getDeviceRegistry();
}
