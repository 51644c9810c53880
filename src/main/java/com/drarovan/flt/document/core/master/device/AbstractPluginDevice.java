/*
 * Tracks one hosted plug-in inside a device chain: its load lifecycle in the engine, its
 * parameters, programs, output routing and saved state. Loads go through a project load queue,
 * most engine replies are matched by System.identityHashCode(this), and load-state changes reach
 * onLoadStateChanged, which applies pending parameter values, opens a requested window and
 * schedules remote-control and visual updates. Parameter lists arrive as a begin call, one
 * onParameterInfo per parameter and an end call that merges them. Saves are asynchronous:
 * pluginStateFile and stateSaveCallbacks stay set until onStateSaved or completeStateSave ends
 * them. Output layouts, chains and output FX join the connection graph in two passes.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.core.iface.DeviceChain;
import com.drarovan.flt.document.core.iface.DeviceSlot3;
import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.library.metadata.master.PluginDescriptor;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.ObjectReader;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import com.drarovan.ramona.undo.UndoContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import unnamed.Asserts;
import unnamed.AtomObserver;
import unnamed.Attachable;
import unnamed.AudioBusType;
import unnamed.BaseObject;
import unnamed.BitSlotSet;
import unnamed.BooleanValue2;
import unnamed.ByteEncoder;
import unnamed.CacheFile;
import unnamed.ChainSlot;
import unnamed.Color3;
import unnamed.Completion;
import unnamed.ConnectionAware;
import unnamed.ConnectionGraph;
import unnamed.CoreEditorState;
import unnamed.CrashReporter;
import unnamed.DeviceTypeInfo;
import unnamed.DocumentContext;
import unnamed.DpiAwareness;
import unnamed.FileUrls;
import unnamed.GraphPass;
import unnamed.IntHashMultiMap;
import unnamed.IntMultiMap;
import unnamed.Labeled2;
import unnamed.LayoutMetrics;
import unnamed.MidiInputPort;
import unnamed.NoteFilter;
import unnamed.NoteFilterSource;
import unnamed.NumberParseException;
import unnamed.ParameterOwner;
import unnamed.ParameterState;
import unnamed.PluginDocument;
import unnamed.PluginEngineCallbacks;
import unnamed.PluginLoadState;
import unnamed.PluginMetadataRegistry;
import unnamed.PluginType;
import unnamed.PluginUiState;
import unnamed.PortFacet;
import unnamed.PortFactory;
import unnamed.PreviewState;
import unnamed.ProgramEntry;
import unnamed.Project;
import unnamed.RemoteControlsPageRef;
import unnamed.RemoteControlsSet;
import unnamed.Scheduler2;
import unnamed.SelectableParameter;
import unnamed.SignalSource;
import unnamed.SlotSet;
import unnamed.SourceSelector2;
import unnamed.StateFileFormat;
import unnamed.TagEntry;
import unnamed.Toggleable2;
import unnamed.Track2;
import unnamed.TrackContainer;
import unnamed.TrackedParameter;
import unnamed.UndoRegistry;
import unnamed.UndoableEdit;
import unnamed.WindowSession;

public abstract class AbstractPluginDevice extends PluginDeviceBase implements PluginEngineCallbacks, NamedValue,
    DeviceChain, ParameterOwner, ConnectionAware, UndoableEdit
{
  /**
   * Set while a parameter refresh is posted and cleared when it runs, so scheduleRefresh queues at
   * most one refresh at a time.
   */
  private boolean stateSavePending = false;

  protected AbstractPluginDevice()
  {
  }

  /**
   * Sets up a device whose plug-in cannot be found: after the usual initialization and status
   * update it forces PLUGIN_MISSING even when the path is non-empty, so onEngineConnected,
   * onChainActivated and onAddedToProject do not try to load it.
   */
  protected void initMissing(PortFacet deviceType, String name, String vendor, String path)
  {
    super.initialize();
    setPluginInfo(deviceType, name, vendor, path);
    updatePluginStatus();
    loadState = PluginLoadState.PLUGIN_MISSING;
  }

  @Override
  public String getDisplayName()
  {
    return getPluginName();
  }

  @Override
  public void read(ObjectReader reader)
      throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
      InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
      UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException,
      IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException,
      InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException,
      UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException,
      InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
      com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
      CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
      ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException,
      MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException,
      UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException,
      com.drarovan.ramona.serial.ValueOutOfRangeException, IOException
  {
    // After the stored fields are read, the load state is derived again from the restored path:
    // NOT_LOADED with a path, PLUGIN_MISSING without.
    super.read(reader);
    updatePluginStatus();
  }

  @Override
  public void copyFrom(Group group)
  {
    super.copyFrom(group);
    updatePluginStatus();

    // The cast requires group to be another AbstractPluginDevice; any other Group type throws
    // ClassCastException here.
    AbstractPluginDevice pluginDevice = (AbstractPluginDevice) group;
    pendingPluginState = pluginDevice.pendingPluginState;

    if (pluginPath.isEmpty()) {
      loadState = PluginLoadState.PLUGIN_MISSING;
    } else {
      loadState = PluginLoadState.NOT_LOADED;
    }

    // The copy has no loaded plug-in yet, so each source parameter with a user value is captured
    // as a pending state; applyPresetParams replays them once this copy reaches LOADED.
    for (AutomatableParameter automatableParameter : pluginDevice.getParameters() ) {
      if (automatableParameter.hasUserValue()) {
        ParameterState dataHolder = ParameterState.capture(automatableParameter);
        addPendingParameterState(dataHolder);
      }
    }

    parameterLayout.refresh();
  }

  /**
   * An empty path means there is nothing to load (PLUGIN_MISSING); any other path starts as
   * NOT_LOADED until activation queues it.
   */
  private void updatePluginStatus()
  {
    loadState = pluginPath.isEmpty() ? PluginLoadState.PLUGIN_MISSING : PluginLoadState.NOT_LOADED;
  }

  @Override
  protected DeviceTypeInfo getTypeInfo()
  {
    return DeviceTypeInfo.pluginDevice();
  }

  public abstract StateFileFormat getStateFormat();
  public abstract com.drarovan.flt.device.PluginDevice getPluginInfo();

  /**
   * Fills a device created without a path from a library descriptor, which must match
   * getPluginInfo; the device must be in a project and neither loaded nor loading. Afterwards it
   * is NOT_LOADED and, when the engine is connected and the chain device active, it is queued for
   * loading at once.
   */
  public void loadFromMetadata(PluginDescriptor metadata)
  {
    assert Asserts.check(metadata != null);
    assert Asserts.check(pluginPath.isEmpty());
    assert Asserts.check(metadata.getDeviceRef().matches(getPluginInfo()));
    assert Asserts.check(loadState != PluginLoadState.LOADED);
    assert Asserts.check(loadState != PluginLoadState.LOADING);

    Project prj = getProject();
    assert Asserts.check(prj != null);

    setVendor(metadata.getVendor().toString());
    setLocation(metadata.getLocation());
    applyMetadata(metadata);
    setLoadState(PluginLoadState.NOT_LOADED);
    setCategories(metadata.getCategories());

    if (prj.isEngineConnected() && getChainDevice().isActive()) {
      activatePlugin(prj);
    }
  }

  protected abstract void applyMetadata(PluginDescriptor metadata);

  @Override
  protected CoreEditorState getEditorState()
  {
    return CoreEditorState.defaultState();
  }

  @Override
  protected OutputChainList createOutputChains()
  {
    OutputChainList unitConnectivity = OutputChainList.create();
    // lookup resolves the path OUTPUT_CHAINS to this list.
    unitConnectivity.setId("OUTPUT_CHAINS");
    return unitConnectivity;
  }

  @Override
  protected OutputFx createOutputFx()
  {
    OutputFx flOutputFormat = OutputFx.create();
    // lookup resolves the path OUT_FX to this object.
    flOutputFormat.setId("OUT_FX");
    return flOutputFormat;
  }

  @Override
  protected void setIoConfiguration(int inputRange, int outputRange, int numAudioInputs, int numAudioOutputs)
  {
    // Old layouts are dropped first so the layouts built by later addOutputBus calls replace
    // rather than extend them.
    clearOutputLayouts();

    setInputCount(inputRange);
    setOutputCount(outputRange);

    // Audio in or out is enabled only when at least one such channel exists; the range counts are
    // stored separately.
    setAudioInputEnabled(numAudioInputs > 0);
    setAudioOutputEnabled(numAudioOutputs > 0);
  }

  /**
   * Input buses are ignored: only output buses produce layouts.
   */
  @Override
  protected void addInputBus(String name, int[] intIds)
  {
  }

  /**
   * Turns one engine output bus into layouts: one channel gives a mono layout, two a stereo one,
   * and more are split into consecutive stereo pairs plus a trailing mono layout when the count is
   * odd. For channels {4,5,6,7,8}, length 5 gives two stereo layouts {4,5} and {6,7}, then mono
   * {8}. All layouts share the bus name. An empty array fails the assertion and otherwise adds
   * nothing.
   */
  @Override
  protected void addOutputBus(String name, int[] audioChannelIds)
  {
    int length = audioChannelIds.length;
    assert Asserts.check(length > 0);

    if (length == 1) {
      OutputChannelLayout layout = OutputChannelLayout.create(name, audioChannelIds, AudioBusType.MONO);
      addOutputLayout(layout);
    } else if (length == 2) {
      OutputChannelLayout layout = OutputChannelLayout.create(name, audioChannelIds, AudioBusType.STEREO);
      addOutputLayout(layout);
    } else if (length > 2) {
      int outerStereoIndex = 0;

      final int stereoChannels = 2;
      int numStereoLayouts = length / stereoChannels;
      int numMonoLayouts = length % stereoChannels;

      // Pair the channels into stereo layouts; an odd last channel becomes a mono layout
      for (int i = 0; i < numStereoLayouts; ++i) {
        int[] subset = {
            audioChannelIds[outerStereoIndex],
            audioChannelIds[outerStereoIndex + 1]
        };
        OutputChannelLayout layout = OutputChannelLayout.create(name, subset, AudioBusType.STEREO);
        addOutputLayout(layout);
        outerStereoIndex += stereoChannels;
      }

      if (numMonoLayouts != 0) {
        // The odd channel is always the last id, since the pairs consumed every earlier one.
        int[] one = { audioChannelIds[audioChannelIds.length - 1] };
        OutputChannelLayout layout = OutputChannelLayout.create(name, one, AudioBusType.MONO);
        addOutputLayout(layout);
      }
    }
  }

  /**
   * Runs once the layouts are rebuilt: chains are pointed back at matching layouts first, then the
   * chain device's note and audio flags are copied from the new counts. A MIDI input port is
   * created only on first need and kept afterwards, even if a later configuration stops accepting
   * notes.
   */
  @Override
  protected void onIoConfigured()
  {
    relinkOutputChains();

    PluginChainDevice chainDevice = getChainDevice();
    chainDevice.setAcceptsNotes(acceptsNotes());
    chainDevice.setNoteOutputMode(getNoteOutputMode());
    chainDevice.setHasAudioInput(getAudioInputCount() > 0);
    chainDevice.setHasAudioOutput(getAudioOutputCount() > 0);

    if (acceptsNotes() && midiInput == null) {
      MidiInputPort port = (MidiInputPort) PortFactory.create("MIDI_IN");
      setMidiInput(port);
    }
  }

  /**
   * A chain's target layout may be an object from before the rebuild; the current layout with the
   * same channel ids is looked up, and when it is a different object the old target takes its id.
   * Targets with no matching layout are left unchanged.
   */
  private void relinkOutputChains()
  {
    for (OutputChain chain : getOutputChains().getItems()) {
      OutputChannelLayout target = chain.getTargetLayout();
      if (target != null) {
        OutputChannelLayout relinkedTarget = findLayout(target.getChannelIds());
        if (relinkedTarget != null && relinkedTarget != target) {
          target.setId(relinkedTarget.getId());
        }
      }
    }
  }

  /**
   * Exact match on the whole channel-id array, order included, so {1,0} does not find the layout
   * {0,1}. Returns null when none matches.
   */
  public OutputChannelLayout findLayout(int[] channelIds)
  {
    for (OutputChannelLayout layout : getOutputLayouts()) {
      if (Arrays.equals(channelIds, layout.getChannelIds())) {
        return layout;
      }
    }

    return null;
  }

  /**
   * First layout, in layout order, that no output chain targets, or null when every layout has
   * one.
   */
  public OutputChannelLayout findUnmatchedChannelLayout()
  {
    for (OutputChannelLayout layout : getOutputLayouts()) {
      if (findOutputChain(layout.getChannelIds()) == null) {
        return layout;
      }
    }

    return null;
  }

  /**
   * First chain whose target layout has exactly these channel ids; chains without a target are
   * skipped.
   */
  public OutputChain findOutputChain(int[] channelIds)
  {
    for (OutputChain chain : getOutputChains().getItems()) {
      OutputChannelLayout target = chain.getTargetLayout();
      if (target != null && Arrays.equals(channelIds, target.getChannelIds())) {
        return chain;
      }
    }

    return null;
  }

  /**
   * Does nothing unless the project preference asks for it. Otherwise creates one output chain for
   * each layout no chain targets yet, so a second call adds nothing; all additions sit between
   * beginEdit and endEdit under one label.
   */
  @Override
  public void addMissingOutputChains()
  {
    if (!getProject().getPreferences().getAutoAddOutputChains().getBoolValue()) {
      return;
    }

    beginEdit("Add missing output chains");
    OutputChainList unitConnectivity = getOutputChains();

    for (OutputChannelLayout layout : getOutputLayouts()) {
      if (findOutputChain(layout.getChannelIds()) == null) {
        OutputChain target = OutputChain.create(layout);

        unitConnectivity.add(target);
      }
    }

    endEdit();
  }

  /**
   * This and the following DeviceChain operations forward to the output chain list and do nothing
   * when it is null.
   */
  @Override
  public void insertInto(DeviceSlot3 deviceSlot3, Toggleable2 preset)
  {
    ChainList connectivity = getOutputChains();
    if (connectivity != null) {
      connectivity.insertInto(deviceSlot3, preset);
    }
  }

  @Override
  public void addEntries(List targets)
  {
    ChainList unitConnectivity = getOutputChains();
    if (unitConnectivity != null) {
      unitConnectivity.addEntries(targets);
    }
  }

  @Override
  public void removeEntries(List targets)
  {
    ChainList unitConnectivity = getOutputChains();
    if (unitConnectivity != null) {
      unitConnectivity.removeEntries(targets);
    }
  }

  @Override
  public void clearEntries()
  {
    ChainList unitConnectivity = getOutputChains();
    if (unitConnectivity != null) {
      unitConnectivity.clearEntries();
    }
  }

  /**
   * The MIDI input port created in onIoConfigured counts as owned here; everything else defers to
   * the base class.
   */
  @Override
  public boolean ownsObject(Group ramonaGroup)
  {
    if ((ramonaGroup == midiInput)) {
      return true;
    }
    return super.ownsObject(ramonaGroup);
  }

  @Override
  public DeviceSlot3 getDeviceSlot()
  {
    // The slot belongs to the nearest ChainDevice ancestor; a device not yet inside one returns
    // null.
    ChainDevice chainDevice = (ChainDevice) findAncestor(ChainDevice.class);
    return (chainDevice != null) ? chainDevice.getDeviceSlot() : null;
  }

  @Override
  protected Attachable createAttachable()
  {
    return Attachable.create();
  }

  /**
   * Replaces this device's settings with those of a stored document of the same device type and
   * plug-in. Tags are cleared and refilled, scalar fields copied, and the subclass reads its own
   * part through readBody. Each section missing from the document is reset rather than kept.
   * Parameter values are not set directly: they join the pending states, applied once the plug-in
   * is loaded.
   */
  public void readDocument(PluginDocument document, DocumentContext readContext)
      throws InvalidDocumentException
  {
    assert Asserts.check(getDeviceType() == document.getDeviceType());
    assert Asserts.check(getPluginInfo().matches(document.getDeviceRef()));

    getTags().clear();
    for (TagEntry preset : document.getTagList().getItems()) {
      getTags().add(preset.getName());
    }

    setPluginName(document.getPluginName());
    setVersion(document.getVersion());
    setSubcategory(document.getSubcategory());
    readBody(document);

    setStateFileName(document.getStateFileName());
    setPluginType(document.getPluginType());
    setInitialized(document.isInitialized());
    setUri(document.getUri());
    // Pending states from an earlier read or copy are discarded so only this document's values get
    // applied.
    clearPendingParameterStates();

    if (document.getInputSection() != null) {
      inputSection.read(document.getInputSection(), readContext);
    } else {
      inputSection.reset();
    }

    if (document.getOutputFx() != null) {
      getOutputFx().read(document.getOutputFx(), readContext);
    } else {
      getOutputFx().reset();
    }

    // The routing may be an output-chains document or an output FX document; in the second case
    // the separate output FX section must be absent, chains are reset and the routing is read into
    // the output FX. With neither, chains are reset.
    if (document.getOutputRouting() instanceof OutputChainsDocument) {
      getOutputChains().read(document.getOutputRouting(), readContext);
    } else if (document.getOutputRouting() instanceof OutputFxDocument) {
      assert Asserts.verify(document.getOutputFx() == null);
      getOutputChains().reset();
      getOutputFx().read(document.getOutputRouting(), readContext);
    } else if (getOutputChains() != null) {
      getOutputChains().reset();
    }

    for (ParameterState ctrlSpaceParamMetadata : document.getParameterStates() ) {
      addPendingParameterState(ctrlSpaceParamMetadata);
    }
  }

  protected abstract void readBody(PluginDocument document);

  /**
   * When the path changes on a plug-in that is loaded or loading, the state file is loaded again,
   * unless copyingState marks a state-file rename in progress.
   */
  @Override
  protected void setPluginPath(String plugName)
  {
    super.setPluginPath(plugName);

    if ((loadState == PluginLoadState.LOADED) ||
        (loadState == PluginLoadState.LOADING)) {
      if (!copyingState) {
        loadStateFile(stateFilePath);
      }
    }
  }

  /**
   * Writes only sections the document already provides: output chains when its routing is a chains
   * document, and the input section and output FX when present.
   */
  public void writeDocument(PluginDocument document, DocumentContext writeContext)
      throws InvalidDocumentException
  {
    if (outputChains != null) {
      if (document.getOutputRouting() instanceof OutputChainsDocument) {
        outputChains.write(document.getOutputRouting(), writeContext);
      }
    }
    if (document.getInputSection() != null) {
      inputSection.write(document.getInputSection(), writeContext);
    }
    if (document.getOutputFx() != null) {
      getOutputFx().write(document.getOutputFx(), writeContext);
    }
  }

  /**
   * While copyingState is set this class is replacing the name itself, so the path rebuild and
   * change notification are skipped; otherwise the absolute path is recomputed against the project
   * and listeners are told.
   */
  @Override
  protected void onStateFileNameChanged(String fileName)
  {
    super.onStateFileNameChanged(fileName);

    if (!copyingState) {
      Project project = getProject();
      if (project != null) {
        updateStateFilePath(project);
      }
      notifyChanged();
    }
  }

  /**
   * MIDI in is enabled exactly when the stored count is positive; zero or less disables it, and
   * setMidiOutputCount below does the same for MIDI out.
   */
  @Override
  protected void setMidiInputCount(int count)
  {
    super.setMidiInputCount(count);
    setMidiInputEnabled(midiInputCount > 0);
  }

  @Override
  protected void setMidiOutputCount(int count)
  {
    super.setMidiOutputCount(count);
    setMidiOutputEnabled(midiOutputCount > 0);
  }

  /**
   * A plug-in that becomes ready with no state file path has nothing to restore, so it is marked
   * initialized at once.
   */
  @Override
  protected void setReady(boolean state)
  {
    super.setReady(state);

    boolean hasStateFilePath = !stateFilePath.isEmpty();
    if (state && !hasStateFilePath) {
      setInitialized(true);
    }
  }

  /**
   * On connection the device must not be queued, loading or loaded; it is then queued unless its
   * plug-in is missing or its chain device inactive.
   */
  @Override
  public void onEngineConnected(Project prj)
  {
    assert Asserts.check(loadState != PluginLoadState.QUEUED_FOR_LOADING);
    assert Asserts.check(loadState != PluginLoadState.LOADED);
    assert Asserts.check(loadState != PluginLoadState.LOADING);

    if ((loadState != PluginLoadState.PLUGIN_MISSING) && (getChainDevice().isActive())) {
      activatePlugin(prj);
    }
  }

  /**
   * Puts the device into a load queue; after enqueue the state must already be QUEUED_FOR_LOADING
   * or LOADING, as the closing assertion requires. A frozen track returns early and leaves the
   * plug-in unloaded. Devices under a PreviewState use the preview queue, devices in a DeviceRack
   * the rack queue, all others the project queue. loadQueueEntry keeps the queue so
   * deactivatePlugin can cancel and onLoadStateChanged can report completion.
   */
  private void activatePlugin(Project prj)
  {
    assert Asserts.check(prj != null);
    assert Asserts.verify((getProject() == null) || (prj == getProject()));
    assert Asserts.check(belongsTo(prj));
    assert Asserts.check(prj.isEngineConnected());

    assert Asserts.check(loadState != PluginLoadState.QUEUED_FOR_LOADING);
    assert Asserts.check(loadState != PluginLoadState.LOADING);
    assert Asserts.check(loadState != PluginLoadState.PLUGIN_MISSING);
    assert Asserts.check(loadState != PluginLoadState.LOADED);
    assert Asserts.check(loadState != PluginLoadState.UNLOADING);

    assert Asserts.check(findAncestor(Track2.class) != null);
    assert Asserts.check(!pluginPath.isEmpty());
    assert Asserts.check(loadQueueEntry == null);
    assert Asserts.check(getChainDevice().isEnabled());

    Track2 track = (Track2) findAncestor(Track2.class);
    assert Asserts.check(track != null);

    if (track.isFrozen()) {
      return;
    }

    assert Asserts.check(!((Track2) findAncestor(Track2.class)).isFrozen());

    if (hasAncestor(PreviewState.class)) {
      loadQueueEntry = prj.getPreviewLoadQueue();
    } else if (hasAncestor(DeviceRack.class)) {
      loadQueueEntry = prj.getRackLoadQueue();
    } else {
      loadQueueEntry = prj.getLoadQueue();
    }

    loadQueueEntry.enqueue(this);

    assert Asserts.check((loadState == PluginLoadState.QUEUED_FOR_LOADING) || (loadState == PluginLoadState.LOADING));
  }

  /**
   * Marks the device as waiting in a queue; it must be on the main thread, in a connected project,
   * and neither loading nor already queued.
   */
  protected void queueForLoading(Project prj)
  {
    assert Asserts.check(getProject() != null);
    assert Asserts.check(getProject().isEngineConnected());
    assert Asserts.check((getProject() == null) || (prj == getProject()));
    assert Asserts.check(loadState != PluginLoadState.LOADING);
    assert Asserts.check(loadState != PluginLoadState.QUEUED_FOR_LOADING);
    assert Asserts.check(isInMainThread());
    setLoadState(PluginLoadState.QUEUED_FOR_LOADING);
  }

  /**
   * Starts the engine-side load: the absolute state path is refreshed first so the engine gets the
   * current one, then the state becomes LOADING. With the metadata registry available and DPI
   * scaling supported, a plug-in needing a DPI check with unknown mode is checked on a
   * DpiAwarenessCheckTask first; otherwise the stored mode decides, and plug-ins needing no check
   * count as DPI aware. Without registry or scaling support dpiAware stays false.
   */
  protected void beginLoading(Project project, String failureValue, boolean scanPlugin)
  {
    assert Asserts.check(getProject() != null);
    assert Asserts.check(getProject().isEngineConnected());
    assert Asserts.check((getProject() == null) || (project == getProject()));
    assert Asserts.check(loadState != PluginLoadState.LOADING);
    assert Asserts.check(failureValue != null);
    assert Asserts.check(isInMainThread());

    updateStateFilePath(project);
    setLoadState(PluginLoadState.LOADING);
    boolean dpiAware = false;

    if (PluginMetadataRegistry.isAvailable() &&
        UndoRegistry.supportsDpiScaling()) {
      if (UndoRegistry.needsDpiCheck(getPluginInfo(), getPluginId(), getPluginName())) {
        if (dpiMode == DpiAwareness.UNKNOWN) {
          // The DPI awareness is checked first; loading continues in startLoadingFromFile()
          new DpiAwarenessCheckTask(this, new File(pluginPath), scanOnLoad, failureValue, scanPlugin, project)
              .start();
          return;
        } else {
          dpiAware = dpiMode == DpiAwareness.DPI_AWARE;
        }
      } else {
        dpiAware = true;
      }
    }

    sendLoadPlugin(System.identityHashCode(this), pluginPath, scanOnLoad, dpiAware, stateFilePath, failureValue,
        scanPlugin);
  }

  /**
   * Completion of the DPI check begun in beginLoading. The result is stored so later loads skip
   * the check, and the load request is sent only if the state is still LOADING by now.
   */
  void startLoadingFromFile(File file, boolean scanPlugin, boolean dpiAware, String failureValue, boolean count)
  {
    assert Asserts.check(isInMainThread());
    assert Asserts.check(PluginMetadataRegistry.isAvailable());
    assert Asserts.check(dpiMode == DpiAwareness.UNKNOWN);

    dpiMode = dpiAware ? DpiAwareness.DPI_AWARE : DpiAwareness.NOT_DPI_AWARE;

    if (loadState == PluginLoadState.LOADING) {
      sendLoadPlugin(System.identityHashCode(this), file.getPath(), scanPlugin, dpiAware,
          stateFilePath, failureValue, count);
    }
  }

  protected abstract boolean checkDpiAwareness(File file, boolean scanPlugin);

  /**
   * Replies carrying another device's identity hash are ignored. If the chain device went inactive
   * during the load, deactivatePlugin begins unloading the now-loaded plug-in at once.
   */
  @Override
  protected void onPluginLoaded(int pluginPtr)
  {
    assert Asserts.check(loadState == PluginLoadState.LOADING);

    if (pluginPtr != System.identityHashCode(this)) {
      return;
    }

    setLoadError("");
    setLoadState(PluginLoadState.LOADED);

    if (!getChainDevice().isActive()) {
      deactivatePlugin();
    }
  }

  /**
   * Same matching as onPluginLoaded; the engine's error text is kept and the state becomes
   * COULD_NOT_LOAD_PLUGIN, which deactivatePlugin turns back into NOT_LOADED when the chain is
   * inactive.
   */
  @Override
  protected void onPluginLoadFailed(int pluginPtr, String failureValue)
  {
    assert Asserts.check(loadState == PluginLoadState.LOADING);

    if (pluginPtr != System.identityHashCode(this)) {
      return;
    }

    setLoadError(failureValue);
    setLoadState(PluginLoadState.COULD_NOT_LOAD_PLUGIN);

    if (!getChainDevice().isActive()) {
      deactivatePlugin();
    }
  }

  /**
   * The notification is shown before the state changes; onLoadStateChanged files a crash report
   * when it sees CRASHED, and CRASHED lets onChainActivated or retryActivation queue a new load.
   */
  @Override
  protected void onPluginCrashed(int pluginPtr)
  {
    if (pluginPtr != System.identityHashCode(this)) {
      return;
    }

    CrashNotification errorAlarmPopup = new CrashNotification(this);
    errorAlarmPopup.show();

    setLoadState(PluginLoadState.CRASHED);
  }

  @Override
  protected void onProjectLocationChanged(Project project, AtomObserver atomObserver, Group group)
  {
    updateStateFilePath(project);
  }

  /**
   * Every load-state change marks the window closed and ends with each parameter refreshing its
   * state. Reaching LOADED applies pending parameter values first, then opens a window requested
   * while loading, posted through the processor lookup, and schedules remote-control and visual
   * updates.
   */
  @Override
  protected void onLoadStateChanged(PluginLoadState state)
  {
    super.onLoadStateChanged(state);
    setWindowOpen(false);

    if (state == PluginLoadState.CRASHED) {
      new CrashReporter(this).report();
    }

    // When the device has left the queued and loading states while the passed state is one of
    // them, the queue is told this device is done and the reference dropped, so a later
    // activatePlugin finds loadQueueEntry null as it asserts.
    if ((loadState != PluginLoadState.QUEUED_FOR_LOADING) && (loadState != PluginLoadState.LOADING) &&
        ((state == PluginLoadState.QUEUED_FOR_LOADING) || (state == PluginLoadState.LOADING))) {
      assert Asserts.check(loadQueueEntry != null);

      if (loadQueueEntry != null) {
        loadQueueEntry.onFinished(this);
      }

      loadQueueEntry = null;
    }

    if (unloading) {
      completeStateSave("");
    } else if (loadState == PluginLoadState.LOADED) {
      applyPresetParams();
      PluginChainDevice chainDevice = getChainDevice();
      assert Asserts.check(chainDevice != null);

      Project project = getProject();
      if (loadPending && (project != null)) {
        if (isWindowAllowed()) {
          ProcessorLookup procLookup = project.getProcessorLookup();
          if (procLookup != null) {
            procLookup.post(new PluginWindowOpener(this, project));
          }
        }
        // Cleared even when the window may not open, so the request is not replayed on a later
        // load.
        loadPending = false;
      }

      scheduleRemoteControls();
      scheduleVisuals();
    }

    for (AutomatableParameter param : getParameters()) {
      param.refreshState();
    }
  }

  /**
   * Replays stored values onto the loaded plug-in's parameters; restoringState keeps
   * onParameterValueChanged from marking the state and project modified for these writes. States
   * whose parameter no longer exists are dropped with the rest when the list is cleared.
   */
  private void applyPresetParams()
  {
    restoringState = true;

    for (ParameterState ctrlSpaceParam : getPendingParameterStates()) {
      AutomatableParameter param = ctrlSpaceParam.findParameter(this);

      if (param != null) {
        param.setValue(ctrlSpaceParam.getValue());
      }
    }

    clearPendingParameterStates();
    restoringState = false;
  }

  /**
   * An engine save error for this device fails every waiting listener with the given text.
   */
  @Override
  public void onStateSaveError(int pluginPtr, String stateFile)
  {
    assert Asserts.check(isInMainThread());

    if (pluginPtr != System.identityHashCode(this)) {
      return;
    }

    completeStateSave(stateFile);
  }

  /**
   * Ends an outstanding save without adopting a file: both saving flags are cleared, each listener
   * receives onStateSaveFailed with the given text, and the listener list and pluginStateFile are
   * reset together, as checkInvariants expects.
   */
  private void completeStateSave(String successValue)
  {
    assert Asserts.check(isInMainThread());
    assert Asserts.check(pluginStateFile != null);

    setSavingState(false);
    savingState = false;

    for (StateSaveListener callback : stateSaveCallbacks ) {
      assert Asserts.check(callback != null);
      callback.onStateSaveFailed(this, successValue);
    }

    stateSaveCallbacks.clear();
    pluginStateFile = null;
  }

  /**
   * Only the reply to the latest loadProgram request counts; stateRequestId grows with each
   * request, so replies to superseded ones fail the comparison. Any pending parameter values are
   * applied after the program loads.
   */
  @Override
  protected void onProgramLoaded(int pluginPtr, String latencyStr)
  {
    if (pluginPtr != stateRequestId) {
      return;
    }
    applyPresetParams();
  }

  @Override
  protected void onProgramLoadFailed(int pluginId, String text)
  {
    if (pluginId != stateRequestId) {
      return;
    }
  }

  /**
   * Runs when the engine has written a state file. A save from requestStateSave (savingState
   * false) adopts the file as this device's state file; one from saveState, which targets a
   * caller's file, only clears the saving flags. Either way every waiting listener gets
   * onStateSaved and the list is emptied.
   */
  @Override
  public void onStateSaved(int pluginPtr, String stateFile)
  {
    assert Asserts.check(isInMainThread());
    assert Asserts.check(!stateFile.isEmpty());

    if (pluginPtr != System.identityHashCode(this)) {
      return;
    }

    if (!savingState) {
      assert Asserts.check((pluginStateFile != null) ? (new File(stateFile).equals(pluginStateFile)) : true);
      assert Asserts.check(new File(stateFile).isFile());
      assert Asserts.verify(!copyingState);
      // Here cached means the new file must be adopted; it turns false only when an identical
      // earlier file is kept instead.
      boolean cached = true;

      File targetFile = new File(stateFile);

      // Keep the previous state file if the new one has the same contents
      if (!stateFilePath.isEmpty()) {
        File cachedFile = new File(stateFilePath);

        // Contents are compared only when both files sit in the same directory; an IOException
        // leaves cached true, so the new file is adopted.
        if (cachedFile.getParentFile().equals(targetFile.getParentFile())) {
          try {
            cached = !FileUtils2.contentEquals(cachedFile, targetFile);
            if (!cached) {
              targetFile.delete();
              targetFile = cachedFile;
            }
          } catch (IOException e) {}
        }
      }

      // copyingState suppresses the reload in setPluginPath and the path rebuild and notification
      // in onStateFileNameChanged while name and path are set directly here.
      copyingState = true;
      setSavingState(false);

      if (cached) {
        setStateFileName(targetFile.getName());
        setStateFilePath(targetFile.getPath());
      }

      assert Asserts.check(!stateFileName.isEmpty());
      assert Asserts.check(!stateFilePath.isEmpty());
      assert Asserts.check(new File(stateFilePath).getName().equals(stateFileName));
      assert Asserts.check(new File(stateFilePath).isFile());
      assert Asserts.check(hasStateFile());
      assert Asserts.check(targetFile.isFile());

      pluginStateFile = null;
      copyingState = false;

      // With the editor window open the state stays marked modified; otherwise the saved file now
      // matches the plug-in.
      if (!hasEditor || !windowOpen) {
        setStateModified(false);
      }
    } else {
      pluginStateFile = null;
      setSavingState(false);
      savingState = false;
    }

    assert Asserts.check(!isSavingState());
    assert Asserts.check(!savingState);

    for (StateSaveListener callback : stateSaveCallbacks ) {
      assert Asserts.check(callback != null);
      callback.onStateSaved(this);
    }
    stateSaveCallbacks.clear();
  }

  /**
   * An activated chain queues the plug-in again from NOT_LOADED, COULD_NOT_LOAD_PLUGIN or CRASHED,
   * so failed and crashed plug-ins get another attempt; other states are left to their running
   * transition.
   */
  @Override
  protected void onChainActivated()
  {
    if ((loadState == PluginLoadState.NOT_LOADED) ||
        (loadState == PluginLoadState.COULD_NOT_LOAD_PLUGIN) ||
        (loadState == PluginLoadState.CRASHED)) {
      Project project = getProject();
      if ((project != null) && (getChainDevice().isActive())) {
        activatePlugin(project);
      }
    }
  }

  /**
   * Opens the editor in the engine, only for a loaded plug-in with an editor, a connected engine
   * and a window session. A stored custom size is used only if UndoRegistry finds metrics for it;
   * otherwise the session default applies and the custom-size flag is sent as false. The stored
   * position is sent with its own hasPosition flag. Opening marks the state modified.
   */
  private void openPluginWindow(boolean visible)
  {
    Project project = getProject();
    WindowSession windowSession = UndoRegistry.getWindowSession();

    if (!hasEditor || (project == null) || !project.isEngineConnected() || (loadState != PluginLoadState.LOADED) ||
        (windowSession == null)) {
      return;
    }

    long sessionId = windowSession.getId();
    // Kept so onWindowClosed can close the matching window session.
    this.sessionId = sessionId;

    LayoutMetrics windowMetrics = windowSession.getDefaultMetrics();

    PluginUiState pluginUiState = getChainDevice().getUiState();
    boolean hasCustomSize = pluginUiState.hasCustomSize();
    int customWidth = 0;
    int customHeight = 0;

    if (hasCustomSize) {
      customWidth = pluginUiState.getWidth();
      customHeight = pluginUiState.getHeight();

      LayoutMetrics lastSize = UndoRegistry.findMetrics(customWidth, customHeight);
      if (lastSize == null) {
        hasCustomSize = false;
        customWidth = 0;
        customHeight = 0;
      } else {
        windowMetrics = lastSize;
      }
    }

    assert Asserts.check(windowMetrics != null);

    sendOpenWindow(sessionId, visible, getWindowTitle(), hasCustomSize, customWidth, customHeight,
        pluginUiState.getX(), pluginUiState.getY(), pluginUiState.hasPosition(), windowMetrics.getRowCount(),
        windowMetrics.getColumnCount(), windowMetrics.getDepth(), windowMetrics.getOffset(), windowMetrics.getScale());
    setWindowOpen(true);
    setStateModified(true);
  }

  private Track2 getTrack()
  {
    return (Track2) findAncestor(Track2.class);
  }

  @Override
  protected void onCloseRequested()
  {
    sendCloseWindow();
  }

  /**
   * Coalesces requests: the first posts sendPendingStateId for later, and calls before it runs
   * only replace pendingName, so only the last name is sent. Without a processor lookup the
   * request is dropped and pendingName stays null.
   */
  @Override
  protected void loadProgram(String name)
  {
    if (pendingName == null) {
      ProcessorLookup procLookup = getProcessorLookup();
      if (procLookup != null) {
        pendingName = name;
        procLookup.postLater(() -> sendPendingStateId());
      }
    } else {
      pendingName = name;
    }
  }

  /**
   * Each send gets a fresh request id, which onProgramLoaded compares against.
   */
  private void sendPendingStateId()
  {
    assert Asserts.check(pendingName != null);
    stateRequestId++;
    sendLoadProgram(stateRequestId, pendingName);
    pendingName = null;
  }

  /**
   * True when the state has unsaved changes, when the state file name is external and the caller
   * is not using relative state paths, or when hasStateFile finds no file; a device with no state
   * file name passes that last test.
   */
  public boolean hasMissingState(boolean isStatePathRelative)
  {
    if (hasUnsavedState()) {
      return true;
    }

    if (!isStatePathRelative && FileUrls.isExternal(stateFileName)) {
      return true;
    }

    if (!hasStateFile()) {
      return true;
    }

    return false;
  }

  /**
   * Asks the engine to write the current state into the caller's file. It fails through the
   * callback when the engine is disconnected, the plug-in is not loaded or another save holds
   * pluginStateFile. The callback is wrapped as a state-save listener, savingState marks the save
   * as external for onStateSaved, and a StateSaveTimeout is scheduled.
   */
  @Override
  public void saveState(File file, Completion callback)
  {
    assert Asserts.check(isInMainThread());
    assert Asserts.check(callback != null);

    Project project = getProject();
    if (!project.isEngineConnected()) {
      if (callback != null) {
        callback.fail("Engine is not connected");
      }
      return;
    }

    if (loadState != PluginLoadState.LOADED) {
      if (callback != null) {
        callback.fail("The plug-in is not currently loaded");
      }
      return;
    }

    assert Asserts.check(project.isEngineConnected() && (loadState == PluginLoadState.LOADED));
    if (pluginStateFile != null) {
      if (callback != null) {
        callback.fail("The plug-in is currently saving its state");
      }
      return;
    }

    if (callback != null) {
      LoadListenerAdapter callbackAdapter = new LoadListenerAdapter(this, callback);
      stateSaveCallbacks.add(callbackAdapter);
    }

    assert Asserts.check(!isSavingState());
    setSavingState(true);
    savingState = true;
    pluginStateFile = file;
    sendSaveState(System.identityHashCode(this), file.getAbsolutePath());

    Scheduler2.getTimer().schedule(new StateSaveTimeout(this, project), 10000L);
  }

  /**
   * Makes sure the device's own state file is current and local, then reports to the listener.
   * With a loaded plug-in and connected engine it asks for a fresh save into a new file, or joins
   * one already running, so several requests share one engine write. Otherwise no engine call is
   * made: an external file is copied locally under a new name, or a missing local file is
   * recovered from the project's plugin-states folder, before onStateSaved, or onNoState when no
   * state is kept.
   */
  public void requestStateSave(StateSaveListener callback)
  {
    assert Asserts.check(isInMainThread());
    assert Asserts.check(callback != null);
    assert Asserts.check(!stateSaveCallbacks.contains(callback));

    Project project = getProject();
    if (project == null) {
      if (callback != null) {
        callback.onStateSaveFailed(this, "Plugin is no longer in the document");
      }
      return;
    }

    assert Asserts.check(project != null);

    // A random UUID name with the format's extension means the new file should not exist yet, as
    // the assertion below checks.
    String fileName = UUID.randomUUID() + "." + getStateFormat().getExtension();
    File file = FileUrls.resolve(fileName);
    assert Asserts.check(file != null);
    assert Asserts.check(!file.isFile());

    boolean engineConnected = project.isEngineConnected() && (loadState == PluginLoadState.LOADED);

    if (engineConnected) {
      if (callback != null) {
        stateSaveCallbacks.add(callback);
      }

      // Only the first request sends; later ones wait on the same pluginStateFile and are notified
      // when it completes.
      if (pluginStateFile == null) {
        assert Asserts.check(!isSavingState());
        setSavingState(true);
        pluginStateFile = file;
        sendSaveState(System.identityHashCode(this), file.getAbsolutePath());

        Scheduler2.getTimer().schedule(new StateSaveTimeout(this, project), 10000L);
      }
    } else {
      if (FileUrls.isExternal(stateFileName)) {
        File currentFile = FileUrls.resolve(stateFileName);
        // The local copy keeps the external file's extension under a fresh UUID name, and
        // copyingState is set around the rename as in onStateSaved.
        String localizedFileName = UUID.randomUUID() + "." + FileUtils2.getExtension(stateFileName);
        File cachedFile = FileUrls.resolve(localizedFileName);

        try {
          CacheFile.of(currentFile).copyTo(cachedFile);
          copyingState = true;
          setStateFileName(localizedFileName);
          copyingState = false;
          setStateModified(false);
        } catch (IOException ex) {
          if (callback != null) {
            callback.onStateSaveFailed(this, "Could not copy external plugin state file to temporary plugin " +
                "states folder: " + ex.getMessage());
          }
          return;
        }
      } else if (!hasStateFile()) {
        assert Asserts.check(!stateFileName.isEmpty());

        CacheFile unifiedStateFile = null;

        // A project saved to disk may keep state files under plugin-states; that copy is used only
        // if it exists, and a project with an empty path has none.
        if (!project.getProjectPath().isEmpty()) {
          CacheFile unifiedFile = CacheFile.forPath(project.getProjectPath()).resolve("plugin-states/" + stateFileName);
          if (unifiedFile.exists()) {
            unifiedStateFile = unifiedFile;
          }
        }

        if (unifiedStateFile == null) {
          if (callback != null) {
            callback.onStateSaveFailed(this, "Plugin state file " + stateFileName + " is missing");
          }
          return;
        }

        File cachedFile = new File(stateFilePath);
        try {
          unifiedStateFile.copyTo(cachedFile);
          setStateModified(false);
        } catch (IOException ex) {
          if (callback != null) {
            callback.onStateSaveFailed(this, "Could not copy plugin state file in old location to temporary " +
                "plugin states folder: " + ex.getMessage());
          }
          return;
        }
      }

      assert Asserts.check(pluginStateFile == null);

      if (callback != null) {
        if (!stateFileName.isEmpty()) {
          callback.onStateSaved(this);
        } else {
          callback.onNoState(this);
        }
      }
    }
  }

  /**
   * With the engine gone the window is marked closed, any device not missing its plug-in returns
   * to NOT_LOADED, an outstanding save fails with a translated message, and current user values
   * become pending states for the next load.
   */
  @Override
  public void onEngineDisconnected(Project project)
  {
    assert Asserts.check(isInMainThread());

    setWindowOpen(false);

    if (loadState != PluginLoadState.PLUGIN_MISSING) {
      setLoadState(PluginLoadState.NOT_LOADED);
    }
    if (pluginStateFile != null) {
      completeStateSave(Scheduler2.translate("error.engine_disconnected_when_saving_plugin"));
    }

    resetRemoteControls();
  }

  /**
   * Replaces the pending states with a snapshot of every parameter that has a user value, so
   * applyPresetParams restores them once the plug-in loads again.
   */
  public void resetRemoteControls()
  {
    clearPendingParameterStates();

    for (AutomatableParameter param : getParameters()) {
      if (param.hasUserValue()) {
        ParameterState data = ParameterState.capture(param);
        addPendingParameterState(data);
      }
    }
  }

  /**
   * Rebuilds the absolute state path against the given project rather than the device's own.
   */
  public void refreshStatePath(Project project)
  {
    updateStateFilePath(project);
  }

  /** Rebuilds the state file path against the device's project, when it has one. */
  void updateStateFilePath()
  {
    Project project = getProject();
    if (project != null) {
      updateStateFilePath(project);
    }
  }

  /** A parameter's value changed: the device's state, and so its project, changed. */
  void notifyOwner()
  {
    notifyChanged();
  }

  /**
   * The absolute path is resolved through FileUrls from the relative state file name; no relative
   * name gives an empty path.
   */
  private void updateStateFilePath(Project project)
  {
    assert Asserts.check(project != null);

    String relativeStateFile = getRelativeStateFile();
    if (!relativeStateFile.isEmpty()) {
      String absoluteStateFile = FileUrls.resolve(relativeStateFile).getAbsolutePath();
      setStateFilePath(absoluteStateFile);
    } else {
      setStateFilePath("");
    }
  }

  /** The name of the plug-in's state file (empty when it keeps none); an external one is a file URL. */
  public String getStateFileName()
  {
    return stateFileName;
  }

  /**
   * A device with no state file name needs none and counts as having one. Otherwise the path is
   * rebuilt if still empty, and the answer is whether it names an existing regular file.
   */
  public boolean hasStateFile()
  {
    if (stateFileName.isEmpty()) {
      return true;
    }

    assert Asserts.check(!stateFilePath.isEmpty());
    if (stateFilePath.isEmpty()) {
      Project project = getProject();
      if (project != null) {
        updateStateFilePath(project);
      }
    }

    return new File(stateFilePath).isFile();
  }

  protected abstract AutomatableParameter getParameterAt(int index);

  /**
   * Opens a parameter list from the engine: onParameterInfo collects only while pendingParameters
   * is non-null, and onParameterListEnd consumes and clears it; count only sizes the list.
   */
  @Override
  protected void onParameterListBegin(int pluginPtr, int count)
  {
    if (pluginPtr != System.identityHashCode(this)) {
      return;
    }
    assert Asserts.check(pendingParameters == null);
    pendingParameters = new ArrayList<>(count);

    Project project = getProject();
    assert Asserts.check(project != null);
  }

  /**
   * Merges the reported list into the device's parameters inside one project batch. Existing
   * parameters are bound to the descriptor with the same id; unmatched ones already pinned are set
   * aside and re-added last, other unmatched ones are pinned through attachParam and removed. The
   * list keeps its longest prefix already in reported order, the rest is removed, and the
   * remaining reported parameters and then the pinned ones are appended, as checkParamOrder
   * verifies.
   */
  @Override
  protected void onParameterListEnd(int pluginPtr, boolean isEnabled)
  {
    if (pluginPtr != System.identityHashCode(this)) {
      return;
    }

    Project project = getProject();
    project.beginBatch();

    boolean paramAdded = false;
    boolean paramOrderChanged = false;

    // Ids must be unique within one report; the map gives each existing parameter a direct lookup
    // of its descriptor.
    IntMultiMap index = new IntHashMultiMap(pendingParameters.size());

    for (ParameterDescriptor param : pendingParameters) {
      int paramPtr = param.getId();
      assert Asserts.check(index.get(paramPtr) == null);
      index.put(paramPtr, param);
      assert Asserts.check(index.get(paramPtr) == param);
    }

    List<AutomatableParameter> nonMappableParams = null;
    List<AutomatableParameter> alwaysMappedParams = null;

    for (AutomatableParameter param : getParameters()) {
      int paramPtr = getParamId(param);
      ParameterDescriptor desc = (ParameterDescriptor) index.get(paramPtr);

      if (desc == null) {
        if (PinnedParameters.contains(param)) {
          if (alwaysMappedParams == null) {
            alwaysMappedParams = new ArrayList<>(4);
          }

          param.setPinned(true);
          alwaysMappedParams.add(param);
        } else {
          if (nonMappableParams == null) {
            nonMappableParams = new ArrayList<>();
            paramOrderChanged = true;
          }
          nonMappableParams.add(param);
        }
      } else {
        desc.bind(param);
      }
    }

    // Any descriptor whose apply returns true marks the list as changed, so listeners are notified
    // below.
    for (ParameterDescriptor pd : pendingParameters) {
      if (pd.apply(this)) {
        paramAdded = true;
      }
    }

    if (nonMappableParams != null) {
      for (AutomatableParameter param : nonMappableParams) {
        attachParam(param);
      }
    }

    // Keep the leading parameters that are already in the reported order
    int firstToRemove = 0;
    // Example: current [A, B, C], reported [A, C, D]: the prefix stops at index 1, B and C are
    // removed, then C and D are appended, giving [A, C, D] followed by pinned parameters.
    while ((firstToRemove < getParameterCount()) && (firstToRemove < pendingParameters.size()) &&
        (getParameter(firstToRemove) == ((ParameterDescriptor) pendingParameters.get(firstToRemove)).getParameter())) {
      ++firstToRemove;
    }

    // i is never advanced: each removal shrinks the list, so the loop ends when the count falls to
    // firstToRemove.
    for (int i = firstToRemove; i < getParameterCount(); ) {
      removeParameter(getParameter(i), false);
    }

    for (int i = firstToRemove; i < pendingParameters.size(); ++i) {
      AutomatableParameter param = ((ParameterDescriptor) pendingParameters.get(i)).getParameter();
      assert Asserts.check(!param.isPinned());
      addParameter(param);
    }

    if (alwaysMappedParams != null) {
      for (AutomatableParameter param : alwaysMappedParams) {
        assert Asserts.check(param.isPinned());
        addParameter(param);
      }
    }

    assert Asserts.check(pendingParameters != null);
    assert Asserts.check(checkParamOrder());
    pendingParameters = null;

    // A selection that is gone, detached or pinned moves to the first visible unpinned parameter,
    // or to none when no parameter qualifies.
    if ((selectedParameter == null) || (selectedParameter.getParent() == null) || (selectedParameter.isPinned())) {
      AutomatableParameter param = findDirtyParam();
      selectParameter((SelectableParameter) param);
    }

    if (paramOrderChanged || paramAdded) {
      getChainDevice().onParametersChanged();
    }

    assert Asserts.check(project != null);
    project.endBatch();

    // Notification comes after endBatch, once the list is complete; the engine's isEnabled flag
    // decides whether parameter-ready listeners are told.
    if (paramAdded || paramOrderChanged) {
      notifyChanged();
    }
    if (isEnabled) {
      notifyParametersReady();
    }

    refresh();
  }

  /**
   * First visible, unpinned parameter in list order, or null.
   */
  private AutomatableParameter findDirtyParam()
  {
    for (AutomatableParameter param : getParameters()) {
      if (param.isVisible() && !param.isPinned()) {
        return param;
      }
    }
    return null;
  }

  /**
   * The first entries must be the reported parameters in reported order and unpinned, every later
   * entry pinned and recorded in PinnedParameters. Always returns true so it can sit inside an
   * assertion.
   */
  private boolean checkParamOrder()
  {
    assert Asserts.check(getParameterCount() >= pendingParameters.size());

    for (int i = 0; i < pendingParameters.size(); i++) {
      AutomatableParameter param = getParameter(i);
      assert Asserts.check(!param.isPinned());
      assert Asserts.check(param == ((ParameterDescriptor) pendingParameters.get(i)).getParameter());
    }

    for (int i = pendingParameters.size(); i < getParameterCount(); i++) {
      AutomatableParameter param = getParameter(i);

      assert Asserts.check(param.isPinned());
      assert Asserts.check(PinnedParameters.contains(param));
    }
    return true;
  }

  /**
   * Moves a parameter the engine no longer reports into PinnedParameters, drops it from the remote
   * controls and removes it from the list; it must belong to this device and not be pinned yet.
   */
  private void attachParam(AutomatableParameter param)
  {
    assert Asserts.check(!PinnedParameters.contains(param));
    assert Asserts.check(param != null);
    assert Asserts.check(param.getParent() == this);

    PinnedParameters.add((TrackedParameter) param);
    getRemoteControls().removeParameter(param);

    removeParameter(param, true);
  }

  /**
   * Only the first call until the posted task runs posts one, and the flag is cleared after
   * refreshParameters completes.
   */
  void scheduleRefresh()
  {
    if (stateSavePending) {
      return;
    }
    stateSavePending = true;

    ProcessorLookup procLookup = getProcessorLookup();
    if (procLookup != null) {
      procLookup.postLater(() -> {
        refreshParameters();
        stateSavePending = false;
      });
    }
  }

  /**
   * Indexes outside the parameter list are ignored after the soft check.
   */
  @Override
  protected void onParameterNameChanged(int index, String name, String label)
  {
    assert Asserts.expect(index >= 0);
    if ((index >= 0) && (index < getParameterCount())) {
      AutomatableParameter param = getParameter(index);
      param.setName(name);
      param.setLabel(label);
    }
  }

  protected abstract boolean supportsParameterRange();

  /**
   * Each report becomes a descriptor appended in report order, which becomes the parameter order
   * at onParameterListEnd; reports outside a begin/end pair are dropped. The value must lie in
   * 0..1, and originValue lies in 0..1 for subclasses supporting a range and is -1.0 otherwise.
   */
  @Override
  protected void onParameterInfo(int pluginPtr, int paramPtr, String paramValue,
                                 double unmodulatedValue, String groupName, String name, boolean isAutomatable,
                                 String label, String unitLabel, boolean hasRange, boolean isDiscrete,
                                 int rangeMin, int rangeMax, double originValue)
  {
    assert Asserts.check((usesParamIndexing() ? (pluginPtr == paramPtr) : true));
    assert Asserts.check((paramValue != null) && !paramValue.isEmpty());
    assert Asserts.check((unmodulatedValue >= 0) && (unmodulatedValue <= 1));
    assert Asserts.check((isDiscrete ? (rangeMin != rangeMax) : true));
    assert Asserts.expect(supportsParameterRange() ? ((0.0 <= originValue) && (originValue <= 1.0)) : true);
    assert Asserts.expect(!supportsParameterRange() ? (originValue == -1.0) : true);
    assert Asserts.check(isAutomatable);

    if (pendingParameters == null) {
      return;
    }
    assert Asserts.check(pendingParameters != null);

    pendingParameters.add(new ParameterDescriptor(pluginPtr, paramPtr,
        paramValue, unmodulatedValue, groupName, name, isAutomatable, label, unitLabel, hasRange,
        isDiscrete, rangeMin, rangeMax, originValue));
  }

  /**
   * Starts an edit gesture on the touched parameter and reports a change; onParameterReleased ends
   * it. Indexes outside the list are ignored.
   */
  @Override
  protected void onParameterTouched(int paramIndex)
  {
    assert Asserts.expect((paramIndex >= 0) && (paramIndex < getParameterCount()));

    if ((paramIndex >= 0) && (paramIndex < getParameterCount())) {
      AutomatableParameter param = getParameter(paramIndex);
      param.beginGesture();
      notifyChanged();
      param.setGestureDirty(false);
    }
  }

  @Override
  protected void onParameterReleased(int paramIndex)
  {
    assert Asserts.expect((paramIndex >= 0) && (paramIndex < getParameterCount()));

    if ((paramIndex >= 0) && (paramIndex < getParameterCount())) {
      AutomatableParameter param = getParameter(paramIndex);
      param.endGesture();
      param.setTouchPending(false);
    }
  }

  @Override
  public void onDetached()
  {
    super.onDetached();
    assert Asserts.verify(!active);
  }

  /**
   * On joining a project the state path is rebuilt, the device registers in the project's plug-in
   * registry, and it is queued when the engine is connected, the chain enabled and no load is
   * running, done or impossible. A device marked by markPendingState opens its window after a user
   * action, at once if loaded, else once loading finishes. The mark is cleared either way, and the
   * active-state listener attached here is removed in onRemovedFromProject.
   */
  @Override
  protected void onAddedToProject(Project project)
  {
    super.onAddedToProject(project);
    assert Asserts.verify(!active);

    updateStateFilePath(project);

    project.getPluginRegistry(this).add(this);

    if (project.isEngineConnected() && getChainDevice().isEnabled() && (loadState != PluginLoadState.QUEUED_FOR_LOADING) &&
        (loadState != PluginLoadState.LOADING) && (loadState != PluginLoadState.PLUGIN_MISSING) &&
        (loadState != PluginLoadState.LOADED) && (loadState != PluginLoadState.UNLOADING)) {
      activatePlugin(project);
    }

    // Inside a TemporaryContainer, without a processor lookup, or for non-user actions the window
    // request is skipped.
    if (project.isEngineConnected() && pendingPluginState &&
        !(getParent() instanceof TemporaryContainer)
        && (project.getProcessorLookup() != null)) {
      UndoContext gen = UndoContext.of((ProcessorHost) this);
      if ((gen != null) && gen.isUserAction()) {
        if (loadState == PluginLoadState.LOADED) {
          openPluginWindow(false);
        } else {
          loadPending = true;
        }
      }
    }
    getChainDevice().getActiveState().addListener(stateListener);

    pendingPluginState = false;
  }

  /**
   * Undoes onAddedToProject: busy cleared, registry entry and active-state listener removed. When
   * isPluginPtr is set, an outstanding save fails with a translated message and a device not
   * missing its plug-in goes back to NOT_LOADED.
   */
  @Override
  protected void onRemovedFromProject(Project project, boolean isPluginPtr)
  {
    setBusy(false);

    project.getPluginRegistry(this).remove(this);

    if (pluginStateFile != null) {
      if (isPluginPtr) {
        completeStateSave(Scheduler2.translate("error.plugin_deleted_while_saving"));
      }
    }

    if (isPluginPtr && (loadState != PluginLoadState.PLUGIN_MISSING)) {
      setLoadState(PluginLoadState.NOT_LOADED);
    }

    getChainDevice().getActiveState().removeListener(stateListener);

    super.onRemovedFromProject(project, isPluginPtr);
  }

  /**
   * Only changes on a loaded plug-in in a project, and not replays from applyPresetParams, mark
   * both the plug-in state and the project modified.
   */
  @Override
  protected void onParameterValueChanged()
  {
    Project project = getProject();
    if ((loadState == PluginLoadState.LOADED) && (project != null) &&
        !restoringState) {
      setStateModified(true);
      project.markModified();
    }
  }

  public void flushState()
  {
    setStateModified(true);
  }

  /**
   * Resizes the program list to count by adding unnamed slots at the end or removing the last
   * ones. Example: with 3 slots, count 5 adds slots with indexes 3 and 4, while count 1 removes
   * two from the end. A plug-in counts as having programs only with more than one.
   */
  @Override
  protected void onProgramCountChanged(int count)
  {
    int size = getProgramCount();
    int delta = count - size;

    if (delta > 0) {
      for (int i = 0; i < delta; i++) {
        addProgram(ProgramSlot.create("", size + i));
      }
    } else if (delta < 0) {
      for (int i = 0; i < -delta; i++) {
        removeProgram(getProgram(getProgramCount() - 1), true);
      }
    }

    setHasPrograms(count > 1);
  }

  @Override
  protected void onProgramsRefreshed()
  {
  }

  /**
   * Bounds check for program indexes: false for negatives and for any index at or past the count.
   */
  private boolean findSlot(int index)
  {
    return (index >= 0) && (index < getProgramCount());
  }

  @Override
  protected void onProgramNameChanged(int index, String name)
  {
    if (findSlot(index)) {
      getProgram(index).setName(name);
    }
  }

  /**
   * An index out of range clears the current program and resets the index to 0.
   */
  @Override
  protected void onCurrentProgramChanged(int index)
  {
    if (findSlot(index)) {
      setCurrentProgram((Labeled2) getProgram(index));
      setCurrentProgramIndex(index);
    } else {
      setCurrentProgram((Labeled2) null);
      setCurrentProgramIndex(0);
    }

    notifyChanged();
  }

  /**
   * Builds preset entries from a tab-separated name list placed row by row on a grid of 128
   * columns and 16 rows. Empty names are skipped but still take a cell, so positions follow the
   * list. After the cell at row 15, column 127 the row becomes 16 and the loop breaks, so names
   * past 2048 are ignored. An empty result, like hasPresets false, leaves presetEntries null; the
   * chain device then refreshes its programs.
   */
  @Override
  protected void onProgramNames(boolean hasPresets, String names)
  {
    if (hasPresets) {
      presetEntries = new ArrayList<>();

      int row = 0;
      int column = 0;
      final int maxColumn = 127;
      final int maxRow = 15;

      String[] names2 = names.split("[\t]");

      for (String name : names2) {
        if (!name.isEmpty()) {
          presetEntries.add(ProgramEntry.create(row, column, name, Color3.DEFAULT));
        }

        column += 1;
        if (column > maxColumn) {
          row += 1;
          column = 0;
        }

        if (row > maxRow) {
          break;
        }
      }

      if (presetEntries.isEmpty()) {
        presetEntries = null;
      }
    } else {
      presetEntries = null;
    }

    ChainDevice chainDevice = (ChainDevice) findAncestor(ChainDevice.class);
    if (chainDevice != null) {
      chainDevice.refreshPrograms();
    }
  }

  /**
   * null when the plug-in reported no usable preset names.
   */
  public ArrayList getPresetEntries()
  {
    return presetEntries;
  }

  @Override
  protected void setSelectedProgram(ProgramSlot slot)
  {
    super.setSelectedProgram(slot);

    if (slot != null) {
      setCurrentProgramIndex(indexOf((Labeled2) slot));
    }

    notifyChanged();
  }

  @Override
  public String getKey()
  {
    return "CONTENTS";
  }

  @Override
  public void collectProperties(boolean toParent, Map destination)
  {
  }

  /**
   * Resolves a stored path to an owned object: fixed keys for the MIDI input, output FX, output
   * chains and parameter pages, PARAM plus a decimal parameter index, or PID plus the hex id from
   * formatPluginId. Unknown paths give null; a malformed or negative number throws
   * InvalidPresetIdentifierException. Example: PARAM3 gives the parameter whose index is 3, or
   * null if none has it.
   */
  @Override
  public NamedValue lookup(String path)
      throws InvalidPresetIdentifierException
  {
    if (path.equals("MIDI_IN")) {
      return getMidiInput();
    }

    if (path.equals("OUT_FX")) {
      return getOutputFx();
    }

    if (path.startsWith("PARAM")) {
      String paramStr = path.substring("PARAM".length());
      try {
        int idx = ByteEncoder.parseInt(paramStr);
        if (idx < 0) {
          throw new InvalidPresetIdentifierException(path,
              "Parameter index cannot be negative: " + idx);
        }
        return findParameterById(idx);
      } catch (NumberParseException e) {
        throw new InvalidPresetIdentifierException(path, e);
      }
    }

    if (path.startsWith("PID")) {
      return getParamById(parsePluginId(path));
    }

    if (path.equals("OUTPUT_CHAINS")) {
      return getOutputChains();
    }

    if (path.equals((getParameterPages().getKey()))) {
      return getParameterPages();
    }

    return null;
  }

  /**
   * Linear search by parameter index; null when no parameter carries it.
   */
  public AutomatableParameter findParameterById(int index)
  {
    for (AutomatableParameter param : getParameters()) {
      if (param.getIndex() == index) {
        return param;
      }
    }
    return null;
  }

  public abstract AutomatableParameter getParamById(int id);

  public abstract boolean usesParamIndexing();

  public abstract int getParamId(AutomatableParameter param);


  /**
   * Chooses a key lookup accepts: PARAM plus the index when the subclass uses index ids, otherwise
   * PID plus the hex id.
   */
  final String formatParamKey(AutomatableParameter param)
  {
    if (usesParamIndexing()) {
      return formatParamId(param);
    } else {
      return formatPluginIdOf(param);
    }
  }

  String formatParamId(AutomatableParameter param)
  {
    assert Asserts.check(param.getParent() == this);
    int paramIndex = param.getIndex();
    assert Asserts.check(paramIndex >= 0);
    return "PARAM" + paramIndex;
  }

  private String formatPluginIdOf(AutomatableParameter param)
  {
    assert Asserts.check(param.getParent() == this);
    return formatPluginId(getParamId(param));
  }

  /**
   * Ids are written as unsigned hex so negatives round-trip: -1 becomes PIDffffffff, which
   * parsePluginId reads as the long 4294967295 and narrows back to -1. The assertion checks this
   * round trip on each call.
   */
  public static String formatPluginId(int pluginId)
  {
    String idStr = "PID" + Long.toHexString(Integer.toUnsignedLong(pluginId));
    assert Asserts.check(verifyPluginId(idStr, pluginId));
    return idStr;
  }

  /**
   * Assertion helper that always returns true; a mismatch fails inside.
   */
  private static boolean verifyPluginId(String formattedPid, int id)
  {
    try {
      int parsed = parsePluginId(formattedPid);
      assert Asserts.check(parsed == id);
    } catch (InvalidPresetIdentifierException e) {
      assert Asserts.check(false);
    }
    return true;
  }

  /**
   * Parses the hex after PID as a long and narrows it to int, keeping the low 32 bits; parse
   * failures are rethrown as InvalidPresetIdentifierException naming the path.
   */
  public static int parsePluginId(String path)
      throws InvalidPresetIdentifierException
  {
    assert Asserts.check(path.startsWith("PID"));
    String hexStr = path.substring("PID".length());
    try {
      long val = ByteEncoder.parseLong(hexStr, 16);
      return (int) val;
    } catch (NumberParseException e) {
      throw new InvalidPresetIdentifierException(path, e);
    } catch (ArithmeticException e) {
      throw new InvalidPresetIdentifierException(path, e);
    }
  }

  /**
   * NOTE_TO_AUDIO devices record reported values below 64 as zero; all other reports are stored
   * unchanged.
   */
  @Override
  protected void onLatencyReported(int id)
  {
    if ((id < 64) && getDeviceType().equals(PortFacet.NOTE_TO_AUDIO)) {
      setLatency(0);
    } else {
      setLatency(id);
    }
  }

  @Override
  protected void onProcessingChanged(boolean isPresetLoaded)
  {
    setProcessing(isPresetLoaded);
  }

  @Override
  protected void onTailLengthChanged(int targetId)
  {
    super.onTailLengthChanged(targetId);
    updateTail();
  }

  /**
   * Records the start offset and remaps every parameter against the graph for the same range.
   */
  @Override
  public void remapParameters(ConnectionGraph group, int startPos, int endPos)
  {
    setRemapOffset(startPos);
    for (AutomatableParameter param : getParameters()) {
      param.remap(group, startPos, endPos);
    }
  }

  /**
   * Acts only when the requested visibility differs from windowOpen and a loaded plug-in may show
   * a window; opening goes through openPluginWindow with its own checks.
   */
  @Override
  protected void setWindowVisible(boolean visible)
  {
    Project project = getProject();

    if ((visible != windowOpen) && (project != null) && project.isEngineConnected() &&
        (loadState == PluginLoadState.LOADED) && isWindowAllowed()) {
      if (!visible) {
        sendCloseWindow();
        setWindowOpen(false);
      } else {
        openPluginWindow(false);
      }
    }
  }

  /**
   * The window session is closed only if this device still had the window marked open.
   */
  @Override
  protected void onWindowClosed()
  {
    if (windowOpen) {
      setWindowOpen(false);

      UndoRegistry.closeWindow(sessionId);
    }
  }

  public PluginChainDevice getChainDevice()
  {
    return (PluginChainDevice) super.getDeviceNode();
  }

  /**
   * Size and, below, position reported by the engine are stored on the chain device's UI state,
   * which openPluginWindow reads for the next opening.
   */
  @Override
  protected void onWindowResized(int width, int height)
  {
    PluginUiState pluginUIState = getChainDevice().getUiState();
    pluginUIState.setHasCustomSize(true);
    pluginUIState.setWidth(width);
    pluginUIState.setHeight(height);
  }

  @Override
  protected void onWindowMoved(int x, int y, boolean hasPosition)
  {
    PluginUiState pluginUIState = getChainDevice().getUiState();
    pluginUIState.setHasPosition(hasPosition);
    pluginUIState.setX(x);
    pluginUIState.setY(y);
  }

  /**
   * Visits each output chain's own device when it has one, then the devices of its chain;
   * visitNestedDevices skips the chain's own device.
   */
  @Override
  public void visitDevices(Consumer callback)
  {
    ChainList unitConnectivity = getOutputChains();
    if (unitConnectivity != null) {
      for (ChainSlot output : unitConnectivity.getItems()) {
        if (output.getDevice() != null) {
          callback.accept(output.getDevice());
        }
        output.getDeviceChain().visitDevices(callback);
      }
    }
  }

  @Override
  public void visitNestedDevices(Consumer callback)
  {
    ChainList unitConnectivity = getOutputChains();
    if (unitConnectivity != null) {
      for (ChainSlot output : unitConnectivity.getItems()) {
        output.getDeviceChain().visitNestedDevices(callback);
      }
    }
  }

  /**
   * Called once per graph pass: OBJECTS registers nodes, CONNECTIONS wires them. Signal path:
   * sidechain source to its selector to the chain device, MIDI input to the chain device, chain
   * device through each output chain into the output FX (or straight into it with no chains), and
   * the output FX output into the chain device's audio output and secondary output if present. The
   * base class adds its part last.
   */
  @Override
  public BaseObject buildConnections(ConnectionGraph socketPool, BaseObject connectionProvider, GraphPass rootTag)
  {
    if (rootTag.equals(GraphPass.OBJECTS)) {
      socketPool.addNode(getOutputChains());
      socketPool.addNode(getOutputFx());
    }

    ChainDevice chainDevice = getChainDevice();

    if (getSidechainInput() != null) {
      SourceSelector2 sr = getSidechainInput().getSelector();
      SignalSource dsr = sr.getSource();

      if (rootTag.equals(GraphPass.OBJECTS)) {
        socketPool.addNode(sr);
      }

      if (rootTag.equals(GraphPass.CONNECTIONS)) {
        if (dsr != null) {
          socketPool.connect(dsr, sr);
        }
        socketPool.connect(sr, chainDevice);
      }
    }

    if (midiInput != null) {
      if (rootTag.equals(GraphPass.OBJECTS)) {
        socketPool.addNode(midiInput);
      }

      if (rootTag.equals(GraphPass.CONNECTIONS)) {
        socketPool.connect(midiInput, chainDevice);
      }
    }

    OutputFx outputFormat = getOutputFx();

    // Each output chain builds its internal connections from the chain device and returns its last
    // node, which feeds the output FX.
    if (getOutputChains().size() > 0) {
      for (ChainSlot output : outputChains.getItems()) {
        BaseObject source = output.buildConnections(socketPool, chainDevice, rootTag);
        if (rootTag.equals(GraphPass.CONNECTIONS)) {
          socketPool.connect(source, getOutputFx());
        }
      }
    } else if (rootTag.equals(GraphPass.CONNECTIONS)) {
      socketPool.connect(chainDevice, getOutputFx());
    }

    BaseObject flOutput = outputFormat.getOutput().buildConnections(socketPool, getOutputFx(), rootTag);

    if (rootTag.equals(GraphPass.CONNECTIONS)) {
      socketPool.connect(flOutput, chainDevice.getAudioOutput());
      if (chainDevice.hasSecondaryOutput()) {
        socketPool.connect(flOutput, chainDevice.getSecondaryOutput());
      }
    }

    return super.buildConnections(socketPool, connectionProvider, rootTag);
  }

  @Override
  protected void reportMisbehaviour(String badThingDescription)
  {
    Asserts.logger.warning(getDisplayName() + " is misbehaving: " + badThingDescription);
  }

  /**
   * An outstanding save (pluginStateFile set) has at least one listener and no save has none; a
   * device in a project has output chains keyed OUTPUT_CHAINS; no program load is pending;
   * parameter ids and indexes are consistent.
   */
  @Override
  public void checkInvariants()
      throws InvariantFailedException
  {
    super.checkInvariants();
    assert Asserts.check((pluginStateFile != null) ? !stateSaveCallbacks.isEmpty() : true);
    assert Asserts.check((pluginStateFile == null) ? stateSaveCallbacks.isEmpty() : true);
    assert Asserts.verify(hasAncestor(Project.class) ? (outputChains != null) : true);
    assert Asserts.verify((outputChains != null) ? outputChains.getKey().equals("OUTPUT_CHAINS") : true);
    assert Asserts.check(pendingName == null);
    assert Asserts.check(checkConsistency());
  }

  /**
   * Each parameter's id and index are unique and non-negative, ids equal indexes for index-based
   * subclasses, and both lookups return the same parameter. Always returns true for use in an
   * assertion.
   */
  private boolean checkConsistency()
  {
    SlotSet ids = new BitSlotSet(getParameterCount());
    SlotSet indexes = new BitSlotSet(getParameterCount());

    for (AutomatableParameter param : getParameters()) {
      int pluginId = getParamId(param);
      assert Asserts.check(!ids.contains(pluginId));
      ids.add(pluginId);

      int index = param.getIndex();
      assert Asserts.check(index >= 0);
      assert Asserts.check(!indexes.contains(index));
      indexes.add(index);

      assert Asserts.check(usesParamIndexing() ? (pluginId == index) : true);
      assert Asserts.check(findParameterById(index) == param);
      assert Asserts.check(getParamById(pluginId) == param);
    }

    return true;
  }

  /**
   * Flags the device so onAddedToProject may open its window after a user action; it must not
   * already be set.
   */
  public void markPendingState()
  {
    assert Asserts.check(!pendingPluginState);
    pendingPluginState = true;
  }

  /**
   * Adds the state file name, when there is one, and the keys of the output chains and output FX
   * to the given set.
   */
  public void applyKeys(Set keys)
  {
    if (!stateFileName.isEmpty()) {
      keys.add(stateFileName);
    }

    ChainList unitConnectivity = getOutputChains();
    assert Asserts.check(unitConnectivity != null);
    unitConnectivity.collectKeys(keys);

    OutputFx output = getOutputFx();
    assert Asserts.check(output != null);
    if (output != null) {
      output.collectKeys(keys);
    }
  }

  @Override
  protected void onLoadStateChanging(PluginLoadState state)
  {
    super.onLoadStateChanging(state);
    // The device counts as busy only while LOADING.
    setBusy(state == PluginLoadState.LOADING);
  }

  /**
   * Keeps the enclosing track's count of active devices in step with this device's active flag.
   */
  @Override
  protected void onActiveChanged(boolean triggerLevel)
  {
    super.onActiveChanged(triggerLevel);

    Track2 track = (Track2) findAncestor(Track2.class);
    if (track != null) {
      if ((active)) {
        track.incrementActiveDevices();
      } else {
        track.decrementActiveDevices();
      }
    }
  }

  /**
   * Output chain lists here carry audio only, may be deleted and cannot be renamed.
   */
  @Override
  public void configureChains(ChainList connectivity)
  {
    connectivity.setAudioEnabled(true);
    connectivity.setNoteEnabled(false);
    connectivity.setDeletable(true);
    connectivity.setRenamable(false);
  }

  @Override
  public PortFacet getType()
  {
    return getDeviceType();
  }

  @Override
  public void refresh()
  {
    getParameterPages().refresh();
  }

  public abstract PluginType getPluginType();

  /**
   * Opens the window now when loaded; otherwise records the request, which onLoadStateChanged
   * honours once loading finishes.
   */
  protected void requestLoad()
  {
    assert Asserts.check(getProject() != null);
    if (loadState == PluginLoadState.LOADED) {
      openPluginWindow(false);
    } else {
      loadPending = true;
    }
  }

  public void setDpiMode(DpiAwareness dpiMode)
  {
    assert Asserts.check(dpiMode != null);
    this.dpiMode = dpiMode;
  }

  protected boolean hasRemoteControls()
  {
    return false;
  }

  /**
   * Deferred task for scheduleRemoteControls: the flag is cleared first so a new schedule can
   * follow, then the enclosing track's id, RGB color, name and UUID are sent to the engine if the
   * plug-in is still loaded and the subclass supports remote controls.
   */
  private void refreshAfterLoad()
  {
    remoteControlsScheduled = false;

    if (loadState != PluginLoadState.LOADED) {
      return;
    }

    if (!hasRemoteControls()) {
      return;
    }

    Track2 track = getTrack();
    if (track == null) {
      return;
    }

    sendTrackInfo(track.getId(), track.getColor().toRgb(), track.getName(), track.getUuid().toString());
  }

  /**
   * At most one refreshAfterLoad is queued at a time, and only for loaded plug-ins whose subclass
   * enables remote controls, which is false by default.
   */
  public void scheduleRemoteControls()
  {
    if (!hasRemoteControls()) {
      return;
    }

    if (loadState != PluginLoadState.LOADED) {
      return;
    }

    if (!remoteControlsScheduled) {
      remoteControlsScheduled = true;
      invokeLater(this::refreshAfterLoad);
    }
  }

  protected boolean supportsVisuals()
  {
    return false;
  }

  /**
   * Sends the note range of the track's input note filter, only when this device is first in the
   * track's chain and the input source is an active NoteFilterSource with a filter. The first
   * filter byte is the low note and the second the high; a single byte serves as both, so a filter
   * of {60} sends 60 to 60. Returns false when nothing was sent.
   */
  final boolean tryApplyVisuals()
  {
    PluginChainDevice chainDevice = getChainDevice();
    Track2 track = chainDevice.getTrack();

    if (track.getDeviceChain().getFirstDevice() != chainDevice) {
      return false;
    }

    SignalSource sr = track.getInputSelector().getSource();
    if ((sr != null) && (sr.isActive()) &&
        (sr instanceof NoteFilterSource)) {
      NoteFilterSource sampleSourceReference = (NoteFilterSource) sr;
      NoteFilter path = sampleSourceReference.getNoteFilter();
      if (path == null) {
        return false;
      }

      byte[] pathBytes = path.toBytes();
      int low = pathBytes[0];
      int high = (pathBytes.length > 1) ? pathBytes[1] : pathBytes[0];
      sendNoteRange(low, high);
      return true;
    }
    return false;
  }

  /**
   * Deferred task for scheduleVisuals; when no range applies, -1 is sent for both ends.
   */
  private final void applyVisualsNow()
  {
    visualsScheduled = false;

    if (loadState != PluginLoadState.LOADED) {
      return;
    }
    if (!supportsVisuals()) {
      return;
    }

    if (!tryApplyVisuals()) {
      int invalid = -1;
      sendNoteRange(invalid, invalid);
    }
  }

  /**
   * Same coalescing as scheduleRemoteControls, for subclasses whose supportsVisuals returns true.
   */
  public void scheduleVisuals()
  {
    if (!supportsVisuals()) {
      return;
    }
    if (loadState != PluginLoadState.LOADED) {
      return;
    }
    if (!visualsScheduled) {
      visualsScheduled = true;
      invokeLater(this::applyVisualsNow);
    }
  }

  /**
   * Queues another load for an active chain whose plug-in is NOT_LOADED, CRASHED or
   * COULD_NOT_LOAD_PLUGIN, provided the project's engine is connected.
   */
  void retryActivation()
  {
    assert Asserts.check(getChainDevice().isActive());

    if ((loadState == PluginLoadState.NOT_LOADED) || (loadState == PluginLoadState.CRASHED) ||
        (loadState == PluginLoadState.COULD_NOT_LOAD_PLUGIN)) {
      Project project = getProject();
      if ((project != null) && project.isEngineConnected()) {
        activatePlugin(project);
      }
    }
  }

  /**
   * Winds the plug-in down for an inactive chain by state: a queued device leaves its queue and
   * becomes NOT_LOADED, a loaded one moves to UNLOADING and asks the engine to unload, failed or
   * crashed ones reset to NOT_LOADED. Loading and unloading are left to finish; onPluginLoaded and
   * onPluginLoadFailed call this again when the chain is still inactive.
   */
  void deactivatePlugin()
  {
    assert Asserts.check(!getChainDevice().isActive());

    if ((loadState == PluginLoadState.NOT_LOADED) || (loadState == PluginLoadState.PLUGIN_MISSING)) {
      return;
    }

    if (loadState == PluginLoadState.QUEUED_FOR_LOADING) {
      assert Asserts.check((loadQueueEntry != null));
      loadQueueEntry.cancel(this);
      setLoadState(PluginLoadState.NOT_LOADED);
    } else if ((loadState == PluginLoadState.UNLOADING) || (loadState == PluginLoadState.LOADING)) {
      return;
    } else if (loadState == PluginLoadState.LOADED) {
      setLoadState(PluginLoadState.UNLOADING);
      sendUnloadPlugin(System.identityHashCode(this));
    } else if ((loadState == PluginLoadState.COULD_NOT_LOAD_PLUGIN) || (loadState == PluginLoadState.CRASHED)) {
      setLoadState(PluginLoadState.NOT_LOADED);
    } else {
      assert Asserts.fail("Unknown plugin device state when deactivating plugin " + loadState);
    }
  }

  /**
   * Unload finished: back to NOT_LOADED, and if the chain was activated again meanwhile, a new
   * load is queued.
   */
  @Override
  protected void onPluginUnloaded(int pluginPtr)
  {
    if (pluginPtr != System.identityHashCode(this)) {
      return;
    }

    setLoadState(PluginLoadState.NOT_LOADED);

    if (getChainDevice().isActive()) {
      retryActivation();
    }
  }

  /**
   * An unload failure is logged and the pointer is passed to forgetPlugin.
   */
  @Override
  protected void onPluginUnloadFailed(int pluginPtr, String message)
  {
    Asserts.logger.warning("Engine could not unload plugin: " + message);
    forgetPlugin(pluginPtr);
  }

  @Override
  public void setLocationUri(String uri)
  {
    setUri(uri);
  }

  @Override
  protected RemoteControlsSupport getRemoteControlsSupport()
  {
    return RemoteControlsSupport.create();
  }

  /**
   * Parses the engine's remote-controls bytes against this device and applies the result to the
   * chain device's remote controls.
   */
  @Override
  protected void onRemoteControlsData(byte[] contents)
  {
    RemoteControlsSet ccs = RemoteControlsSet.parse(contents, this);
    getRemoteControls().apply(ccs, getChainDevice());
  }

  /**
   * Out-of-range page indexes are logged and ignored.
   */
  @Override
  protected void selectRemoteControlsPage(int index)
  {
    if ((index >= 0) && (index < getRemoteControls().getPageCount())) {
      RemoteControlsPage pageRemoteControls = getRemoteControls().getPage(index);
      getChainDevice().getUiState().getPageSelection().select((RemoteControlsPageRef) pageRemoteControls);
    } else {
      Asserts.logger.warning("Ignoring request to select remote controls page that is out of bounds");
    }
  }

  @Override
  public TrackContainer getTrackContainer()
  {
    return getChainDevice();
  }

  @Override
  public ChainDevice getDeviceNode()
  {
    return getChainDevice();
  }


  /**
   * Non-null exactly while an engine save is outstanding; saveState and requestStateSave set it,
   * onStateSaved and completeStateSave clear it.
   */
  File pluginStateFile;
  /**
   * Listeners waiting on the outstanding save, notified and cleared together when it ends.
   */
  private final List<StateSaveListener> stateSaveCallbacks = new ArrayList<>(2);
  /**
   * Set while this class replaces the state file name or path itself, so the change hooks skip
   * reloading and notification.
   */
  private boolean copyingState;
  /**
   * Set during applyPresetParams so replayed values do not mark the state modified.
   */
  private boolean restoringState;
  /**
   * True for a save started by saveState into a caller's file, which onStateSaved must not adopt
   * as the device's state file.
   */
  private boolean savingState;
  /**
   * Id of the latest program-load request; starts at the identity hash and grows by one per
   * request.
   */
  private int stateRequestId = System.identityHashCode(this);
  /**
   * A window open requested before loading finished; honoured and cleared in onLoadStateChanged.
   */
  private boolean loadPending;
  /**
   * Set by markPendingState, copied by copyFrom, consumed and cleared in onAddedToProject.
   */
  private boolean pendingPluginState;
  /**
   * Window session of the open editor, closed again in onWindowClosed.
   */
  private long sessionId;
  private ArrayList presetEntries;
  /**
   * Program name waiting to be sent; non-null only while a send is posted.
   */
  private String pendingName;
  /**
   * Queue the device is waiting in, null when it is in none.
   */
  private DeviceLoadQueue loadQueueEntry;
  /**
   * DPI result; UNKNOWN until the check or setDpiMode records one.
   */
  private DpiAwareness dpiMode = DpiAwareness.UNKNOWN;
  private boolean remoteControlsScheduled = false;
  private boolean visualsScheduled = false;

  /**
   * Listens on the chain device's active state between onAddedToProject and onRemovedFromProject.
   */
  private final BooleanValue2 stateListener = new ActiveStateListener(this);

  /**
   * Descriptors collected between onParameterListBegin and onParameterListEnd; null otherwise.
   */
  private List<ParameterDescriptor> pendingParameters;
}
