/*
 * Declares, with no implementation, the single surface through which the program's parts reach
 * shared services: build and version data, directories, package authorization, the audio engine,
 * presets, file and clip loading, binary serialization, editors, prompts and error reports. Being
 * an interface, it holds no state and fixes no call order; the implementing class decides both.
 * Several members come as lookup pairs (by UUID and by name, primary and secondary) or as
 * overloads that differ only in parameter types or count.
 */
package unnamed;

import com.drarovan.flt.app.DialogOptions;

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
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.core.iface.ByteSink;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipSource;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModulatorFileClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModuleClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ScaledFileClip;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.LayerDevice;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.LibraryMetadata;
import com.drarovan.flt.packaging.core.PackageWriter;
import com.drarovan.flt.packaging.manager.ManagedPackage;
import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.prefs.AudioEngineController;
import com.drarovan.flt.prefs.PresetCollection;
import com.drarovan.flt.sample_analysis.AnalysisCache;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

/**
 * The application as its parts see it: its services, settings, windows and state.
 */
public interface AppHost {

    Version getVersion();

    String getRevision();

    String getChannel();

    int getBuildNumber();

    /**
     * Owner2 is the type that AppContext implements, so an AppContext instance fits this return
     * type.
     */
    Owner2 getOwner();

    DeviceListener2 getUsbService();

    PackageManager getPackageManager();

    void onAppIdle();

    File getDefaultInstalledPackagesDirectory();

    File getInstalledPackagesDirectory();

    /**
     * The writer is made for the given file; the signature declares no checked exception, so any
     * failure to open it must surface in another way.
     */
    PackageWriter createPackageWriter(File file);

    /**
     * Takes the same ManagedPackage type as isPackageAuthorized below, so a caller can check a
     * package and report a refusal with one object.
     */
    void onPackageNotAuthorized(ManagedPackage managedPackage);

    boolean isPackageAuthorized(ManagedPackage managedPackage);

    void dispatch(Event event);

    File getApplicationDataDirectory();

    /**
     * Paired with setDataDirectory below.
     */
    File getDataDirectory();

    void setDataDirectory(File dataDirectory);

    /**
     * Only a setter is declared here; the interface has no matching getter for the library
     * directory.
     */
    void setLibraryDirectory(File libraryDirectory);

    ActivationProvider getActivation();

    File getCacheDirectory();

    boolean isPortable();

    /**
     * Hands the sink over and gets back an int, the only handle the caller keeps for the
     * registered stream.
     */
    int registerStream(ByteSink sink);

    int getServerPort();

    SampleDatabase getSampleDatabase();

    AnalysisCache getAnalysisCache();

    MessageList messageList();

    TrackList findTrackByName(String s1);

    TrackList getDefaultTrackList();

    File getSamplesDir();

    void showPanel(Component kl);

    boolean supportsDashboard();

    /**
     * The download is keyed by raw bytes rather than by a name, so equal byte contents must map to
     * the same cache file.
     */
    File getDownloadCacheFile(byte[] id);

    /**
     * Takes a parent directory and a file name and returns a File.
     */
    File getUniqueDownloadFile(File parent, String file);

    EntryInfo findEntryByName(String search);

    String getEngineLabel();

    LabelValue engineLabelProperty();

    boolean isAudioReady();

    void onOpenDashboard(MainWindow mainWindow);

    void closeDashboard();

    /**
     * Returns a boolean, so a caller can go on with closing or abandon it based on the answer.
     */
    boolean confirmClose();

    Listenable getDashboardState();

    BooleanSetting2 getDashboardOpenedFlag();

    File getEngineLogFile();

    void stopEngine2();

    void disconnectEngine();

    Listenable getEngineController();

    AudioEngineController getEngineConfig();

    TaskQueue getNoOpTaskQueue();

    SampleBitDepth getSampleFormat(Project prj);

    void stopEngineFor(Project prj);

    void promptExportFile(final AbstractDocumentView document, final Component component, final Runnable runnable);

    Listenable getFileFlags();

    /**
     * The list is a raw type, so the element type is not checked at compile time; caller and
     * implementer must agree on what it holds.
     */
    void openFiles(final List list, final int index, final unnamed.Callback2 callback);

    void refreshTrackStates();

    void applyDefaultPreset(final SourceSelector2 deviceSelector);

    /**
     * Returns a raw List like getPrimaryPresets below; the boolean is the only argument either
     * takes.
     */
    List getSelectedPresets(final boolean limit);

    /**
     * Secondary presets can be found by UUID or by name; the primary ones below have the same two
     * lookups but no default getter.
     */
    SecondaryPresetInfo findPresetById(final UUID uuid);

    SecondaryPresetInfo findPresetByName(String name);

    SecondaryPresetInfo getDefaultPreset();

    List getPrimaryPresets(final boolean limit);

    PrimaryPresetInfo findPrimaryPresetById(final UUID uuid);

    PrimaryPresetInfo findPrimaryPresetByName(String name);

    /**
     * Resolves a note input from a device UUID plus two int indices.
     */
    NoteInputTarget resolveNoteInput(java.util.UUID deviceId, int groupId, int localIndex);

    void rebuildNoteInputs();

    Component createEditorFor(Object config);

    void requestClose();

    boolean isQuitting();

    MessageList getRegistry();

    ComponentEntry findComponent(String name);

    void registerComponent(ComponentEntry entry);

    void handleCrash(Throwable t, ProjectHost context, String component);

    /**
     * Overloaded with reportError(Throwable) below; the call picks one by its argument count.
     */
    void reportError(String title, String detail, Throwable errorDetails, String operation, ProjectHost context);

    /**
     * Takes the same title, detail, error, operation and context as reportError, plus a parent
     * component and DialogOptions.
     */
    void showErrorDialog(Component parent, String title, String detail, Throwable errorDetails, String operation, ProjectHost context, DialogOptions options);

    /**
     * The two Runnables are separate callbacks, one for saving and one for ignoring.
     */
    void showBouncePrompt(Project prj, String message, Runnable onSave, Runnable onIgnore);

    void queueControlSurface(final ControlSurfaceObject iCel);

    void reportError(final Throwable exception);

    void applyMap(final Map data);

    void logFailure(final Throwable exception, final String kind, final CacheFile logFile);

    String nameOf(final FileKinds slot);

    MergedProperties currentMgr();

    AudioEngine getAudioEngine();

    void clearLockFile(final CacheFile file);

    ActionContext resolveContext(final Component component, final ContextProvider targetClass);

    /**
     * The text is named by a key with arguments; acceptAction and dismissAction are separate
     * callbacks for the two answers.
     */
    void runPrompted(final String key, final Object[] args, final Runnable acceptAction, final Runnable dismissAction);

    /**
     * Each of these three lookups takes a DeviceDescriptor and returns a File.
     */
    File findDefaultDevicePreset(final com.drarovan.flt.device.DeviceDescriptor device);

    File getUserDefaultPresetFile(final com.drarovan.flt.device.DeviceDescriptor device);

    File findDefaultDeviceMapping(final com.drarovan.flt.device.DeviceDescriptor device);

    /**
     * One of four openEditor overloads; which one runs is chosen at compile time from the static
     * type of the argument.
     */
    void openEditor(final com.drarovan.flt.document.core.master.device.DeviceElement element);

    void openEditor(final ClipEditorBase clip);

    SampleBitDepth getExportBitDepth();

    void openEditor(final TreeGroup group);

    /**
     * Unlike the other overloads, this one also takes a start and an end as doubles.
     */
    void openEditor(final TypedNode node, final double start, final double end);

    void stopWorkers();

    int getInputLatency();

    int getOutputLatency();

    int getCountInBars();

    boolean isFileInUse(final File file);

    double getTempo();

    boolean openInFileManager(final File file);

    boolean isAutoSaveOn();

    boolean isSnapOn();

    TickScheduler getTickScheduler();

    UndoStack getUndoStack();

    MeterPool getMeterPool();

    ClipPool getClipPool();

    IoHelper getIoHelper();

    MidiHelper getMidiHelper();

    MixerBus getMixerBus();

    SampleBank getSampleBank();

    DocumentLoader getBounceQueue();

    GrooveStore getGrooveStore();

    AutomationBank getAutomationBank();

    ScriptRegistry getScriptRegistry();

    PluginHost getPluginHost();

    ModulatorSet getModulatorSet();

    void requestLibraryUpdate(final com.drarovan.flt.document.file.LocalFileLocation fileTask, final com.drarovan.flt.document.file.FileCallback callback);

    AutosaveTask getAutosaveTask();

    HostService getHostService();

    TaskQueue getTaskQueue();

    /**
     * Declares IOException, as do the file loaders below.
     */
    com.drarovan.flt.library.metadata.master.LibraryMetadata loadMetadata( final com.drarovan.flt.document.file.LocalFileLocation location) throws IOException;

    int getBufferSize();

    double getMeterScale();

    File getPluginStateDir();

    void onApplicationDeactivated();

    void onApplicationHidden();

    void onApplicationActivated();

    Timer getTimer();

    /**
     * Each loader from here on takes a LocalFileLocation and may throw IOException; they differ in
     * what they return.
     */
    ScaledFileClip loadClip(final LocalFileLocation location) throws IOException;

    ScaledFileClip loadClipForArranger(final LocalFileLocation location) throws IOException;

    ScaledFileClip loadAudioFile(final LocalFileLocation location) throws IOException;

    ClipSource loadDevicePreset(final LocalFileLocation location) throws IOException;

    ClipSource loadPluginFile(final LocalFileLocation location) throws IOException;

    /**
     * Takes no location and throws nothing, unlike the loaders around it.
     */
    FileLoadCallback getFileLoadCallback();

    ScaledFileClip loadMidiFile(final LocalFileLocation location) throws IOException;

    ModulatorFileClip loadModulatorFile(final LocalFileLocation location) throws IOException;

    ModuleClip loadModuleFile(final LocalFileLocation location) throws IOException;

    void saveDeviceDefaults(final DevicePresetSource source);

    void showTaskDialog(final TaskHandle task);

    void showNotification(final Notification notification);

    void openProcessorWindow(final ProcessorHost processor, final DisplayHost display);

    WindowInfo getActiveWindowInfo();

    LayoutMetrics getScreenMetricsAt(final int x, final int y);

    boolean isAdaptiveGrid();

    double getGridResolutionInBeats();

    boolean isTripletGrid();

    void onFileChanged(final File file);

    StyleSet getPrimaryStyle();

    StyleSet getSecondaryStyle();

    StyleSet getTertiaryStyle();

    String formatShortcut(final String keyName, final boolean usePlatformModifier, final int modifierFlags);

    /**
     * Returns the encoded bytes; read and readInto below take a byte array as their input.
     */
    byte[] serializeObject(final Object o);

    /**
     * Builds a new SerialDocument from the bytes. Two exception names appear twice from different
     * packages, so both are written fully qualified. Because IOException is in the list, catching
     * Exception covers every checked case at once.
     */
    SerialDocument read(final byte[] content) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException;

    /**
     * Fills an existing document object instead of making one, and declares the same exceptions as
     * read.
     */
    void readInto(final Object document, final byte[] content) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException;

    void attachLocation(final Object document, final LocalFileLocation location, final LibraryMetadata derivedMeta);

    ModuleRegistry getModuleRegistry();

    void pause();

    void resume();

    CacheFile getUserGuideFile(String name);

    CacheFile getScriptingGuideFile();

    CacheFile getScriptingApiFile();

    void initDevice(final LayerDevice device);

    /**
     * linkDevices and unlinkDevices take the same two parameters in the same order, owner first.
     */
    void linkDevices(ChainDevice owner, ChainDevice device);

    void unlinkDevices(ChainDevice owner, ChainDevice device);

    /**
     * Takes a raw List, so the item types are not checked at compile time.
     */
    Session createSession(final List items);

    boolean isFeatureLicensed();

    boolean canUsePluginCache();

    boolean checkDevice(final DeviceRef ref, final String name, final String tooltip);

    void requestPreview(final CacheFile file);

    /**
     * The last parameter names unnamed.PresetCollection in full because
     * com.drarovan.flt.prefs.PresetCollection is imported under the same simple name.
     */
    NodeBinding createBinding(final PresetSourceBase item, final PaintTarget target, final unnamed.PresetCollection resolver);

    ActionItem createAction(final ActionSetting setting);

    AudioFileFactory getFileFactory();

    Listenable getListenable();

    /**
     * wrapValue and toValueView take the same PropertyValue and return two different types.
     */
    ValueWrapper wrapValue(final PropertyValue val);

    ValueView toValueView(final PropertyValue val);

    ProjectFileLoader toFileLoader(final FileSource src);

    /**
     * All six getters here return Parameter4.
     */
    Parameter4 getTertiaryValueSetting();

    Parameter4 getSecondaryValueSetting();

    Parameter4 getPrimaryValueSetting();

    Parameter4 getSecondaryFlagSetting();

    Parameter4 getPrimaryFlagSetting();

    Parameter4 getMinWidthSetting();

    CdlProvider getCdl();

    ClipSource3 getClipSource();

    PrefsSet getPrimaryPrefsView();

    PrefsSet getSecondaryPrefsView();

    Object readEntryAsObject(final ChainDevice container);

    /**
     * Takes a capacity as an int and returns a Buffer.
     */
    Buffer createLoadTask(final int capacity);
}
