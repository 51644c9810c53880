package com.drarovan.flt.app;
import com.drarovan.base.extension.generator.TemplateGenerator;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.CouldNotDeleteFileException;
import com.drarovan.base.io.FileDigest;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.platform.MemoryCategory;
import com.drarovan.base.platform.Platform;
import com.drarovan.base.serial.file.AbstractSerialFile;
import com.drarovan.base.testing.TestNode;
import com.drarovan.flt.app.testing.TestRunnerService;
import com.drarovan.flt.app.testing.TestableApplication;
import com.drarovan.flt.control_surface.opensoundcontrol.OscDocumentationGenerator;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.packaging.manager.PackageRegistry;
import com.drarovan.flt.packaging.manager.PackageSetup;
import com.drarovan.flt.prefs.AudioEngineController;
import com.drarovan.flt.sample_analysis.AnalysisCache;
import com.drarovan.ramona.protocol.ProtocolExtension;
import com.drarovan.ramona.undo.CouldNotRecoverDocumentException;
import com.drarovan.ramona.undo.UndoFiles;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;
import unnamed.AbstractDocumentView;
import unnamed.ActivationException;
import unnamed.ActivationListener;
import unnamed.ActivationManager;
import unnamed.ActivationState;
import unnamed.AppContext;
import unnamed.AppHost;
import unnamed.Assert;
import unnamed.AsyncRunner;
import unnamed.AudioQueue;
import unnamed.AutosaveTask;
import unnamed.BackgroundPool;
import unnamed.BooleanSetting2;
import unnamed.BrowserIconCache;
import unnamed.Buffer;
import unnamed.ByteEncoder;
import unnamed.Cache;
import unnamed.ChainSlots;
import unnamed.ChangeNotifier;
import unnamed.NamedHeaderCache;
import unnamed.ChecksumStore;
import unnamed.ClipPool;
import unnamed.ClipRegistry;
import unnamed.ContentInstaller;
import unnamed.ContentLibrary;
import unnamed.ControlSurfaceHost;
import unnamed.ControlSurfaceServer;
import unnamed.ConverterCache;
import unnamed.DashboardUtil;
import unnamed.DataStreamer;
import unnamed.DeviceListener2;
import unnamed.DisplayResolver;
import unnamed.DocumentFileLoader;
import unnamed.DocumentInfo;
import unnamed.DocumentLoader;
import unnamed.DocumentRegistry;
import unnamed.DocumentStore;
import unnamed.DocumentWatcher;
import unnamed.Env;
import unnamed.EulaDialog;
import unnamed.EventHandler;
import unnamed.EventPump;
import unnamed.ExtensionRegistry;
import unnamed.FileType2;
import unnamed.FileWatcher;
import unnamed.GrooveStore;
import unnamed.HeartbeatTask;
import unnamed.IdleQueue;
import unnamed.IncludeSettings;
import unnamed.LabelValue;
import unnamed.LifecycleCallbacks;
import unnamed.Localization;
import unnamed.LruCache;
import unnamed.MergedProperties;
import unnamed.MessageQueue;
import unnamed.MeterPool;
import unnamed.MidiHelper;
import unnamed.ModuleClass;
import unnamed.ModuleElement;
import unnamed.ModuleInitializer;
import unnamed.ModuleRegistry;
import unnamed.ModuleValue;
import unnamed.NullUsbService;
import unnamed.ObservableList;
import unnamed.Owner2;
import unnamed.PendingRecovery;
import unnamed.PerformanceMonitor;
import unnamed.PlatformUtils;
import unnamed.PluginHostLocator;
import unnamed.PluginMetadataRegistry;
import unnamed.Vst2MetadataStore;
import unnamed.PluginLibrary;
import unnamed.PreviewCache;
import unnamed.ProductKind;
import unnamed.ProjectHost;
import unnamed.ProjectListener;
import unnamed.ProjectManager;
import unnamed.ProjectController;
import unnamed.ContextType;
import unnamed.ProjectOptions;
import unnamed.ProtocolRegistry;
import unnamed.ResourceInitializer;
import unnamed.ReusableBuffer;
import unnamed.ServiceRegistrar;
import unnamed.SizedCache;
import unnamed.SvgIcon;
import unnamed.UheFilePresetType;
import unnamed.UndoRegistry;
import unnamed.UsbException2;
import unnamed.UsbMonitorFactory;
import unnamed.ValueDecoder;
import unnamed.ValuePair3;
import unnamed.ProfileList;
import unnamed.Version;
import unnamed.VersionParseException;
import unnamed.WorkerPool;
import unnamed.ZipPath;
import com.drarovan.base.io.FileLengthWriter;
import com.drarovan.base.json.parser.NotAStringValueException;
import com.drarovan.base.platform.BufferOwner;
import com.drarovan.base.platform.WindowsPlatform;
import com.drarovan.flt.document.core.iface.ByteSink;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.packaging.core.PackageDescriptor;
import com.drarovan.flt.packaging.core.PackageException;
import com.drarovan.flt.packaging.core.PackageFile;
import com.drarovan.flt.packaging.core.PackageFormat;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.PackageWriter;
import com.drarovan.flt.packaging.manager.DirectoryRepository;
import com.drarovan.flt.packaging.manager.ManagedPackage;
import com.drarovan.flt.packaging.manager.PackageRepository;
import com.drarovan.flt.packaging.manager.RemoteRepository;
import com.drarovan.flt.packaging.manager.RepositoryGroup;
import com.drarovan.flt.prefs.Preferences;
import java.io.FileOutputStream;
import java.io.OutputStream;
import unnamed.ActivationProvider;
import unnamed.AudioClipboardHandler;
import unnamed.AudioConfigScope;
import unnamed.BackgroundService;
import unnamed.BooleanState;
import unnamed.CacheFile;
import unnamed.ClipboardAnalyzer;
import unnamed.Completion;
import unnamed.Component;
import unnamed.ContentScanner;
import unnamed.DeferredCallback;
import unnamed.DeviceClipboardHandler;
import unnamed.Event;
import unnamed.FailureCallback;
import unnamed.NativeLibraries;
import unnamed.NoteClipboardHandler;
import unnamed.NoteClipboardAnalyzer;
import unnamed.PackagingSupport;
import unnamed.PresetRegistry;
import unnamed.Project;
import unnamed.Request;
import unnamed.SampleDatabase;
import unnamed.ServiceRegistry;
import unnamed.SimpleTextValue;
import unnamed.StatusService;
import unnamed.StreamedDataService;
import unnamed.TextValue;
import unnamed.UserLibrary;
import com.drarovan.extension.ExtensionDefinition;
import com.drarovan.flt.document.core.master.device.AutomatableParameter;
import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.library.metadata.master.MetadataCategory;
import com.drarovan.flt.library.metadata.master.MetadataCreator;
import com.drarovan.flt.prefs.StartupAction;
import java.util.EnumSet;
import unnamed.ApplicationContext;
import unnamed.BooleanValue;
import unnamed.BuiltInExtensions;
import unnamed.CategoryList;
import unnamed.ChangeEvent;
import unnamed.ChangeListener;
import unnamed.CommandConsole;
import unnamed.ComponentGroup;
import unnamed.ContentPaths;
import unnamed.ControllerHost;
import unnamed.ControllerScriptRegistry;
import unnamed.CrashReports;
import unnamed.CrashSimulator;
import unnamed.CreatorList;
import unnamed.DebugExtension;
import unnamed.DefaultFileResolver;
import unnamed.DeviceFileProvider;
import unnamed.DeviceItem;
import unnamed.DocumentList;
import unnamed.EngineBinaries;
import unnamed.EngineConfiguration;
import unnamed.EngineConnection;
import unnamed.EngineConnectionProfiler;
import unnamed.EngineSession;
import unnamed.FilePath;
import unnamed.FirstLaunchDialog;
import unnamed.HistoryBuffer;
import unnamed.LabelProviderRegistry;
import unnamed.LibraryIndexer;
import unnamed.LoopMode;
import unnamed.MainWindow;
import unnamed.MasterMetadata;
import unnamed.MediaCacheComponent;
import unnamed.MenuContext;
import unnamed.ModulatorItem;
import unnamed.MultisampleData;
import unnamed.ParameterItem;
import unnamed.ParameterMenuBuilder;
import unnamed.PerformanceTimer;
import unnamed.PopupMenu;
import unnamed.ProjectViewState;
import unnamed.ResourceLocation;
import unnamed.SampleFile;
import unnamed.SampleFolder;
import unnamed.SampleFormat;
import unnamed.SampleGroup;
import unnamed.SamplePreset;
import unnamed.SampleReference;
import unnamed.SampleZone;
import unnamed.ScreenAnchor;
import unnamed.SessionDocument;
import unnamed.SettingsListener;
import unnamed.StartupCheck;
import unnamed.StringValue;
import unnamed.TaskRunner;
import unnamed.VersionFormatException;
import com.drarovan.base.io.CouldNotCopyDirectoryException;
import com.drarovan.base.io.CouldNotCopyFileException;
import com.drarovan.base.json.parser.JsonParser;
import com.drarovan.base.json.scanner.JSONException;
import com.drarovan.base.platform.WindowsRegistry;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.prefs.PathConfig;
import com.drarovan.flt.prefs.PrefsLoader;
import com.drarovan.flt.prefs.PrefsSection;
import java.nio.file.Files;
import java.util.Locale;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;
import unnamed.ActivationFileException;
import unnamed.ActivationPanelEvent;
import unnamed.ActivationView;
import unnamed.AudioEngine;
import unnamed.AudioSettings;
import unnamed.BuildInfo;
import unnamed.ClipSlot;
import unnamed.DevTools;
import unnamed.DisplayElement;
import unnamed.DisplayHost;
import unnamed.Dialogs;
import unnamed.DocumentObserver2;
import unnamed.GlErrorFlags;
import unnamed.InvalidLicenseException;
import unnamed.LocaleResources;
import unnamed.LocatorFactory;
import unnamed.MessageList;
import unnamed.OpenGlFlags;
import unnamed.PanelLayouts;
import unnamed.PluginIoException;
import unnamed.ReleaseStage;
import unnamed.SettingsMerger;
import unnamed.SettingsWrapper;
import unnamed.Transaction;
import unnamed.TextureUploadApproach;
import unnamed.TrackList;
import unnamed.UnusedService;
import unnamed.ListSourceOne;
import unnamed.ListSourceTwo;
import unnamed.ListSourceThree;
import unnamed.ListSourceFour;
import unnamed.ListSourceFive;
import unnamed.ListSourceSix;
import unnamed.ListSourceSeven;
import com.drarovan.flt.app.testing.DrarovanApplication;
import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.document_view_settings.DocumentViewSettings;
import com.drarovan.flt.prefs.PrefsModule;
import com.drarovan.flt.widget.theme.FloatWidgetThemeFileFormat;
import com.drarovan.flt.widget.theme.ThemeProvider;
import java.util.Comparator;
import java.util.Set;
import unnamed.CoreModules;
import unnamed.FloatCoreModule;
import unnamed.EntryInfo;
import unnamed.ShutdownListener;
import unnamed.EngineSettings;
import unnamed.EntryGroup;
import unnamed.PopupManager;
import unnamed.DocumentRecoveryDialog;
import unnamed.RecoveryFile;
import unnamed.ActionModule;
import unnamed.LabelProvider;
import unnamed.SampleBitDepth;
import unnamed.ButtonWidgetsModule;
import unnamed.EditorModule;
import unnamed.DocumentModule;
import unnamed.CoreWidgetsModule;
import unnamed.InspectorModule;
import unnamed.StartScreen;
import unnamed.HelpModule;
import unnamed.LayoutModule;
import unnamed.TaskQueue;
import unnamed.DeviceModule;
import unnamed.BrowserModule;
import unnamed.PanelModule;
import unnamed.CommandModule;
import unnamed.ControllerModule;
import unnamed.TestingWidgets;
import unnamed.MixerModule;
import unnamed.ClipSource3;
import unnamed.DashboardEvents;
import unnamed.Listenable;
import unnamed.Checks3;
import unnamed.NamedEntry;
import unnamed.Assertions2;
import unnamed.EngineConnectionState;
import unnamed.AudioSettingsPrompt;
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
import com.drarovan.base.testing.TestRegistry;
import com.drarovan.flt.app.testing.tests.ImageFileTests;
import com.drarovan.flt.app.testing.tests.TestSuiteFactory;
import com.drarovan.flt.document.file.FileNameHolder;
import com.drarovan.flt.document.file.ProjectDirectory;
import com.drarovan.flt.packaging.core.PackageDirs;
import com.drarovan.flt.prefs.NewProjectSettings;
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
import com.drarovan.widget.tests.GUIToolkitTests;
import com.drarovan.windowing_system.FileDialog;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.HashSet;
import unnamed.BackgroundTasks;
import unnamed.DebugAssert;
import unnamed.DocumentCreator;
import unnamed.DocumentHost;
import unnamed.Callback2;
import unnamed.DocumentOpener;
import unnamed.DocumentSaver;
import unnamed.DocumentSelector;
import unnamed.FileKind;
import unnamed.FileValidator;
import unnamed.InstallListener;
import unnamed.LoadedProject;
import unnamed.MessageDialogs;
import unnamed.OpenProjectList;
import unnamed.OpenWindow;
import unnamed.PendingDocumentCallback;
import unnamed.Prj;
import unnamed.ProjectFileKind;
import unnamed.RemoteHostInfo;
import unnamed.RemoteSessionHost;
import unnamed.SelectableDocument;
import unnamed.SessionBuilder;
import unnamed.TemplateFileKind;
import com.drarovan.flt.prefs.DefaultPresetEntry;
import com.drarovan.flt.prefs.PresetCollection;
import com.drarovan.flt.prefs.PresetEntry;
import com.drarovan.flt.prefs.ProjectInfoEntry;
import unnamed.UiDispatcher;
import unnamed.SecondaryPresetInfo;
import unnamed.ListItem;
import unnamed.ProjectInfo;
import unnamed.VersionInfo;
import unnamed.FormatSettingsUpdate;
import unnamed.AuthorizationState;
import unnamed.ChangeTracker;
import unnamed.SourceSelector2;
import unnamed.PrimaryPresetInfo;
import unnamed.MathUtils;
import unnamed.ControllerInstance;
import unnamed.TrackEntry;
import unnamed.TrackContainer;
import unnamed.SelectorTarget;
import unnamed.ConnectionState;
import unnamed.FileType;
import unnamed.CompletionListener;
import com.drarovan.flt.prefs.DeviceConfig;
import com.drarovan.flt.prefs.DeviceEntry;
import com.drarovan.flt.prefs.DeviceSlot;
import com.drarovan.flt.prefs.DeviceSlotStore;
import com.drarovan.flt.prefs.NoteInput;
import com.drarovan.ramona.expression.eval.EvalContext;
import unnamed.LaneFilter;
import unnamed.DisclaimerContent;
import unnamed.PendingSource;
import unnamed.SourceTrack;
import unnamed.ParameterValueFormat;
import unnamed.NumberField;
import unnamed.IndexMapper;
import unnamed.ObjectCollectionSource;
import unnamed.ComponentEntry;
import unnamed.MidiInputInfo;
import unnamed.SlotSet;
import unnamed.HashSlotSet;
import unnamed.AudioRouteInfo;
import unnamed.NoteInputTarget;
import unnamed.SessionItem;
import unnamed.IndexedValueEditor;
import unnamed.PooledObjectCache;
import unnamed.ShutdownHooks;
import unnamed.EditorStyle;
import unnamed.InstrumentView;
import unnamed.EngineState;
import unnamed.PanelFactory;
import unnamed.TimeFormatMode;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.prefs.MeterMode;
import unnamed.AutomationBank;
import unnamed.DevicePresetFileType;
import unnamed.Track2;
import unnamed.ModulatorSet;
import unnamed.IoHelper;
import unnamed.OwnerReference;
import unnamed.StandardLevels;
import unnamed.ScriptRegistry;
import unnamed.ObserverBinding;
import unnamed.CrashReporter;
import unnamed.SampleBank;
import unnamed.LevelParameter;
import unnamed.TypedTreeGroup;
import unnamed.SignalWrapper;
import unnamed.EditorLauncher;
import unnamed.TreeGroup;
import unnamed.ActionContext;
import unnamed.ContextProvider;
import unnamed.SelectionContext;
import unnamed.Lifecycle;
import unnamed.AppResolver;
import unnamed.ActionSetting;
import unnamed.ObserverAdapter;
import unnamed.MixerBus;
import unnamed.HostService;
import unnamed.PluginHost;
import unnamed.UndoStack;
import unnamed.WorkerRegistry;
import unnamed.ClipEditorBase;
import unnamed.FileKinds;
import unnamed.TypedNode;
import unnamed.DeviceMappingFileType;
import unnamed.FileReference;
import unnamed.TickScheduler;
import com.drarovan.base.serial.file.MetaDataValueException;
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.device.NativeDeviceId;
import com.drarovan.flt.device.Vst2DeviceId;
import com.drarovan.flt.device.Vst3DeviceId;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipSource;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModulatorFileClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModuleClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ScaledFileClip;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.flt.document.core.master.device.DeviceNode;
import com.drarovan.flt.document.file.DeviceTypeReader;
import com.drarovan.flt.document.file.DocumentFileType;
import com.drarovan.flt.file.format.FileMetadataFields;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.library.metadata.master.AudioFileMetadata;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.master.MidiFileMetadata;
import com.drarovan.flt.library.metadata.master.ModulatorFileMetadata;
import com.drarovan.flt.library.metadata.master.ModuleFileMetadata;
import com.drarovan.flt.library.metadata.master.PluginMetadata;
import com.drarovan.flt.library.metadata.master.PluginPresetMetadata;
import com.drarovan.flt.library.metadata.master.Vst2PluginMetadata;
import com.drarovan.flt.library.metadata.master.Vst3PluginMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.windowing_system.ModifierKeys;
import com.drarovan.windowing_system.ScreenInfo;
import unnamed.GlobalSettings;
import unnamed.TaskHandle;
import unnamed.DeviceStateCapture;
import unnamed.CrashReportDialog;
import unnamed.Vst2BankFileType;
import unnamed.DeviceSettings;
import unnamed.MetadataFileKey;
import unnamed.CrashReportWriter;
import unnamed.NotificationImpl;
import unnamed.Vst3PresetFileType;
import unnamed.NotificationPopup;
import unnamed.SelectionState;
import unnamed.TaskHandleImpl;
import unnamed.WindowInfo;
import unnamed.WarpMode;
import unnamed.DevicePresetSource;
import unnamed.PresetMetadata;
import unnamed.VersionedHeader;
import unnamed.NamedHeader;
import unnamed.BaseHeader;
import unnamed.ActivationHeader;
import unnamed.DeviceState;
import unnamed.ProcessorWindowLauncher;
import unnamed.KeyCode;
import unnamed.KeyCodes;
import unnamed.InputModifiers;
import unnamed.PresetSourceView;
import unnamed.CommandTarget;
import unnamed.ClipSourceTypeHolder;
import unnamed.Notification;
import unnamed.DeviceType;
import unnamed.TaskProgressDialog;
import unnamed.PresetSource;
import unnamed.FileLoadCallback;
import unnamed.LayoutMetrics;
import unnamed.DeviceChangeNotifier;
import unnamed.DevicePresetData;
import unnamed.Vst2PresetFileType;
import unnamed.StyleSet;
import unnamed.CommandView;
import unnamed.PaintTarget;
import unnamed.CrashReportHandler;
import unnamed.CommandTargetImpl;
import unnamed.StyleSets;
import unnamed.PresetSourceBase;
import com.drarovan.flt.document.core.master.device.LayerDevice;
import com.drarovan.flt.library.metadata.master.LibraryMetadata;
import com.drarovan.ramona.core.Group;
import unnamed.PropertyValue;
import unnamed.DeviceEditor;
import unnamed.DeviceSource;
import unnamed.ObjectType;
import unnamed.ProjectFileLoader;
import unnamed.DocumentConverter;
import unnamed.Session;
import unnamed.DocumentData;
import unnamed.AudioFileFactory;
import unnamed.SerialDocument;
import unnamed.DocumentSource;
import unnamed.PrefsSet;
import unnamed.ObjectFactory;
import unnamed.EditorDelegate;
import unnamed.ViewContext;
import unnamed.StartupEvent;
import unnamed.DialogButton;
import unnamed.DocumentModel;
import unnamed.DisplayLayout;
import unnamed.FileSource;
import unnamed.LoadTask2;
import unnamed.NodeBinding;
import unnamed.ActionItem;
import unnamed.Source;
import unnamed.DeviceOwner;
import unnamed.CdlProvider;
import unnamed.ValueView;
import unnamed.ActiveState;
import unnamed.StatusCheckable;
import unnamed.Parameter4;
import unnamed.ValueWrapper;
import unnamed.ClipboardPasteTarget2;

@SuppressWarnings({"unchecked"})
public class FloatMainApplication extends StudioApplication implements AppHost, TestableApplication, ProjectHost, ProjectOptions, ProjectListener, ActivationListener,
		DrarovanApplication, ApplicationContext, com.drarovan.flt.app.testing.TestHooks, ContentPaths, DeviceFileProvider, ControllerHost,
		DocumentCreator, DocumentOpener, DocumentHost, DocumentSaver, RemoteSessionHost {

	private final ApplicationSession session = new ApplicationSession(this, false);
	private final BooleanSetting2 dashboardOpened = new BooleanSetting2(!isHeadlessMode());
	private int activeDepth;
	private boolean closing2;
	private DocumentRegistry documentManager;
	private ModuleRegistry featureRegistry;
	private AudioEngineController engineConfig;
	private LabelValue displayName = new SvgIcon("");
	private final OpenProjectList projectList = new OpenProjectList();
	private final ObservableList documentViews = new ObservableList();
	private final BooleanSetting2 developerMode = new BooleanSetting2(false);
	private final ObservableList bus = new ObservableList();
	private Preferences preferences;
	private ChainSlots activeDocument3;
	private ProjectDocument currentProject;
	private ControlSurfaceServer documentCloser;
	private ChecksumStore audioAnalyzerHost;
	private AnalysisCache sampleAnalyzer;
	private DocumentStore documentStore;
	private List extraArgs;
	private AudioEngine audioEngine2;
	private String cachedVersion;
	private final Map attributes = new HashMap();
	private final ObservableList connectionState = new ObservableList();
	private final AutoSaver autoSaver = new AutoSaver(this);
	private final EventHandler activationHandler = (o) -> {
		onActivationValue((ValuePair3) o);
	};
	private File activationFile = getActivationFile();
	private ActivationManager activationManager;
	private DemoState demoState = new DemoState();
	private final LifecycleCallbacks platformHandler = new SelectionModelImpl(this);
	private final WorkerPool taskPool = new WorkerPool(this, 20);
	private final HeartbeatTask heartbeatTask = new HeartbeatTask(this, Integer.MAX_VALUE);
	private final MeterPool meterPool = new MeterPool(this, 20);
	private final ClipPool clipPool = new ClipPool(this, 20);
	private final FileWatcher fileWatcher2 = new FileWatcher(this);
	private final MidiHelper midiHelper = new MidiHelper(this);
	private final AsyncRunner asyncRunner = new AsyncRunner(this, 1);
	private final EventPump eventPump = new EventPump(this, 1);
	private final DocumentLoader bounceQueue = new DocumentLoader(this, 5);
	private final GrooveStore grooveStore = new GrooveStore(this, 5);
	private final AudioQueue audioQueue = new AudioQueue(this, 5);
	private final MessageQueue messageQueue = new MessageQueue(this, 5);
	private final ClipRegistry clipRegistry = new ClipRegistry(this, 5);
	private final IdleQueue idleQueue = new IdleQueue(this, 5);
	private final AutosaveTask autosaveTask2 = new AutosaveTask(this, 1, 30000l);
	private final DocumentWatcher documentWatcher = new DocumentWatcher(this);
	private final DocumentFileLoader stateMachine = new DocumentFileLoader(this, 0);
	private final NamedHeaderCache changeNotifier = new NamedHeaderCache(this, 0);
	private final BackgroundPool backgroundPool = new BackgroundPool(this, 10);
	private PackageManager packageManager;
	private PackageRegistry packageRegistry;
	private static final Timer documentTimer = new Timer("Default document timer", true);
	private JsonObject configJson;
	private boolean collectingPaths;
	private List pendingRecovery = new ArrayList();
	private boolean busy;
	private Cache memoryCache;
	private Cache diskCache;
	private TimerTask autosaveTask;
	private boolean closing;
	private ProjectManager fileWatcher;
	private File dataDir;
	private File documentsDir;
	private File documentsDir2;
	private int batchDepth;
	private List deferredCallbacks = new ArrayList();
	private BrowserIconCache audioEngine;
	private ContentLibrary contentLibrary;
	private ExtensionRegistry deviceSettings;
	private ControlSurfaceHost controlSurfaceHost;
	private IncludeSettings builtInFiles;
	private File dataHome;
	private final Version version;
	private boolean extensionsEnabled;
	private boolean editLocalizationFiles;
	private boolean eulaRequired;
	private boolean needsFirstRunSetup = shouldStartEngine();
	private final EngineProcess appMenu = new EngineProcess(this);
	ResultCallback activeDocument2;
	ResultCallback licenseFile;
	private final DataStreamer streamedData = new DataStreamer((e) -> {
		reportCrash(e, "StreamedDataService");
	});
	private final TestRunnerService crashReporter = new TestRunnerService(this);
	private TestNode modalTask;
	private boolean paused;
	private DeviceListener2 usbService;
	private final CountDownLatch readyLatch = new CountDownLatch(1);
	private Version lastLaunchedVersion;
	private BooleanSetting2 fileFlags = new BooleanSetting2(false);

	public static FloatMainApplication getInstance5() {
		return (FloatMainApplication) AppContext.getCurrent();
	}

	protected FloatMainApplication(String[] appContent, String[] extraArgs) {
		super(appContent);
		assert Assert.check(DrarovanStudioMain.instance != null);
		this.extraArgs = new ArrayList(Arrays.asList(extraArgs));

		Version parsed;

		try {
			parsed = Version.parse("3.0");
		} catch (VersionParseException e) {
			// The name here is "3.0", so neither comparison matches and a parse failure always
			// ends in an Error; a null version is reachable only for the names "none" or
			// "unnamed".
			if (!"3.0".equals("none") && !"3.0".equals("unnamed")) {
				throw new Error("Cannot parse version name " + "3.0", e);
			}

			parsed = null;
		}

		version = parsed;
		// 512 << 10 is 524288, i.e. 512 KiB.
		AbstractSerialFile.setDefaultTempFactory(new ConverterCache(new MemoryCategory("converted-objects"), 512, 100, 512 << 10));
		loadConfigFile();
	}

	@Override
	public Version getVersion() {
		return version;
	}

	@Override
	public String getRevision() {
		return "cb0fae742695dc40ecae6ac66c7181fb738b0153";
	}

	@Override
	public String getChannel() {
		return "releases";
	}

	@Override
	public int getBuildNumber() {
		return 80658;
	}

	private void initActivation() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.initializeDeviceLibrary()");
		// Re-read here because the field initializer ran during construction, before any subclass
		// override could see its own initialized fields.
		activationFile = getActivationFile();

		File file = getSplashFile();

		try {
			activationManager = new ActivationManager("3.0", "cb0fae742695dc40ecae6ac66c7181fb738b0153", getServiceUrl(), createInstanceId(), ProductKind.DEFAULT, activationFile, file, createPlatformId(), platformHandler);
		} catch (ActivationException e) {
			throw new Error(e);
		}

		activationManager.getReportProperty().addListener(activationHandler);
		// Applies the report already present rather than waiting for a change of the property.
		applyFormatSettings((MergedProperties) activationManager.getReportProperty().getValue());
		activationManager.getStateProperty().addListener((EventHandler) (o) -> {
			applyPairOnUi((ValuePair3) o);
		});

		monitor.stop();
	}

	protected File getActivationFile() {
		// Resolves to ".activation-5" in the root directory.
		return new File(getRootDir(), ".activation-" + 5);
	}

	private File getSplashFile() {
		return new File(getRootDir(), ".splash");
	}

	private void updateActivationState(ActivationState state, ActivationState previousState) {
		assert Assert.check(state != null);
		assert Assert.check(previousState != null);
		// Called only on a real transition, and only on the application thread.
		assert Assert.check(state != previousState);
		assert Assert.check(isApplicationThread());

		switch (state) {
			case STOPPED:
				StudioApplication.getInstance().showMessage(null, "activation.temporary_activation.stopped", new Object[]{"Examplesoft Suite"});
			// STOPPED shows its message and then reaches the same break; no state other than
			// STOPPED shows anything.
			default:
				break;
		}

		// Runs for every transition, so leaving PAUSED clears the flag again.
		activationPaused().setBoolValue(state == ActivationState.PAUSED);
	}

	@Override
	public Owner2 getOwner() {
		return this;
	}

	protected String getServiceUrl() {
		return "https://services.examplesoft.example/v2/";
	}

	protected String createInstanceId() {
		// A new random id on every call, so each activation manager gets its own.
		return UUID.randomUUID().toString();
	}

	private ValueDecoder createPlatformId() {
		try {
			UUID uuid = Platform.getMachineId();

			if (uuid == null) {
				// Startup cannot go on without a machine id; the process exits here instead of
				// failing on the null below.
				Assert.logger.warn("A serious error occurred starting the application - please contact Examplesoft about the problem");
				System.exit(1);
			}

			// The platform id is the UTF-8 bytes of the UUID's text form.
			return new ValueDecoder(uuid.toString().getBytes("UTF8"));
		} catch (UnsupportedEncodingException e) {
			Assert.logger.warn("Java system needs to support UTF-8 encoding");
			System.exit(1);
			// Only satisfies the compiler; System.exit does not return normally.
			return null;
		}
	}

	@Override
	protected void initSingleInstance() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.initSingleInstanceApplication()");
		// Runs first because it sets builtInFiles and dataHome, which the assertion below and
		// later steps depend on.
		initFactoryLibrary();
		// The application's resources are where the resourceLocation property says, its
		// executables in the executableDir property's folder, else the one it was started in.
		resourceLocation = FilePath.fromFile(getResourceDir()).toResourceLocation();
		applicationDirectory = new File(System.getProperty("executableDir", System.getProperty("user.dir"))).getAbsoluteFile();
		UndoRegistry.install(this);
		PluginHostLocator.setDefaultContext(ContextType.DEFAULT);

		if (Env.isOverride()) {
			FileType2.register(Env.getOverrideFile());
		}

		FileType2.register(UheFilePresetType.getInstance());
		for (unnamed.PluginFormat format : unnamed.PluginFormat.values()) {
			FileType2.register(format.getFileType());
		}
		FileKinds.registerBuiltins();
		com.drarovan.flt.document.file.DocumentFiles.install(getModuleRegistry());
		System.setProperty("nitro.include", getFactoryLibraryDir().getPath());
		unnamed.NitroRuntime.initialize(getVersion().toString(), getModuleRegistry());
		getModuleRegistry().setDisplayResolver((Function<ModuleElement, DisplayResolver>) this::createDisplayResolver);
		PackageSetup.install(this);
		unnamed.NashornEnvironment.install();
		PreviewCache.initialize(new File(getResourceDir(), "previews" + File.separator + "modules"));
		TemplateGenerator.initialize(resolveTemplate("DriverTemplates"));
		OscDocumentationGenerator.init(resolveTemplate("OscDocumentationTemplate"));
		ModuleInitializer.registerAll();
		initPlatform();
		initNativeLibs();
		audioEngine = new BrowserIconCache(getClassLoader(), ZipPath.of("browser/unknown_file.svg"), "browser/", ".svg");
		audioEngine.load();
		ResourceInitializer.initialize();
		getRootDir().mkdirs();
		getAppDataDir().mkdirs();
		getLibraryDir().mkdirs();
		getProjectsDir().mkdirs();
		getLibraryTemplatesDir().mkdirs();
		getControllerScriptsDir().mkdirs();
		getExtensionsDir().mkdirs();
		// Requires initFactoryLibrary to have registered the core content before this point.
		assert Assert.check(CoreDeviceRegistry.isRegistered(builtInFiles));
		ProtocolRegistry.register(ProtocolExtension.getInstance());
		File file = getResourceDir();
		ContentInstaller.install(getDownloadsDir(), this);
		PluginMetadataRegistry.init(file, featureRegistry);
		featureRegistry.setDisplayResolver((Function<ModuleElement, DisplayResolver>) this::createDisplayResolver);
		ServiceRegistrar.register(this);
		// Must come before the DocumentStore is built, since that store is given
		// audioAnalyzerHost.
		openChecksumCache(file);
		// Both caches use a 1048576-byte (1 MiB) reusable buffer.
		memoryCache = new SizedCache(5000L, 3000L, new ReusableBuffer(1048576));
		diskCache = new LruCache(5000L, 4096, 5000L, 5000L, new ReusableBuffer(1048576));
		// Both caches are flushed every 5 seconds, starting 5 seconds from now.
		scheduleRepeating(this::flushCaches, 5000L, 5000L);
		documentStore = new DocumentStore(new File(file, "extracted-files"), audioAnalyzerHost);
		registerFactories();
		recoverCrashedDocuments();

		// The closing flag is set by recoverCrashedDocuments whenever a document is queued for
		// recovery, so the session directory survives whenever anything may still need restoring.
		if (!closing && (pendingRecovery == null || pendingRecovery.isEmpty())) {
			deleteSessionDir();
		}

		registerDefaultLabelProviders();
		addDefaultSources();
		loadLatestLaunchedVersion();
		dashboardOpened.setBoolValue(!isHeadlessMode() || getDashboardMarkerFile().isFile());
		loadPreferences();
		initPackageManager();
		// When the EULA dialog is shown, activation is checked only after acceptance, not before
		// this method returns.
		checkEula();
		usbService = createUsbService();
		monitor.stop();
	}

	private boolean checkLocalizedDescriptions() {
		ModuleRegistry registry = getModuleRegistry();
		List list = new ArrayList();

		// Only values whose owner is this very class are reported, so inherited values are not
		// listed again for every subclass.
		for (ModuleClass moduleClass : (Collection<ModuleClass>) registry.getAllClasses()) {
			Iterator iterator = moduleClass.getValues().iterator();

			while (iterator.hasNext()) {
				ModuleValue value = (ModuleValue) iterator.next();

				if (value.getOwner() == moduleClass && Localization.isLocalizable(value) && value.getDescription() == null) {
					// Each entry reads "Class.value.name=" followed by the encoded value name with
					// underscores turned into spaces.
					list.add(moduleClass.getName() + "." + value.getName() + ".name=" + ByteEncoder.encode(value.getName().replace("_", " ")));
				}
			}
		}

		if (!list.isEmpty()) {
			// Sorted so the report lists the same members in the same order on every run.
			Collections.sort(list);
			StringBuilder builder = new StringBuilder();
			Iterator iterator = list.iterator();

			while (iterator.hasNext()) {
				String line = (String) iterator.next();

				builder.append(line);
				builder.append('\n');
			}

			// Only reports when assertions are enabled; the method returns true either way so it
			// can sit inside an assert.
			assert Assert.checkMessage("The following members are missing localized descriptions:\n" + builder.toString());
		}

		return true;
	}

	@Override
	public DeviceListener2 getUsbService() {
		assert Assert.check(usbService != null);
		return usbService;
	}

	protected DeviceListener2 createUsbService() {
		try {
			// The compiler rejects catching a checked exception that the try block cannot throw;
			// this dead throw keeps the fallback branch legal.
			if (false) {
				throw (UsbException2) null;
			} else {
				return UsbMonitorFactory.getInstance().createMonitor(this);
			}
		} catch (UsbException2 e) {
			Assert.logger.warn("Could not initialize USB service", e);
			return new NullUsbService().create(this);
		}
	}

	protected boolean isEulaEnabled() {
		return isHeadlessMode();
	}

	private void checkEula() {
		// Applies only on Linux and when isEulaEnabled holds, which by default means headless
		// mode.
		if (PlatformUtils.isLinux() && isEulaEnabled()) {
			String property = System.getProperty("eulaPath");

			// The EULA text location must be passed as the eulaPath system property; its absence
			// is fatal.
			if (property == null) {
				throw new Error("eulaPath property not set");
			}

			File file = new File(property);

			try {
				// The marker file is named after the digest of the EULA text, so a changed text
				// asks for agreement again.
				File file1 = createOpenCallback(ByteEncoder.encode(FileDigest.digest(file)));

				if (!file1.isFile()) {
					EulaDialog.show(FileUtils2.readText(file).replace("\t", "    "), () -> {
						createEulaFile(file1);
					}, this::onEulaDeclined);
					// Startup pauses here; acceptance creates the marker and then continues
					// startup.
					return;
				}
			} catch (IOException e) {
				throw new Error("Unable to read EULA contents", e);
			}
		}

		continueStartup();
	}

	protected File createOpenCallback(String digest) {
		return new File(getRootDir(), ".eula-agreed-" + digest);
	}

	private void createEulaFile(File file) {
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException e) {
			// A marker that cannot be written is only logged; startup goes on and the dialog shows
			// again next launch.
			Assert.logger.error(e);
		}

		continueStartup();
	}

	private void continueStartup() {
		checkActivation();
	}

	private void initFactoryLibrary() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.initCoreContentFileSystem()");
		String property = System.getProperty("factoryLibrary");

		if (property == null) {
			throw new IllegalStateException("factorLibrary not defined");
		}

		builtInFiles = parseIncludeSettings(property);
		// the core content location is the first entry of a ';'-separated list
		int indexOf = property.indexOf(59);

		if (indexOf > 0) {
			dataHome = new File(property.substring(0, indexOf)).getAbsoluteFile();
		} else {
			dataHome = new File(property).getAbsoluteFile();
		}

		// The core content location must already exist as a directory; nothing creates it.
		if (!dataHome.isDirectory()) {
			throw new IllegalStateException("Core content location does not exist: " + dataHome.getAbsolutePath());
		}

		monitor.stop();
	}

	@Override
	protected void init() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.init()");
		cleanOldAppSupport();

		if (PlatformUtils.isWindows()) {
			// Runs before initActivation so the activation file is resolved inside the migrated
			// root directory.
			migrateOldSettings();
		}

		initActivation();
		super.init();
		monitor.stop();
	}

	private void cleanOldAppSupport() {
		// Only on macOS with bundleDir set; delete failures are logged and startup continues.
		if (PlatformUtils.isMac() && System.getProperty("bundleDir") != null) {
			String property = System.getProperty("ApplicationSupportDirectory");

			if (property != null) {
				File file = new File(property);
				File file1 = new File(file, "Applications");

				if (file1.exists()) {
					try {
						FileUtils2.deleteRecursively(file1);
					} catch (CouldNotDeleteDirectoryException e) {
						Assert.logger.error(e);
					} catch (CouldNotDeleteFileException e) {
						Assert.logger.error(e);
					}
				}
			}
		}

	}

	public Buffer createBuffer(int i) {
		return new Buffer(i);
	}

	private void migrateOldSettings() {
		assert Assert.check(PlatformUtils.isWindows());
		File file = getRootDir();

		// Old settings are moved only when the new root directory is missing, from a home-folder
		// directory named "." plus the OS name without spaces.
		if (!file.isDirectory()) {
			File file1 = new File(System.getProperty("user.home"), "." + getOsName().replace(" ", ""));

			if (file1.isDirectory()) {
				try {
					FileUtils2.moveDirectory(file1, file);
				} catch (Exception e) {
					// A failed move is logged and startup continues with whatever directories
					// exist.
					Assert.logger.warn("Could not move old setting dir " + file1 + " to " + file, e);
				}
			}
		}

		File file1 = getAppDataDir();

		// Same rule for the app data directory, whose old location is the plain OS name in the
		// home folder.
		if (!file1.exists()) {
			File file2 = new File(System.getProperty("user.home"), getOsName());

			if (file2.isDirectory()) {
				try {
					FileUtils2.moveDirectory(file2, file1);
				} catch (Exception e) {
					Assert.logger.warn("Could not move old setting dir " + file2 + " to " + file1, e);
				}
			}
		}

	}

	private void flushCaches() {
		memoryCache.flush();
		diskCache.flush();
	}

	private void openChecksumCache(File file) {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.openChecksumCache()");
		File file1 = new File(file, "checksums.db");
		file.mkdirs();

		try {
			// Same dead throw as in createUsbService, so the recreate path below compiles.
			if (false) {
				throw (IOException) null;
			}

			audioAnalyzerHost = new ParamCore(file1);
		} catch (IOException e) {
			// A checksum database that cannot be opened is deleted and opened once more; a second
			// failure is fatal and reports the first exception as the cause.
			Assert.logger.warn("Error opening checksum cache - recreating");
			Assert.logger.error(e);
			file1.delete();

			try {
				if (false) {
					throw (IOException) null;
				}

				audioAnalyzerHost = new ParamCore(file1);
			} catch (IOException e1) {
				throw new IllegalStateException("Could not initialize the checksum cache", e);
			}
		}

		monitor.stop();
	}

	private void recoverCrashedDocuments() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.determineDocumentsToRecoverAfterCrash()");
		File[] files = getUndoHistoryDir().listFiles();

		if (files != null) {
			File[] entries = files;
			int count = files.length;

			for (int j = 0; j < count; ++j) {
				File file = entries[j];

				if (file.isDirectory()) {
					boolean flag = false;

					try {
						UndoFiles.verify(file, "cb0fae742695dc40ecae6ac66c7181fb738b0153");
						DocumentInfo info = null;

						try {
							info = DocumentInfo.load(file);
						} catch (IOException e) {
							Assert.logger.error(e);
						}

						File file1 = UndoFiles.getJournalFile(file);

						// An undo directory is kept for recovery when its info could not be read,
						// when the document was not hidden, or when a journal file exists; every
						// other directory is deleted below.
						if (info == null || !info.getHidden() || file1.isFile()) {
							PendingRecovery recovery = PendingRecovery.create(file);

							pendingRecovery.add(recovery);
							closing = true;
							flag = true;
						}
					} catch (CouldNotRecoverDocumentException e) {
						// A directory that fails verification leaves flag false and so is deleted
						// with the rest.
						;
					}

					if (!flag) {
						try {
							FileUtils2.deleteDirectory(file);
						} catch (CouldNotDeleteDirectoryException e) {
							;
						}
					}
				}
			}
		}

		// This must run after the loop above has filled pendingRecovery, since it deletes every
		// temp project folder not named by a pending recovery.
		deleteStaleDocuments();
		monitor.stop();
	}

	private void deleteStaleDocuments() {
		File[] files = tempProjectsDir().listFiles();

		if (files != null) {
			File[] entries = files;
			int count = files.length;

			for (int j = 0; j < count; ++j) {
				File file = entries[j];

				if (file.isDirectory()) {
					boolean flag = true;
					Iterator iterator = pendingRecovery.iterator();

					while (iterator.hasNext()) {
						PendingRecovery recovery = (PendingRecovery) iterator.next();
						String s = recovery.getFolderPath();

						// Recoveries with an empty folder path never protect a folder.
						if (!s.isEmpty() && new File(s).equals(file)) {
							flag = false;
							break;
						}
					}

					if (flag) {
						try {
							FileUtils2.deleteDirectory(file);
						} catch (CouldNotDeleteDirectoryException e) {
							Assert.logger.error(e);
						}
					}
				}
			}
		}

	}

	@Override
	public PackageManager getPackageManager() {
		return packageManager;
	}

	@Override
	public void onAppIdle() {
		// Must be called on the application thread.
		assert Assert.check(isApplicationThread());
		DashboardUtil.reset();
		openDashboard(true);
	}
    private final BooleanSetting2 color = new BooleanSetting2(false);
    private boolean dispatchingEvent;
    private DocumentRegistry server;
    private AudioEngineController audioEngineController;
    private TextValue textValue = new SimpleTextValue("");
    private final ServiceRegistry serviceRegistry = new ServiceRegistry();
    private SampleDatabase sampleDatabase;
    private AnalysisCache analysisCache;
    private ContentScanner contentScanner;
    private List entries;
    private String machineId;
    private final Map valueMap = new HashMap<>();
    private final AppLifecycle appLifecycle = new AppLifecycle(this);
    private PresetRegistry presetRegistry;
    private LicenseState licenseState = new LicenseState();
    private PackageRepository packageRepository;
    private JsonObject settingsOverrides;
    private boolean shuttingDown;
    private boolean pluginStateLocked;
    private ProjectManager projectManager;
    private File dataDirectory;
    private File documentsDirectory;
    private File libraryDirectory;
    private List pendingRequests = new ArrayList<>();
    private final StreamedDataService streamedDataService = new StreamedDataService(e -> reportCrash(e, "StreamedDataService"));
    private final TestRunnerService testRunnerService = new TestRunnerService(this);
    private final CountDownLatch startupLatch = new CountDownLatch(1);
    private BackgroundService backgroundService;
    private BooleanState busyState = new BooleanState(false);

    private void initPackageManager() {
        // Must run only once, since the manager must not exist yet. The stale-data cleanup and the
        // download folder preparation both happen before the manager is created over those
        // folders.
        assert Assert.check(this.packageManager == null);
        PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.initializePackageManager()");
        PackagingSupport.initialize();
        this.packageRepository = this.createRepository();
        File installDir = this.getInstalledPackagesDirectory();
        this.cleanStaleData(installDir);
        File downloadsDir = this.getDownloadsDir2();
        PackageManager.prepareDownloadDirectory(downloadsDir);
        this.packageManager = PackageManager.create(new InstalledPackagesFolder(installDir), downloadsDir, this);
        RepositoryGroup onlineGroup = RepositoryGroup.of("Acme Online", this.packageRepository);
        this.packageManager.addRepositoryGroup(onlineGroup);
        this.packageManager.setActiveRepositoryGroup(onlineGroup);
        // The online group is activated first. If a packs folder is found, its group is activated
        // after it, and because the last activation wins, the local packs take precedence.
        File packsDir = findPacksDirectory();
        if (packsDir != null && packsDir.isDirectory()) {
            DirectoryRepository directoryRepository = new DirectoryRepository(packsDir);
            RepositoryGroup directoryGroup = RepositoryGroup.of(packsDir.getPath(), directoryRepository);
            this.packageManager.addRepositoryGroup(directoryGroup);
            this.packageManager.setActiveRepositoryGroup(directoryGroup);
        }
        this.packageManager.getInstalledPackages().addListener(new ProjectListListener(this));
        monitor.stop();
    }

    public void checkPackageFile(File file, Completion completion) {
        assert Assert.check(file != null);
        new PackageFileCheckTask(this, this, "Checking package file " + file.getPath(), file, completion).start();
    }

    private void loadPackageFile(File file, Completion completion) {
        // Opening the package file happens off the main thread. The package id is then handed back
        // with runOnMainThread, because installLocalPackage asserts that it runs on the main
        // thread.
        assert Assert.check(!this.isOnMainThread());
        try {
            PackageFile packageFile = PackageFile.open(file);
            this.runOnMainThread(() -> this.installLocalPackage(file, packageFile.getId(), completion));
        } catch (PackageException | IOException e) {
            this.reportFailure((FailureCallback)completion, e);
        }
    }

    private void installLocalPackage(File file, PackageId packageId, Completion completion) {
        assert Assert.check(this.isOnMainThread());
        assert Assert.check(file != null);
        assert Assert.check(packageId != null);
        // A temporary group is built from the package file's own folder followed by the
        // repositories of the currently active group. The previous group is carried through the
        // install so it can be switched back afterwards.
        RepositoryGroup previousGroup = this.packageManager.getActiveRepositoryGroup();
        File parentFile = file.getParentFile();
        DirectoryRepository localRepository = new DirectoryRepository(parentFile);
        List repositories = new ArrayList(2);
        repositories.add(localRepository);
        repositories.addAll(previousGroup.getRepositories());
        RepositoryGroup localGroup = RepositoryGroup.ofRepositories("Local Package Install For " + file.getPath(), repositories);
        // The install runs only after the group switch completes, so findPackage searches the
        // temporary group.
        this.packageManager.switchRepositoryGroup(localGroup, () -> this.installWithTransaction(packageId, previousGroup, completion));
    }

    private void installWithTransaction(PackageId packageId, RepositoryGroup previousGroup, Completion completion) {
        assert Assert.check(this.isOnMainThread());
        ManagedPackage managedPackage = this.packageManager.findPackage(packageId);
        if (managedPackage != null) {
            managedPackage.install(new PackageInstallCallback(this, previousGroup, completion));
        } else {
            // If the package is not found in the temporary group, nothing is installed. The
            // original group is still restored and the completion still fires.
            this.finishInstall(previousGroup, completion);
        }
    }

    private void finishInstall(RepositoryGroup previousGroup, Completion completion) {
        assert Assert.check(this.isOnMainThread());
        this.packageManager.switchRepositoryGroup(previousGroup, null);
        // completion may be null, in which case only the group is restored.
        if (completion != null) {
            completion.complete();
        }
    }

    private static File findPacksDirectory() {
        // Prefers the packs subfolder of the named volume, then falls back to a volume matched by
        // path. The result may be null, and the caller also checks isDirectory().
        File volume = Platform.findVolume("Acme Studio");
        if (volume != null) {
            File packsDir = new File(volume, "Acme Packs");
            if (packsDir.isDirectory()) {
                return packsDir;
            }
        }
        return Platform.findVolumeByPath("Acme Packs");
    }

    private PackageRepository createRepository() {
        IncludeSettings settings = this.resolveRepository();
        return new RemoteRepository(settings.getUrl());
    }

    /**
     * A non-empty string under "package_repository" in the settings overrides replaces the default
     * location. An empty or non-string value keeps the default; a non-string value is also
     * reported. A location that cannot be parsed throws and stops package manager setup.
     */
    private IncludeSettings resolveRepository() {
        String location = this.defaultRepositoryUrl();
        if (this.configJson != null) {
            try {
                String override = this.configJson.getString("package_repository", this.defaultRepositoryUrl());
                if (override != null && !override.isEmpty()) {
                    location = override;
                    System.out.println("Using overridden package repository location: \"" + location + "\"");
                }
            } catch (NotAStringValueException e) {
                Assert.reporter.report(e);
            }
        }
        CacheFile cacheFile = CacheFile.parse(location);
        if (cacheFile == null) {
            throw new IllegalStateException("Invalid repository location " + location);
        }
        return cacheFile.resolve("1.0").toIncludeSettings();
    }

    protected String defaultRepositoryUrl() {
        return "https://packs.acme.example/repository";
    }

    // Removes content left behind by older package layouts and beta installs.
    private void cleanStaleData(File file) {
        File parentFile = file.getParentFile();
        if (parentFile.isDirectory()) {
            File[] files = parentFile.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory() && !child.equals(file) && child.getName().toLowerCase().contains("beta")) {
                        try {
                            FileUtils2.deleteDirectory(child);
                        } catch (CouldNotDeleteDirectoryException ignored) {
                        }
                    }
                }
            }
            try {
                FileUtils2.deleteDirectory(new File(parentFile, "samples"));
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
            try {
                FileUtils2.deleteDirectory(new File(parentFile, "clips"));
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
            try {
                FileUtils2.deleteDirectory(new File(parentFile, "presets"));
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
            try {
                FileUtils2.deleteDirectory(new File(parentFile, "multi-samples"));
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
            try {
                FileUtils2.deleteFile(new File(parentFile, ".installed-packages"));
            } catch (CouldNotDeleteFileException ignored) {
            }
        }
        // These app-data folders are removed even when the parent of the install folder does not
        // exist.
        File installedContent = new File(this.getApplicationDataDirectory(), "installed-content");
        if (installedContent.isDirectory()) {
            try {
                FileUtils2.deleteDirectory(installedContent);
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
        }
        File installedContentKeys = new File(this.getApplicationDataDirectory(), "installed-content-keys");
        if (installedContentKeys.isDirectory()) {
            try {
                FileUtils2.deleteDirectory(installedContentKeys);
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
        }
    }

    @Override
    public File getDefaultInstalledPackagesDirectory() {
        return new File(this.getApplicationDataDirectory(), "installed-packages" + File.separator + "1.0");
    }

    @Override
    public File getInstalledPackagesDirectory() {
        // An empty preference selects the default under the app data folder. Otherwise the fixed
        // packs folder name is appended unless the path already ends with it. For example, "/data"
        // becomes "/data/<packs folder>/1.0", while "/data/<packs folder>" becomes "/data/<packs
        // folder>/1.0".
        String dir = this.getPreferences().getInstalledPackagesLocation();
        File dir2;
        if (dir.isEmpty()) {
            dir2 = this.getDefaultInstalledPackagesDirectory();
        } else {
            File packsDir = new File(dir);
            if (!packsDir.getName().equals("Installed Acme Packs")) {
                packsDir = new File(packsDir, "Installed Acme Packs");
            }
            dir2 = new File(packsDir, "1.0");
        }
        // Callers rely on the leaf always being "1.0": cleanStaleData works on its parent, and
        // resetPackageManager asserts the same name.
        assert Assert.check(dir2.getName().equals("1.0"));
        return dir2;
    }

    protected File getDownloadsDir2() {
        return new File(this.getCacheDirectory(), "package-manager" + File.separator + "downloads" + File.separator + "1.0");
    }

    @Override
    public PackageWriter createPackageWriter(File file) {
        return this.packageManager.getPackageStore().createWriter(file);
    }

    @Override
    public void saveTo(Component component, File file) {
        assert Assert.check(component != null);
        assert Assert.check(file != null);
        assert Assert.check(this.isOnMainThread());
        PackageManager manager = this.getPackageManager();
        // Saving is silently skipped while the manager is busy or not ready, and no error is
        // reported.
        if (manager.isBusy()) {
            return;
        }
        if (!manager.isReady()) {
            return;
        }
        new PackageSaveTask(component, manager, file).start();
    }

    public void resetPackageManager(File file) {
        assert Assert.check(this.isOnMainThread());
        assert Assert.check(file != null);
        assert Assert.check(file.getName().equals("1.0"));
        // The undo history of every open project is cleared before the packages path changes. The
        // path set here comes from getInstalledPackagesDirectory(); the argument is only checked.
        List<AbstractDocumentView> projects = (List<AbstractDocumentView>)this.getProjects().getValue();
        for (AbstractDocumentView view : projects) {
            view.getHistory().clear();
        }
        File installDir = this.getInstalledPackagesDirectory();
        this.projectManager.setPackagesPath(installDir.getPath());
    }

    @Override
    public void onPackageNotAuthorized(ManagedPackage managedPackage) {
        assert Assert.check(managedPackage != null);
        assert Assert.check(!this.isPackageAuthorized(managedPackage));
        // The message argument depends on registration state: the product name for registered
        // users, "demo mode" otherwise.
        boolean registered = ((Boolean)this.licenseState.registeredProperty().getValue()).booleanValue();
        String product = registered ? "Acme Studio" : "demo mode";
        showError(this.getExportTarget(), "package_manager.package_not_authorized", new Object[]{product});
    }

    @Override
    public boolean isPackageAuthorized(ManagedPackage managedPackage) {
        MergedProperties license = (MergedProperties)this.getPresetRegistry().licenseProperty().getValue();
        // An unlocked license authorizes every package. Without one, a package passes only by name
        // or by being included in the essentials package. A package with no descriptor is never
        // authorized.
        if (license.isUnlocked()) {
            return true;
        }
        PackageDescriptor descriptor = managedPackage.getDescriptor();
        if (descriptor != null) {
            String name = descriptor.getName();
            // Packages that may be used without a license.
            if (name.equals("Essentials Collection") || name.equals("Acme Factory Device Presets") || name.equals("Classic Drum Machines") || name.equals("Dr. Power's Wurlitzer") || name.contains("(teaser)") || name.contains("JoMoX") || name.contains("Raw Cutz")) {
                return true;
            }
            PackageManager manager = managedPackage.getManager();
            assert Assert.check(manager != null);
            if (manager != null) {
                ManagedPackage essentials = manager.findPackage(PackageManager.ESSENTIALS_PACKAGE_ID);
                if (essentials != null && essentials.getIncludedPackages().contains(managedPackage)) {
                    return true;
                }
            }
        }
        return false;
    }

    public File getUndoHistoryDir() {
        return new File(this.getApplicationDataDirectory(), "undo-history");
    }

    /**
     * Returns the first numbered subfolder, starting at 1, that does not exist, without creating
     * it. If 1 and 2 exist the result is …/3; if 1 and 3 exist it is …/2. Two calls before the
     * folder is created return the same folder.
     */
    public File nextUndoHistoryDir() {
        File file = this.getUndoHistoryDir();
        int i = 1;
        while (true) {
            File candidate = new File(file, String.valueOf(i));
            if (!candidate.exists()) {
                return candidate;
            }
            ++i;
        }
    }

    private void deleteSessionDir() {
        // Must not run while the plugin state is locked. A failed delete is ignored.
        assert Assert.check(!this.pluginStateLocked);
        File sessionDir = this.getPluginStateDir();
        try {
            FileUtils2.deleteDirectory(sessionDir);
        } catch (CouldNotDeleteDirectoryException ignored) {
        }
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // Runs after the superclass release. Projects without an audio engine are skipped.
        List<AbstractDocumentView> projects = (List<AbstractDocumentView>)this.getProjects().getValue();
        for (AbstractDocumentView view : projects) {
            Project project = view.getProject();
            BufferOwner engine = project.getAudioEngine();
            if (engine != null) {
                engine.release();
            }
        }
    }

    @Override
    public void dispatch(Event event) {
        assert Assert.check(!this.dispatchingEvent);
        // The controller is read once, so the same scope is entered and exited even if the field
        // changes during dispatch. The scope is entered only when a controller exists, and exited
        // only in that case.
        AudioEngineController audioEngineController = this.audioEngineController;
        if (audioEngineController != null) {
            AudioConfigScope.enter(audioEngineController.getAudioConfig());
        }
        super.dispatch(event);
        if (audioEngineController != null) {
            AudioConfigScope.exit();
        }
        this.dispatchingEvent = false;
    }

    @Override
    protected void handleRequest(Request request) {
        if (request instanceof DeferredCallback) {
            this.handleDocumentRequest((DeferredCallback)request);
        } else {
            super.handleRequest(request);
        }
    }

    protected void handleDocumentRequest(DeferredCallback callback) {
        assert Assert.check(this.isOnMainThread());
        ProjectDocument document = callback.getDocument();
        assert Assert.check(document != null);
        if (document != null) {
            // A document that already has a session completes immediately. During batching the
            // request is queued. Otherwise it is dropped without completing.
            if (this.findSessionFor(document) != null) {
                callback.complete(this.getMainContext());
            } else if (this.isBatching()) {
                this.pendingRequests.add(callback);
            }
        }
    }

    protected void handleCommand(String command) {
        assert Assert.check(this.isOnMainThread());
        // Commands are ignored during shutdown, and unknown commands are ignored too.
        if (this.shuttingDown) {
            return;
        }
        ChainSlots activeProject = this.getActiveProject();
        if (command.startsWith("open ")) {
            // Everything after the "open " prefix, spaces included, is the path.
            String path = command.substring("open ".length());
            if (activeProject != null) {
                activeProject.refreshSlots();
            }
            this.openPath(path);
        } else if (command.equals("bring-to-front")) {
            if (activeProject != null) {
                activeProject.refreshSlots();
            }
        } else if (command.equals("test-crash")) {
            throw new Error("Simulated crash");
        } else if (command.equals("test-crash-native")) {
            Platform.simulateCrashInNativeCode();
        } else if (command.equals("test-audio-engine-crash")) {
            this.audioEngineController.simulateCrash();
        } else if (command.equals("test-audio-engine-audio-thread-crash")) {
            activeProject.getEngineConfig().getEngine().simulateAudioThreadCrash();
        } else if (command.equals("quit")) {
            this.selectTask((Component)this.getFirstDocument());
        }
    }

    private void registerFactories() {
        ClipboardAnalyzer.register(new NoteClipboardAnalyzer());
        ClipboardAnalyzer.register(new AudioClipboardHandler());
        ClipboardAnalyzer.register(new DeviceClipboardHandler());
    }

    protected void initPlatform() {
        this.machineId = Platform.getMachineId().toString();
    }

    @Override
    public File getApplicationDataDirectory() {
        // macOS uses Application Support and Windows the local app data folder. Other platforms
        // use a hidden folder in the home directory.
        if (PlatformUtils.isMac()) {
            return new File(System.getProperty("user.home"), "Library/Application Support/Acme/Acme Studio");
        }
        if (PlatformUtils.isWindows()) {
            return new File(WindowsPlatform.getLocalAppDataDir(), "Acme Studio");
        }
        return new File(System.getProperty("user.home"), ".AcmeStudio");
    }

    @Override
    public File getDataDirectory() {
        assert Assert.check(this.dataDirectory != null);
        return this.dataDirectory;
    }

    @Override
    public void setDataDirectory(File dataDirectory) {
        assert Assert.check(dataDirectory != null);
        assert Assert.check(this.isOnMainThread());
        this.dataDirectory = dataDirectory;
        // The folder is created here, and the result of mkdirs is not checked.
        this.dataDirectory.mkdirs();
        StudioApplication.getInstance().getPathSettings().setDataPath(dataDirectory.getPath());
    }

    @Override
    public void setLibraryDirectory(File libraryDirectory) {
        assert Assert.check(libraryDirectory != null);
        assert Assert.check(this.isOnMainThread());
        this.libraryDirectory = libraryDirectory;
        this.libraryDirectory.mkdirs();
        StudioApplication.getInstance().getLibraryLocations().add(CacheFile.fromFile(libraryDirectory), true);
    }

    @Override
    public ActivationProvider getActivation() {
        return this.activationManager;
    }

    @Override
    public File getDocumentsDirectory() {
        assert Assert.check(this.documentsDirectory != null);
        return this.documentsDirectory;
    }

    @Override
    public void setDocumentsDirectory(File documentsDirectory) {
        assert Assert.check(documentsDirectory != null);
        assert Assert.check(this.isOnMainThread());
        // Unlike the data and library setters, this does not create the folder. The user library
        // is refreshed after the new path is stored.
        this.documentsDirectory = documentsDirectory;
        StudioApplication.getInstance().getPathSettings().setDocumentsPath(documentsDirectory.getPath());
        UserLibrary.refresh();
    }

    @Override
    public File getCacheDirectory() {
        // Only macOS keeps the cache outside the app data folder. The download folder is derived
        // from this location.
        return PlatformUtils.isMac() ? new File(System.getProperty("user.home"), "Library/Caches/Acme") : new File(this.getApplicationDataDirectory(), "cache");
    }

    @Override
    public boolean isPortable() {
        return false;
    }

    private void initNativeLibs() {
        NativeLibraries.load();
        FileType2.register(PackageFormat.getFileTypes());
    }

    private void startServer() {
        // An explicit serverPort system property gets exactly one bind attempt with no fallback. A
        // value that is not an integer fails in parseInt before any bind.
        String property = System.getProperty("serverPort");
        if (property != null) {
            int port = Integer.parseInt(property);
            try {
                this.server = new DocumentRegistry(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            int i;
            IOException lastException = null;
            // Try successive ports until one can be bound.
            for (i = this.getDefaultServerPort(); this.server == null && i <= 65535; ++i) {
                try {
                    this.server = new DocumentRegistry(i);
                    continue;
                } catch (IOException e) {
                    if (!this.shouldRetryPortBind()) {
                        throw new IllegalStateException(e);
                    }
                    lastException = e;
                }
            }
            if (this.server == null) {
                throw new IllegalStateException("Could not start server ", lastException);
            }
        }
        // The port file is written after the bind so it holds the port actually in use, for
        // example 1236 when 1234 and 1235 were taken. A failed write is ignored and the server
        // still starts.
        try {
            File portFile = new File(this.getApplicationDataDirectory(), "server-port");
            portFile.getParentFile().mkdirs();
            OutputStream stream = new FileOutputStream(portFile);
            try {
                FileLengthWriter.write(stream, this.server.getPort());
            } finally {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        // Services are added before start(), so the server is never running without them.
        startControlSurfaceServer();
        this.registerServerHandlers(this.server);
        this.server.start();
        // The server is also the registry that open documents and services are registered with.
        this.documentManager = this.server;
    }

    protected void registerServerHandlers(DocumentRegistry server) {
        server.addService(new InfoService());
        server.addService(this.testRunnerService);
        server.addService(this.streamedDataService);
        server.addService(StatusService.getInstance());
        server.addService(this.documentCloser);
    }

    /**
     * Starts the control surfaces' server on a free port of this machine: the engine connects to it
     * and announces its MIDI ports, and the drivers of the controllers get the MIDI of those ports.
     */
    public void startControlSurfaceServer() {
        this.documentCloser = new ControlSurfaceServer(getPreferences().getDeviceSlotStore());
        try {
            this.documentCloser.start(0);
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the control surface server", e);
        }
        unnamed.DocumentController.addListener((unnamed.EventListener) event -> followActiveView((AbstractDocumentView) ((ValuePair3) event).getFirst()));
    }

    /**
     * The controllers follow the project view the main window shows: it becomes the application's
     * active document and the control surfaces' server's target.
     */
    private void followActiveView(AbstractDocumentView view) {
        if (view instanceof unnamed.yFs) {
            setActiveDocument((unnamed.yFs) view);
        }
        this.documentCloser.setTarget(view);
    }

    public boolean isHeadless() {
        return false;
    }

    protected int getDefaultServerPort() {
        return 1234;
    }

    protected boolean shouldRetryPortBind() {
        return true;
    }

    @Override
    public int registerStream(ByteSink sink) {
        TimelineCore stream = new TimelineCore(this, sink);
        return this.streamedDataService.register(stream);
    }

    public DocumentRegistry getServer() {
        return this.server;
    }

    @Override
    public final int getServerPort() {
        return this.server.getPort();
    }

    @Override
    public SampleDatabase getSampleDatabase() {
        return this.sampleDatabase;
    }

    @Override
    public AnalysisCache getAnalysisCache() {
        return this.sampleAnalyzer;
    }
    private final ApplicationStatus applicationStatus = new ApplicationStatus(this, false);
    /**
     * False on first launch, which makes initializeEngine create a fresh project instead of
     * following the configured startup action.
     */
    private final BooleanValue openStartupProject = new BooleanSetting2(!isFirstLaunch());
    private boolean skipShutdownDelay;
    private ComponentGroup components;
    private TextValue statusText = new StringValue("");
    private final DocumentList openDocuments = new DocumentList();
    private final BooleanValue stateFlag = new BooleanSetting2(false);
    private final DocumentList pendingDocuments = new DocumentList();
    private EngineSession engineSession;
    private ProjectViewState projectViewState;
    private unnamed.MediaCache mediaCache;

    private unnamed.MediaCache getMediaCache() {
        return mediaCache;
    }

    /** The cache of sample analyses, made when the audio engine starts. */
    private AnalysisCache getSampleAnalyzer() {
        return sampleAnalyzer;
    }

    /** The application-wide notices of change (views such as the plug-in list refresh on them). */
    public unnamed.ChangeNotices getChangeNotifier() {
        return unnamed.ChangeNotices.getInstance();
    }
    private unnamed.IndexService indexService;
    private DefaultFileResolver fileResolver;
    private String instanceName;
    private final ChangeListener changeListener = event -> handleChange((ChangeEvent) event);
    private unnamed.ApplicationServices applicationServices;
    private StudioDisplayState studioDisplayState = new StudioDisplayState();
    private final unnamed.ProjectCallbacks projectCallbacks = new ApplicationProjectCallbacks(this);
    private final HistoryBuffer history = new HistoryBuffer(this, 20);
    private boolean sessionStarted;
    private LibraryIndexer libraryIndexer;
    private File tempDirectory;
    private File userControllerScriptsDirectory;
    private unnamed.ControllerManager controllerManager;
    private ExtensionRegistry extensionRegistry;
    private ControllerScriptRegistry controllerScriptRegistry;
    private ResourceLocation resourceLocation;
    private File applicationDirectory;
    private boolean debugExtensionEnabled;
    private boolean engineDebugMode;
    private boolean engineEnabled = shouldStartEngine();
    private Version latestLaunchedVersion;

    @Override
    public unnamed.IndexService getIndexService() {
        return indexService;
    }

    public File getDownloadsDir() {
        return new File(getWorkDir(), "downloads");
    }

    @Override
    public File getExtractedClipsDir() {
        return new File(getWorkDir(), "extracted-clips-or-presets");
    }

    /**
     * Main thread only. Unknown commands are ignored without output, and help lists just one
     * command.
     */
    @Override
    public void executeCommand(CommandConsole console, String command) {
        assert Assert.checkCondition(isOnMainThread());
        if (command.equals("help")) {
            console.println("Available commands: (global scope)");
            console.println("probe-sysex-identity");
        } else if (command.equals("simulate-application-crash")) {
            CrashSimulator.simulateCrash("Simulate application crash");
        } else if (command.equals("simulate-engine-crash")) {
            audioEngineController.simulateCrash();
        } else if (command.equals("simulate-native-crash")) {
            Platform.simulateCrashInNativeCode();
        } else if (command.equals("profile-engine-connect")) {
            EngineConnectionProfiler.profile(getEngineSession().getProject().getEngineConnection(), console.getOutput());
        }
    }

    @Override
    public void simulateEngineCrash() {
        audioEngineController.simulateCrash();
    }

    /**
     * A backend is applied only when both the device settings and their backend are present.
     * Otherwise the controller keeps whatever create gave it.
     */
    protected AudioEngineController createAudioEngineController() {
        Preferences prefs = getPreferences();
        com.drarovan.flt.prefs.AudioSettings audioSettings = prefs.getAudioSettings();
        AudioEngineController controller = AudioEngineController.create(prefs, EngineBinaries.locate(false).getPath(), EngineBinaries.locate(true).getPath());
        controller.setDebugMode(engineDebugMode);
        com.drarovan.flt.prefs.AudioDeviceSettings deviceSettings = audioSettings.getDeviceSettings();
        if (deviceSettings != null) {
            com.drarovan.flt.prefs.AudioBackend backend = deviceSettings.getBackend();
            if (backend != null) {
                controller.setBackend(backend.getIdentifier());
            }
        }
        controller.setEngineOptions(prefs.getGeneralSettings().getEngineOptions());
        return controller;
    }

    /**
     * Built-in packages are checked first. Otherwise the package manager's device index must know
     * the UUID, or DeviceNotFoundException is thrown.
     */
    @Override
    public File getDeviceFile(UUID uuid) throws DeviceNotFoundException {
        if (com.drarovan.flt.packaging.core.BuiltInPackages.contains(uuid)) {
            return CoreDeviceRegistry.resolveFile(uuid, builtInFiles);
        }
        FilePath path = getPackageManager().getDeviceIndex().find(uuid);
        File file = path != null ? path.toFile() : null;
        if (file == null) {
            throw new DeviceNotFoundException(new com.drarovan.flt.device.DeviceReference(uuid, 0));
        }
        return file;
    }

    @Override
    public List getAllMetadataNames() {
        List categories = MasterMetadata.getCategories().getEntries();
        List names = new ArrayList<>();
        for (MetadataCategory category : (List<MetadataCategory>) categories) {
            names.addAll(category.getNames());
        }
        for (MetadataCreator creator : (List<MetadataCreator>) MasterMetadata.getCreators().getEntries()) {
            names.addAll(creator.getNames());
        }
        return names;
    }

    @Override
    public boolean isFactoryContentShown() {
        return getPreferences().getBrowserSettings().getFilterSettings().showsFactoryContent();
    }

    @Override
    public boolean isPackageContentShown() {
        return getPreferences().getBrowserSettings().getFilterSettings().showsPackageContent();
    }

    @Override
    public boolean isUserContentShown() {
        return getPreferences().getBrowserSettings().getFilterSettings().showsUserContent();
    }

    @Override
    public CategoryList getCategoryList() {
        return MasterMetadata.getCategories();
    }

    @Override
    public CreatorList getCreatorList() {
        return MasterMetadata.getCreators();
    }

    @Override
    public List getAllMetadataEntries() {
        // A new list on each call, with categories first and then creators.
        ArrayList list = new ArrayList<>();
        MasterMetadata.getCategories().collectInto(list);
        MasterMetadata.getCreators().collectInto(list);
        return list;
    }

    @Override
    public String getDeviceSetting(com.drarovan.flt.device.DeviceDescriptor device, String key, String defaultValue) {
        return preferences.getDevicePreferences().getValue(device, key, defaultValue);
    }

    @Override
    public boolean hasDeviceSettings(com.drarovan.flt.device.DeviceDescriptor device) {
        return preferences.getDevicePreferences().contains(device);
    }

    @Override
    public void runTask(String name, Runnable runnable) {
        TaskRunner.run(name, runnable);
    }

    @Override
    public void addParameterMenuItems(AutomatableParameter parameter, MenuContext context, List items) {
        ParameterMenuBuilder.addItems(parameter, null, context, items);
    }

    @Override
    public void showParameterMenu(AutomatableParameter parameter, int x, int y) {
        assert Assert.checkCondition(isOnMainThread());
        MainWindow window = getExportTarget();
        if (!window.isShown()) {
            // The menu can only be placed once the window is on screen
            window.runWhenShown(new ShowParameterMenuTask(this, parameter, x, y, window));
            window.show();
        } else {
            showParameterMenuNow(parameter, x, y);
        }
    }

    /**
     * Main thread only. The frame comes to the front before the menu opens. x and y are canvas
     * coordinates, converted here to screen coordinates.
     */
    private void showParameterMenuNow(AutomatableParameter parameter, int x, int y) {
        assert Assert.checkCondition(isOnMainThread());
        AppWindow frame = getMainFrame();
        frame.toFront();
        PopupMenu menu = PopupMenu.create(getExportTarget());
        ParameterMenuBuilder.populate(parameter, null, menu);
        com.drarovan.base.geom.Point point = frame.getCanvas().toScreen(x, y);
        menu.show(new ScreenAnchor(frame, point.getX(), point.getY(), false), true);
    }

    /**
     * Main thread only. Always registers a new engine connection. The engine and windows are
     * initialized only when no session exists yet, so a repeated call only reopens extraArgs.
     * Without an engine, initialization is finished directly.
     */
    protected void startSession() {
        assert Assert.checkCondition(isOnMainThread());
        EngineConnection connection = new EngineConnection(this, audioEngineController, getClientName(), 0);
        setEngineConnection(connection);
        EngineConnectionComponent connectionComponent = new EngineConnectionComponent(connection);
        components.add(connectionComponent);
        assert Assert.checkCondition(isOnMainThread());
        if (shouldStartEngine()) {
            if (engineSession == null) {
                initializeEngine();
                initializeWindows();
            }
            EngineSession session = getEngineSession();
            assert Assert.checkCondition(session != null);
            // Files given at launch are opened after the engine has been initialized, never
            // before.
            if (extraArgs != null) {
                openFiles(extraArgs);
            }
        } else {
            finishInitialization();
        }
        sessionStarted = true;
    }

    /**
     * Opens the main windows: one window set over the current track list (as switchTrackList makes its
     * next one), showing the first open document, with its first window active.
     */
    private void initializeWindows() {
        assert Assert.checkCondition(isOnMainThread());
        if (activeDocument3 != null) {
            return;
        }
        activeDocument3 = ChainSlots.create(TN());
        if (projectList.size() > 0) {
            activeDocument3.setObserver((DocumentObserver2) projectList.get(0));
        }
        activeDocument3.selectFirst(false);
        for (int i = 0; i < activeDocument3.getCount(); i++) {
            activeDocument3.get(i).show();
        }
        getDisplayHost().addChangeListener(new MainWindowCloseListener());
    }

    /** The window system's close request for a main window's window quits, as the quit command does. */
    private final class MainWindowCloseListener implements unnamed.DisplayHostListener {
        @Override
        public void dispatch(final unnamed.Event event) {
            if (event instanceof unnamed.WindowCloseRequestEvent && activeDocument3 != null) {
                for (int i = 0; i < activeDocument3.getCount(); i++) {
                    if (activeDocument3.get(i).getNativeWindow() == ((unnamed.WindowCloseRequestEvent) event).getWindow()) {
                        requestClose();
                        return;
                    }
                }
            }
        }

        @Override
        public void notifyHover(final unnamed.AbstractDragInteraction interaction) {
        }

        @Override
        public void notifyHoverState(final unnamed.AbstractDragInteraction interaction, final boolean hover) {
        }
    }

    /** The start is over: the application is ready, and whoever waits in awaitReady goes on. */
    private void finishInitialization() {
        readyLatch.countDown();
    }

    private void openFiles(List files) {
        unnamed.FileOpener.openAll(files, new OpenFileHandler(this));
    }

    private void registerMediaCache() {
        MediaCacheComponent mediaCacheComponent = new MediaCacheComponent(getMediaCache());
        components.add(mediaCacheComponent);
    }

    /**
     * Main thread only. Applies a project that was set before the view state existed. Later
     * changes arrive through setCurrentProject.
     */
    protected void createProjectViewState() {
        assert Assert.checkCondition(isOnMainThread());
        projectViewState = new ProjectViewState(preferences.getViewSettings());
        components.add(projectViewState);
        if (currentProject != null) {
            projectViewState.setProject(currentProject);
        }
    }

    protected void registerDefaultLabelProviders() {
        PerformanceTimer timer = PerformanceTimer.start("FloatMainApplication.registerDefaultLabelProviders()");
        LabelProviderRegistry registry = getLabelProviders();
        registry.register(DeviceItem.class, new DeviceItemLabelProvider(this));
        registry.register(ParameterItem.class, new ParameterItemLabelProvider(this));
        registry.register(ModulatorItem.class, new ModulatorItemLabelProvider(this));
        timer.stop();
    }

    @Override
    public EngineSession getEngineSession() {
        return engineSession;
    }

    @Override
    public ProjectViewState getProjectViewState() {
        return projectViewState;
    }

    /**
     * No delay when skipShutdownDelay is set, otherwise 2000 ms.
     */
    @Override
    public long getStartupDelayMs() {
        return skipShutdownDelay ? 0L : 2000L;
    }

    @Override
    protected int getTimeoutMs() {
        return 5000;
    }

    protected boolean shouldStartEngine() {
        return true;
    }

    /**
     * Main thread only. Builds and starts the engine session when the engine is enabled, then
     * finishes initialization. startSession calls this only while no session exists.
     */
    protected void initializeEngine() {
        assert Assert.checkCondition(isOnMainThread());
        getMainFrame();
        preferences.prepare();
        EngineConfiguration configuration = preferences.getEngineConfiguration();
        assert Assert.checkCondition(configuration != null);
        // With the engine disabled, no session or project is created, but the preference listener,
        // the library indexer and the startup check still run.
        if (engineEnabled) {
            engineSession = EngineSession.create(configuration);
            saveLatestLaunchedVersion();
            if (openDocuments.isEmpty()) {
                // Nothing was opened explicitly, so follow the configured startup action
                StartupAction startupAction = getPreferences().getGeneralSettings().getStartupAction();
                // A first launch overrides the startup action and always gets a new project
                // without the dashboard.
                if (!openStartupProject.getBoolValue()) {
                    createNewDocument(this, EnumSet.of(ChannelFacet.SELECT, ChannelFacet.ACTIVATE_ENGINE));
                } else if (startupAction == StartupAction.MOST_RECENT_PROJECT && getPreferences().getRecentProjectCount() > 0) {
                    openFileWithSelection(getPreferences().getRecentProject(0).getLocation().getFile().getAbsolutePath(), true);
                } else {
                    EnumSet options = EnumSet.of(ChannelFacet.SELECT, ChannelFacet.ACTIVATE_ENGINE);
                    if (startupAction == StartupAction.DASHBOARD) {
                        options.add(ChannelFacet.SHOW_DASHBOARD);
                    }
                    createNewDocument(this, options);
                }
            }
            // The session receives the first open document, or null when the list is still empty.
            ProjectDocument project = openDocuments.isEmpty() ? null : (ProjectDocument) openDocuments.get(0);
            engineSession.setDocument((SessionDocument) project);
            engineSession.start();
            // The current project is read back from the session, not from openDocuments.
            setCurrentProject(engineSession.getProject());
        }
        preferences.addChangeListener((ChangeListener) event -> handlePreferencesChange(event));
        // A display profile switched to in the preferences replaces the window set with one of its own.
        preferences.profile().addListener(event -> replaceSessionFromPair((ValuePair3) event));
        packageManager.setChangeCallback((Runnable) null);
        finishInitialization();
        if (shouldStartLibraryIndexer()) {
            libraryIndexer.start();
        }
        fileWatcher.start();
        new StartupCheck().run();
        if (isFirstLaunch()) {
            new FirstLaunchDialog(getFirstDocument(), false).show();
        }
        startupLatch.countDown();
    }

    /**
     * Closes only the first window whose id matches. Unknown ids and a missing session are
     * ignored.
     */
    @Override
    public void closeWindow(long id) {
        EngineSession session = getEngineSession();
        if (session != null) {
            Iterator iterator = session.getWindows().iterator();
            while (iterator.hasNext()) {
                MainWindow window = (MainWindow) iterator.next();
                if (window.getWindowInfo().getId() == id) {
                    window.close();
                    break;
                }
            }
        }
    }

    private File getLatestLaunchedVersionFile() {
        return new File(getStateDir(), "latest-launched-version.txt");
    }

    /**
     * A read or parse failure is only logged. latestLaunchedVersion then stays null, and the next
     * save writes the running version.
     */
    private void loadLatestLaunchedVersion() {
        File file = getLatestLaunchedVersionFile();
        if (file.isFile()) {
            try {
                latestLaunchedVersion = Version.parse(com.drarovan.base.io.FileUtils2.readString(file, "UTF8"));
            } catch (IOException | VersionFormatException e) {
                Assert.logger.error("Error loading latest launched version file " + file, e);
            }
        }
    }

    /**
     * Writes only when the running version is newer than the recorded one, so starting an older
     * build never lowers the record. A missing or unreadable record counts as older.
     */
    private void saveLatestLaunchedVersion() {
        if (version != null && (latestLaunchedVersion == null || latestLaunchedVersion.compareTo(version) < 0)) {
            File file = getLatestLaunchedVersionFile();
            // Creates the state directory on first use so the write has a place to go.
            file.getParentFile().mkdirs();
            try {
                com.drarovan.base.io.FileUtils2.writeText(version.toString(), file, "UTF8", com.drarovan.base.io.LineFormat.LF);
            } catch (IOException e) {
                Assert.logger.error("Error remembering latest launched version in file " + file, e);
            }
        }
    }

    protected boolean shouldStartLibraryIndexer() {
        return true;
    }

    /**
     * Does nothing without a running session. The old session is shut down before the new one is
     * created with the current engine configuration, and the project it held is attached to the
     * replacement.
     */
    @Override
    public void restartEngineSession() {
        if (engineSession != null) {
            ProjectDocument project = engineSession.getProject();
            engineSession.shutdown();
            engineSession = EngineSession.create(getPreferences().getEngineConfiguration());
            engineSession.setDocument((SessionDocument) project);
            engineSession.start();
        }
    }

    /**
     * Starts a session with no document if none exists. An existing session is left as it is.
     */
    public void ensureEngineSession() {
        if (engineSession == null) {
            engineSession = EngineSession.create(getPreferences().getEngineConfiguration());
            engineSession.start();
        }
    }

    /**
     * Clears the field so ensureEngineSession can create a fresh session later.
     */
    public void shutdownEngineSession() {
        if (engineSession != null) {
            engineSession.shutdown();
            engineSession = null;
        }
    }

    private void onIdle() {}

    @Override
    public void setCurrentProject(ProjectDocument project) {
        this.currentProject = project;
        if (projectViewState != null) {
            projectViewState.setProject(project);
        }
    }

    /**
     * Collects the crash report left by the previous run, if any, and shows it to the user.
     */
    protected void checkForPreviousCrash() {
        FilePath report = null;
        FilePath jvmCrashLog = getJvmCrashLogPath();
        FilePath crashReport = getCrashReportPath();
        // A full crash report is bundled in a temporary directory together with the JVM crash log.
        // Without one, the crash dump path is used only if its report file exists.
        if (crashReport.exists()) {
            try {
                FilePath reportDirectory = FilePath.createTempDirectory();
                crashReport.copyTo(reportDirectory.resolve(crashReport.getName()));
                boolean jvmLogCopied = false;
                if (jvmCrashLog.exists()) {
                    FilePath jvmLogTarget = CrashReports.resolveJvmLog(reportDirectory);
                    try {
                        jvmCrashLog.copyContentsTo(jvmLogTarget);
                        jvmLogCopied = true;
                    } catch (IOException e) {
                    }
                }
                // A missing or uncopyable JVM log is recorded as a note, so the bundle states that
                // the log is absent.
                if (!jvmLogCopied) {
                    CrashReports.writeMissingLogNote(reportDirectory, "JVM", null);
                }
                CrashReports.finalizeReport(reportDirectory);
                report = reportDirectory;
            } catch (IOException e) {
            }
        } else {
            report = getCrashDumpPath();
            if (!CrashReports.resolveReportFile(report).exists()) {
                report = null;
            }
        }
        // The JVM log is archived on every check, whether or not a report was found. Failures are
        // ignored so startup goes on.
        try {
            CrashReports.archiveLog(jvmCrashLog, "JVM", null);
        } catch (IOException e) {
        }
        // If bundling threw, report is still null and no dialog appears.
        if (report != null) {
            showCrashDialog(getFirstDocument(), getApplicationName() + " Crashed", "crash_dialog.message", report, null);
        }
    }

    private void createLibraryIndexer() {
        String factoryContentPath = dataHome.getAbsolutePath();
        String settingsPath = getUserSettingsDir().getPath();
        String userContentPath = getLibraryDir().getAbsolutePath();
        libraryIndexer = LibraryIndexer.create(getApplicationDirectory(), getResourceLocation(), factoryContentPath, userContentPath, settingsPath, new File(getStateDir(), "library"));
        libraryIndexer.configure(getContentFilter(), isIndexingEnabled());
        preferences.getBrowserSettings().addListener((SettingsListener) libraryIndexer);
        // Deferred to the main thread, where startSession asserts it runs, once the indexer is in
        // place.
        postToMainThread(this::startSession);
    }

    @Override
    public File getIndexDir() {
        return new File(getStateDir(), "index");
    }

    @Override
    public File getProjectsDir() {
        return new File(getAppDataDir(), "Projects");
    }

    public File getLibraryTemplatesDir() {
        return new File(getLibraryDir(), "Templates");
    }

    @Override
    public File getFactoryTemplatesDir() {
        return new File(dataHome, "Templates");
    }

    /**
     * Compares exact paths, so only these four directories themselves are refused. Anything inside
     * them passes.
     */
    @Override
    public boolean isPathAllowed(File file) {
        return !file.equals(getProjectsDir()) && !file.equals(getLibraryDir()) && !file.equals(com.drarovan.base.io.FileUtils2.getHomeDirectory())
                && !file.equals(Platform.getDesktopDir());
    }

    @Override
    public File getLibraryDir() {
        return new File(getAppDataDir(), "Library");
    }

    @Override
    public File getControllerScriptsDir() {
        return new File(getAppDataDir(), "Controller Scripts");
    }

    public File getExtensionsDir() {
        return new File(getAppDataDir(), "Extensions");
    }

    public File getConfigFile() {
        return new File(getStateDir(), "config.json");
    }

    @Override
    public String getPlatformName() {
        return Platform.getOsInfo();
    }

    /**
     * instanceName must already be set and non-empty.
     */
    @Override
    public String getInstanceName() {
        assert Assert.checkCondition(instanceName != null);
        assert Assert.checkCondition(!instanceName.isEmpty());
        return instanceName;
    }

    @Override
    public com.drarovan.flt.document.file.FileResolver getFileResolver() {
        return fileResolver;
    }

    @Override
    public com.drarovan.flt.sample_analysis.SampleAnalysis analyzeSample(com.drarovan.flt.document.file.LocalFileLocation location) throws IOException {
        return getSampleAnalyzer().analyze(location);
    }

    @Override
    public MultisampleData loadMultisample(SampleFolder folder, com.drarovan.flt.document.file.LocalFileLocation location) throws IOException {
        // A negative index from getPresetIndex, or one at or past the end of the preset list, is
        // rejected with an IOException.
        int index = SampleFormat.getInstance().getPresetIndex(location.getPath());
        if (index >= 0 && index < folder.getPresets().size()) {
            SamplePreset preset = (SamplePreset) folder.getPresets().get(index);
            MultisampleData data = MultisampleData.create();
            File file = location.getFile();
            Iterator iterator = preset.getGroups().iterator();
            while (iterator.hasNext()) {
                for (SampleZone zone : (List<SampleZone>) ((SampleGroup) iterator.next()).getZones()) {
                    SampleReference sample = zone.getSample();
                    // Each zone's sample path resolves against the same file as the preset.
                    SampleFile sampleFile = SampleFile.fromLocation(new com.drarovan.flt.document.file.LocalFileLocation(file, SampleFormat.getInstance().getSamplePath(sample)));
                    // The sample's loop flag maps to LOOP or OFF. Key and velocity ranges, start,
                    // end, fade and gain pass through unchanged.
                    data.addZone(zone.getName(), sampleFile, zone.getLow(), zone.getHigh(), zone.getRootKey(), zone.getVelocityLow(), zone.getVelocityHigh(), sample.isLoop() ? LoopMode.LOOP : LoopMode.OFF,
                            sample.getStart(), sample.getEnd(), sample.getFade(), sample.getGain());
                }
            }
            return data;
        }
        throw new IOException("Invalid preset index");
    }

    @Override
    public unnamed.ApplicationServices getApplicationServices() {
        assert Assert.checkCondition(applicationServices != null);
        return applicationServices;
    }

    @Override
    public StudioDisplayState getStudioDisplayState() {
        return studioDisplayState;
    }

    public ResourceLocation getResourceLocation() {
        assert Assert.checkCondition(resourceLocation != null);
        return resourceLocation;
    }

    @Override
    public File getApplicationDirectory() {
        assert Assert.checkCondition(applicationDirectory != null);
        return applicationDirectory;
    }

    /**
     * Main thread only. Created lazily. The first call also creates and scans both registries if
     * they do not exist yet.
     */
    @Override
    public unnamed.ControllerManager getControllerManager() {
        assert Assert.checkCondition(isOnMainThread());
        if (controllerManager == null) {
            controllerManager = new unnamed.ControllerManager(getExtensionRegistry(), getControllerScriptRegistry());
        }
        return controllerManager;
    }

    @Override
    public ControllerScriptRegistry getControllerScriptRegistry() {
        assert Assert.checkCondition(isOnMainThread());
        if (controllerScriptRegistry == null) {
            controllerScriptRegistry = createControllerScriptRegistry();
        }
        return controllerScriptRegistry;
    }

    /**
     * The user scripts folder is added as a search path and the built-in path is set before the
     * single scan, so both are included.
     */
    private ControllerScriptRegistry createControllerScriptRegistry() {
        File file = new File(getWorkDir(), "control-surface-scripts");
        ControllerScriptRegistry registry = new ControllerScriptRegistry(file, getApiResourceLocation(), getScriptSettings(), "3.0", this, getTimer());
        registry.addSearchPath(getUserControllerScriptsPath(), true);
        registry.setBuiltInPath(getBuiltInControllerScriptsPath());
        for (ExtensionDefinition definition : getExtensionRegistry().getDefinitions()) {
            if (definition instanceof unnamed.DriverDefinition) {
                registry.register((unnamed.DriverDefinition) definition);
            }
        }
        registry.scan();
        return registry;
    }

    public ExtensionRegistry getExtensionRegistry() {
        assert Assert.checkCondition(isOnMainThread());
        if (extensionRegistry == null) {
            extensionRegistry = createExtensionRegistry();
        }
        assert Assert.verify(extensionRegistry != null);
        return extensionRegistry;
    }

    /**
     * Built-in definitions are registered before the scan.
     */
    private ExtensionRegistry createExtensionRegistry() {
        ExtensionRegistry registry = new ExtensionRegistry(this, getTimer());
        registry.addSearchPath(FilePath.fromFile(getExtensionsDir()), true);
        registerBuiltInExtensions(registry);
        registry.scan();
        return registry;
    }

    protected void registerBuiltInExtensions(ExtensionRegistry registry) {
        ExtensionDefinition[] definitions = BuiltInExtensions.DEFINITIONS;
        for (ExtensionDefinition definition : definitions) {
            registry.register(definition);
        }
        // The debug extension is added only when includeDebugExtension returns true.
        if (includeDebugExtension()) {
            registry.register(DebugExtension.create());
            registry.register(new unnamed.CrashTestDefinition());
        }
    }

    protected boolean includeDebugExtension() {
        return debugExtensionEnabled;
    }

    /**
     * The controlScripts system property overrides the default, which is the Control Surfaces
     * folder under the working directory.
     */
    @Override
    public FilePath getBuiltInControllerScriptsPath() {
        String property = System.getProperty("controlScripts");
        if (property != null) {
            return FilePath.of(property);
        }
        return FilePath.of(System.getProperty("user.dir")).resolve("Control Surfaces");
    }

    /**
     * Derived from the built-in scripts path, so the controlScripts property moves it too.
     */
    public ResourceLocation getApiResourceLocation() {
        return getBuiltInControllerScriptsPath().resolve("api").toResourceLocation();
    }

    public FilePath getUserControllerScriptsPath() {
        return FilePath.fromFile(getControllerScriptsDir());
    }

    @Override
    public void increaseZoom() {
        getPreferences().getViewSettings().increaseZoom();
    }

    @Override
    public void decreaseZoom() {
        getPreferences().getViewSettings().decreaseZoom();
    }
    private final BooleanSetting2 palette = new BooleanSetting2(false);
    /**
     * When true, every Assert.check guard below is skipped, and so is the expression it checks.
     * This means checkLocalizedDescriptions() only runs when assertions are enabled.
     */
    static final boolean assertionsDisabled = !FloatMainApplication.class.desiredAssertionStatus();

    public File onsetDetectionTransformDir() {
        // Fails with IllegalStateException when the path cannot be mapped to a file. Because
        // initAudioAnalysis calls this, that failure also aborts loadPreferences.
        File file = getResourceLoader().getRoot().resolve("VampTransforms/OnsetDetection").getFile();
        if (file == null) {
            throw new IllegalStateException("Could not determine directory containing onset detection transform data");
        }
        if (!assertionsDisabled && !Assert.check(file != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assert.check(file.isDirectory())) {
            throw new AssertionError();
        }
        return file;
    }

    @Override
    public MessageList messageList() {
        return bus;
    }

    @Override
    public TrackList findTrackByName(String s1) {
        // Linear scan in bus order: the first track list with a matching name wins, and null means
        // no match. Every element must be a TrackList, or the cast throws.
        for (int i = 0; i < bus.size(); i++) {
            TrackList trackList = (TrackList) bus.get(i);
            if (trackList.getName().equals(s1)) {
                return trackList;
            }
        }
        return null;
    }

    private void switchTrackList(TrackList trackList, boolean keepSelection) {
        // Display visibility is reapplied even when there is no active document; everything else
        // is skipped in that case.
        applyDisplayState(getDisplayState());
        int i = 0;
        if (activeDocument3 != null) {
            initUserData();
            ChainContext.reset();
            // The view is taken from the old document before it is replaced, so the same view
            // observes the new one.
            AbstractDocumentView view = activeDocument3.getDocumentView();
            if (!keepSelection) {
                // Only a switch that does not keep the selection clears the preference settings.
                preferences.clearSettings();
            }
            activeDocument3.clearSelection();
            activeDocument3 = ChainSlots.create(trackList);
            activeDocument3.attachObserver((DocumentObserver2) view);
            activeDocument3.selectFirst(false);
            // The new set's windows open over their screens, as the start's first set's do.
            for (int j = 0; j < activeDocument3.getCount(); j++) {
                activeDocument3.get(j).show();
            }
            ChainContext.refresh();
            // Closes the initUserData() bracket opened above; both must stay paired around the
            // swap.
            flushUserData();
        }
    }

    @Override
    protected void initDisplay(DisplayHost dy) {
        super.initDisplay(dy);
        applyDisplayState(dy);
    }

    private void applyDisplayState(DisplayHost dy) {
        // No audio settings means item visibility is left as it is. Otherwise track 0 must exist,
        // and its visibility is copied to every animator item.
        TrackList trackList = getPreferences().getEntries();
        if (trackList != null) {
            boolean z = trackList.getSlot(0).isVisible();
            for (DisplayElement s1 : (List<DisplayElement>) dy.getAnimator().getItems()) {
                s1.setVisible(z);
            }
        }
    }

    @Override
    public TrackList getDefaultTrackList() {
        // The display profile the user switched to, when it is one of the application's.
        final Object chosen = getPreferences() != null ? getPreferences().getProfile() : null;
        if (chosen != null && messageList().getValue().contains(chosen)) {
            return (TrackList) chosen;
        }
        int i = 0;
        // Detect a Microsoft Surface device from the BIOS registry entries
        if (PlatformUtils.isWindows()) {
            String s1 = WindowsRegistry.readRegistryStringValue(-2147483646, "HARDWARE\\DESCRIPTION\\System\\BIOS",
                    "SystemFamily");
            String s2 = WindowsRegistry.readRegistryStringValue(-2147483646, "HARDWARE\\DESCRIPTION\\System\\BIOS",
                    "SystemManufacturer");
            String s3 = WindowsRegistry.readRegistryStringValue(-2147483646, "HARDWARE\\DESCRIPTION\\System\\BIOS",
                    "SystemProductName");
            // All three values must be present, although only two are compared.
            if (s1 != null && s2 != null && s3 != null && s1.equals("Surface") && s2.equals("Microsoft Corporation")) {
                i = 1;
            }
        }
        // On that device, the first track list with a selected slot is preferred. Otherwise, or if
        // nothing is selected, the bus must be non-empty for get(0).
        if (i != 0) {
            for (TrackList trackList : (List<TrackList>) messageList().getValue()) {
                for (ClipSlot gz : (List<ClipSlot>) trackList.getSlots()) {
                    if (gz.isSelected()) {
                        return trackList;
                    }
                }
            }
        }
        return (TrackList) messageList().get(0);
    }

    /** The display profiles that can be switched to: the application's track lists (getDefaultTrackList picks among them). */
    @Override
    public ProfileList getProfiles() {
        return new ProfileList(messageList().getValue());
    }

    private void addDefaultSources() {
        PerformanceMonitor sd = PerformanceMonitor.createDefault("FloatMainApplication.initProfiles()");
        // The order of adds fixes the bus indexes, so the first source added here is the fallback
        // default list.
        bus.add(ListSourceOne.create());
        bus.add(ListSourceTwo.create());
        bus.add(ListSourceThree.create());
        bus.add(ListSourceFour.create());
        bus.add(ListSourceFive.create());
        bus.add(ListSourceSix.create());
        bus.add(PanelLayouts.buildDualDisplayLayout());
        bus.add(ListSourceSeven.create());
        sd.stop();
    }

    private UnusedService obtainUnusedService() {
        return null;
    }

    protected void loadConfigFile() {
        PerformanceMonitor sd = PerformanceMonitor.createDefault("FloatMainApplication.loadConfigFile()");
        File file = getConfigFile();
        if (file.isFile()) {
            readConfigFile(file);
        }
        sd.stop();
    }

    protected void readConfigFile(File file) {
        try {
            // If parsing throws, configJson keeps its previous value and none of the flags below
            // are applied.
            configJson = JsonParser.parse(file);
            boolean z = configJson.getBoolean("check-gl-error", false);
            boolean z1 = configJson.getBoolean("is-open-gl-enabled", OpenGlFlags.isOpenGlEnabledDefault());
            String s1 = configJson.getString("texture-upload-approach", "");
            GlErrorFlags.setCheckGlErrors(z);
            OpenGlFlags.setOpenGlEnabled(z1);
            extensionsEnabled = configJson.getBoolean("testing-features", false);
            eulaRequired = configJson.getBoolean("plugin-tracing", false);
            getTestState().getTracing().setBoolValue(eulaRequired);
            editLocalizationFiles = configJson.getBoolean("edit-localization-files", false);
            if (configJson.getBoolean("APPD", false)) {
                DevTools.enable();
            }
            // An empty or absent name keeps the current approach; an unknown name is only logged.
            if (s1 != null && !s1.isEmpty()) {
                TextureUploadApproach dw = TextureUploadApproach.fromName(s1);
                if (dw == null) {
                    Assert.log.warn("Unknown texture upload approach " + s1);
                } else {
                    OpenGlFlags.setTextureUploadApproach(dw);
                }
            }
        } catch (IOException | JSONException e) {
            Assert.log.warn("Error loading config file " + file.getAbsolutePath());
            Assert.log.error(e);
        }
    }

    protected void loadPreferences() {
        PerformanceMonitor sd = PerformanceMonitor.createDefault("FloatMainApplication.loadPreferences()");
        File file = getPrefsFile();
        // Creates the directory that a fallback file will be copied into.
        file.getParentFile().mkdirs();
        boolean z = true;
        if (!loadPreferencesFrom(file, false)) {
            // Fall back to another .prefs file in the preferences directory
            File[] files = getPrefsDir().listFiles();
            if (files != null) {
                List list = new ArrayList<>(Arrays.asList(files));
                Collections.sort(list, new PrefsFileComparator(this));
                Iterator iterator = list.iterator();
                File file1;
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    file1 = (File) iterator.next();
                } while (!file1.getName().endsWith(".prefs") || file1.equals(file) || !loadPreferencesFrom(file1, true));
            }
        }
        // Last resort is built-in defaults. In that case save() receives false instead of true.
        if (preferences == null && !loadPreferencesFrom(getPreferencesDir(), true)) {
            z = false;
            preferences = Preferences.createDefault();
        }
        preferences.setFile(getPrefsFile());
        preferences.ensureLoaded();
        PathConfig qsg = preferences.getPathConfig();
        dataDir = new File(qsg.getDataDir());
        documentsDir = new File(qsg.getDocumentsDir());
        documentsDirectory = documentsDir;
        documentsDir2 = new File(qsg.getDocumentsDir2());
        // Only the data directory is created here; the documents directories are not.
        dataDir.mkdirs();
        applyEditorPrefs(preferences.getEditorPrefs());
        File file1 = getUserSettingsDir();
        // The hidden attribute is set only when the directory is created now, and a failure to set
        // it is only logged.
        if (!file1.isDirectory()) {
            file1.mkdirs();
            if (PlatformUtils.isWindows()) {
                try {
                    Files.setAttribute(file1.toPath(), "dos:hidden", true);
                } catch (IOException e) {
                    Assert.log.warn("Could not mark user library settings directory as hidden on Windows");
                    Assert.log.error(e);
                }
            }
        }
        // Needs the loaded preferences and the paths above. memoryCache, diskCache and
        // audioAnalyzerHost are passed with whatever values they hold at this point.
        initAudioAnalysis();
        applyEngineSettings(preferences.getEngineSettings());
        preferences.addListener(new PreferencesListener(this));
        autoSaver.start();
        // Stopped before save() so that saving is not included in the measurement.
        sd.stop();
        preferences.save(z);
        if (!assertionsDisabled && !Assert.check(checkLocalizedDescriptions())) {
            throw new AssertionError();
        }
    }

    private boolean loadPreferencesFrom(File file, boolean z) {
        // Every caller depends on preferences staying null after a failed load. The assignment
        // below only happens when load() returns.
        if (!assertionsDisabled && !Assert.check(preferences == null)) {
            throw new AssertionError();
        }
        // The flag must be true exactly when the source is not the main prefs file.
        if (!assertionsDisabled && !Assert.check(z == !file.equals(getPrefsFile()))) {
            throw new AssertionError();
        }
        try {
            preferences = (Preferences) PrefsLoader.instance().load(file);
            if (z) {
                try {
                    // A fallback source is copied to the main path so the next start finds it
                    // there. A failed copy is ignored.
                    FileUtils2.copyFile(file, getPrefsFile());
                } catch (CouldNotCopyFileException e) {}
            }
            String s1 = preferences.getLocaleTag();
            // An empty or unparseable locale tag still counts as a successful load.
            if (!s1.isEmpty()) {
                Locale locale = LocaleResources.parseLocale(s1);
                if (locale != null) {
                    applyLocale(locale);
                    return true;
                }
            }
            return true;
        } catch (SerializationException e) {
            Assert.log.warn("Error loading preferences file", e);
        } catch (IOException e) {}
        return false;
    }

    @Override
    public AudioSettings getAudioSettingsFor(DisplayHost dy) {
        if (!assertionsDisabled && !Assert.check(getPreferences() != null)) {
            throw new AssertionError();
        }
        return getPreferences().createAudioSettings();
    }

    private void initAudioAnalysis() {
        PrefsSection ew = preferences.getSection();
        String s1 = ew.getCacheDir();
        Object o = null;
        File file;
        if (s1.isEmpty()) {
            // An empty cache setting means the analysis cache lives in the samples directory.
            file = getSamplesDir();
        } else {
            file = new File(s1, "Audio Analysis Cache");
            if (!file.isDirectory() && !file.mkdirs()) {
                // If the custom directory cannot be created, the setting is cleared so later
                // starts stop retrying it.
                file = getSamplesDir();
                ew.setCacheDir("");
            }
        }
        String s2 = ew.getLegacyDir();
        if (!s2.isEmpty()) {
            File file1 = new File(s2);
            if (file1.isDirectory() && !file1.equals(file)) {
                try {
                    // The legacy directory is cleared only after a successful copy, so a failed
                    // copy is retried on the next start.
                    FileUtils2.copyDirectory(file1, file);
                    ew.setLegacyDir("");
                } catch (CouldNotCopyDirectoryException | CouldNotDeleteDirectoryException e) {}
            }
        }
        sampleAnalyzer = new AnalysisCache(this, file, audioAnalyzerHost, memoryCache, diskCache,
                new File(onsetDetectionTransformDir(), "Default.vamp"));
        sampleAnalyzer.setCleanupDelay(ew.getCleanupDelay());
        sampleAnalyzer.setCleaningEnabled(true);
        sampleAnalyzer.setMaxAge(ew.getMaxAge());
    }

    @Override
    public File getSamplesDir() {
        return new File(dataDir, "samples");
    }

    @Override
    protected void saveLocale() {
        super.saveLocale();
        heartbeatTask.start();
        getModuleRegistry().detachDisplays();
        if (!assertionsDisabled && !Assert.check(checkLocalizedDescriptions())) {
            throw new AssertionError();
        }
        Locale locale = currentLocale();
        // The default locale is stored as an empty tag. loadPreferencesFrom skips empty tags, so
        // the application keeps following the system locale.
        if (locale.equals(Locale.getDefault())) {
            preferences.setLanguage("");
        } else {
            preferences.setLanguage(LocaleResources.toTag(locale));
        }
    }

    private void releaseEngine() {
        if (!assertionsDisabled && !Assert.check(hasEngine())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assert.check(!isStarting())) {
            throw new AssertionError();
        }
        autoSaver.stop();
    }

    @Override
    public void showPanel(Component kl) {
        ActivationView bq1 = ActivationView.createDefault();
        bq1.setPanel(kl);
        bq1.onDismissed(given0 -> onLicensePanelDismissed((ActivationPanelEvent) given0));
    }

    protected void checkActivation() {
        Collection collection = findActivationFiles();
        int i = 1;
        // With neither the activation file nor any matching activation files, there is nothing to
        // install and the dialog opens directly.
        if (!activationFile.isFile() && collection.isEmpty()) {
            showActivationDialog(true);
        } else {
            try {
                // Lets the checked exceptions below be caught
                if (false) {
                    throw (InvalidLicenseException) null;
                }
                if (false) {
                    throw (ActivationFileException) null;
                }
                if (false) {
                    throw (ActivationException) null;
                }
                activationManager.installLicenseFiles(collection);
                if (!activationManager.needsServerCheck()) {
                    activationManager.resetActivation();
                    showErrorMessage("activation.invalid_activation_file_for_host");
                } else {
                    // The wait only happens when the license is not yet valid or the report flag
                    // is set. The license property is read again afterwards.
                    if (!(Boolean) activationManager.getLicenseProperty().getValue()
                            || ((MergedProperties) activationManager.getReportProperty().getValue()).isNdpFlag()) {
                        activationManager.waitForActivation(3);
                    }
                    if (!activationManager.getLicenseProperty().getBoolValue()) {
                        showActivationDialog(true);
                    } else {
                        displayName.setValue(activationManager.getActivationCode());
                        if (!assertionsDisabled && !Assert.check(displayName != null)) {
                            throw new AssertionError();
                        }
                        if (!assertionsDisabled && !Assert.check(!((String) displayName.getValue()).isEmpty())) {
                            throw new AssertionError();
                        }
                        if (!assertionsDisabled && !Assert.check(activationManager.needsServerCheck())) {
                            throw new AssertionError();
                        }
                        startMainWindow();
                    }
                }
            } catch (InvalidLicenseException cd) {
                // Every failure path deactivates before reporting, so no partly installed license
                // stays active.
                activationManager.resetActivation();
                showActivationError("activation.invalid_activation_file", new Object[]{"Acme Sequencer"});
            } catch (ActivationFileException cc) {
                activationManager.resetActivation();
                if (cc.getOldVersion()) {
                    showMessageDialog("activation.old_activation_file", new Object[]{"Acme Sequencer"});
                } else {
                    showActivationError("activation.invalid_activation_file", new Object[]{"Acme Sequencer"});
                }
            } catch (ActivationException w) {
                activationManager.resetActivation();
                showActivationError("activation.invalid_activation_file", new Object[]{"Acme Sequencer"});
            }
        }
    }

    private Collection findActivationFiles() {
        File file = getActivationDir();
        if (file.exists()) {
            // A null directory filter means subdirectories are not searched. The platform tag
            // keeps files for other platforms out, for example a name ending in "-" plus a
            // different tag.
            return FileUtils.listFiles(file, new WildcardFileFilter(".activation-*-" + BuildInfo.platformTag), null);
        }
        return Collections.EMPTY_LIST;
    }

    private void showActivationError(String s1, Object[] os) {
        // Closing any of these notices reopens the activation dialog with false.
        Dialogs.showNotice(getFirstDocument(), s1, os, () -> showActivationDialog(false));
    }

    private void showErrorMessage(String s1) {
        showActivationError(s1, null);
    }

    private void showMessageDialog(String s1, Object[] os) {
        Dialogs.showOptions(getFirstDocument(), s1, os, () -> showActivationDialog(false), "");
    }

    private void showActivationDialog(boolean z) {
        ActivationView bq1 = ActivationView.create(z);
        bq1.setPanel((Component) null);
        bq1.onDismissed(given0 -> onActivationDialogDismissed((ActivationPanelEvent) given0));
    }

    protected void ensureDemoUser() {
        File file = new File(getActivationDir(), ".demoId");
        String s1 = null;
        if (file.exists()) {
            try {
                // A read failure leaves the id null, which then appears as "null" in the name.
                s1 = FileUtils2.readText(file);
            } catch (IOException e) {
                Assert.log.error(e);
            }
        } else {
            // The id is created once and reused on later starts. If the write fails, a new id is
            // generated next time.
            s1 = UUID.randomUUID().toString();
            try {
                FileUtils2.writeBytes(file, s1.getBytes());
            } catch (IOException e) {
                Assert.log.error(e);
            }
        }
        displayName.setValue(System.getProperty("user.name") + " demo user (" + s1 + ")");
    }

    final void onHostDisabled() {
        Dialogs.showNotice(getExportTarget(), "activation.host_disabled", new Object[]{"Acme Sequencer"},
                new HostDisabledCallback(this));
    }

    final void onHeartbeatInvalidHost() {
        Dialogs.showNotice(getExportTarget(), "activation.heartbeat.invalid_host", new Object[]{"Acme Sequencer"},
                new HeartbeatInvalidHostCallback(this));
    }

    final void onHeartbeatNoLicense() {
        Dialogs.showNotice(getExportTarget(), "activation.heartbeat.no_license", new Object[]{"Acme Sequencer"},
                new NoLicenseCallback(this));
    }

    final void onLicenseDisabled() {
        Dialogs.showNotice(getExportTarget(), "activation.heartbeat.license_disabled", new Object[]{"Acme Sequencer"},
                new DeviceBase(this));
    }

    protected void startMainWindow() {
        // The engine label must be set, and non-empty, before the main window starts.
        if (!assertionsDisabled && !Assert.check(getEngineLabel() != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assert.check(!getEngineLabel().isEmpty())) {
            throw new AssertionError();
        }
        // Locators are registered before the engine is created.
        LocatorFactory.get().register("dash", resolveDashUrl());
        LocatorFactory.get().register("doc", resolveDocUrl());
        activationManager.suspend();
        audioEngine2 = AudioEngine.create(this, this, audioAnalyzerHost, getLocale());
        // The transaction is started before the engine settings are created and the remaining
        // services start.
        startTransaction(new Transaction(this, audioEngine2, getEngineLabel(), 0));
        engineConfig = createAudioEngineController();
        // The preferences offer the audio systems the engine runs on.
        getPreferences().getAudioSettings().setAudioSystems(audioEngine2.getAudioSystems());
        getPreferences().restoreControllers();
        cacheBuiltInDevices();
        startServer();
        sendLocaleInfo();
        createSessionManager();
        createLibraryIndexer();
        createLibraryManager();
    }

    /**
     * The library manager, the browser's file factory: the factory library's folders, the user's
     * library, projects and packages, with the file table cache of their files in the library
     * database (an embedded H2 database in the state folder's "library" folder). It has the
     * activation report as its selection and starts with the session.
     */
    private void createLibraryManager() {
        final File database = new File(getStateDir(), "library" + File.separator + "library");
        fileWatcher = projectManager = ProjectManager.create(dataHome, preferences, "jdbc:h2:" + database.getAbsolutePath(), "sa", "", getStateDir());
        fileWatcher.setUserLibraryPath(getLibraryDir().getAbsolutePath());
        fileWatcher.setPackagesPath(getInstalledPackagesDirectory().getPath());
        fileWatcher.applySelection(new FormatSettingsUpdate((MergedProperties) activationManager.getReportProperty().getValue(), isSafeMode()));
    }

    /** The installed documentation folder, as the "doc" locator resolves it. */
    private IncludeSettings resolveDocUrl() {
        return new IncludeSettings(CacheFile.forDirectory(getHelpFolder().getAbsoluteFile()));
    }

    private IncludeSettings resolveDashUrl() {
        String s1 = "https://dash.vendor.example";
        if (configJson != null) {
            try {
                // A non-string value keeps the default location and is only logged.
                s1 = configJson.getString("dash-location", "https://dash.vendor.example");
            } catch (NotAStringValueException e) {
                Assert.log.warn("dash-location in config file not valid", e);
            }
        }
        CacheFile jh;
        try {
            jh = CacheFile.fromUrl(s1);
        } catch (PluginIoException dj) {
            // A failure at the default location is fatal. A failing custom location falls back to
            // the default and becomes fatal only if that also fails.
            if ("https://dash.vendor.example".equals(s1)) {
                Assert.log.trace(dj);
                throw new IllegalStateException("Unable to resolve default dash location https://dash.vendor.example");
            }
            Assert.log.warn("Could not resolve custom dash location", dj);
            try {
                jh = CacheFile.fromUrl("https://dash.vendor.example");
            } catch (PluginIoException dj1) {
                Assert.log.trace(dj);
                throw new IllegalStateException("Unable to resolve default dash location https://dash.vendor.example");
            }
        }
        if (!assertionsDisabled && !Assert.check(jh != null)) {
            throw new AssertionError();
        }
        IncludeSettings f = jh.getIncludes();
        boolean z = f.contains(ZipPath.ROOT, new ResourceFilter(this));
        // Only the default location is required to contain a matching resource at its root.
        if (!assertionsDisabled && !Assert.check("https://dash.vendor.example".equals(s1) ? z : true)) {
            throw new AssertionError();
        }
        // Version-specific locations are tried first, the plain location last
        if (version != null) {
            IncludeSettings f1 = SettingsWrapper.wrap(f);
            List list = new ArrayList<>(3);
            // For example, version 5.1.2 in beta gives 5.1.2-beta, 5.1.2, 5.1.x, 5.x, then the
            // root. A release stage adds no suffixed entry.
            if (version.getStage() == ReleaseStage.ALPHA) {
                list.add(f1.resolve(ZipPath.of(version.getMajor() + "." + version.getMinor() + "." + version.getPatch() + "-alpha")));
            } else if (version.getStage() == ReleaseStage.BETA) {
                list.add(f1.resolve(ZipPath.of(version.getMajor() + "." + version.getMinor() + "." + version.getPatch() + "-beta")));
            }
            list.add(f1.resolve(ZipPath.of(version.getMajor() + "." + version.getMinor() + "." + version.getPatch())));
            list.add(f1.resolve(ZipPath.of(version.getMajor() + "." + version.getMinor() + ".x")));
            list.add(f1.resolve(ZipPath.of(version.getMajor() + ".x")));
            list.add(f1);
            f = SettingsMerger.merge(list);
        }
        return f;
    }

    @Override
    public boolean supportsDashboard() {
        return true;
    }

    public void runApplication() {
        // Crash simulation is checked before handleCrash() runs.
        if (System.getProperty("simulate-application-crash") != null) {
            CrashSimulator.simulate();
        }
        checkForPreviousCrash();
        if (supportsDashboard()) {
            onIdle();
            startOverdub();
            // The test runner only opens when dashboards are supported, and it requires an
            // existing main window.
            if (System.getProperty("open-test-runner") != null) {
                MainWindow ad1 = getExportTarget();
                if (!assertionsDisabled && !Assert.check(ad1 != null)) {
                    throw new AssertionError();
                }
                ad1.openTestsWindow();
            }
        }
    }
    /**
     * True while user data is initialized for the dashboard; set by openDashboard and cleared by
     * confirmClose.
     */
    private final BooleanSetting2 audioEngineLink = new BooleanSetting2(false);

    protected void startOverdub() {
        MergedProperties activationProps = this.activationManager != null
            ? (MergedProperties) this.activationManager.getReportProperty().getValue() : null;
        boolean recoveryEnabled = activationProps != null ? activationProps.isEnabled() : false;
        if (this.pendingRecovery != null && !this.pendingRecovery.isEmpty() && recoveryEnabled) {
            if (!assertionsDisabled && !Assert.check(this.closing)) {
                throw new AssertionError();
            }

            // Marks recovery as running until recoverDocumentsNow finishes.
            this.closing = true;
            DocumentRecoveryDialog manager = DocumentRecoveryDialog.create(this.pendingRecovery);
            // Cleared so the dialog is offered at most once for this list.
            this.pendingRecovery = null;
            manager.show(this.getFirstDocument());
        }

    }

    @Override
    public void recoverDocuments(List list, List list1) {
        // An empty recovery list still starts the task, but only to delete the leftover recovery
        // information in the second list.
        boolean recovering = !list.isEmpty();
        new DocumentRecoveryTask(this, this,
            recovering ? "Recovering documents" : "Cleaning up document recovery information", list, list1,
            recovering).start();
    }

    /**
     * Runs on the recovery task's thread. The views are created later on the app thread, one per
     * recovered project, each appended after the projects open at that moment.
     */
    private void recoverDocumentsNow(List<File> recoveryFiles, List<File> archiveDirs) {
        TaskQueue.enter(getTaskQueue());

        for (File file : recoveryFiles) {
            RecoveryFile fileLocation = new RecoveryFile(file);

            try {
                final Project prj = (Project) fileLocation.recover();
                this.runLater(() -> {
                    this.createDocumentView(prj,
                        DocumentViewSettings.getDefault(), this,
                        this.getProjects().size(), EnumSet.of(ChannelFacet.SELECT, ChannelFacet.ACTIVATE_ENGINE));
                });
            } catch (CouldNotRecoverDocumentException ex) {
                // A document that cannot be recovered is logged and skipped, so the others are
                // still restored.
                Assert.log.error(ex);
            }
        }

        // Recovery archives are deleted only after every recovery file has been read. A directory
        // that cannot be deleted is left in place without failing the task.
        for (File dirToDelete : archiveDirs) {
            try {
                FileUtils2.deleteDirectory(dirToDelete);
            } catch (CouldNotDeleteDirectoryException ex) {
                // Ignore
            }
        }

        TaskQueue.exit();
        // Clears the flag set in startOverdub, so recovery can be offered again.
        closing = false;
    }

    private void cacheBuiltInDevices() {
        // Must run on the app thread. The task queue is left even if caching fails.
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else {
            TaskQueue.enter(this.getTaskQueue());

            try {
                this.cacheBuiltInDevice(CoreDeviceRegistry.drumMachineDeviceId);
                this.cacheBuiltInDevice(CoreDeviceRegistry.instrumentLayerDeviceId);
                this.cacheBuiltInDevice(CoreDeviceRegistry.fxLayerDeviceId);
                this.cacheBuiltInDevice(CoreDeviceRegistry.samplerDeviceId);
            } finally {
                TaskQueue.exit();
            }

        }
    }

    private void cacheBuiltInDevice(UUID deviceId) {
        try {
            File file = CoreDeviceRegistry.resolveFile(deviceId, this.builtInFiles);
            LocalFileLocation fileLocation = new LocalFileLocation(file);
            this.getTickScheduler().preload(fileLocation);
        } catch (Exception e) {
            // A failure on any built-in device aborts caching of the devices after it.
            throw new IllegalStateException("Could not cache built-in device file " + deviceId, e);
        }
    }

    protected File getPrefsFile() {
        return new File(this.getPrefsDir(), this.getApplicationId() + ".prefs");
    }

    protected File getPrefsDir() {
        return new File(this.getDataDir(), "prefs");
    }

    protected File getPreferencesDir() {
        return new File(this.getDataDir(), "preferences");
    }

    public EngineSettings getEngineSettings() {
        return this.audioEngine2;
    }

    @Override
    public File getDownloadCacheFile(byte[] id) {
        // The same id always maps to the same cache file name.
        String name = ByteEncoder.encode(id);
        return new File(this.getDataDir() + File.separator + "download-cache" + File.separator + name);
    }

    public File getDownloadsDir3() {
        return new File(
            System.getProperty("user.home") + File.separator + "Downloads" + File.separator
                + this.getApplicationName());
    }

    @Override
    public File getUniqueDownloadFile(File parent, String file) {
        // Must not run on the app thread, because it probes the file system. The parent argument
        // is not used; files always go to the downloads directory.
        if (!assertionsDisabled && !Assert.check(!this.isOnAppThread())) {
            throw new AssertionError();
        } else {
            File uniqueFile = new File(this.getDownloadsDir3(), file);
            // On a clash, the counter goes between base name and extension, starting at 2 and
            // rising until an unused name is found.
            int counter = 2;

            for (; uniqueFile.exists(); ++counter) {
                uniqueFile = new File(this.getDownloadsDir3(),
                    FileUtils2.getBaseName(file) + counter + FileUtils2.getExtension(file));
            }

            return uniqueFile;
        }
    }

    @Override
    public EntryInfo findEntryByName(String search) {
        // Groups are searched in order and the first entry with an exactly matching name wins.
        // Null when nothing matches.
        Iterator groups = connectionState.iterator();

        while (groups.hasNext()) {
            EntryGroup block = (EntryGroup) groups.next();
            Iterator entries = ((List) block.entries().getValue()).iterator();

            while (entries.hasNext()) {
                NamedEntry entry = (NamedEntry) entries.next();
                if (entry.getName().equals(search)) {
                    return new EntryInfo(entry.getId(), entry.getData());
                }
            }
        }

        return null;
    }

    @Override
    public String getEngineLabel() {
        // The label must be set to a non-empty string before this is called.
        if (!assertionsDisabled && !Assert.check(this.displayName != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!((String) this.displayName.getValue()).isEmpty())) {
            throw new AssertionError();
        } else {
            return (String) this.displayName.getValue();
        }
    }

    @Override
    public LabelValue engineLabelProperty() {
        return this.displayName;
    }

    @Override
    public Preferences getPreferences() {
        if (!assertionsDisabled && !Assert.check(this.preferences != null)) {
            throw new AssertionError();
        } else {
            return this.preferences;
        }
    }

    @Override
    public boolean isAudioReady() {
        return getPreferences().getAudioPreferences().isReady();
    }

    @Override
    public AudioSettings getAudioSettings() {
        return getPreferences().getAudioPreferences().getSettings();
    }

    @Override
    public void onOpenDashboard(MainWindow mainWindow) {
        DashboardEvents.notifyOpened();
        this.openDashboard(true);
    }

    @Override
    public void closeDashboard() {
        if (this.dashboardOpened.getBoxedValue()) {
            this.onOpenDashboard((MainWindow) null);
            PopupManager.closeAll();
        }

    }

    @Override
    public boolean confirmClose() {
        // Closing is allowed when a view is active or the dashboard is not to be shown. User data
        // is flushed once, and the link is cleared so a later call does not flush it again.
        if (this.activeDocument3 != null && this.activeDocument3.getActiveView() != null
            || !this.supportsDashboard()) {
            if (this.audioEngineLink.getBoolValue()) {
                this.flushUserData();
                this.audioEngineLink.setBoolValue(false);
            }

            return true;
        }

        return false;
    }

    public void openDashboard(boolean markOpened) {
        // User data is initialized at most once while the link is set. Nothing happens during
        // shutdown.
        if (markOpened || this.supportsDashboard()) {
            if (!this.isShuttingDown() && !this.audioEngineLink.getBoolValue()) {
                this.initUserData();
                if (!this.dashboardOpened.getBoolValue() && markOpened) {
                    this.markDashboardOpened();
                }

                this.audioEngineLink.setBoolValue(true);
            }

        }
    }

    private void markDashboardOpened() {
        // The flag is set before startEngineIfNeeded, which requires it. The marker file keeps the
        // state across launches, and failing to create it is only logged.
        this.dashboardOpened.setBoolValue(true);
        File markerFile = this.getDashboardMarkerFile();
        markerFile.getParentFile().mkdirs();

        try {
            markerFile.createNewFile();
        } catch (IOException ex) {
            Assert.log.warn("Could not create file to indicate user has opened the dashboard", ex);
        }

        this.startEngineIfNeeded();
    }

    private File getDashboardMarkerFile() {
        return new File(this.getDataDir(), "has-opened-dashboard");
    }

    @Override
    public Listenable getDashboardState() {
        return this.audioEngineLink;
    }

    @Override
    public BooleanSetting2 getDashboardOpenedFlag() {
        return this.dashboardOpened;
    }

    public File getEngineExecutableFile() {
        String fileName = System.getProperty("engineExecutable");
        if (fileName != null && !fileName.isEmpty()) {
            return new File(fileName);
        }
        return null;
    }

    public File getEngineDataDir() {
        return this.getDataDir();
    }

    private void startEngineIfNeeded() {
        // Starts the external engine only when one is configured, none is embedded, it is not
        // already running, and the dashboard has been opened.
        File engineExecutableFile = this.getEngineExecutableFile();
        if (engineExecutableFile != null && !this.engineConfig.hasEmbeddedEngine()
            && !this.appMenu.isRunning() && this.dashboardOpened.getBoolValue()) {
            this.appMenu.start();
        }

    }

    /**
     * Requires the document registry. Every registered shutdown listener is called in registry
     * order.
     */
    void shutdownServices() {
        if (!assertionsDisabled && !Assert.check(this.documentManager != null)) {
            throw new AssertionError();
        } else {
            Iterator iterator = this.documentManager.getAll(ShutdownListener.class).iterator();

            while (iterator.hasNext()) {
                ShutdownListener service = (ShutdownListener) iterator.next();
                service.shutdown();
            }

        }
    }

    protected File findEngineCrashReport() {
        File engineFile = this.getEngineExecutableFile();
        if (engineFile != null) {
            // On Linux the core file path is returned whether or not it exists.
            if (PlatformUtils.isLinux()) {
                return new File(this.getEngineDataDir(), "core");
            }

            if (PlatformUtils.isMac()) {
                Assert.log.info("Looking for engine crash report file ...");
                // On macOS the report is written asynchronously, so this polls every 100 ms for up
                // to 20000 ms. Only files named after the engine executable and modified after now
                // - 100 * 50 = 5000 ms are accepted, which skips reports from earlier crashes.
                long expectedCreateDate = 100L;
                long ts0 = System.currentTimeMillis();
                long earliestDate = ts0 - expectedCreateDate * 50L;
                long giveUpDate = ts0 + 20000L;

                for (ts0 = ts0; ts0 < giveUpDate; ts0 = System.currentTimeMillis()) {
                    File dir = new File(System.getProperty("user.home"),
                        "Library/Logs/DiagnosticReports/");
                    File[] files = dir.listFiles((file, name) -> {
                        if (name.startsWith(engineFile.getName())) {
                            File candidate = new File(file, name);
                            return candidate.lastModified() > earliestDate;
                        }
                        return false;
                    });
                    // Sort files beginning with most recent
                    if (files != null && files.length > 0) {
                        // The newest matching report wins. If its canonical path cannot be read,
                        // polling goes on until the deadline.
                        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
                        try {
                            return files[0].getCanonicalFile();
                        } catch (IOException e) {
                            Assert.log.error(e);
                        }
                    }

                    try {
                        Thread.sleep(expectedCreateDate);
                    } catch (InterruptedException ex) {
                        Assert.log.error(ex);
                    }
                }
            } else {
                if (!assertionsDisabled && !Assert.check(PlatformUtils.isWindows())) {
                    throw new AssertionError();
                }

                return new File(this.getDataDir(), "DRAROVAN_ENGINE.mdmp");
            }
        }

        // Null when no engine executable is configured, or when no macOS report showed up before
        // the deadline.
        return null;
    }

    protected File getEngineInfoFile() {
        return new File(this.getDataDir(), "DRAROVAN_ENGINE.info");
    }

    @Override
    public File getEngineLogFile() {
        return new File(DrarovanStudioMain.getLogDirectory(), "engine.log");
    }

    @Override
    public void stopEngine2() {
        // The control-surface handler is stopped before the engine process.
        if (this.documentCloser != null) {
            this.documentCloser.stopHandler();
        }

        this.appMenu.stop();
    }

    @Override
    public void disconnectEngine() {
        // The focused view closes its engine. Without one, the active window's view releases its
        // engine. The preferences are marked inactive in either case.
        AbstractDocumentView view = this.getFocusedDocumentView();
        if (view != null) {
            view.getProjectDocument().closeEngine((Completion) null);
        } else {
            ChainSlots control = StudioApplication.getInstance().getActiveProject();
            if (control != null) {
                view = control.getActiveView();
                if (view != null) {
                    view.getProjectDocument().releaseEngine((Completion) null);
                }
            }
        }

        this.getPreferences().setActive(false);
    }

    @Override
    public Listenable getEngineController() {
        return (Listenable) this.appMenu.getReadyFlag();
    }

    @Override
    protected void disposeApp() {
        // The superclass is disposed first, then the file watcher, the activation refresh thread
        // and the engine, and the document registry last.
        super.disposeApp();
        if (this.fileWatcher != null) {
            this.fileWatcher.stop();
        }

        this.activationManager.stopRefreshThread();
        this.stopEngine2();
        if (this.documentManager != null) {
            this.documentManager.dispose();
        }

    }

    @Override
    protected void registerSettings(ModuleRegistry l) {
        // Parent registries are added before the superclass registers, so their modules sit below
        // the ones registered here, which follow in a fixed order.
        l.addParent(this.getBaseModuleRegistry());
        this.featureRegistry = new ModuleRegistry();
        CoreModules.register(this.featureRegistry);
        FloatCoreModule.register(this.featureRegistry);
        l.addParent(this.featureRegistry);

        super.registerSettings(l);

        CoreWidgetsModule.register(l);
        ButtonWidgetsModule.register(l);
        LayoutModule.register(l);
        PanelModule.register(l);
        DocumentModule.register(l);
        DeviceModule.register(l);
        BrowserModule.register(l);
        MixerModule.register(l);
        EditorModule.register(l);
        InspectorModule.register(l);
        ControllerModule.register(l);
        ActionModule.register(l);
        CommandModule.register(l);
        HelpModule.register(l);
        TestingWidgets.register(l);
        PrefsModule.register(l);
        Assertions2.register(l);
        Checks3.register(l);
        FloatMainApp.install(l);
    }

    @Override
    public unnamed.ViewSettings getViewSettings() {
        return super.getViewSettings();
    }

    @Override
    public com.drarovan.flt.widget.theme.bv getTheme() {
        return super.getTheme();
    }

    @Override
    protected ClipSource3 getDefaultWidgetTheme() {
        // The theme file format must be registered before a theme is obtained. Without a theme,
        // the default one is used.
        FloatWidgetThemeFileFormat.register(this.getThemeLoader());
        ClipSource3 theme = this.obtainUnusedService();
        return theme != null ? theme : ThemeProvider.getDefaultTheme();
    }

    @Override
    public AudioEngineController getEngineConfig() {
        return this.engineConfig;
    }

    @Override
    public boolean supportsMultipleProjects() {
        return false;
    }

    @Override
    public TaskQueue getNoOpTaskQueue() {
        // With assertions enabled, any call fails. Otherwise the empty queue is returned.
        if (!assertionsDisabled && !Assert.check(false)) {
            throw new AssertionError();
        } else {
            return TaskQueue.none();
        }
    }

    @Override
    public SampleBitDepth getSampleFormat(Project prj) {
        // Every project uses 24-bit integer samples.
        return SampleBitDepth.INT24;
    }

    @Override
    public boolean isProjectInactive(Project prj) {
        return false;
    }

    @Override
    public void activateEngineForProject(Project prj) {
        if (this.getEngineExecutableFile() == null) {
            prj.setLaunchPath("Engine executable has not been specified");
        } else {
            // A project with no open view gets "Document is not open" as its reason and is not
            // activated.
            ResultCallback doc = this.getEngineForProject(prj);
            if (doc != null) {
                doc.activate();
            }

        }
    }

    @Override
    public void connectEngineToProject(Project prj) {
        if (!assertionsDisabled && !Assert.check(prj.getEngineState() != EngineConnectionState.NOT_CONNECTED)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!prj.isEngineActive())) {
            throw new AssertionError();
        } else {
            if (Assert.log.isDebugEnabled()) {
                Assert.log.debug((Object) ("Connecting playback engine to " + prj.getName()));
            }

            // An embedded engine needs no executable. Each failure path leaves the reason on the
            // project and does not connect.
            if (this.getEngineExecutableFile() == null && !this.getEngineConfig().hasEmbeddedEngine()) {
                prj.setLaunchPath("Engine executable has not been specified");
            } else if (!this.isAudioConfigured()) {
                prj.setLaunchPath("Engine Audio Device not properly configured");
                if (this.dashboardOpened.getBoolValue()) {
                    (new AudioSettingsPrompt(true)).show();
                }

            } else {
                ResultCallback doc = this.getEngineForProject(prj);
                if (doc != null) {
                    // activeDocument2 is the view the engine should connect to next, and
                    // licenseFile is the view the engine is still leaving. Only one of each is
                    // tracked.
                    ResultCallback previousDoc = this.activeDocument2;
                    this.activeDocument2 = doc;
                    // A switch is already waiting for a disconnect. Only the target is replaced,
                    // and a different target that was pending before is told why it was dropped.
                    if (this.licenseFile != null) {
                        if (Assert.log.isDebugEnabled()) {
                            Assert.log.debug((Object) ("Waiting for engine to disconnect from "
                                + this.licenseFile.getProject().getName() + " before connecting to "
                                + prj.getName()));
                        }

                        if (previousDoc != null && previousDoc != doc) {
                            previousDoc.getProject().setLaunchPath("User wants to activate engine for another project");
                        }

                    } else {
                        if (!assertionsDisabled && !Assert.check(this.licenseFile == null)) {
                            throw new AssertionError();
                        }

                        // The engine must first leave the previous project after its plugin states
                        // are saved. The deactivate callback resumes the switch, so it must not
                        // connect here.
                        if (previousDoc != null && previousDoc != doc) {
                            this.licenseFile = previousDoc;
                            Document localDoc = this.licenseFile.getProject();
                            if (!assertionsDisabled && !Assert.check(localDoc != null)) {
                                throw new AssertionError();
                            }

                            if (localDoc != null) {
                                localDoc.runWhenPluginStatesSaved(true, new EngineDeactivateCallback(this, previousDoc));
                                return;
                            }
                        }

                        // No other project holds the engine, so it connects at once.
                        this.connectPendingProject();
                    }
                }
            }

        }
    }

    /**
     * Must run on the app thread with no disconnect pending. The target view must still be among
     * the open projects and not yet connected.
     */
    void connectPendingProject() {
        if (!assertionsDisabled && !Assert.check(this.activeDocument2 != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(this.licenseFile == null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled
            && !Assert.check(this.activeDocument2.getProject().getEngineState() != EngineConnectionState.CONNECTED)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert
            .check(((List) this.getProjects().getValue()).contains(this.activeDocument2))) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else {
            Project project = this.activeDocument2.getProject();
            if (!assertionsDisabled && !Assert.check(project != null)) {
                throw new AssertionError();
            } else {
                this.refreshProjectState(project);
                ProjectBase document = this.findProjectHandle(this.activeDocument2);
                if (!assertionsDisabled && !Assert.check(document != null)) {
                    throw new AssertionError();
                } else {
                    this.getPreferences().setActiveDocument(this.activeDocument2);
                    // If audio is not configured, the reason is recorded on the project and the
                    // start screen is closed. The engine process is still started.
                    if (this.isAudioConfigured()) {
                        this.engineConfig.connectToProject(document);
                    } else {
                        project.setLaunchPath("Audio settings are not properly configured");
                        if (this.getCurrentScreen() instanceof StartScreen) {
                            this.closeDashboard();
                        }
                    }

                    this.startEngineIfNeeded();
                }
            }
        }
    }

    private ResultCallback getEngineForProject(Project prj) {
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(prj != null)) {
            throw new AssertionError();
        } else {
            ResultCallback doc = this.lookupEngine(prj);
            if (doc == null) {
                prj.setLaunchPath("Document is not open");
                return null;
            } else {
                return doc;
            }
        }
    }

    @Override
    public AbstractDocumentView findConnectableProject() {
        Iterator iterator = ((List) this.getProjects().getValue()).iterator();

        while (iterator.hasNext()) {
            AbstractDocumentView iview = (AbstractDocumentView) iterator.next();
            Document d = iview.getProjectDocument();
            // Returns the first project in list order that is loaded, set to auto-activate and not
            // yet active, or null.
            if (d.isLoaded() && d.getEngineOptions().isAutoActivate() && !d.isEngineActive()) {
                return iview;
            }
        }

        return null;
    }

    protected boolean isAudioConfigured() {
        return this.engineConfig.isAudioDeviceConfigured();
    }

    @Override
    public void stopEngineFor(Project prj) {
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(prj.isEngineActive())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(prj.getEngineState() != EngineConnectionState.NOT_CONNECTED)) {
            throw new AssertionError();
        } else {
            // The project must have an open view, because the result is used without a null check.
            ResultCallback doc = this.lookupEngine(prj);
            doc.deactivate();
        }
    }

    @Override
    public void disconnectEngineFromProject(boolean hardReset, Project prj) {
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!prj.isEngineActive())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(prj.getEngineState() != EngineConnectionState.NOT_CONNECTED)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!prj.isSaving())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!prj.isClosing())) {
            throw new AssertionError();
        } else {
            if (Assert.log.isDebugEnabled()) {
                Assert.log.debug((Object) ("Disconnecting playback engine from " + prj.getName()));
            }

            // Drops the pending target only when this project is not the one being disconnected as
            // part of a switch. Otherwise the switch's target would be lost.
            if ((this.licenseFile == null || this.licenseFile.getProject() != prj)
                && this.activeDocument2 != null && this.activeDocument2.getProject() == prj) {
                this.activeDocument2 = null;
            }

            // Transport stops before the device changes. A connected project waits until its
            // plugin states are saved.
            prj.getTransport().stop();
            if (prj.getEngineState() == EngineConnectionState.CONNECTED) {
                prj.runWhenPluginStatesSaved(false, () -> {
                    this.updateEngineState(hardReset, prj);
                });
            } else {
                this.updateEngineState(hardReset, prj);
            }

        }
    }

    private void updateEngineState(boolean hardReset, Project prj) {
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else {
            // A hard reset reopens the audio device; otherwise the device is closed.
            if (hardReset) {
                this.engineConfig.openDevice();
            } else {
                this.engineConfig.closeDevice();
            }

        }
    }

    @Override
    public int getProjectCount() {
        return this.projectList.size();
    }

    @Override
    public OpenProjectList getProjects() {
        return this.projectList;
    }

    public ResultCallback lookupEngine(com.drarovan.flt.document.core.iface.ProjectDocument prj) {
        // Matches by identity against the document of each open project view.
        for (AbstractDocumentView iview : (List<AbstractDocumentView>) this.projectList.items()) {
            if (iview.getProject() == prj) {
                return (ResultCallback) iview;
            }
        }

        return null;
    }

    @Override
    public MessageList getOpenDocuments() {
        return this.documentViews;
    }

    public BooleanSetting2 getPendingRecoveryFlag() {
        return this.developerMode;
    }

    private void updatePendingRecoveryFlag() {
        // True only while more than one document view is open.
        this.developerMode.assign(this.documentViews.size() > 1);
    }

    @Override
    public void setSelectionFlags(Set flags) {
        applySelectionFlags(this, flags);
    }

  public void createNewDocument(final DocumentHost parent, final Set kinds) {
    assert DebugAssert.isTrue(isEventThread());
    assert DebugAssert.isTrue(parent != null);
    assert DebugAssert.isTrue(kinds != null);

    // While busy is set, the create and open entry points return without acting. The open and
    // template paths report it to the callback as quitting.
    if (busy) {
      return;
    }
    // When only one project may be open, this asks to close the current one and returns false. The
    // whole call is then rerun with the same arguments from the close callback, so the steps below
    // do not run twice.
    if (!runAfterSavePrompt(() -> createNewDocument(parent, kinds))) {
      return;
    }
    final NewProjectSettings prefs = getPreferences().getNewProjectSettings();
    // A template is used only when the preference is on, a template is set, and templates are
    // enabled. Otherwise an empty default project is built.
    if (prefs.isUseTemplate() && prefs.hasTemplate() && getNavigationState().getTemplatesEnabled().getBoolValue()) {
      final File file = prefs.getTemplateFile();
      if (file != null && file.exists()) {
        createFromTemplateFile(parent, kinds, file, getExportTarget(),
                new TemplateCreateCallback(this, prefs, kinds));
      }
      else {
        // The template preference is turned off before the warning. The retry from the warning's
        // callback then builds a default project instead of warning again.
        prefs.setUseTemplate(false);
        MessageDialogs.showWarning(null, "new_document.template_not_found",
                new Object[]{prefs.getTemplateName()}, () -> createNewDocument(parent, kinds));
      }
      return;
    }
    final Prj document = Prj.createNew(getEngineLabel());
    document.setUntitled(true);
    // Untitled projects get their own temp folder named after the document id.
    final File tmpDir = new File(tempProjectsDir(), document.getId().toString());
    document.setProjectDirectory(tmpDir.getPath());
    // Passes the current project count, for example 2 with two projects open, as the slot
    // argument.
    createDocumentView(document, DocumentViewSettings.createDefault(), this,
            getProjects().size(), kinds);
    // Marked ready only after the controller has been built.
    document.setReady(true);
  }

  @Override
  public TestRegistry createTestRegistry() {
    final TestRegistry trs = TestSuiteFactory.buildTestEnvironment(this);
    trs.addTest(new GUIToolkitTests());
    trs.addTest(new ImageFileTests());
    return trs;
  }

  @Override
  public void awaitReady() {
    try {
      readyLatch.await();
    } catch (final InterruptedException e) {
      e.printStackTrace();
    }
  }

  @Override
  public Prj createSizedProject(final int xBars, final int yBars,
                                final DocumentHost parent) {
    assert DebugAssert.expect(isEventThread());
    return buildSizedProject(xBars, yBars, parent,
            EnumSet.of(ChannelFacet.SELECT)).getProject();
  }

  public ProjectController buildSizedProject(
          final int bars, final int scenes, final DocumentHost parent,
          final Set channelFacets) {
    final Prj document = Prj.createNew(getEngineLabel());
    document.setInitialSize(bars, scenes);
    document.setUntitled(true);
    final File tmpDir = new File(tempProjectsDir(), document.getId().toString());
    document.setProjectDirectory(tmpDir.getPath());
    // Fixed to the requested bars and scenes; createSizedProject passes xBars and yBars here.
    document.setFixedSize(true);
    final ProjectController controller = saveDocumentOf(document,
            DocumentViewSettings.createDefault(), parent, getProjects().size(), channelFacets);
    document.setReady(true);
    return controller;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void createDocument(final Set facets, final Component location) {
    createFromTemplate(this, facets, location);
  }

  public void createFromTemplate(
          final DocumentHost parent, final Set channels,
          final Component location) {
    assert DebugAssert.isTrue(isEventThread());
    if (busy) {
      return;
    }
    if (!StudioApplication.getInstance()
            .getNavigationState().getTemplatesEnabled().getBoolValue()) {
      return;
    }
    final CreateFromTemplateTask task = new CreateFromTemplateTask(
            this, parent, channels, location);
    BackgroundTasks.schedule(getGlobalEnvironment(), task).start(location);
  }

  public void createFromTemplateFile(
          final DocumentHost parent,
          final Set channels, final File templateFile,
          final Component location) {
    createFromTemplateFile(parent, channels, templateFile, location,
            new TemplateLoadCallback(this, location));
  }

  public void createFromTemplateFile(
          final DocumentHost parent,
          final Set channels, final File templateFile,
          final Component tempDir, final Callback2 openView) {
    // Each early return still reports to openView when it is given, so the caller's callback is
    // not left waiting.
    if (busy) {
      if (openView != null) {
        openView.onError("Application is about to quit");
      }
      return;
    }
    if (!getNavigationState().getTemplatesEnabled().getBoolValue()) {
      if (openView != null) {
        openView.onError("Can't use project template");
      }
      return;
    }
    if (!runAfterSavePrompt(
            () -> createFromTemplateFile(parent, channels, templateFile,
                    tempDir, openView))) {
      return;
    }
    final TemplateCopyTask task = new TemplateCopyTask(this, parent,
            channels, templateFile, openView);
    task.start();
  }

  public File tempProjectsDir() {
    return new File(getTempRoot(), "temp-projects");
  }

  @Override
  public void attachRemoteHost(
          final RemoteHostInfo host, final DocumentSelector války) {
    assert DebugAssert.isTrue(isEventThread());
    new RemoteConnectTask(host.getAddress().getHostAddress(), host.getPort(),
            host.getName(), getEngineLabel(), "", války).start();
  }

  protected void attachDocument(
          final ProjectEngineSession engine,
          final DocumentSelector house) {
    assert DebugAssert.isTrue(engine != null);
    assert DebugAssert.isTrue(isEventThread());

    final SessionBuilder builder = engine.getBuilder();
    builder.applyState(builder.getInitialState());
    registerComponent(builder);

    final AbstractDocumentView controller = engine.getController();
    controller.initialize();
    engine.getEngineInfo().configure(getEngineLabel(), getPlatformName(),
            getLocale(), getAutoSaveDelay());
    // The controller is added to both lists before updatePendingRecoveryFlag, so the flag takes
    // the new project into account.
    documentViews.add(controller);
    projectList.add(controller);
    updatePendingRecoveryFlag();
    // A null house leaves the new controller unselected.
    if (house != null) {
      house.select((SelectableDocument) controller);
    }
    final ProjectBase rootStudio = new ProjectBase(controller,
            builder);
    documentManager.register(rootStudio);
    // finish runs last, after the project has been registered with documentManager.
    builder.finish();
  }

  /**
   * Matches only Prj documents whose path string equals the file's absolute path. getAbsolutePath
   * does not collapse "..", so a differently spelled path does not match.
   */
  public AbstractDocumentView findOpenProject(final File file) {
    final String absolutePath = file.getAbsolutePath();
    for (int i = 0; i < projectList.size(); i++) {
      final AbstractDocumentView controller = (AbstractDocumentView) projectList
              .get(i);
      final com.drarovan.flt.document.core.iface.ProjectDocument doc = controller.getProjectDocument();
      if ((doc instanceof Prj)
              && doc.getFilePath().equals(absolutePath)) {
        return controller;
      }
    }
    return null;
  }

  /**
   * Unknown kinds are ignored. Projects and templates both open by path, and packages install with
   * no listener.
   */
  public void openPath(final String path) {
    final FileKinds kind = FileKinds
            .findByNormalizedName(path);
    if (kind instanceof ProjectFileKind) {
      openFile(path);
    }
    else if (kind instanceof TemplateFileKind) {
      openFile(path);
    }
    else if (kind instanceof com.drarovan.flt.packaging.core.PackageFileKind) {
      checkPackageFile(new File(path), (Completion) null);
    }
  }

  @Override
  public final void openFileAtSlot(
          final String path, final int trackSlotIndex,
          final Callback2 view) {
    int mode = 1;
    openFileAtSlot(path, trackSlotIndex, true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void openDocumentInSlot(
          final String path, final int trackSlotIndex,
          final Set channels,
          final Callback2 view) {
    openDocumentAt(path, this, trackSlotIndex, channels, view);
  }

  @SuppressWarnings("unchecked")
  public final void openDocument(
          final String path, final DocumentHost parent,
          final Set channels,
          final Callback2 view) {
    openDocumentAt(path, parent, getProjects().size(),
            channels, view);
  }

  // Returns false when the open project has to be closed first; the action is then run from the close callback.
  private boolean runAfterSavePrompt(final Runnable action) {
    if (getNavigationState().getMultipleProjectsAllowed().getBoolValue()) {
      return true;
    }
    final OpenProjectList models = getProjects();
    if (models.isEmpty()) {
      return true;
    }
    // Only the first open project is asked to close. The action goes to its close confirmation
    // wrapped in a RunnableCallback.
    final AbstractDocumentView controller = (AbstractDocumentView) models.get(0);
    final Prj mdl = (Prj) controller
            .getProjectDocument();
    mdl.getCloseHandler().confirmClose(mdl, new RunnableCallback(this, action));
    return false;
  }

  public void openDocumentAt(
          final String path, final DocumentHost parent,
          final int trackSlotIndex, final Set channels,
          final Callback2 view) {
    assert DebugAssert.isTrue(isEventThread());
    assert DebugAssert.isTrue(parent != null);
    assert DebugAssert.isTrue(channels != null);
    if (busy) {
      if (view != null) {
        view.onError("Cannot open document while quitting");
      }
      return;
    }
    if (!runAfterSavePrompt(
            () -> openDocumentAt(path, parent, trackSlotIndex, channels, view))) {
      return;
    }
    final File file = new File(path);
    final AbstractDocumentView controller = findOpenProject(file);
    final boolean select = channels.contains(ChannelFacet.SELECT);
    // An already open project is reported to view and not reloaded. It is selected when SELECT was
    // asked for or nothing is selected yet.
    if (controller != null) {
      if (view != null) {
        view.onResult(controller);
      }
      if (activeDocument3 != null
              && (select || activeDocument3.getSelected() == null)) {
        activeDocument3.select((SelectableDocument) controller);
      }
    }
    else if (TemplateFileKind.getDefault().matches(file)) {
      createFromTemplateFile(parent, channels, file, getExportTarget(), view);
    }
    else {
      ProjectLoader.load(file, trackSlotIndex, parent, channels, view);
    }
  }

  @Override
  public boolean isModified() {
    // While a modal task runs or the app is paused, the application reports no unsaved changes.
    if (hasModalTask() || paused) {
      return false;
    }
    return super.isModified();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void openProjectFile(
          final File path, final DocumentHost parent,
          final Callback2 view) {
    assert DebugAssert.isTrue(isEventThread());
    openDocument(path.getPath(), parent, EnumSet.of(ChannelFacet.SELECT),
            new OpenDocumentCallback(this, view));
  }

  public LoadedProject loadProjectFile(
          final File file)
          throws CannotConvertTypeException,
          InvalidClassIdentifierException,
          InvalidDocumentException,
          InvalidPropertyIdentifierException,
          InvalidUUIDException,
          InvalidCharInStringException,
          UnknownStringEncodingException,
          UnknownTypeIdentifierException,
          DocumentConversionException,
          IncorrectMaginNumberException,
          InvalidDocumentVersionException,
          InvalidFileHeaderException,
          InvalidMetaDataClassNameException,
          InvalidMetaDataValueException,
          MissingMetaDataValueException,
          UnknownSerializationFormatException,
          UnnamedMetaValueException,
          UnsupportedFileFormatVersionException,
          InvalidItemFoundInObjectListException,
          ScannerException, UnexpectedIdentifierException,
          UnexpectedTokenException,
          com.drarovan.base.serial.json.UnknownTypeIdentifierException,
          ValueOutOfRangeException,
          CannotReadAbstractObjectException,
          CouldNotReadRelationshipItemException,
          ExpectedStringToObjectMapForPerDisplayRelationshipException,
          InvalidNumberOfObjectsInOneToManyRelationshipException,
          MissingPropertyException, NullValueNotAllowedException,
          StringTooLongException, StringTooShortException,
          UnexpectedObjectTypeException, UnknownClassIDException,
          UnknownClassNameException, UnknownEnumValueException,
          com.drarovan.ramona.serial.ValueOutOfRangeException,
          IOException {
    // Loading parses the file, so it must run off the GUI event thread.
    assert DebugAssert.check(!isEventThread(),
            "Should not open documents on the GUI event thread as this will cause it to block");
    FileValidator.validate(file);
    final ProjectDirectory rootDir = com.drarovan.flt.document.file.ProjectDirectory
            .forFile(file);
    // A file outside any project directory is rejected before it is parsed.
    if (rootDir == null) {
      throw new IOException(file.getAbsolutePath() + " is not in a project directory");
    }
    final Prj document = Prj.load(file, getEngineLabel());
    if(document.hasPluginStates()) {
      copyPluginStates(rootDir, document);
    }
    document.setProjectDirectory(rootDir.getRoot().getAbsolutePath());
    document.setUntitled(false);
    final File dir = PackageDirs
            .findPackageDir(file);
    // A packaged project reads "view-settings" from its package dir; otherwise the document's own
    // settings file is used.
    DocumentViewSettings viewSettings = null;
    if (dir != null) {
      viewSettings = DocumentViewSettings.load(new File(
              dir, "view-settings"));
    }
    else {
      viewSettings = DocumentViewSettings.load(DocumentViewSettings.getSettingsFile(
              (com.drarovan.flt.document.core.iface.ProjectDocument) document));
    }
    if (dir != null) {
      document.setPackageDirectory(dir);
    }
    // Cleared after the setters above, so the project opens unmodified.
    document.setModified(false);
    // A document counts as packaged exactly when a package dir was found for its file.
    assert DebugAssert.isTrue(document.isPackaged() == (dir != null));
    return new LoadedProject(document, viewSettings);
  }

  void beginBatch() {
    assert DebugAssert.isTrue(batchDepth >= 0);
    assert DebugAssert.isTrue(isEventThread());
    batchDepth += 1;
  }

  /**
   * Must pair with an earlier beginBatch, so the depth never goes below zero. Every end, at any
   * depth, runs the pending callbacks whose document already has an engine and removes them. The
   * others wait for a later end.
   */
  void endBatch() {
    assert DebugAssert.isTrue(batchDepth > 0);
    assert DebugAssert.isTrue(isEventThread());
    batchDepth -= 1;
    final Iterator it = deferredCallbacks.iterator();
    while (it.hasNext()) {
      final PendingDocumentCallback cb = (PendingDocumentCallback) it.next();
      final com.drarovan.flt.document.core.iface.ProjectDocument doc = cb.getDocument();
      assert DebugAssert.isTrue(doc != null);
      // The null check matters when asserts are disabled, which is the Java default.
      if (doc != null && lookupEngine(doc) != null) {
        cb.invoke(getApplicationContext());
        it.remove();
      }
    }
    // When the outermost batch closes, callbacks whose document still has no engine are dropped,
    // not kept for a later batch.
    if (batchDepth == 0) {
      deferredCallbacks.clear();
    }
  }

  public boolean isBatching() {
    assert DebugAssert.isTrue(isEventThread());
    return batchDepth > 0;
  }

  protected boolean hasModalTask() {
    return modalTask != null;
  }

  protected boolean canRunAutomatically() {
    return !hasModalTask() && !paused;
  }

  /**
   * Copies each plugin state the document references from the project's plugin-states folder into
   * the application's plugin state directory, under the same key.
   */
  private void copyPluginStates(
          final ProjectDirectory docDir,
          final Prj document) {
    final Set keys = new HashSet();
    document.collectPluginStateIds(keys);
    // When the document references no plugin states, nothing is copied and the destination
    // directory is not created.
    if (keys.isEmpty()) {
      return;
    }
    final File pluginStatesDir = new File(docDir.getRoot(),
            "plugin-states");
    // A project without a plugin-states folder is not an error; its states are simply not copied.
    if (!pluginStatesDir.isDirectory()) {
      return;
    }
    final File dstDir = getPluginStateDir();
    dstDir.mkdirs();
    for (final String key : (Set<String>)keys) {
      final File item = new File(pluginStatesDir, key);
      final File destFile = new File(dstDir, key);
      // Keys come from the loaded document, so each one is checked against both the source and the
      // destination directory before copying. A key that escapes either directory is reported and
      // skipped, and the load goes on.
      if (!isWithinDirectory(pluginStatesDir, item) || !isWithinDirectory(dstDir, destFile)) {
        System.err
                .println("Ignoring plugin state file outside its directory: " + key);
        continue;
      }
      // A failed copy is only logged. The remaining keys are still copied and the project load
      // continues.
      try {
        FileUtils2.copy(item, destFile);
      }
      catch (final CouldNotCopyFileException e) {
        System.err
                .println("Error copying plugin state file in project dir to plugin states directory");
      }
    }
  }

  /**
   * Returns true only when file, after both paths are made absolute and "." and ".." are
   * collapsed, lies strictly below dir. The directory itself counts as outside. Example: dir
   * "/p/plugin-states" with key "../x" normalizes to "/p/x", which does not start with the base,
   * so the result is false. A path string the platform cannot parse also gives false.
   */
  private static boolean isWithinDirectory(final File dir, final File file) {
    try {
      final Path base = dir.toPath().toAbsolutePath().normalize();
      final Path target = file.toPath().toAbsolutePath().normalize();
      return !target.equals(base) && target.startsWith(base);
    }
    catch (final InvalidPathException e) {
      return false;
    }
  }

  @Override
  public final void saveOpenDocument(
          final AbstractDocumentView softwareUnit, final boolean removeFromRecents,
          final boolean playSound, final Component location,
          final Brush after) {
    final String path = softwareUnit.getProjectDocument().getFilePath();
    // An empty path, or a file the project directory holds a stored name for, goes through the
    // Save dialog with that name. Otherwise the project is written straight back to its current
    // path.
    boolean askForName = path.isEmpty();
    String name = softwareUnit.getProjectDocument().getName();
    if (!askForName) {
      final File file = new File(path);
      final ProjectDirectory project = ProjectDirectory
              .forFile(file);
      if (project != null) {
        final FileNameHolder filenameFile = project
                .lookupFileName(file);
        if (filenameFile != null) {
          askForName = true;
          name = filenameFile.getText();
        }
      }
    }
    if (askForName) {
      saveDocument(softwareUnit, name, removeFromRecents, playSound,
              location, after);
    }
    else {
      exportProject(softwareUnit, new File(path), removeFromRecents,
              playSound, after);
    }
  }

  @Override
  public void saveProjectTo(
          final Prj mdl, final String dir) {
    final ResultCallback primary = lookupEngine(mdl);
    if (primary == null) {
      return;
    }
    exportProject(primary, new File(dir), false, false, null);
  }

  @Override
  public final void saveOpenProject(
          final AbstractDocumentView softwareUnit,
          final boolean removeFromRecents, final boolean playSound,
          final Component location, final Brush after) {
    saveDocument(softwareUnit, softwareUnit.getProjectDocument().getName(),
            removeFromRecents, playSound, location, after);
  }

  public final void saveDocument(
          final AbstractDocumentView softwareUnit, final String name,
          final boolean removeFromRecents, final boolean playSound,
          final Component location, final Brush after) {
    // A document waiting to close must come with a listener, because a cancel without one calls
    // cancelClose instead.
    assert DebugAssert.isTrue(softwareUnit.getProjectDocument().isClosePending() ? (after != null) : true);
    if (!softwareUnit.canSave()) {
      return;
    }
    final com.drarovan.flt.document.core.iface.ProjectDocument mdl = softwareUnit
            .getProjectDocument();
    // A save already in progress or a read-only document is ignored without calling after.
    if (mdl.isSaving() || mdl.isReadOnly()) {
      return;
    }
    final FileDialog dlg;
    // The dialog is owned by the given window, else the window of the first active change event,
    // else the primary window.
    if (location != null) {
      dlg = location.createFileDialog();
    }
    else {
      final List events = activeChangeEvents();
      if (!events.isEmpty()) {
        dlg = ((OpenWindow) events.get(0)).createFileDialog();
      }
      else {
        dlg = getDisplayState().getPrimaryWindow().createFileDialog();
      }
    }
    dlg.setTitle("Save Project");
    final ProjectFileKind projectKind = ProjectFileKind
            .getDefault();
    dlg.setFileKind(projectKind);
    dlg.setSaveMode(true);
    String path = mdl.getDirectoryPath();
    // Temporary or pathless documents start the dialog in the document store.
    File dir = path.isEmpty() || mdl.isTemporary() ? StudioApplication.getInstance()
            .getDocumentStore() : new File(path);
    dlg.setDirectory(dir);
    // Example: name "Song" proposes dir/Song.<project extension>.
    File initialFile = new File(dir, name + "."
            + projectKind.getExtension());
    dlg.setFile(initialFile);
    dlg.setCompletionHandler(result -> {
      if (dlg.isCancelled()) {
        busy = false;
        if (after != null) {
          after.documentSaveCompleted(false);
        }
        else {
          assert DebugAssert.check(!mdl.isClosePending());
          if (mdl.isClosePending()) {
            softwareUnit.cancelClose();
          }
        }
        assert DebugAssert.isTrue(!softwareUnit.isSavePending());
        assert DebugAssert.check(!mdl.isSaving());
      }
      else {
        File file = dlg.getSelectedFile();
        // Saving into the auto-backups folder is refused. The warning's callback reopens the whole
        // dialog with the same arguments.
        if (com.drarovan.flt.document.file.ProjectDirectory
                .isInAutoBackupsFolder(file)) {
          warnAndRetry(location, "cannot_save_in_auto_backups_folder",
                  () -> saveDocument(softwareUnit, name,
                          removeFromRecents, playSound, location,
                          after));
          return;
        }
        exportProject(softwareUnit, file,
                removeFromRecents, playSound, after);
      }
    });
    dlg.open();
  }

  @Override
  public void exportAsTemplate(
          final AbstractDocumentView softwareUnit, final boolean saveAudio,
          final boolean removeFromRecents, final com.drarovan.flt.packaging.core.dMG metaData,
          final Component location, final Runnable after) {
    if (!softwareUnit.canSave()) {
      return;
    }
    final com.drarovan.flt.document.core.iface.ProjectDocument mdl = softwareUnit
            .getProjectDocument();
    if (mdl.isSaving() || mdl.isReadOnly()) {
      return;
    }
    // The metadata is set on the document before export, so the metadata goes into the template.
    mdl.setPackageMetadata(metaData);
    // Example: name "Drums" gives <templates dir>/Drums.<template extension>/template.bwproject.
    // The assert checks that this folder is found as the package dir.
    final File dir = new File(getLibraryTemplatesDir(),
            metaData.getName()
                    + "."
                    + TemplateFileKind.getDefault().getExtension());
    final File file = new File(dir, "template.bwproject");
    assert DebugAssert.isTrue(dir.equals(PackageDirs
            .findPackageDir(file)));
    exportProject(softwareUnit, file, saveAudio,
            removeFromRecents, null);
  }

    public final void exportProject(final AbstractDocumentView document,
            final File file,
            final boolean options,
            final boolean splitFlag,
            final Brush brush) {
        assert Assert.check(document != null);
        assert Assert.check(file != null);
        assert Assert.check(isOnUiThread());
        // The export is deferred to a later UI turn and then to the project's next idle point. If
        // the view no longer holds a project by then, nothing happens.
        UiDispatcher.invokeLater(() -> {
            Project project = document.getProject();
            if (project != null) {
                project.runWhenIdle(false, () -> exportProjectChecked(document, file, options, splitFlag, brush));
            }
        });
    }

    private void exportProjectChecked(final AbstractDocumentView document,
            final File file,
            final boolean options,
            final boolean splitFlag,
            final Brush brush) {
        Project project = document.getProject();
        assert Assert.check(project != null);
        // Export starts only for an idle, writable project whose export setting is on. In every
        // other case the call does nothing (the product's limits refuse the save).
        if (project != null && !project.isBusy() && !project.isReadOnly() && project.getChangeTracker().getExportSetting().getBoolValue()) {
            new ProjectExporter(document, file, options, splitFlag, brush).start();
            assert Assert.check(project.isBusy());
        }
    }

    @Override
    public void promptExportFile(final AbstractDocumentView document,
            final Component component,
            final Runnable runnable) {
        com.drarovan.windowing_system.FileDialog dialog = component.createFileDialog();
        dialog.setTitle("Export MIDI File");
        dialog.setFileType(FileType.midiFile());
        dialog.setSaveMode(true);
        String name = document.getProjectDocument().getFilePath();
        File file;
        // An existing, non-temporary file path is used as the starting point. Otherwise the dialog
        // starts in the documents folder.
        if (!name.isEmpty() && !document.getProjectDocument().isTemporary()) {
            file = new File(name);
        } else {
            file = StudioApplication.getInstance().getDocumentsFolder();
        }
        dialog.setInitialFile(file);
        dialog.setOnClose((result) -> {
            if (!dialog.wasCancelled()) {
                File chosen = dialog.getSelectedFile();
                if (chosen != null) {
                    // A chosen name without an extension gets the MIDI file type's extension.
                    // "song" becomes "song." followed by that extension, in the same folder.
                    if (com.drarovan.base.io.FileUtils2.getExtension(chosen.getName()).isEmpty()) {
                        chosen = new File(chosen.getParentFile(), chosen.getName() + "." + FileType.midiFile().getExtension());
                    }
                    exportToFile(document, chosen, runnable);
                }
            }
        });
        dialog.show();
    }

    public void exportToFile(final AbstractDocumentView document,
            File file,
            final Runnable runnable) {
        assert Assert.check(document != null);
        assert Assert.check(file != null);
        assert Assert.check(isOnUiThread());
        com.drarovan.flt.document.core.iface.ProjectDocument projectDocument = document.getProjectDocument();
        // A read-only document, or one with MIDI export disabled, is skipped without any notice.
        if (!projectDocument.isReadOnly() && projectDocument.getExportSettings().midiExportEnabled().getBoolValue()) {
            new MidiFileExport(document, file, runnable).start();
        }
    }

    private void applyFormatSettings(final MergedProperties props) {
        assert Assert.verify(isOnUiThread());
        // The trial state is updated first because applyExportSettings copies trial state, days
        // and options from demoState into each project's tracker.
        demoState.update(props, activationManager.needsServerCheck(), activationManager.getLicenseProperty().getBoolValue(), fileFlags.getBoolValue());
        for (AbstractDocumentView document : (Iterable<AbstractDocumentView>) documentViews) {
            com.drarovan.flt.document.core.iface.ProjectDocument projectDocument = document.getProjectDocument();
            // Only active projects receive the new format settings here.
            if (((Project) projectDocument).isActive()) {
                applyExportSettings((Project) projectDocument, props);
            }
        }
        ProjectManager manager = getGlobalEnvironment();
        if (manager != null) {
            manager.applySelection(new FormatSettingsUpdate(props, isSafeMode()));
        }
        refreshAll();
    }

    @Override
    public void refreshProjectSettings(final Project project) {
        assert Assert.verify(isOnUiThread());
        applyExportSettings(project, (MergedProperties) activationManager.getReportProperty().getValue());
    }

    private void refreshAll() {
        assert Assert.verify(isOnUiThread());
        // The dashboard check runs first, then the primary states and controllers are refreshed,
        // then the secondary states and per-project presets.
        createDashboardIfNeeded();
        refreshTrackStates();
        closeWindows();
    }

    private void createDashboardIfNeeded() {
        if (preferences == null) {
            return;
        }
        ApplicationSettings navigation = getNavigationState();
        if (!navigation.autoCreateSetting().getBoolValue()) {
            return;
        }
        int integerValue = navigation.autoCreateThresholdSetting().getIntegerValue();
        // The tracks are attached only once usage exceeds the threshold. A threshold of 3 needs a
        // count of 4, and a count of exactly 3 returns.
        if (preferences.getUsage().getCount() <= integerValue) {
            return;
        }
        TrackList tracks = TN();
        preferences.addTrackSource((TrackContainer) tracks);
        preferences.addTrackList(tracks);
        preferences.attachTrackSource((TrackContainer) tracks);
        preferences.attachTrackList(tracks);
    }

    private void applyExportSettings(final Project project, final MergedProperties properties) {
        assert Assert.verify(isOnUiThread());
        ChangeTracker tracker = project.getChangeTracker();
        // When file flags are set or the license property is false, every save, export and limit
        // switch is turned off and every restriction is forced on. The limit values are still
        // passed on, only with their enable flag false.
        boolean flag = fileFlags.getBoolValue() || !activationManager.getLicenseProperty().getBoolValue();
        tracker.setSaveEnabled(!flag && properties.canSave());
        tracker.setExportEnabled(!flag && properties.canExport());
        tracker.setTrackLimit(!flag && properties.hasTrackLimit(), properties.getTrackLimit());
        tracker.setSceneLimit(!flag && properties.hasSceneLimit(), properties.getSceneLimit());
        tracker.setDeviceLimit(!flag && properties.hasDeviceLimit(), properties.getDeviceLimit());
        tracker.setPluginLimit(!flag && properties.hasPluginLimit(), properties.getPluginLimit());
        tracker.setModulatorLimit(!flag && properties.hasModulatorLimit(), properties.getModulatorLimit());
        tracker.setPluginHostingRestricted(flag || properties.isPluginHostingRestricted());
        tracker.setControllerRestricted(flag || properties.isControllerRestricted());
        tracker.setAudioInputRestricted(flag || properties.isAudioInputRestricted());
        tracker.setRecordingRestricted(flag || properties.isRecordingRestricted());
        tracker.setEdition(properties.getEdition());
        tracker.setExpiry(properties.getExpiry());
        tracker.setFeatureSet(properties.getFeatureSet());
        tracker.setUpgradeInfo(properties.getUpgradeInfo());
        tracker.setTrialState(demoState.getTrialState());
        tracker.setTrialDays(demoState.getTrialDays());
        tracker.setTrialOptions(demoState.getTrialOptions());
        tracker.applyTo(project);
    }

    @Override
    public Listenable getFileFlags() {
        return fileFlags;
    }

    @Override
    public void openNewProjects(final List list, final int index, final unnamed.Callback2 callback) {
        // The first item's project supplies the track area settings, so the list must not be
        // empty.
        Project project = (Project) ((com.drarovan.flt.document.core.master.device.ProjectItem) list.get(0)).getProject();
        Project project1 = Project.createProject(getEngineLabel());
        project1.setTemporary(true);
        // The temporary path is named after the project id inside the temp folder, which keeps it
        // distinct for each new project.
        project1.setPath(new File(tempProjectsDir(), project1.getId().toString()).getPath());
        if (createDocumentView(project1, com.drarovan.flt.document_view_settings.DocumentViewSettings.createDefault(), this, index,
                EnumSet.of(ChannelFacet.SELECT, ChannelFacet.ACTIVATE_ENGINE)) != null) {
            // The new project receives a copy of the source project's settings rather than the
            // same settings object.
            project1.getTrackArea().applySettings(project.getTrackArea().getSettings().copy());
            project1.getTrackArea().insertItems(list, 0, true, null);
        }
    }

    @Override
    public void openFiles(final List list, final int index, final unnamed.Callback2 callback) {
        String[] names = (String[]) list.toArray(new String[list.size()]);
        Project project = Project.createProject(getEngineLabel());
        project.setTemporary(true);
        project.setPath(new File(tempProjectsDir(), project.getId().toString()).getPath());
        if (createDocumentView(project, com.drarovan.flt.document_view_settings.DocumentViewSettings.createDefault(), this, index,
                EnumSet.of(ChannelFacet.SELECT, ChannelFacet.ACTIVATE_ENGINE)) != null) {
            project.getTrackArea().importFiles(names, 0, null,
                    new FileImportCallback(this, callback, project));
        }
    }

    protected ResultCallback createDocumentView(final Project project,
            final com.drarovan.flt.document_view_settings.DocumentViewSettings documentViewSettings,
            final ProjectOptions options,
            final int index,
            final Set<ChannelFacet> flags) {
        assert Assert.check(project != null);
        assert Assert.check(documentViewSettings != null);
        assert Assert.check(options != null);
        // The project must be fresh: no owner, never opened, and carrying metadata.
        assert Assert.check(project.getOwner() == null);
        assert Assert.check(isOnUiThread());
        assert Assert.check(project.getOpenCount() == 0);
        assert Assert.check(project.getMetadata() != null);
        assert Assert.check(flags != null);
        // While busy, nothing is registered and null is returned. The callers check for null and
        // then skip inserting items or importing files.
        if (busy) {
            return null;
        }
        // A project read off this thread (a file opened, recovered or a template) is this thread's from now on.
        project.handOverToCurrentThread();
        // Order matters here: the project is registered, then attached to the engine, then given
        // the export settings, and only then initialized. This way the limits and restrictions are
        // already set when initialize runs.
        com.drarovan.ramona.core.ObjectRegistry.register(project);
        project.attach(audioEngine2, this, options);
        applyExportSettings(project, (MergedProperties) this.activationManager.getReportProperty().getValue());
        project.initialize();
        com.drarovan.flt.app.DocumentSource source = new com.drarovan.flt.app.DocumentSource(this, project);
        ResultCallback callback = ResultCallback.create(source, source, documentViewSettings, flags);
        registerDocument(callback, index, flags);
        return callback;
    }

    protected void registerDocument(final ResultCallback callback,
            final int insertIndex,
            final Set<ChannelFacet> flags) {
        assert Assert.check(callback != null);
        assert Assert.check(!callback.isClosed());
        assert Assert.check(isOnUiThread());
        assert Assert.check(flags != null);
        boolean select = flags.contains(ChannelFacet.SELECT);
        boolean engine = flags.contains(ChannelFacet.ACTIVATE_ENGINE);
        boolean dashboard = flags.contains(ChannelFacet.SHOW_DASHBOARD);
        setSelectionFlags(callback.getSelectionFlags());
        callback.prepare();
        Project project = callback.getProject();

        project.setEnvironment(getEngineLabel(),
                getPlatformName(),
                getLocale(),
                getBuildNumber());
        project.saveProjectState();
        documentViews.add(callback);
        openDocuments.add(project);
        // The insert index is clamped to the range 0 to count. With 3 projects listed, an index of
        // 7 appends at 3 and an index of -2 inserts at 0.
        projectList.add(MathUtils.clamp(insertIndex, 0, projectList.count()), callback);
        updatePendingRecoveryFlag();
        // The new document becomes active when SELECT is given or when nothing is active yet.
        if (activeDocument3 != null && (select || activeDocument3.getActive() == null)) {
            activeDocument3.setActive((DocumentObserver2) callback);
        }
        ProjectBase base = new ProjectBase(callback, callback.getWindow());
        documentManager.register(base);
        callback.show();
        if (dashboard) {
            openDashboard(false);
        } else {
            confirmClose();
        }
        // A second document replaces a lone first document that is untitled and unmodified, and
        // that first document is closed. If the first one was connected to the engine, the new one
        // activates the engine even without ACTIVATE_ENGINE.
        if (documentViews.count() == 2
                && ((AbstractDocumentView) documentViews.get(0)).getProject().isUntitled()
                && ((AbstractDocumentView) documentViews.get(0)).getProject().isUnmodified()) {
            AbstractDocumentView document = (AbstractDocumentView) documentViews.get(0);
            if (!engine) {
                if (document.getProjectDocument().getConnectionState() != ConnectionState.NOT_CONNECTED) {
                    engine = true;
                }
            }
            closeDocumentWithPrompt(document, (Component) null, (Completion) null);
            // The engine session plays the document that takes the place of the one it played.
            if (engineSession != null && engineSession.getProject() == document.getProject()) {
                engineSession.setDocument((SessionDocument) project);
            }
            if (engine) {
                callback.getProject().activateEngine((CompletionListener) null);
            }
        } else if (documentViews.count() == 1) {
            // A session started before any document was open (a project opened by the start
            // action after the session started) plays this one.
            if (engineSession != null && engineSession.getProject() == null) {
                engineSession.setDocument((SessionDocument) project);
            }
            callback.getProject().activateEngine((CompletionListener) null);
        } else if (engine && engineSession != null && engineSession.getProject() != project) {
            // A project opened beside others with ACTIVATE_ENGINE takes the engine from the one it played.
            if (engineSession.getProject() != null) {
                engineSession.getProject().deactivateEngine((Completion) null);
            }
            engineSession.setDocument((SessionDocument) project);
            callback.getProject().activateEngine((CompletionListener) null);
        }
        refreshProjectState(project);
        applyPrefsToProject(project);
        if (autosaveTask == null) {
            // The timer is created only while autosaveTask is null, so registering more documents
            // adds no timers. It first runs after 60000 ms and then every 60000 ms.
            autosaveTask = scheduleRepeating(this::autosaveCheck, 60000L, 60000L);
        }
    }

    private void autosaveCheck() {
        assert Assert.check(isOnUiThread());
        if (isShuttingDown()) {
            return;
        }
        // At most one project is handled per tick. The loop returns at the first project that
        // needs an autosave, even when recording, busy or saving blocks that save. Later projects
        // wait for a following tick.
        for (AbstractDocumentView document : (List<AbstractDocumentView>) documentViews.snapshot()) {
            Project project = document.getProject();
            if (project.needsAutoSave()) {
                // These skip conditions match the assertions in saveProject. Relaxing one here
                // breaks those checks.
                if (!project.getTransport().isRecording() && !project.isBusy() && !project.isSaving()) {
                    this.saveProject(project);
                }
                return;
            }
        }
    }

    private void saveProject(final Project project) {
        assert Assert.check(!isShuttingDown());
        assert Assert.check(project.needsAutoSave());
        assert Assert.check(!project.getTransport().isRecording());
        assert Assert.check(!project.isSaving());
        assert Assert.check(!project.isBusy());
        project.autoSave();
    }

    @Override
    public void updateAllProjects() {
        for (AbstractDocumentView document : (List<AbstractDocumentView>) documentViews.snapshot()) {
            applyPrefsToProject(document.getProject());
        }
    }

    /** The preferences changed (they pass themselves as the event): the projects follow them. */
    private void handlePreferencesChange(final Object event) {
        updateAllProjects();
    }

    public void applyPrefsToProject(Project project) {
        project.applyAppearance(getPreferences().getAppearance().getCurrent());
    }

    @Override
    public boolean isPrimaryEnabled(int index) {
        PresetCollection prefs = getPreferences().getPresetLibrary().getPrimaryCollection();
        // Without a primary collection, every slot counts as enabled.
        if (prefs != null) {
            return prefs.isSlotEnabled(index);
        }
        return true;
    }

    @Override
    public boolean isSecondaryEnabled(int index) {
        PresetCollection prefs = getPreferences().getPresetLibrary().getSecondaryCollection();
        // Without a secondary collection, every slot counts as active.
        if (prefs != null) {
            return prefs.isSlotActive(index);
        }
        return true;
    }

    protected void refreshProjectState(final Project project) {
        refreshControllers(project);
        refreshProjectPrefs(project);
        rebuildNoteMap(project);
        refreshProject(project);
    }

    @Override
    public void refreshTrackStates() {
        refreshPrimaryStates();
        for (AbstractDocumentView document : (List<AbstractDocumentView>) documentViews.snapshot()) {
            refreshControllers(document.getProject());
        }
    }

    private void refreshControllers(final Project project) {
        for (ControllerInstance controller : (List<ControllerInstance>) project.getPrimaryDevices().getInstances()) {
            controller.refresh();
        }
    }

    @Override
    public void closeWindows() {
        refreshSecondaryStates();
        for (AbstractDocumentView document : (List<AbstractDocumentView>) documentViews.snapshot()) {
            refreshProjectPrefs(document.getProject());
        }
    }

    private void refreshProjectPrefs(final Project project) {
        PresetCollection prefs = getPreferences().getPresetLibrary().getSecondaryCollection();
        PresetEntry entry = null;
        if (prefs != null) {
            entry = prefs.getSelectedEntry();
            // A tag is written only when a secondary entry is selected. A tag written earlier is
            // left as it is.
            if (entry != null) {
                String name = getEngineLabel();
                project.findOrAddTag(name).update(name,
                        getLocale(),
                        prefs.getSource().getIdentifier(),
                        prefs.getVersion(),
                        entry.getName(),
                        entry.getId());
            }
        }
        // Device items are reset before the preset state is reapplied, so no item keeps an earlier
        // state.
        clearListItems(project.getPrimaryDevices().getItems());
        clearListItems(project.getSecondaryDevices().getItems());
        applyPrefsState(project, prefs);
        updateSelectedItems(project, entry);
        // A missing collection counts as not activated.
        project.setActivated(prefs != null ? prefs.isActivated() : false);
    }

    private void updateSelectedItems(final Project project, final PresetEntry entry) {
        List list = project.getTrackEntries();
        if (entry != null) {
            byte[] bytes = entry.getData();
            for (TrackEntry track : (List<TrackEntry>) list) {
                // Arrays.equals compares content, so a track is selected only when its key bytes
                // match the entry data exactly.
                track.setSelected(Arrays.equals(bytes, track.getKey()));
            }
        } else {
            for (TrackEntry track : (List<TrackEntry>) list) {
                track.setSelected(false);
            }
        }
    }

    private void applyPrefsState(final Project document,
            final PresetCollection prefs) {
        AuthorizationState state = document.getAuthorizationState();
        // Without a secondary collection, the state becomes unavailable, inactive and keyless.
        if (prefs == null) {
            state.setAvailable(false);
            state.setActivated(false);
            state.clearKeys();
        } else {
            state.setAvailable(prefs.isAvailable());
            state.setActivated(prefs.isActivated());
            // The keys are built from the extra keys plus the data of each enabled installed
            // entry, and are collected into a new list.
            List list = new ArrayList(prefs.getExtraKeys());
            for (PresetEntry entry : (List<PresetEntry>) prefs.getInstalledEntries()) {
                if (entry.isEnabled()) {
                    list.add(entry.getData());
                }
            }
            state.setKeys(list);
        }
    }

    @Override
    public void applyDefaultPreset(final SourceSelector2 deviceSelector) {
        PresetCollection prefs = getPreferences().getPresetLibrary().getPrimaryCollection();
        // Entry 0 serves as the default. An empty or missing collection leaves the selector
        // unchanged.
        if (prefs != null && prefs.getEntryCount() > 0) {
            prefs.getEntry(0).applyTo((SelectorTarget) deviceSelector);
        }
    }

    private void clearListItems(final List list) {
        for (ListItem item : (List<ListItem>) list) {
            item.reset();
        }
    }

    public PresetCollection getSecondaryPrefs() {
        // The preset getters return null until preferences are loaded. List callers get an empty
        // list instead.
        if (preferences == null) {
            return null;
        }
        return preferences.getPresetLibrary().getSecondaryCollection();
    }

    @Override
    public List getSelectedPresets(final boolean limit) {
        PresetCollection prefs = getSecondaryPrefs();
        if (prefs == null) {
            return Collections.EMPTY_LIST;
        }
        List list = prefs.getInstalledEntries();
        ApplicationSettings navigation = getNavigationState();
        int integerValue = navigation.secondaryLimitSetting().getIntegerValue();
        boolean boolValue = navigation.secondaryLimitEnabledSetting().getBoolValue();
        // With the limit on, only the first N installed entries are returned, as a subList view of
        // the collection's list. A limit of 5 with 8 entries gives entries 0 to 4, and a limit of
        // 8 or more gives the whole list.
        if (limit && boolValue && integerValue < list.size()) {
            return list.subList(0, integerValue);
        }
        return list;
    }

    @Override
    public SecondaryPresetInfo findPresetById(final UUID uuid) {
        // The lookup searches the limited list, so a preset past the secondary limit is not found
        // by id and null is returned.
        for (PresetEntry entry : (List<PresetEntry>) getSelectedPresets(true)) {
            if (entry.getId().equals(uuid)) {
                return new SecondaryPresetInfo(entry.getName(), entry.getData());
            }
        }
        return null;
    }

    @Override
    public SecondaryPresetInfo findPresetByName(String name) {
        // The first entry whose name matches wins. Entries past the limit are never matched.
        for (PresetEntry entry : (List<PresetEntry>) getSelectedPresets(true)) {
            if (entry.getName().equals(name)) {
                return new SecondaryPresetInfo(entry.getName(), entry.getData());
            }
        }
        return null;
    }

    @Override
    public SecondaryPresetInfo getDefaultPreset() {
        PresetCollection prefs = getSecondaryPrefs();
        if (prefs == null) {
            return null;
        }
        DefaultPresetEntry entry = prefs.getDefaultEntry();
        if (entry != null) {
            return new SecondaryPresetInfo(entry.getName(), entry.getData());
        }
        return null;
    }

    public PresetCollection getPrimaryPrefs() {
        if (preferences == null) {
            return null;
        }
        return preferences.getPresetLibrary().getPrimaryCollection();
    }

    protected void refreshPrimaryStates() {
        PresetCollection prefs = getPrimaryPrefs();
        if (prefs == null) {
            return;
        }
        List list = prefs.getAvailableEntries();
        ApplicationSettings navigation = getNavigationState();
        int integerValue = navigation.primaryLimitSetting().getIntegerValue();
        boolean boolValue = navigation.primaryLimitEnabledSetting().getBoolValue();
        // With the limit enabled, only entries whose index is below the limit stay visible. A
        // limit of 2 shows entries 0 and 1. With the limit disabled, every entry is shown.
        for (int i = 0; i < list.size(); i++) {
            ((PresetEntry) list.get(i)).setVisible(boolValue ? i < integerValue : true);
        }
    }

    protected void refreshSecondaryStates() {
        PresetCollection prefs = getSecondaryPrefs();
        if (prefs == null) {
            return;
        }
        List list = prefs.getInstalledEntries();
        ApplicationSettings navigation = getNavigationState();
        int integerValue = navigation.secondaryLimitSetting().getIntegerValue();
        boolean boolValue = navigation.secondaryLimitEnabledSetting().getBoolValue();
        for (int i = 0; i < list.size(); i++) {
            ((PresetEntry) list.get(i)).setVisible(boolValue ? i < integerValue : true);
        }
    }

    @Override
    public List getPrimaryPresets(final boolean limit) {
        PresetCollection prefs = getPrimaryPrefs();
        if (prefs == null) {
            return Collections.EMPTY_LIST;
        }
        List list = prefs.getAvailableEntries();
        ApplicationSettings navigation = getNavigationState();
        int integerValue = navigation.primaryLimitSetting().getIntegerValue();
        boolean boolValue = navigation.primaryLimitEnabledSetting().getBoolValue();
        if (limit && boolValue && integerValue < list.size()) {
            return list.subList(0, integerValue);
        }
        return list;
    }

    @Override
    public PrimaryPresetInfo findPrimaryPresetById(final UUID uuid) {
        for (PresetEntry entry : (List<PresetEntry>) getPrimaryPresets(true)) {
            if (entry.getId().equals(uuid)) {
                return new PrimaryPresetInfo(entry.getName(), entry.getData());
            }
        }
        return null;
    }

    @Override
    public PrimaryPresetInfo findPrimaryPresetByName(String name) {
        for (PresetEntry entry : (List<PresetEntry>) getPrimaryPresets(true)) {
            if (entry.getName().equals(name)) {
                return new PrimaryPresetInfo(entry.getName(), entry.getData());
            }
        }
        return null;
    }

    @Override
    public ProjectInfo getProjectInfo(final String name) {
        assert Assert.check(name != null);
        assert Assert.check(!name.isEmpty());
        ProjectInfoEntry info
                = getPreferences().getProjectInfoRegistry().find(name);
        // Names that are not registered yield null.
        if (info != null) {
            return new ProjectInfo(info.getTitle(), info.getPath());
        }
        return null;
    }


    @Override
    public NoteInputTarget resolveNoteInput(java.util.UUID deviceId, int groupId, int localIndex)
    {
        // Returns null when no slot matches the device and group, or when localIndex is not below
        // the slot's note input count.
        DeviceSlot profile = this.getPreferences().getDeviceSlots().findSlot(deviceId, groupId);
        if (profile != null && localIndex < profile.getNoteInputCount())
        {
            NoteInput noteInput = profile.getNoteInput(localIndex);
            return new NoteInputTarget(noteInput.getUuid(), noteInput.getEngineInput().getEngineNoteInputId());
        }
        return null;
    }

    @Override
    public void refreshAllProjects()
    {
        Iterator projectIter = this.projectList.copy().iterator();
        while (projectIter.hasNext())
        {
            AbstractDocumentView currentView = (AbstractDocumentView)projectIter.next();
            refreshProject((Project)currentView.getProject());
        }
    }

    private void refreshProject(Project project)
    {
        // Pending sources of both the source tracker and the library are flushed before the device
        // preferences are applied.
        DeviceSlotStore deviceSlotStore = this.getPreferences().getDeviceSlots();
        List listOfPendingSources = project.getSourceTracker().getPendingSources();
        flushSources(listOfPendingSources);
        List listOfGlobalTracks = project.getLibrary().getPendingSources();
        flushSources(listOfGlobalTracks);
        applyPrefsToProject(project, deviceSlotStore);
        applyProjectPrefs(project, deviceSlotStore);
    }

    private void applyProjectPrefs(Project project, DeviceSlotStore slots)
    {
        List midiDevices = collectMidiInputs(slots);
        project.updateNodes(midiDevices);
        List noteInputMap = slots.getDeviceList().getIds();
        project.getMidiSettings().setNoteInputs(noteInputMap);
    }

    private void applyPrefsToProject(Project project, DeviceSlotStore slots)
    {
        List audioRoutes = buildAudioRoutes(slots);
        project.syncDevices(audioRoutes);
    }

    @Override
    public void applyCurrentProjectPrefs()
    {
        AbstractDocumentView currentView = findConnectedSession();
        if (currentView != null)
        {
            applyPrefsToProject((Project)currentView.getProject(), this.getPreferences().getDeviceSlots());
        }
    }

    private static List buildAudioRoutes(DeviceSlotStore slots)
    {
        List audioRoutes = new ArrayList(3);

        List allDevices = slots.getAllParams();
        Iterator deviceIter = allDevices.iterator();
        while (deviceIter.hasNext())
        {
            DeviceEntry deviceEntry = (DeviceEntry)deviceIter.next();
            // getOrCreateParam is used, so every device entry gets a config. Only audio ones
            // become routes.
            DeviceConfig paramConfig = slots.getOrCreateParam(deviceEntry);
            if (paramConfig.isAudio())
            {
                audioRoutes.add(new AudioRouteInfo(deviceEntry.getId(), deviceEntry.getName(),
                paramConfig.getRoute(), paramConfig.getFormat(), paramConfig.getChannels()));
            }
        }
        return audioRoutes;
    }

    @Override
    public void applyCurrentProjectRoutes()
    {
        AbstractDocumentView currentView = findConnectedSession();
        if (currentView != null)
        {
            applyProjectPrefs((Project)currentView.getProject(), this.getPreferences().getDeviceSlots());
        }
    }

    private static List collectMidiInputs(DeviceSlotStore slots)
    {
        List midiInputs = new ArrayList(3);

        List allDevices = slots.getAllParams();
        Iterator deviceIter = allDevices.iterator();
        while (deviceIter.hasNext())
        {
            DeviceEntry deviceEntry = (DeviceEntry)deviceIter.next();
            // Only MIDI-capable entries become inputs. Entries that are neither MIDI nor audio are
            // skipped by both builders.
            DeviceConfig paramConfig = slots.getOrCreateParam(deviceEntry);
            if (paramConfig.isMidi())
            {
                midiInputs.add(new MidiInputInfo(deviceEntry.getId(), deviceEntry.getName()));
            }
        }
        return midiInputs;
    }

    private void flushSources(List sources)
    {
        Iterator sourceIter = sources.iterator();
        while (sourceIter.hasNext())
        {
            PendingSource source = (PendingSource)sourceIter.next();
            source.flush();
        }
    }



    @Override
    public void rebuildNoteInputs()
    {
        Iterator projectIter = this.projectList.copy().iterator();
        while (projectIter.hasNext())
        {
            AbstractDocumentView currentView = (AbstractDocumentView)projectIter.next();
            rebuildNoteMap((Project)currentView.getProject());
        }
    }

    private void rebuildNoteMap(Project project)
    {
        DeviceSlotStore deviceSlotStore = this.getPreferences().getDeviceSlots();
        // Capacity is twice the slot count. It only sizes the set; more ids than that can still be
        // added.
        SlotSet usedIds = new HashSlotSet(deviceSlotStore.getSlotCount() * 2);
        Iterator slotIter = deviceSlotStore.getProfiles().iterator();
        while (slotIter.hasNext())
        {
            DeviceSlot slot = (DeviceSlot)slotIter.next();
            Iterator inputIter = slot.getNoteInputs().iterator();
            while (inputIter.hasNext())
            {
                NoteInput noteInput = (NoteInput)inputIter.next();
                int engineNoteInputId = noteInput.getEngineInput().getEngineNoteInputId();
                // Each engine note input id may belong to only one note input across all slots.
                // The check runs before the add, so a duplicate trips it.
                assert Assert.check(!usedIds.contains(engineNoteInputId));
                // -1 marks a note input without an engine id
                if (engineNoteInputId != -1)
                {
                    assert Assert.require(engineNoteInputId >= 0);
                    usedIds.add(engineNoteInputId);
                }
            }
        }
        // The used ids are handed over before the source tracks refresh.
        project.setUsedIds(usedIds);

        List sourceTracks = project.getSourceTracker().getItems();
        refreshTracks(sourceTracks);
    }

    private void refreshTracks(List tracks)
    {
        Iterator trackIter = tracks.iterator();
        while (trackIter.hasNext())
        {
            SourceTrack track = (SourceTrack)trackIter.next();
            track.refresh();
        }
    }

    @Override
    public void moveProjectTo(ProjectDocument sourceAtom, int targetIndex)
    {
        // targetIndex is an insertion gap, not a slot. Gaps currentIndex and currentIndex + 1 sit
        // on either side of the view itself, so either one leaves the order unchanged.
        AbstractDocumentView documentView = findSessionFor(sourceAtom);
        assert Assert.check(documentView != null);
        if (documentView != null)
        {
            int currentIndex = this.documentViews.indexOf(documentView);
            if (targetIndex == currentIndex || targetIndex == currentIndex + 1)
            {
                return;
            }
            this.documentViews.remove(documentView);
            int insertIndex = targetIndex;
            // Removing the view first shifts every later view down by one, so a forward move must
            // insert one slot earlier. Example: [A,B,C,D], moving A to gap 3: removing A gives
            // [B,C,D], and inserting at 2 gives [B,C,A,D], which places A before D as asked.
            if (currentIndex < targetIndex)
            {
                --insertIndex;
            }
            this.documentViews.add(insertIndex, documentView);
        }
    }

    @Override
    public void openCollection(Collection files)
    {
        // While paths are not being collected, the files are only buffered as absolute paths in
        // extraArgs, which is created on first use. Duplicates are kept.
        if (this.collectingPaths)
        {
            super.openCollection(files);
        }
        else
        {
            if (this.extraArgs == null)
            {
                this.extraArgs = new ArrayList(files.size());
            }
            Iterator fileIter = files.iterator();
            while (fileIter.hasNext())
            {
                File openFile = (File)fileIter.next();
                this.extraArgs.add(openFile.getAbsolutePath());
            }
        }
    }

    public void ensureClosedThen(List views, Component parent, Runnable callback)
    {
        assert Assert.check(views != null);
        assert Assert.check(callback != null);
        // An empty list runs the callback at once, on the calling thread.
        if (views.isEmpty())
        {
            callback.run();
        }
        else
        {
            unnamed.CloseChain.closeAll(views, new ClosedAllCallback(
            this, parent, callback));
        }
    }

    @Override
    public final void closeProject(Project project, Completion chainedCallback)
    {
        ResultCallback connection = lookupEngine(project);
        if (connection != null)
        {
            closeDocumentWithPrompt(connection, null, chainedCallback);
        }
        else
        {
            completeClose(chainedCallback);
        }
    }

    @Override
    public final void closeDocumentWithPrompt(AbstractDocumentView view, Component parent, Completion chainedCallback)
    {
        // Decides which view becomes current once this one is closed
        Runnable callback;
        // With a single project open, nothing can become current afterwards. The observer is
        // cleared and the app is marked as having no open document, unless a quit is in progress.
        if (this.getProjects().size() == 1)
        {
            callback = () -> {
                if (!busy)
                {
                    if (activeDocument3 != null)
                    {
                        activeDocument3.setObserver((DocumentObserver2)null);
                    }
                    setHasOpenDocument(false);
                }
            };
        }
        else
        {
            // The index is captured before the close. Once the view is removed, the view that
            // followed it moves into the same index. If the closed view was last, the index is
            // clamped to the new last one. Example: three views, closing index 2 leaves size 2, so
            // nextIndex becomes 1.
            int conn = this.projectList.indexOf(view);
            assert Assert.check(conn >= 0);
            callback = () -> {
                if (!projectList.isEmpty())
                {
                    int nextIndex = conn >= 0 && conn < projectList.size() ? conn : projectList.size() - 1;
                    AbstractDocumentView nextView = (AbstractDocumentView)projectList.get(nextIndex);
                    if (activeDocument3 != null)
                    {
                        activeDocument3.setObserver((DocumentObserver2)nextView);
                    }
                }
            };
        }

        confirmCloseDocument(view, parent, new ViewCore(
        this, chainedCallback, callback));
    }

    private void confirmCloseDocument(AbstractDocumentView view, Component parent, Completion callback)
    {
        assert Assert.check(view != null);
        assert Assert.check(this.projectList.indexOf(view) != -1);
        assert Assert.check(isMainThread());
        DisclaimerContent disclaimer = (DisclaimerContent)DisclaimerContent.current().getValue();
        // If the disclaimer is showing for this project, it is closed first and the document close
        // is deferred until then.
        if (disclaimer != null && disclaimer.getContext().getDocument() == view.getProject())
        {
            DisclaimerContent.closeThen(new DeferredClose(
            this, view, parent, callback));
        }
        else
        {
            closeDocument(view, true, parent, callback);
        }
    }

    public void closeDocument(AbstractDocumentView view, boolean saveFirst, Component parent,
        Completion callback)
    {
        assert Assert.check(view != null);
        assert Assert.check(isMainThread());
        if (this.projectList.indexOf(view) < 0)
        {
            completeClose(callback);
            return;
        }
        Project project = (Project)view.getProject();
        if (project.isRecording())
        {
            // busy is what isQuitting reports. Clearing it here aborts a quit that reached a
            // recording project, so a later quit request can start again.
            this.busy = false;
            if (callback != null)
            {
                callback.fail("Cannot close project while recording");
            }
            return;
        }
        // Set before the busy check below, so a view that is busy still ends up marked as closing.
        // Its completion is already stored for later use.
        project.setClosing(true);
        if (callback != null)
        {
            view.addDeactivationListener(unnamed.CloseChain.wrap(callback));
        }
        // A busy view keeps the completion stored above and is not closed here.
        if (view.isBusy())
        {
            return;
        }
        assert Assert.check(this.projectList.indexOf(view) != -1);
        boolean isMuted = false;
        if (this.isRecordingEnabled() && project.isEngineRunning())
        {
            isMuted = true;
        }
        // The save prompt is shown only when saving was requested, the view is ready, the project
        // is stopped and isMuted is set. isMuted is set only when recording is enabled and the
        // engine is running.
        if (saveFirst && view.isReady() && project.isStopped() && isMuted)
        {
            promptSaveThenClose(view, parent);
        }
        else
        {
            EngineConnectionState engineState = project.getEngineState();
            // A connected engine must stop before the project can be removed. removeProjectNow
            // asserts the engine is no longer connected.
            if (engineState != EngineConnectionState.NOT_CONNECTED)
            {
                project.whenStopped(new CloseWhenStopped(
                this, view, saveFirst, parent, callback));
            }
            else
            {
                removeProjectNow(view, parent);
            }
        }
    }

    private void removeProjectNow(AbstractDocumentView view, Component parent)
    {
        assert Assert.check(view != null);
        assert Assert.check(projectList.indexOf(view) != -1);
        assert Assert.check(view.getProject().isReady());
        assert Assert.check(isMainThread());
        assert Assert.check(!((Project)view.getProject()).isEngineConnected());
        removeProject(view);
    }

    private void promptSaveThenClose(AbstractDocumentView view, Component parent)
    {
        assert Assert.check(view.getProject().isReady());
        assert Assert.check(!view.isBusy());
        view.setSaving(true);
        this.activeDocument3.setObserver((DocumentObserver2)view);
        Runnable onYes = () -> {
            // The follow-up close passes saveFirst false, so the prompt is not shown again.
            view.setSaving(false);
            closeDocument(view, false, parent, null);
        };
        Runnable onNo = () -> {
            view.deactivate();
            busy = false;
        };
        // A modified project gets a three-way prompt, where onAlternate saves first. If that save
        // fails, the close is dropped and any quit is aborted.
        if (view.getProject().getModified().getOption().getBoolValue())
        {
            Runnable onAlternate = () -> saveOpenDocument(view, false, false, parent, saved -> {
                if (saved)
                {
                    view.setSaving(false);
                    closeDocument(view, false, parent, null);
                }
                else
                {
                    view.deactivate();
                    busy = false;
                }
            });
            Dialogs.prompt(parent, "save_modified_document_dialog",
                    new Object[] {
                        view.getProject().getDisplayName()
                    }, onAlternate, onYes, onNo);
        }
        else
        {
            // An unmodified project only needs a yes/no prompt. The wording depends on safe mode.
            String keyString = isSafeMode() ? "close_document_in_demo_mode" : "close_document_that_exceeds_limitations";
            Dialogs.prompt(parent, keyString, new Object[] {
                view.getProject().getDisplayName()
            }, onYes, onNo);
        }
    }

    protected void removeProject(AbstractDocumentView view)
    {
        assert Assert.check(view != null);
        assert Assert.check(view.getProject().isReady());
        assert Assert.check(this.projectList.indexOf(view) != -1);
        assert Assert.check(isMainThread());
        assert Assert.check(!((Project)view.getProject()).isEngineConnected());
        // Every reference to the view is dropped before it is disposed, so nothing keeps pointing
        // at a closed project.
        if (this.activeDocument2 == view)
        {
            this.activeDocument2 = null;
        }

        // Iterates a copy because dispose() may remove items from the live session list.
        ArrayList itemsCopy = new ArrayList((Collection)this.getSessionItems().getItems().getValue());
        Iterator itemIter = itemsCopy.iterator();
        while (itemIter.hasNext())
        {
            SessionItem sessionItem = (SessionItem)itemIter.next();
            if (sessionItem instanceof InstrumentView)
            {
                InstrumentView instrumentUi = (InstrumentView)sessionItem;
                if (instrumentUi.getProject() == view.getProject())
                {
                    sessionItem.dispose();
                }
            }
        }

        if (this.activeDocument3 != null && view == this.activeDocument3.getCurrentView())
        {
            this.activeDocument3.setObserver((DocumentObserver2)null);
        }

        if (this.documentCloser != null)
        {
            this.documentCloser.onTargetRemoved(view);
        }

        ProjectBase handle = findProjectHandle(view);
        assert Assert.check(handle != null);
        if (handle != null)
        {
            this.documentManager.release(handle);
        }

        // The view is removed from both projectList and documentViews, so the two lists stay
        // consistent.
        this.projectList.remove(view);
        this.documentViews.remove(view);
        this.openDocuments.remove(view.getProjectDocument());
        updatePendingRecoveryFlag();
        PooledObjectCache.getInstance().releaseForDocument(view.getProjectDocument());
        applyMgr(view.getDocument());
        view.dispose();

        // Deactivation listeners run only after the view has been disposed.
        view.runDeactivationListeners();
        System.gc();
    }

    /**
     * Linear search over the document manager items. Returns null when no handle belongs to the
     * view.
     */
    public ProjectBase findProjectHandle(AbstractDocumentView view)
    {
        List items = this.documentManager.getItems();
        Iterator itemIter = items.iterator();
        while (itemIter.hasNext())
        {
            Object item = itemIter.next();
            if (item instanceof ProjectBase)
            {
                ProjectBase candidate = (ProjectBase)item;
                if (candidate.getView() == view)
                {
                    return candidate;
                }
            }
        }
        return null;
    }

    public ProjectBase findHandleById(int id)
    {
        List items = this.documentManager.getItems();
        Iterator itemIter = items.iterator();
        while (itemIter.hasNext())
        {
            Object item = itemIter.next();
            if (item instanceof ProjectBase)
            {
                ProjectBase candidate = (ProjectBase)item;
                if (candidate.getId() == id)
                {
                    return candidate;
                }
            }
        }
        return null;
    }

    @Override
    public int getSessionFor(AbstractDocumentView view)
    {
        ProjectBase handle = findProjectHandle(view);
        // 0 is returned when the view has no handle in the document manager.
        return handle != null ? handle.getId() : 0;
    }

    @Override
    public Component createEditorFor(Object config)
    {
        if (config instanceof ObjectCollectionSource && config instanceof com.drarovan.ramona.core.ParameterNode)
        {
            com.drarovan.ramona.core.ParameterNode param = (com.drarovan.ramona.core.ParameterNode)config;
            ObjectCollectionSource elementConfig = (ObjectCollectionSource)config;
            String editorType = param.getProperties().getString("editor_type");
            // Beat-time editors need the owning ProjectDocument to get the beat unit. When none is
            // found, the later checks and the superclass decide.
            if (editorType != null && (editorType.equals("beat_time") || editorType.equals("beat_time_offset")))
            {
                com.drarovan.ramona.core.Group parent = param.getGroup();
                ProjectDocument document = ((parent instanceof ProjectDocument)
                                                   ? (ProjectDocument)parent
                                                   : (ProjectDocument)parent.findAncestor(ProjectDocument.class));
                if (document != null)
                {
                    ParameterValueFormat format = new ParameterValueFormat(TimeFormatMode.REMAINDER, 2,
                    false, document.getTransport().getBeatUnit());

                    NumberField panel = NumberField.create();
                    panel.bind(panel.getTarget(), elementConfig);
                    panel.setStyle(EditorStyle.defaultEditorStyle());
                    panel.setMaximum(999.0);
                    panel.setFormat(format);
                    panel.setOption(editorType.equals("beat_time_offset"));
                    panel.setOption(this.getTheme().getAudioEngine().isTouchEnabled());
                    return panel;
                }
            }
        }
        if (config instanceof com.drarovan.ramona.core.Reference)
        {
            com.drarovan.ramona.core.Reference ref = (com.drarovan.ramona.core.Reference)config;
            // Indexed value types take precedence over the editor_type attribute.
            if (ref.getDefinition().getValueType().equals("float_core.indexed_value_type"))
            {
                return IndexedValueEditor.create((IndexMapper)ref.getMapper());
            }
            String componentType = ref.getDefinition().getAttribute("editor_type");
            if (componentType != null && componentType.equals("component_chooser"))
            {
                return PanelFactory.createFilteredPanel(ref, (LaneFilter)null);
            }
        }
        return super.createEditorFor(config);
    }

    protected void reportAudioError(String message)
    {
        assert Assert.check(isMainThread());
        // Order matters: the engine is disconnected and services are stopped before connected
        // projects are told about the error.
        this.getEngineConfig().disconnect();
        shutdownServices();
        notifyConnectedProjects(message);
    }

    @Override
    public void setStatusText(String message)
    {
        notifyConnectedProjects("Error openning audio device: " + message);
    }

    private void notifyConnectedProjects(String message)
    {
        // Iterates a copy, because shutting a project down may change the project list.
        Iterator projectIter = new ArrayList((Collection)this.getProjects().getValue()).iterator();
        while (projectIter.hasNext())
        {
            AbstractDocumentView currentView = (AbstractDocumentView)projectIter.next();
            Project project = (Project)currentView.getProject();
            // Only projects whose engine is not active but not NOT_CONNECTED are shut down with
            // the message.
            if (!project.isEngineActive() && project.getEngineState() != EngineConnectionState.NOT_CONNECTED)
            {
                project.shutdown(message);
            }
        }
    }

    @Override
    public void requestClose()
    {
        // Closing must start on the main thread. Calls from other threads are posted there
        // instead.
        if (this.isMainThread())
        {
            MainWindow firstDocument = this.getFirstDocument();
            // The first window is used as the dialog parent only while it is active. Otherwise
            // dialogs get no parent.
            Component parent = (firstDocument != null && firstDocument.isActive()) ? (Component)firstDocument : (Component)null;
            selectTask(parent);
        }
        else
        {
            runOnMainThread(new ExitConfirmation(
            this));
        }
    }

    @Override
    public void selectTask(Component parent)
    {
        assert Assert.check(isMainThread());
        // busy guards against starting a second close-all while one is running. It is cleared when
        // the user cancels or a recording project blocks the close.
        if (!this.busy)
        {
            this.busy = true;
            closeAllProjects(parent);
        }
    }

    @Override
    public boolean isQuitting()
    {
        return this.busy;
    }

    private void closeAllProjects(Component parent)
    {
        assert Assert.check(isMainThread());
        ArrayList allViews = new ArrayList((Collection)this.getProjects().getValue());
        ensureClosedThen(allViews, parent, this::onAllClosed);
    }

    private void onAllClosed()
    {
        assert Assert.check(isMainThread());
        // With a documentCloser present, shutdown waits until its pending work has been flushed.
        if (this.documentCloser == null)
        {
            finishShutdown();
        }
        else
        {
            this.documentCloser.setPendingAction(
            this::finishShutdown);
            this.documentCloser.flushPending();
        }
    }

    private void finishShutdown()
    {
        // finishShutdown can be reached from a non-main thread via the documentCloser, so it hops
        // back to the main thread.
        if (isMainThread())
        {
            shutdownPreferences();
        }
        else
        {
            runOnMainThread(this::shutdownPreferences);
        }
    }

    private void shutdownPreferences()
    {
        assert Assert.check(isMainThread());
        if (this.preferences != null)
        {
            // Nothing is cleared, and the auto saver is not stopped, when preferences were never
            // loaded. The preferences are saved at the end of each start.
            this.preferences.save(true);
            this.preferences.clearObjects();
            this.autoSaver.stop();
        }
        // Every project is closed: the application stops.
        assertAndStop();
    }

    void assertAndStop()
    {
        assert Assert.check(isMainThread());
        flushState();
    }

    @Override
    protected void configureScope(EvalContext context)
    {
        super.configureScope(context);
        // preferences must be loaded before any scope is configured. Expressions see them under
        // the name "prefs".
        assert Assert.check(this.preferences != null);
        context.getBindings().putFeatures(this.featureRegistry);
        context.getBindings().putFeatures(this.getModuleRegistry());
        context.put("prefs", this.preferences);
    }

    public ProjectManager getGlobalEnvironment()
    {
        return this.fileWatcher;
    }

    @Override
    public MessageList getRegistry()
    {
        return this.connectionState;
    }

    @Override
    public ComponentEntry findComponent(String name)
    {
        ComponentEntry entry = (ComponentEntry)this.attributes.get(name);
        return entry;
    }

    @Override
    public void registerComponent(ComponentEntry entry)
    {
        // The entry must already be in the attributes map and must not yet be registered.
        assert Assert.check(entry != null);
        assert Assert.check(!this.connectionState.contains(entry));
        assert Assert.check(this.attributes.values().contains(entry));
        this.connectionState.add(entry);
    }

    /**
     * Synchronized so that concurrent crashes are reported one at a time. System.exit(1) means
     * this method never returns normally.
     */
    @Override
    public synchronized void handleCrash(Throwable t, ProjectHost context, String component)
    {
        Assert.log.error("Application crashing in subsystem " + component, t);
        CacheFile reportFile = crashReportFile();
        reportErrorTo(t, component, context, reportFile);

        this.testRunnerService.reportCrash(t, component);

        // Shutdown hooks run only after the crash has been logged, written to a file and reported.
        ShutdownHooks.runAll();
        System.exit(1);
    }

    @Override
    public final void reportError(String title, String detail, Throwable errorDetails, String operation,
        ProjectHost context)
    {
        MainWindow firstDocument = this.getFirstDocument();
        showErrorDialog(firstDocument, title, detail, errorDetails, operation, context,
        (
        (DialogOptions)null));
    }

    @Override
    public void showErrorDialog(Component parent, String title, String detail, Throwable errorDetails,
        String operation, ProjectHost context, DialogOptions options)
    {
        assert Assert.check(isMainThread());
        try
        {
            CacheFile crashFile = CacheFile.create();
            reportErrorTo(errorDetails, operation, context, crashFile);
            showEngineDialog(parent, title, detail, crashFile, options);
        }
        catch (IOException e)
        {
            Assert.log.report(e);
        }
    }
	private boolean started;
	private LabelValue labelValue = new SvgIcon("");
	private List items;
	private final ObservableList auxiliaryList = new ObservableList();
	private final MixerBus mixerBus = new MixerBus(this, 1);
	private final SampleBank sampleBank = new SampleBank(this, 1);
	private final AutomationBank automationBank = new AutomationBank(this, 5);
	private final ScriptRegistry scriptRegistry = new ScriptRegistry(this, 5);
	private final PluginHost pluginHost = new PluginHost(this, 5);
	private final ModulatorSet modulatorSet = new ModulatorSet(this, 5);
	private final HostService hostService = new HostService.Cache(this);
	private final DocumentFileLoader documentFileLoader = new DocumentFileLoader(this, 0);
	private final TaskQueue taskQueue = new TaskQueue(this, 0);
	private boolean featureEnabled;
	private boolean altFeatureEnabled;

	@Override
	public void onProjectChanged(Project element, String description) {
		// Internal projects never trigger an engine config refresh.
		if (!element.isInternal()) {
			getEngineConfig().refresh();
		}
	}

	@Override
	public void onProjectOpened(Project element) {
		// Internal projects are never added to the recent documents.
		if (!element.isInternal()) {
			getPreferences().addRecentDocument((com.drarovan.flt.document.core.iface.Document) element);
		}

	}

	@Override
	public void onProjectSaved(Project element, String description) {

	}

	@Override
	public void showBouncePrompt(Project prj, String message, Runnable onSave, Runnable onIgnore) {
		// Must be called on the UI thread; the dialog is anchored to the current export target.
		assert Assert.check(isUiThread());
		Dialogs.show(getExportTarget(), "potential_bounce_problems", new Object[] { message }, onSave, onIgnore);
	}

	@Override
	public void queueControlSurface(final ControlSurfaceObject iCel) {
		// attachControlSurface asserts the UI thread, so the attach goes through postDeferred
		// rather than running on the caller's thread.
		postDeferred(new Runnable() {

			@Override
			public void run() {
				attachControlSurface(iCel);
			}
		});
	}
	
	private void attachControlSurface(ControlSurfaceObject iCel) {
    assert Assert.checkAndLog(isUiThread());
    assert Assert.checkAndLog(iCel != null);
    
    // Surfaces that arrive during shutdown are dropped.
    if (isShuttingDown())
      return;
    final MainWindow area = getExportTarget();
    assert Assert.checkAndLog(area != null);
    // With assertions disabled, a missing window silently drops the surface instead of throwing.
    if (area != null) {
      area.addControlSurface(iCel);
    }
  }

  @Override
  public void reportError(final Throwable exception) {
    this.reportFailure(exception, "Library");
  }

  protected final void reportErrorTo(final Throwable exception, final String message, final ProjectHost target,
      final CacheFile logFile) {
    // The report is addressed to this application combined with the given target.
    CrashReporter.report(exception, message, ProjectHost.combine(this, target), logFile);
  }

  @Override
  public void applyMap(final Map data) {}

  @Override
  public void logFailure(final Throwable exception, final String kind, final CacheFile logFile) {
    // The two copies are independent: each is skipped if its source file is absent, and each has
    // its own try, so a failure copying preferences still lets the studio log be copied.
    this.savePreferencesLog(logFile);
    this.saveDrarovanLog(logFile);
  }

  private void savePreferencesLog(final CacheFile logFile) {
    try {
      final CacheFile sourceLogFile = CacheFile.forFile(this.getPrefsFile());
      if (sourceLogFile.exists()) {
        sourceLogFile.copyTo(logFile.resolve("preferences"));
      }
    }
    catch (IOException ex) {
      Assert.errorHandler.handle(ex);
    }
  }

  private void saveDrarovanLog(final CacheFile logFile) {
    try {
      final CacheFile sourceLogFile = CacheFile.forFile(DrarovanStudioMain.LOG_FILE);
      if (sourceLogFile.exists()) {
        sourceLogFile.copyTo(logFile.resolve("drarovan-studio.log"));
      }
    }
    catch (IOException ex) {
      Assert.errorHandler.handle(ex);
    }
  }

  private CacheFile jvmCrashLogFile() {
    String name = "drarovan-studio-jvm-crash.log";
    // Outside macOS and Windows the crash log is looked up in the working directory.
    if (!PlatformUtils.isMac() && !PlatformUtils.isWindows()) {
      return CacheFile.currentDirectory().resolve("drarovan-studio-jvm-crash.log");
    }
    return CacheFile.forDirectory(this.getDataDir()).resolve("drarovan-studio-jvm-crash.log");
  }

  private CacheFile lastRunInfoFile() {
    return CacheFile.forDirectory(this.getDataDir()).resolve("last-run-info.txt");
  }

   @Override
  public String nameOf(final FileKinds slot) {
    return getAudioEngine().lookup(slot).getName();
  }

   @Override
  public MergedProperties currentMgr() {
    // The selected preset value must be a MergedProperties, or the cast throws.
    return (MergedProperties) getPresetRegistry().getSelection().getValue();
  }

  @Override
  public boolean isSafeMode() {
    return this.extensionsEnabled || !this.activationManager.getLicenseProperty().getBoolValue();
  }

   @Override
  public AudioEngine getAudioEngine() {
    // audioEngine must be assigned before this is called; with assertions disabled a null is
    // returned.
    assert Assert.check(this.audioEngine2 != null);
    return this.audioEngine2;
  }

  @Override
  public void clearLockFile(final CacheFile file) {
    // The marker is written only when absent, so repeated calls leave an existing marker
    // untouched.
    if (!CrashReporter.markerFor(file).exists()) {
      CrashReporter.writeMarker(file);
    }
  }

  protected CacheFile crashReportFile() {
    return CacheFile.forDirectory(this.getDataDir()).resolve("crash-report");
  }

  protected CacheFile engineCrashReportFile() {
    return CacheFile.forDirectory(this.getDataDir()).resolve("engine-crash-report");
  }

   @Override
  public MainWindow getFirstDocument() {
    // Returns the first window regardless of selection or visibility, or null when there is no
    // window list or it is empty.
    return (this.activeDocument3 == null || this.activeDocument3.count() <= 0) ? null : this.activeDocument3
        .get(0);
  }

  @Override
  public MainWindow getExportTarget() {
    assert Assert.check(isUiThread());
    // Prefers the selected window only while it is visible, otherwise the first window, otherwise
    // null. Callers must be on the UI thread.
    if (this.activeDocument3 != null) {
      final MainWindow document = this.activeDocument3.getSelected();
      if (document != null && document.isVisible()) {
        return document;
      }
      if (this.activeDocument3.count() > 0) {
        return this.activeDocument3.get(0);
      }
    }
    return null;
  }

  /**
   * Resolution order is owner context, then selection chain, then the provider's default.
   * contextFromOwner returns null whenever wantsSelection() is true and contextFromChain returns
   * null whenever it is false, so at most one of the first two steps can produce a result.
   */
  @Override
  public ActionContext resolveContext(final Component component, final ContextProvider targetClass) {
    final ActionContext context = this.contextFromOwner(component, targetClass);
    if (context != null) {
      return context;
    }
    final SelectionContext contextObject = this.contextFromChain(component, targetClass);
    if (contextObject != null) {
      return contextObject;
    }
    return this.defaultContext(targetClass);
  }

  private ActionContext defaultContext(final ContextProvider app) {
    // Lifecycle providers always resolve to AppResolver.INSTANCE, never to their own default
    // context.
    if (app instanceof Lifecycle) {
      return AppResolver.INSTANCE;
    }
    return app.getDefaultContext();
  }

  private ActionContext contextFromOwner(final Component kl, final ContextProvider entry) {
    if (kl == null) {
      return null;
    }
    if (entry.wantsSelection()) {
      return null;
    }
    // A null at any step (no component, no OwnerReference ancestor, no owner) falls through to the
    // next resolver instead of failing.
    final OwnerReference ownerRef = (OwnerReference) kl.findAncestor(OwnerReference.class);
    if (ownerRef == null) {
      return null;
    }
    final OwnerReference resolvedOwner = ownerRef.getOwner();
    if (resolvedOwner == null) {
      return null;
    }
    return resolvedOwner.getContext();
  }

  private SelectionContext contextFromChain(final Component kl, final ContextProvider entry) {
    if (!entry.wantsSelection()) {
      return null;
    }
    ContextProvider handle;
    // The component itself counts as the provider before any ancestor is searched.
    if (kl instanceof ContextProvider) {
      handle = (ContextProvider) kl;
    }
    else if (kl != null) {
      handle = (ContextProvider) kl.findAncestor(ContextProvider.class);
    }
    else {
      handle = null;
    }
    // The window fallback applies only when neither a window ancestor nor a ContextProvider was
    // found; a provider with no enclosing window yields null rather than the export target.
    MainWindow area = (kl != null) ? (MainWindow) kl.findAncestor(MainWindow.class) : null;
    if (area == null && handle == null) {
      area = this.getExportTarget();
    }
    if (area != null) {
      return area.getSelectionContext();
    }
    return null;
  }

   @Override
  public void runPrompted(final String key, final Object[] args, final Runnable acceptAction,
      final Runnable dismissAction) {

    // The target window is resolved before branching, so a deferred dialog uses the window that
    // was current at call time.
    final MainWindow dialogContext = this.getExportTarget();
    if (this.isUiThread()) {
      Dialogs.show(dialogContext, key, args, acceptAction, dismissAction);
    }
    else {
      this.postDeferred(new DeferredInvocation(this, dialogContext, key, args, acceptAction, dismissAction));
    }
  }

   @Override
  public void setMode(final int value) {
    // value is a positive handle id; an id with no matching project is ignored.
    assert Assert.check(value > 0);
    assert Assert.check(this.isUiThread());

    final ProjectBase document = this.findHandleById(value);
    if (document != null) {
      document.getEngineConnection().disconnect("User no longer wants engine connected to this project");
    }
  }
  
 @Override
  public void setTitle(final String name) {
    // displayMessage asserts the UI thread, so the message is posted rather than shown directly.
    // The name must be non-null and non-empty.
    this.postDeferred(() -> {
 
        FloatMainApplication.this.displayMessage(name);
      
    });
  }

  private void displayMessage(final String message) {
    assert Assert.check(this.isUiThread());
    assert Assert.check(message != null);
    assert Assert.check(!message.isEmpty());

    // Messages that arrive during shutdown are dropped.
    if (this.isShuttingDown()) {
      return;
    }
    final MainWindow target = this.getExportTarget();
    assert Assert.check(target != null);
    if (target != null) {
      target.showMessage(message);
    }
  }

	public SignalWrapper wrapSignal(final ActionSetting signal) {
		return SignalWrapper.wrap(signal);
	}

	public ObserverAdapter createObserverAdapter(final com.drarovan.ramona.core.Observer observer) {
		return ObserverAdapter.of(observer);
	}

	public ObserverBinding createObserverBinding(
			final com.drarovan.ramona.core.Observer observer) {
		return ObserverBinding.of(observer);
	}

	@Override
	public File findDefaultDevicePreset(final com.drarovan.flt.device.DeviceDescriptor device) {
		assert Assert.check(device != null);
		// Checks the file system, so this must not run on the UI thread. The user default wins
		// over the factory default, and null means neither exists. Example: device id "d" gives
		// <library>/.settings/devices/d/Default.<ext>.
		assert Assert.check(!isUiThread());
		final File userFile = getUserDefaultPresetFile(device);
		if (userFile.isFile()) {
			return userFile;
		}
		final File factoryFile = new File(getFactoryDeviceSettingsDir(device),
				"Default." + DevicePresetFileType.getInstance().getExtension());
		if (factoryFile.isFile()) {
			return factoryFile;
		}
		return null;
	}

	@Override
	public File getUserDefaultPresetFile(final com.drarovan.flt.device.DeviceDescriptor device) {
		return new File(getUserDeviceSettingsDir(device), "Default." + DevicePresetFileType.getInstance().getExtension());
	}

	@Override
	public boolean isFeatureEnabled() {
		return featureEnabled;
	}

	@Override
	public boolean isAltFeatureEnabled() {
		return altFeatureEnabled;
	}

	// Looks in the user settings, then the auto mappings folder, then the factory settings.
	@Override
	public File findDefaultDeviceMapping(final com.drarovan.flt.device.DeviceDescriptor device) {
		final File userFile = getUserDefaultMappingFile(device);
		if (userFile.isFile()) {
			return userFile;
		}
		final File autoMapping = getAutoMappingFile(device);
		if (autoMapping.isFile()) {
			return autoMapping;
		}
		final File factoryFile = new File(getFactoryDeviceSettingsDir(device),
				"Default." + DeviceMappingFileType.getInstance().getExtension());
		if (factoryFile.isFile()) {
			return factoryFile;
		}
		// Null means no user, auto or factory mapping exists.
		return null;
	}

	private File getAutoMappingFile(final com.drarovan.flt.device.DeviceDescriptor device) {
		File dir;
		if (PlatformUtils.isWindows()) {
			dir = new File(getAppDataDir(), "Auto Mappings");
		} else {
			dir = new File(getAppDataDir(), "Auto Mappings");
		}
		// Example: device id "d" gives <app data>/Auto Mappings/d/default.bwdevicemap. The
		// lower-case "default" differs from the "Default." used for user and factory files, which
		// matters on case-sensitive file systems.
		return new File(dir, device.getId() + File.separator + "default.bwdevicemap");
	}

	public File getUserDefaultMappingFile(final com.drarovan.flt.device.DeviceDescriptor device) {
		return new File(getUserDeviceSettingsDir(device), "Default." + DeviceMappingFileType.getInstance().getExtension());
	}

	public File getUserDeviceSettingsDir(final com.drarovan.flt.device.DeviceDescriptor device) {
		return new File(getUserSettingsDir(), "devices" + File.separator + device.getId());
	}

	public File getUserSettingsDir() {
		return new File(getLibraryDir(), ".settings");
	}

	public File getFactoryDeviceSettingsDir(final com.drarovan.flt.device.DeviceDescriptor device) {
		return new File(getFactoryDeviceSettingsRoot(), device.getId().toString());
	}

	public File getFactoryDeviceSettingsRoot() {
		return new File(getResourceDir(), "DeviceSettings");
	}

	@Override
	public void openEditor(final com.drarovan.flt.document.core.master.device.DeviceElement element) {
		EditorLauncher.open(getExportTarget(), element, null);
	}

	@Override
	public void openEditor(final ClipEditorBase clip) {
		EditorLauncher.open(getExportTarget(), clip, null);
	}

	@Override
	public SampleBitDepth getExportBitDepth() {
		// Any bit depth other than 16, 24 or 32 yields null, so callers must handle a null depth.
		switch (getPreferences().getGeneralSettings().getBitDepth()) {
		case 16:
			return SampleBitDepth.INT16;
		case 24:
			return SampleBitDepth.INT24;
		case 32:
			return SampleBitDepth.FLOAT32;
		default:
			return null;
		}
	}

	@Override
	public boolean isDitheringEnabled() {
		return getPreferences().isDitheringEnabled();
	}

	@Override
	public void openEditor(final TreeGroup group) {
		EditorLauncher.open(getExportTarget(), group, null);
	}

	@Override
	public void openEditor(final TypedNode node, final double start, final double end) {
		// Any node that is not a Track2 must be a TypedTreeGroup, otherwise the cast throws
		// ClassCastException.
		if (node instanceof Track2) {
			EditorLauncher.open(getExportTarget(), (Track2) node, start, end, null);
		} else {
			EditorLauncher.open(getExportTarget(), (TypedTreeGroup) node, start, end, null);
		}
	}

	@Override
	public void stopWorkers() {
		taskQueue.shutdown();
		mixerBus.shutdown();
		taskPool.shutdown();
		heartbeatTask.shutdown();
		bounceQueue.shutdown();
		autosaveTask2.shutdown();
		backgroundPool.shutdown();
		sampleBank.shutdown();
		fileWatcher2.shutdown();
		hostService.shutdown();
		documentFileLoader.shutdown();
		grooveStore.shutdown();
		automationBank.shutdown();
		scriptRegistry.shutdown();
		WorkerRegistry.getInstance().shutdownAll();
	}

	@Override
	public int getInputLatency() {
		final com.drarovan.flt.prefs.AudioDevice device = getPreferences().getAudioSettings().getDevice();
		// Latency is 0 when no device or no port is configured.
		if (device != null) {
			final com.drarovan.flt.prefs.AudioPort port = device.getInputPort();
			if (port != null) {
				return port.getInputLatency();
			}
		}
		return 0;
	}

	@Override
	public int getOutputLatency() {
		final com.drarovan.flt.prefs.AudioDevice device = getPreferences().getAudioSettings().getDevice();
		if (device != null) {
			final com.drarovan.flt.prefs.AudioPort port = device.getOutputPort();
			if (port != null) {
				return port.getOutputLatency();
			}
		}
		return 0;
	}

	@Override
	public int getCountInBars() {
		// An unrecognised count-in value counts as zero bars, the same as NONE.
		switch (getPreferences().getGeneralSettings().getCountIn()) {
		case NONE:
			return 0;
		case ONE_BAR:
			return 1;
		case TWO_BARS:
			return 2;
		case FOUR_BARS:
			return 4;
		default:
			return 0;
		}
	}

	@Override
	public boolean isFileInUse(final File file) {
		assert Assert.check(isUiThread());
		// Scans every file reference of every open view. File.equals compares abstract paths, so
		// the same file reached through a differently spelled path does not count as in use. Must
		// run on the UI thread.
		for (AbstractDocumentView view : (List<AbstractDocumentView>) documentViews.getItems()) {
			for (FileReference reference : (List<FileReference>) view.getProjectDocument().getFileReferences().getAll()) {
				if (file.equals(view.getFileResolver().resolve(reference).getFile())) {
					return true;
				}
			}
		}
		return false;
	}

	public final LevelParameter getDefaultLevel() {
		return StandardLevels.DEFAULT;
	}

	public final LevelParameter getLowLevel() {
		return StandardLevels.LOW;
	}

	public final LevelParameter getMediumLevel() {
		return StandardLevels.MEDIUM;
	}

	public final LevelParameter getHighLevel() {
		return StandardLevels.HIGH;
	}

	public final LevelParameter getPeakLevel() {
		return StandardLevels.PEAK;
	}

	public final LevelParameter getWarningLevel() {
		return StandardLevels.WARNING;
	}

	public final LevelParameter getClipLevel() {
		return StandardLevels.CLIP;
	}

	@Override
	public double getTempo() {
		return getPreferences().getGeneralSettings().getTempo();
	}

	@Override
	public boolean openInFileManager(final File file) {
		// Returns false both when reveal is disabled and when opening fails; a failure is passed
		// to the error handler, not thrown.
		if (getPreferences().getFileSettings().isRevealEnabled()) {
			try {
				Platform.openFile(file);
				return true;
			} catch (final IOException e) {
				Assert.errorHandler.handle(e);
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean isAutoSaveOn() {
		return getPreferences().getGeneralSettings().isAutoSaveEnabled();
	}

	@Override
	public boolean isSnapOn() {
		return getPreferences().getGeneralSettings().isSnapEnabled();
	}

	@Override
	public TickScheduler getTickScheduler() {
		return this.taskPool;
	}

	@Override
	public UndoStack getUndoStack() {
		return this.heartbeatTask;
	}

	/** Lets go of the cached files of the undo steps. */
	@Override
	public void clearUndoStack() {
		getUndoStack().clearAll();
	}

	@Override
	public MeterPool getMeterPool() {
		return this.meterPool;
	}

	@Override
	public ClipPool getClipPool() {
		return this.clipPool;
	}

	@Override
	public IoHelper getIoHelper() {
		return this.fileWatcher2;
	}

	@Override
	public MidiHelper getMidiHelper() {
		return this.midiHelper;
	}

	@Override
	public MixerBus getMixerBus() {
		return this.mixerBus;
	}

	@Override
	public SampleBank getSampleBank() {
		return this.sampleBank;
	}

	@Override
	public DocumentLoader getBounceQueue() {
		return this.bounceQueue;
	}

	@Override
	public GrooveStore getGrooveStore() {
		return this.grooveStore;
	}

	@Override
	public AutomationBank getAutomationBank() {
		return this.automationBank;
	}

	@Override
	public ScriptRegistry getScriptRegistry() {
		return this.scriptRegistry;
	}

	@Override
	public PluginHost getPluginHost() {
		return this.pluginHost;
	}

	@Override
	public ModulatorSet getModulatorSet() {
		return this.modulatorSet;
	}

	public File getResourceDir() {
		final String resourcePath = System
				.getProperty("resourceLocation");
		// The property may list several paths separated by ';' and only the first is used, e.g.
		// "res;extra" resolves to the absolute form of "res". The property must be set, since a
		// null value fails here.
		final int firstSpace = resourcePath.indexOf(';');
		if (firstSpace >= 0) {
			return new File(resourcePath.substring(0, firstSpace))
					.getAbsoluteFile();
		}
		return new File(resourcePath).getAbsoluteFile();
	}

	@Override
	public void requestLibraryUpdate(final com.drarovan.flt.document.file.LocalFileLocation fileTask,
			final com.drarovan.flt.document.file.FileCallback callback) {
		// The caller's callback is wrapped before being handed to the background pool.
		final RobustLibraryFileCallback robustCallback = new RobustLibraryFileCallback(
				this, callback);
		this.backgroundPool.submit(fileTask, robustCallback);
	}

	@Override
	public AutosaveTask getAutosaveTask() {
		return this.autosaveTask2;
	}

	@Override
	public HostService getHostService() {
		return this.hostService;
	}

	@Override
	public DocumentFileLoader getDocumentFileLoader() {
		return this.documentFileLoader;
	}

	@Override
	public TaskQueue getTaskQueue() {
		return this.taskQueue;
	}

	@Override
	public com.drarovan.flt.library.metadata.master.LibraryMetadata loadMetadata(
			final com.drarovan.flt.document.file.LocalFileLocation location) throws IOException {
		// Loading blocks on the background pool, so this must not run on the UI thread.
		assert Assert.check(!isUiThread());
		return (com.drarovan.flt.library.metadata.master.LibraryMetadata) this.backgroundPool.load(location);
	}

	@Override
	public int getBufferSize() {
		return getPreferences().getGeneralSettings().getBufferSize();
	}

	@Override
	public double getMeterScale() {
		final MeterMode meterMode = getPreferences().getGeneralSettings().getMeterMode();
		// Only K20_RMS has a scale of 20.0; every other meter mode gives 0.0.
		switch (meterMode) {
		case K20_RMS:
			return 20.0;
		}
		return 0.0;
	}

	@Override
	public boolean isAutoScrollEnabled() {
		return getPreferences().getGeneralSettings().isAutoScrollEnabled();
	}

	@Override
	public boolean isFollowSelectionEnabled() {
		return getPreferences().getGeneralSettings().isFollowSelectionEnabled();
	}
	
  // True when exactly one entry is configured and that entry is enabled (none while no list is attached).
  private boolean hasSingleEnabledEntry() {
    final TrackList tracks = getPreferences().getEntries();
    return tracks != null && tracks.size() == 1 && tracks.get(0).isEnabled();
  }

  @Override
  public boolean isLargeControlsEnabled() {
    // A single enabled entry forces large controls on, overriding the preference.
    if (hasSingleEnabledEntry()) {
      return true;
    }
    return getPreferences().getGeneralSettings().isLargeControlsEnabled();
  }

  @Override
  public boolean isTouchModeEnabled() {
    // A single enabled entry forces touch mode on, overriding the preference.
    if (hasSingleEnabledEntry()) {
      return true;
    }
    return getPreferences().getGeneralSettings().isTouchModeEnabled();
  }

  @Override
  public boolean isAnimationEnabled() {
    return getPreferences().getGeneralSettings().isAnimationEnabled();
  }

  @Override
  public boolean isAutoDetectedTouchMode() {
    // Reports auto-detected touch mode only when auto-detection is on and exactly one enabled
    // entry exists.
    if (getPreferences().isAutoDetectEnabled()) {
      return hasSingleEnabledEntry();
    }
    return false;
  }

   public File getAppDataDir() {
   // Windows uses the platform documents folder, macOS uses ~/Documents, and other systems use the
   // home directory directly.
   if (PlatformUtils.isWindows()) {
      return new File(Platform.getDocumentsDir(), "Drarovan Studio");
    }
    if (PlatformUtils.isMac()) {
      return new File(new File(System.getProperty("user.home"), "Documents"),
          "Drarovan Studio");
    }
    return new File(System.getProperty("user.home"), "Drarovan Studio");
  }
   
   @Override
   public File getPluginStateDir() {
     return new File(getDataDir(), "plugin-states");
   }

   @Override
   public void onApplicationDeactivated() {
     super.onApplicationDeactivated();
     assert Assert.check(PlatformUtils.isMac());
     flushUserData();
   }

   @Override
   public void onApplicationHidden() {
     super.onApplicationHidden();
     assert Assert.check(PlatformUtils.isMac());
     flushUserData();
   }

    @Override
    public void onApplicationActivated()
    {
        super.onApplicationActivated();

        assert Assert.isTrue(PlatformUtils.isMac());

        // Activation raises the nesting depth as well, on top of any raise from focus gain.
        initUserData();
    }

    /**
     * Nesting counter: only the outermost call, taking the depth from 0 to 1, suspends export,
     * hides the active project's popup and refreshes every open session. Nested calls only raise
     * the count, so each call has to be matched by exactly one flushUserData.
     */
    public void initUserData()
    {
        assert Assert.isTrue(activeDepth >= 0);

        activeDepth++;
        if (activeDepth == 1)
        {
            suspendExport();

            final ChainSlots project = getActiveProject();
            if (project != null)
            {
                project.hidePopup();
            }

            for (final AbstractDocumentView view : getProjects().getValue())
            {
                view.getSession().refresh();
            }
        }
    }

    /**
     * Counterpart to initUserData. Only the call that brings the depth back to 0 resumes export,
     * restores the popup and flushes every open session. Calls that leave the depth above 0 do
     * nothing else.
     */
    public void flushUserData()
    {
        assert Assert.isTrue(activeDepth > 0);

        // With assertions off, an unmatched flush at depth 0 returns here instead of driving the
        // counter negative. A negative depth would make the next initUserData skip its 0-to-1
        // work.
        if (activeDepth == 0)
        {
            return;
        }

        activeDepth--;
        if (activeDepth == 0)
        {
            resumeExport();

            final ChainSlots project = getActiveProject();
            if (project != null)
            {
                project.restorePopup();
            }

            for (final AbstractDocumentView view : getProjects().getValue())
            {
                view.getSession().flush();
            }
        }
    }

    @Override
    public Timer getTimer()
    {
        return documentTimer;
    }

    public ClipSourceTypeHolder getClipSourceTypeHolder()
    {
        return ClipSourceTypeHolder.getInstance();
    }

    public PresetSourceView createPresetSourceView(final PresetSourceBase source, final PaintTarget target,
            final unnamed.PresetCollection collection)
    {
        // The casts require a PresetSource and a ClipEditorBase. Other implementations fail with
        // ClassCastException.
        return PresetSourceView.create((PresetSource) source, (ClipEditorBase) target, collection);
    }

    @Override
    public ScaledFileClip loadClip(final LocalFileLocation location) throws IOException
    {
        try
        {
            // The clip length is the duration stored in the clip file's own metadata. Clip files
            // pass false as the third argument, while audio and MIDI files pass true.
            final double length = FileMetadataFields
                    .getDuration(DocumentFileType.clipType().getFormat().readMetadata(location.getFile()));
            return new ScaledFileClip(location, length, false);
        }
        catch (final MetaDataValueException e)
        {
            throw new IOException(e);
        }
        catch (final SerializationException e)
        {
            throw new IOException(e);
        }
    }

    @Override
    public ScaledFileClip loadClipForArranger(final LocalFileLocation location) throws IOException
    {
        try
        {
            // Same lookup as loadClip, so both entry points produce identical clips for the same
            // file.
            final double length = FileMetadataFields
                    .getDuration(DocumentFileType.clipType().getFormat().readMetadata(location.getFile()));
            return new ScaledFileClip(location, length, false);
        }
        catch (final MetaDataValueException e)
        {
            throw new IOException(e);
        }
        catch (final SerializationException e)
        {
            throw new IOException(e);
        }
    }

    @Override
    public ScaledFileClip loadAudioFile(final LocalFileLocation location) throws IOException
    {
        FileMetadata metadata;
        try
        {
            // The resolver can return any FileMetadata subtype. Non-audio results are rejected
            // below so that callers only ever see IOException.
            metadata = PluginMetadataRegistry.getFileMetadataResolver().resolve(location);
        }
        catch (final CouldNotReadMetadataException e)
        {
            throw new IOException(e);
        }

        if (!(metadata instanceof AudioFileMetadata))
        {
            throw new IOException("Not an audio file");
        }

        final AudioFileMetadata audioMetadata = (AudioFileMetadata) metadata;
        return new ScaledFileClip(location, audioMetadata.getDuration(), true);
    }

    /**
     * Must run off the UI thread because it reads preset headers and looks them up in catalogues.
     * It checks types in this order: VST2 preset or bank, VST3 preset, U-He preset, metadata-key
     * files, and finally any generic document type. When a catalogue lookup finds several entries,
     * the first one is used.
     */
    @Override
    public ClipSource loadDevicePreset(final LocalFileLocation location) throws IOException
    {
        assert Assert.isTrue(!isUiThread());

        final FileType2 fileType = location.getFileType();
        if (fileType == Vst2PresetFileType.instance() || fileType == Vst2BankFileType.instance())
        {
            BaseHeader header;
            if (fileType == Vst2PresetFileType.instance())
            {
                header = VersionedHeader.read(location.getFile());
            }
            else
            {
                header = NamedHeader.read(location.getFile());
            }

            // For VST2 files the header's version field is the catalogue id. Together with
            // getSizeTwo it also forms the Vst2DeviceId of the result.
            final int id = header.getVersion();

            final List list = getDeviceCatalog().findById(id);
            if (!list.isEmpty())
            {
                final Vst2PluginMetadata metadata = (Vst2PluginMetadata) list.get(0);
                final DeviceType deviceType = metadata.getDeviceType();
                return new ClipSource(location, metadata.getName(), deviceType,
                        new Vst2DeviceId(id, header.getSizeTwo()));
            }
            else
            {
                throw new IOException("No VST2 device known with device id");
            }
        }
        else
        {
            if (fileType == Vst3PresetFileType.instance())
            {
                final ActivationHeader activationHeader = ActivationHeader.read(location.getFile());
                final String signature = activationHeader.getSignature();

                final List list = getPresetCatalog().findById(signature);
                if (!list.isEmpty())
                {
                    final Vst3PluginMetadata metadata = (Vst3PluginMetadata) list.get(0);
                    final DeviceType deviceType = metadata.getDeviceType();
                    return new ClipSource(location, metadata.getName(), deviceType, new Vst3DeviceId(signature));
                }
                else
                {
                    throw new IOException("No VST3 device known with device id");
                }
            }
            else if (fileType == UheFilePresetType.getInstance())
            {
                final PresetMetadata presetMetadata = PresetMetadata.loadFile(location.getFile());
                final PluginMetadata plugin = PluginMetadataRegistry
                        .resolveMetadataByName(presetMetadata.getDeviceName(), null);
                if (plugin == null)
                {
                    throw new IOException(
                            "Could not find U-He device with name " + presetMetadata.getDeviceName());
                }

                final DeviceType deviceType = plugin.getDeviceType();
                return new ClipSource(location, plugin.getName(), deviceType, plugin.getDeviceRef());
            }
            else if (fileType instanceof MetadataFileKey)
            {
                // The cast expects the loader to return PluginPresetMetadata for every
                // MetadataFileKey type. Anything else surfaces as a ClassCastException, not an
                // IOException.
                final PluginMetadata plugin = ((PluginPresetMetadata) idleQueue.load(location)).getPresetInfo()
                        .getPlugin();
                if (plugin == null)
                {
                    throw new IOException("No plugin found for APPD preset");
                }

                final DeviceType deviceType = plugin.getDeviceType();
                return new ClipSource(location, plugin.getName(), deviceType, plugin.getDeviceRef());
            }

            // Every other file type must map to a DocumentFileType. Name, native device id and
            // device type then come from its metadata map, and only SerializationException is
            // wrapped into IOException.
            final DocumentFileType documentType = DocumentFileType.forFileType(fileType);
            if (documentType == null)
            {
                throw new IOException("Unrecognized device or preset file type " + fileType.getDisplayName());
            }

            final FloatFileFormat format = documentType.getFormat();

            try
            {
                final Map map = format.readMetadata(location.getFile());
                final String name = FileMetadataFields.getName(map);
                final NativeDeviceId deviceId = FileMetadataFields.getDeviceId(map);

                final DeviceType deviceType = DeviceTypeReader.read(map);
                return new ClipSource(location, name, deviceType, deviceId);
            }
            catch (final SerializationException e)
            {
                throw new IOException(e);
            }
        }
    }

    @Override
    public ClipSource loadPluginFile(final LocalFileLocation location) throws IOException
    {
        try
        {
            final PluginMetadata plugin = PluginMetadataRegistry.getVst3Resolver().resolve(location);

            final String name = plugin.getName();

            final DeviceRef deviceRef = plugin.getDeviceRef();

            final DeviceType deviceType = plugin.getDeviceType();

            // A plugin without a resolvable device type is rejected, not returned with a null
            // type.
            if (deviceType == null)
            {
                throw new IOException("Could not determine device type for plugin " + location);
            }

            return new ClipSource(location, name, deviceType, deviceRef);
        }
        catch (final CouldNotReadMetadataException e)
        {
            throw new IOException(e);
        }
    }

    @Override
    public FileLoadCallback getFileLoadCallback()
    {
        return DefaultFileLoadCallback.INSTANCE;
    }

    @Override
    public ScaledFileClip loadMidiFile(final LocalFileLocation location) throws IOException
    {
        FileMetadata metadata;
        try
        {
            metadata = PluginMetadataRegistry.getFileMetadataResolver().resolve(location);
        }
        catch (final CouldNotReadMetadataException e)
        {
            throw new IOException(e);
        }

        // Anything the resolver reports as other than MIDI is rejected with an IOException, just
        // like the audio check.
        if (!(metadata instanceof MidiFileMetadata))
        {
            throw new IOException("Not a MIDI file");
        }

        final MidiFileMetadata midiMetadata = (MidiFileMetadata) metadata;
        return new ScaledFileClip(location, midiMetadata.getDuration(), true);
    }

    @Override
    public ModulatorFileClip loadModulatorFile(final LocalFileLocation location) throws IOException
    {
        FileMetadata metadata;
        try
        {
            metadata = PluginMetadataRegistry.getFileMetadataResolver().resolve(location);
        }
        catch (final CouldNotReadMetadataException e)
        {
            throw new IOException(e);
        }

        if (!(metadata instanceof ModulatorFileMetadata))
        {
            throw new IOException("Not a modulator file");
        }

        final ModulatorFileMetadata modulatorMetadata = (ModulatorFileMetadata) metadata;
        return new ModulatorFileClip(location, modulatorMetadata.getTitle(), modulatorMetadata.getType());
    }

    @Override
    public ModuleClip loadModuleFile(final LocalFileLocation location) throws IOException
    {
        FileMetadata metadata;
        try
        {
            metadata = PluginMetadataRegistry.getFileMetadataResolver().resolve(location);
        }
        catch (final CouldNotReadMetadataException e)
        {
            throw new IOException(e);
        }

        if (!(metadata instanceof ModuleFileMetadata))
        {
            throw new IOException("Not a module file");
        }

        final ModuleFileMetadata moduleMetadata = (ModuleFileMetadata) metadata;
        return new ModuleClip(location, moduleMetadata.getTitle(), moduleMetadata.getType());
    }

    @Override
    public void saveDeviceDefaults(final DevicePresetSource source)
    {
        // Must run on the UI thread.
        assert Assert.isTrue(source != null);

        assert Assert.isTrue(isUiThread());

        final DeviceNode node = (DeviceNode) source;
        final DeviceChain chain = node.getChain();
        final NativeDeviceId deviceId = chain.getDeviceSettings();

        // The selection state is read before the file is written, and the sessions get that same
        // value below.
        final SelectionState selection = node.getSelectionState();

        final File file = deviceSettingsFile(deviceId);

        final DevicePresetData data = DevicePresetData.create(node);

        // A write failure is only logged. The change notification and the per-session updates
        // still run, even if the settings file was not written.
        try
        {
            DocumentFileType.getWriter().write(data, file);
        }
        catch (final IOException e)
        {
            Assert.log.logException(e);
        }

        // The global notifier fires before each open session is told about the change.
        DeviceChangeNotifier.getInstance().notifyChanged(node);

        for (final AbstractDocumentView view : getProjects().getValue())
        {
            view.getSession().onDeviceChanged(chain, selection);
        }
    }

    @Override
    public void showTaskDialog(final TaskHandle task)
    {
        // Requires a TaskHandleImpl. The dialog is shown over the first document.
        final TaskHandleImpl handle = (TaskHandleImpl) task;
        final TaskProgressDialog dialog = TaskProgressDialog.create(handle);
        dialog.show(getFirstDocument());
    }

    @Override
    public void showNotification(final Notification notification)
    {
        // Notifications are dropped silently while the show-notifications setting is off.
        final NavigationState state = getNavigationState();
        if (!state.getShowNotificationsSetting().getBoolValue())
        {
            return;
        }

        shownNotifications.add(notification);
        final NotificationImpl impl = (NotificationImpl) notification;
        final NotificationPopup popup = NotificationPopup.create(impl);
        popup.show(getFirstDocument());
    }

    @Override
    public void openProcessorWindow(final ProcessorHost processor, final DisplayHost display)
    {
        // The launcher hands back an untyped value, which is cast to ProcessorHost before the
        // engine result is built.
        ProcessorWindowLauncher.open(processor, display, value -> {
            final ProcessorHost host = (ProcessorHost) value;
            return createEngineResult(host);
        });
    }

    protected void scheduleCrashCheck()
    {
        // on the Mac the UI thread must not block while the report is collected
        if (PlatformUtils.isMac() && isUiThread())
        {
            new Thread(this::checkEngineCrash).start();
        }
        else
        {
            checkEngineCrash();
        }
    }

    /**
     * Precondition: the engine is not running. A report cache left open is closed first, ignoring
     * close errors, and then reopened. If reopening fails, nothing is reported and the dump files
     * stay on disk.
     */
    protected void checkEngineCrash()
    {
        assert Assert.isTrue(!appMenu.isEngineActive());

        final CacheFile report = engineCrashReportFile();
        if (report.isOpen())
        {
            try
            {
                report.close();
            }
            catch (final IOException e)
            {
            }
        }

        try
        {
            report.open();
        }
        catch (final IOException e)
        {
            return;
        }

        final File file = findEngineCrashReport();
        // A missing dump returns before the try block, so the log and info files are not deleted
        // on this path.
        if (file == null || !file.isFile())
        {
            final String location = file != null ? " at path " + file.getPath() : "";
            Assert.log.error("Could not locate engine crash report file" + location + ".");
            return;
        }

        Assert.log.info("Found engine crash report file " + file.getName() + ".");

        final File logFile = getEngineLogFile();
        final File infoFile = getEngineInfoFile();

        try
        {
            CrashReportWriter.addHeader(report, "Engine", null);
            CrashReportWriter.addSystemInfo(report);
            CrashReportWriter.addConfiguration(report);
            CrashReportWriter.addApplicationLog(report);

            // Windows writes a minidump under the .mdmp name. The extra info file is copied only
            // on Windows.
            final String dumpName = PlatformUtils.isWindows() ? "EngineCrash.mdmp" : "EngineCrash.dump";
            CacheFile.forFile(file).copyTo(report.getEntry(dumpName));

            attachApplicationLogs(report);
            attachSystemInfo(report);

            // A failed copy of the engine log is only logged and does not abort the report.
            try
            {
                CacheFile.forFile(logFile).copyInto(report);
            }
            catch (final IOException e)
            {
                Assert.log.error("Error copying engine log file " + logFile.getPath(), e);
            }

            if (PlatformUtils.isWindows())
            {
                final String infoName = "EngineCrash.info";
                CacheFile.forFile(infoFile).copyTo(report.getEntry(infoName));
            }

            showEngineDialog(getFirstDocument(), "Audio Engine Crashed", "engine_crash_dialog.message", report, null);
        }
        catch (final IOException e)
        {
            Assert.log.error("Could not generate crash report", e);
        }
        finally
        {
            // Dump, log and info files are deleted whether or not the report was built. This
            // includes the info file on platforms that never copy it.
            file.delete();
            logFile.delete();
            infoFile.delete();
        }
    }

    /**
     * While the engine is active, the dialog is shown on the UI thread, posting to it if needed,
     * and the completion goes to the dialog. Otherwise the completion runs at once, before
     * CrashReportHandler processes the report with empty strings.
     */
    public void showEngineDialog(final Component parent, final String title, final String messageKey,
            final CacheFile report, final Completion completion)
    {
        if (isEngineActive())
        {
            if (!isUiThread())
            {
                runOnUiThread(() -> showEngineDialogNow(parent, title, messageKey, report, completion));
            }
            else
            {
                showEngineDialogNow(parent, title, messageKey, report, completion);
            }
        }
        else
        {
            if (completion != null)
            {
                completion.complete();
            }

            final CrashReportHandler handler = new CrashReportHandler(report, "", "");
            handler.process();
        }
    }

    private void showEngineDialogNow(final Component parent, final String title, final String messageKey,
            final CacheFile report, final Completion completion)
    {
        assert Assert.isTrue(isUiThread());

        final CrashReportDialog dialog = CrashReportDialog.create(title, messageKey, report, completion);
        dialog.show(parent);
    }

    @Override
    public WindowInfo getActiveWindowInfo()
    {
        final MainWindow window = findActiveSession();
        if (window == null)
        {
            return null;
        }

        // Only reached with a window whose native window is non-null.
        final long handle = window.getNativeWindow().getWindowId();

        final ScreenInfo screen = window.getPlatformWindow().getCurrentScreen();
        assert Assert.isTrue(screen != null);

        return new WindowInfo(handle, toWindowRect(screen));
    }

    @Override
    public LayoutMetrics getScreenMetricsAt(final int x, final int y)
    {
        // Returns null for a point that lies on no screen.
        final ScreenInfo screen = getWindowingSystem().getDisplay().findScreenAt(x, y);
        if (screen == null)
        {
            return null;
        }

        return toWindowRect(screen);
    }

    /**
     * Passes the screen's scale factor and rectangle through unchanged. For example, scale 2.0 at
     * left 0, top 0, width 1440, height 900 gives metrics with exactly those five values.
     */
    private static LayoutMetrics toWindowRect(final ScreenInfo screen)
    {
        final double scale = screen.getScaleFactor();
        final int left = screen.getLeft();
        final int top = screen.getTop();
        final int width = screen.getWidth();
        final int height = screen.getHeight();

        return new LayoutMetrics(scale, left, top, width, height);
    }

    /**
     * Prefers the active project's focused window and falls back to its window 0. A window
     * qualifies only if it is showing and has a native window. The asserts flag the other case in
     * debug builds, but the checks still apply with assertions off. Returns null when there is no
     * active project or neither window qualifies.
     */
    private MainWindow findActiveSession()
    {
        if (activeDocument3 != null)
        {
            final MainWindow focused = activeDocument3.getFocusedWindow();
            if (focused != null)
            {
                assert Assert.isTrue(focused.isShowing());
                assert Assert.isTrue(focused.getNativeWindow() != null);

                if (focused.isShowing() && focused.getNativeWindow() != null)
                {
                    return focused;
                }
            }

            final MainWindow first = activeDocument3.getWindow(0);
            if (first != null)
            {
                assert Assert.isTrue(first.isShowing());
                assert Assert.isTrue(first.getNativeWindow() != null);

                if (first.isShowing() && first.getNativeWindow() != null)
                {
                    return first;
                }
            }
        }

        return null;
    }

    @Override
    public WarpMode getWarpMode(final double d, final boolean z)
    {
        return getDocumentSettings().getGridSettings().getWarpMode(d, z);
    }

    @Override
    public boolean isSnapEnabled()
    {
        return getDocumentSettings().getGridSettings().isSnapEnabled();
    }

    @Override
    public boolean isAdaptiveGrid()
    {
        return getDocumentSettings().getGridSettings().isAdaptive();
    }

    /**
     * Grid resolution in beats, where a quarter note is 1 beat. A sixteenth is therefore 0.25 and
     * a thirty-second 0.125. OFF and any resolution not listed here both return 0. Triplet spacing
     * is not applied here and is reported separately by isTripletGrid.
     */
    @Override
    public double getGridResolutionInBeats()
    {
        switch (getDocumentSettings().getGridSettings().getGridResolution())
        {
        case OFF:
            return 0D;
        case THIRTYSECOND:
            return 0.125;
        case SIXTEENTH:
            return 0.25;
        case EIGHT:
            return 0.5;
        case QUARTER:
            return 1.0;
        default:
            return 0D;
        }
    }

    @Override
    public boolean isTripletGrid()
    {
        return getDocumentSettings().getGridSettings().isTripletEnabled();
    }

    public CommandView createCommandView(final CommandTarget target)
    {
        // Requires a CommandTargetImpl. Any other CommandTarget fails the cast.
        return CommandView.create((CommandTargetImpl) target);
    }

    @Override
    protected void onWindowFocusGained()
    {
        super.onWindowFocusGained();

        // Focus changes post their counter update to the UI thread, so a gain followed by a loss
        // is applied in that order and nets the depth back to its previous value.
        runOnUiThread(this::initUserData);
    }

    @Override
    protected void onWindowFocusLost()
    {
        super.onWindowFocusLost();

        runOnUiThread(this::flushUserData);
    }

    @Override
    public void onFileChanged(final File file)
    {
        // With no watcher installed, the change is ignored.
        assert Assert.isTrue(file.exists());

        if (fileWatcher != null)
        {
            fileWatcher.fileChanged(file);
        }
    }

    @Override
    public StyleSet getPrimaryStyle()
    {
        return StyleSets.PRIMARY;
    }

    @Override
    public StyleSet getSecondaryStyle()
    {
        return StyleSets.SECONDARY;
    }

    @Override
    public StyleSet getTertiaryStyle()
    {
        return StyleSets.TERTIARY;
    }

    @Override
    public String formatShortcut(final String keyName, final boolean usePlatformModifier, final int modifierFlags)
    {
        // An unknown key name yields the literal text "unknown key", never null.
        final KeyCode keyCode = KeyCodes.lookup(keyName);
        if (keyCode == null)
        {
            return "unknown key";
        }

        InputModifiers modifiers = InputModifiers.fromFlags(modifierFlags);
        final ModifierKeys keys = getWindowingSystem().getDisplay().getModifierKeys();
        // Adds the display's platform modifier on top of the modifiers decoded from the flags.
        if (usePlatformModifier)
        {
            modifiers = modifiers.with(keys.primaryModifiers());
        }

        return keys.formatShortcut(keyCode, modifiers);
    }

    /** The settings that apply to every project (control surfaces keep theirs here): the preferences folder. */
    public IncludeSettings getGlobalSettings()
    {
        return new IncludeSettings(CacheFile.forDirectory(getPreferencesDir()));
    }

    @Override
    public byte[] serializeObject(final Object o)
    {
        // Only DeviceState is serialized. Any other object, including null, returns null.
        if (o instanceof DeviceState)
        {
            final DeviceState state = (DeviceState) o;
            return getGlobalEnvironment().getSerializer().serialize(state);
        }

        return null;
    }

    public DeviceState readEntry(final ChainDevice device)
    {
        // The device must not be null. The state is captured through the global environment.
        assert Assert.isTrue(device != null);

        final DeviceStateCapture capture = new DeviceStateCapture(device);
        return (DeviceState) capture.capture(getGlobalEnvironment());
    }

public DocumentModel toDocument(final DocumentSource doz) {
    // The source must not be null; the result is converted against the global environment.
    assert Assert.check(doz != null);
    return (DocumentModel) new DocumentConverter(doz).convert(getGlobalEnvironment());
}

public DocumentModel newDocument() {
    return (DocumentModel) ObjectFactory.create(ObjectType.DOCUMENT, getGlobalEnvironment());
}

@Override
public SerialDocument read(final byte[] content)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException,
        DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException,
        MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException,
        ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
        ExpectedStringToObjectMapForPerDisplayRelationshipException,
        InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException,
        StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException,
        UnknownClassNameException, UnknownEnumValueException,
        com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    // The deserialized object is cast directly; content of another document type fails here with a
    // ClassCastException.
    return (SerialDocument) getGlobalEnvironment().getFileFactory().deserialize(content);
}

@Override
public void readInto(final Object document, final byte[] content)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException,
        DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException,
        MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException,
        ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
        ExpectedStringToObjectMapForPerDisplayRelationshipException,
        InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException,
        StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException,
        UnknownClassNameException, UnknownEnumValueException,
        com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    assert Assert.check(document != null);
    assert Assert.check(document instanceof DocumentModel);
    // With assertions disabled, a document of another type is silently ignored rather than
    // rejected.
    if (document instanceof DocumentModel) {
        // The content is deserialized into a temporary model and then loaded into the given
        // document, so callers keep the same document instance.
        final DocumentModel data = (DocumentModel) getGlobalEnvironment().getFileFactory().deserialize(content);
        ((DocumentModel) document).loadFrom((DocumentData) data, true);
    }
}

@Override
public void attachLocation(final Object document, final LocalFileLocation location,
                           final LibraryMetadata derivedMeta) {
    assert Assert.check(document != null);
    assert Assert.check(location != null);
    // Documents that are not document models keep no location.
    if (document instanceof DocumentModel) {
        ((DocumentModel) document).setLocation(location, derivedMeta);
    }
}

@Override
public ModuleRegistry getModuleRegistry() {
    return super.getModuleRegistry();
}

/** The registry of the document and library classes (core and float_core), a parent of the application's. */
public ModuleRegistry getFeatureRegistry() {
    return featureRegistry;
}

@Override
public void showDocument(final ProjectDocument document) {
    final AbstractDocumentView docView = findSessionFor(document);
    // Every shown document must already have a view, and that view must also be a document
    // observer for the cast below.
    assert Assert.check(docView != null);
    activeDocument3.addDocumentObserver((DocumentObserver2) docView);
    getExportTarget().findPanelFor(docView).resetFlags();
}

private void dispatchMgr(final ValuePair3 values3d) {
    final MergedProperties res = (MergedProperties) values3d.getFirst();
    // Runs immediately on the UI thread, otherwise defers, because applying format settings is
    // only allowed on the UI thread; only the first value of the pair is used.
    if (isUiThread()) {
        applyMgr(res);
    }
    else {
        postToUi(() -> applyMgr(res));
    }
}

private void applyMgr(final MergedProperties res) {
    assert Assert.checkState(isUiThread());
    applyFormatSettings(res);
}

/**
 * Once a document's view is gone, the format settings of the current activation report are applied
 * again, so the package manager and the projects still open follow the report without it.
 */
private void applyMgr(final ProjectDocument closed) {
    assert Assert.checkState(isUiThread());
    assert Assert.check(closed == null || findSessionFor(closed) == null);
    applyMgr((MergedProperties) activationManager.getReportProperty().getValue());
}

@Override
public void attachTestNode(final TestNode widget) {
    assert Assert.check(isUiThread());
    assert Assert.check(widget != null);
    // At most one test node can be attached at a time.
    assert Assert.check(modalTask == null);
    modalTask = widget;
}

@Override
public void detachTestNode(final TestNode widget) {
    assert Assert.check(isUiThread());
    assert Assert.check(widget != null);
    // Detaching must pass the same node that was attached; it also sets the closing flag, which
    // this class never clears.
    assert Assert.check(modalTask == widget);
    closing2 = true;
    modalTask = null;
}

@Override
public void pause() {
    assert Assert.check(isUiThread());
    // Pause and resume must strictly alternate on the UI thread; a second pause or resume without
    // the other trips the assertion.
    assert Assert.check(!paused);
    paused = true;
}

@Override
public void resume() {
    assert Assert.check(isUiThread());
    assert Assert.check(paused);
    paused = false;
}

@Override
public CacheFile getUserGuideFile(String name) {
    return MainWindow.getUserGuideFile(name);
}

@Override
public CacheFile getScriptingGuideFile() {
    return MainWindow.getScriptingGuideFile();
}

@Override
public CacheFile getScriptingApiFile() {
    return MainWindow.getScriptingApiFile();
}

/**
 * Preconditions: UI thread, a state with an owner, not yet free, and no editor bound yet.
 */
@Override
public void initDevice(final LayerDevice device) {
    assert Assert.check(isUiThread());
    final DeviceState state = device.getState();
    assert Assert.check(state != null);
    assert Assert.check(state.getOwner() != null);
    assert Assert.check(!state.isFree());
    assert Assert.check(state.getBinding() == null);
    final DeviceEditor editor = DeviceEditor.create((DeviceSource)state.getOwner());
    final boolean dc = AppContext.current().getLicense().isEnabled();
    final boolean busy2 = state.getDevice().getConfig().isDefaultTrack();
    // The flag is true when the license state and the default-track state agree: licensed with a
    // default track gives true, unlicensed with a non-default track gives true, and either mixed
    // case gives false.
    final boolean required5 = dc ? busy2 : !busy2;
    // Only a matching license/track state with an active component gets its own view context
    final unnamed.ObjectViewManager vc = required5 && ActiveState.currentComponent != null ? this.resolveViewContext(ActiveState.currentComponent, editor) : AppResolver.INSTANCE41;
    // The crash report is registered under the editor key before the editor is bound to the state.
    EditorDelegate.register(editor.getKey(), state.getDevice().findEngineCrashReport());
    state.setBinding((StatusCheckable)editor);
    Component w = ActiveState.currentComponent;
    if (w == null) {
        final int index = device.getConfig().getIndex();
        if (index >= 0 && activeDocument3 != null) {
            // The stored index is clamped into the document's range, so index 7 with 3 components
            // picks component 2; a negative index skips this lookup entirely.
            w = activeDocument3.getComponent(MathUtils.clamp(index, 0, activeDocument3.getCount() - 1));
        }
    }
    // Falls back to the export target when there is no current component and no usable document
    // slot, so the editor always gets a parent.
    if (w == null) {
        w = this.getExportTarget();
    }
    editor.attach(w, vc);
    // Postcondition: attaching flips the state from bound-but-not-free to free, and the binding
    // set above must still be this editor.
    assert Assert.check(state.isFree());
    assert Assert.check(state.getBinding() == editor);
}

@Override
public void linkDevices(ChainDevice owner, ChainDevice device) {
    // Only layer devices whose state is already free are linked; anything else is ignored.
    if (device instanceof LayerDevice) {
        final LayerDevice layerDevice = (LayerDevice)device;
        if (layerDevice.getState().isFree()) {
            this.linkDeviceChain(owner, layerDevice);
        }
    }
}

@Override
public void unlinkDevices(ChainDevice owner, ChainDevice device) {
    // Only layer devices that still carry a bound editor are unlinked.
    if (device instanceof LayerDevice) {
        final LayerDevice layerDevice = (LayerDevice)device;
        if (layerDevice.getState().getBinding() != null) {
            this.unlinkDeviceChain(owner, layerDevice);
        }
    }
}

private void linkDeviceChain(final ChainDevice owner, final LayerDevice device) {
    assert Assert.check(isUiThread());
    final DeviceEditor editor = (DeviceEditor)device.getState().getBinding();
    assert Assert.check(editor != null);
    assert Assert.check(editor.isActive());
    // The asserts are repeated as runtime checks so that, with assertions disabled, an unbound or
    // inactive editor is skipped instead of dereferenced.
    if (editor != null && editor.isActive()) {
        final MainWindow w = MainWindow.fromPanel(editor);
        assert Assert.check(w != null);
        if (w == null) {
            return;
        }
        final unnamed.ObjectViewManager oc = editor.getViewContext();
        assert Assert.check(oc != null);
        if (oc == null) {
            return;
        }
        // The editor is reset before the owner's editor is attached to the same window and view
        // context.
        editor.reset();
        // Only layer-device owners that still have an owner get an editor attached; other owners
        // only see the reset above.
        if (owner instanceof LayerDevice && ((LayerDevice)owner).getState().getOwner() != null) {
            final DeviceState state = ((LayerDevice)owner).getState();
            assert Assert.check(state != null);
            assert Assert.check(state.getOwner() != null);
            assert Assert.check(!state.isFree());
            final DeviceOwner devSource = state.getOwner();
            DeviceEditor targetEditor;
            // An existing binding on the owner is reused; a new editor is created and bound only
            // when none exists, so the owner state never holds two editors.
            if (state.getBinding() != null) {
                targetEditor = (DeviceEditor)state.getBinding();
            }
            else {
                targetEditor = DeviceEditor.create((DeviceSource)devSource);
                state.setBinding((StatusCheckable)targetEditor);
            }
            targetEditor.attach(w, oc);
        }
    }
}

private void unlinkDeviceChain(final ChainDevice owner, final LayerDevice device) {
    final DeviceEditor editor = (DeviceEditor)device.getState().getBinding();
    assert Assert.check(editor != null);
    assert Assert.check(!editor.isActive());
    // Only an inactive editor is deactivated; with assertions off an active or missing editor is
    // left untouched.
    if (editor != null && !editor.isActive()) {
        editor.deactivate();
    }
}

@Override
public Session createSession(final List items) {
    // The list must not be empty: its first element becomes the session source and must be a
    // Source.
    final Session sess = new ClipboardPasteTarget2(items, (Source)items.get(0));
    return sess;
}

@Override
public boolean isFeatureLicensed() {
    return this.getLicense().isEnabled();
}

/**
 * Whether protected (read-only) library items may be edited in the browsers: only under a licence
 * report that unlocks every package, as isPackageAuthorized reads it.
 */
public boolean isEditingAllowed() {
    final MergedProperties license = this.getLicense();
    return license != null && license.isUnlocked();
}

@Override
public boolean canUsePluginCache() {
    // The DPI check comes first so the plugin cache is not consulted at all when it fails.
    return PluginMetadataRegistry.isDpiAware() && getPluginService().getCache().isUsable();
}

@Override
public boolean checkDevice(final DeviceRef ref, final String name, final String tooltip) {
    final boolean dpiAware = PluginMetadataRegistry.isDpiAware();
    // Unknown devices and non-DPI-aware runs both report false.
    final boolean good = dpiAware && getPluginService().getCache().isKnown(ref, name, tooltip);
    return good;
}

@Override
public void requestPreview(final CacheFile file) {
    PreviewCache.getInstance().generatePreviewAsync(file);
}

@Override
public NodeBinding createBinding(final PresetSourceBase item, final PaintTarget target, final unnamed.PresetCollection resolver) {
    return createPresetSourceView(item, target, resolver);
}

@Override
public ActionItem createAction(final ActionSetting setting) {
    return wrapSignal(setting);
}

@Override
public AudioFileFactory getFileFactory() {
    return getGlobalEnvironment();
}

@Override
public Listenable getListenable() {
    return getPendingRecoveryFlag();
}

@Override
public ValueWrapper wrapValue(final PropertyValue val) {
    return createValueWrapper(val);
}

@Override
public ValueView toValueView(final PropertyValue val) {
    return createValueView(val);
}

/** The property's value as a value wrapper: the load of its declaration's value expression. */
private ValueWrapper createValueWrapper(final PropertyValue val) {
    return ValueWrapper.of(val);
}

/** The property as a view that values are set through: each value set becomes the property's value (its name). */
private ValueView createValueView(final PropertyValue val) {
    return value -> val.setValue(String.valueOf(value));
}

@Override
public ProjectFileLoader toFileLoader(final FileSource src) {
    return createFileLoader(src);
}

/** A loader for the source's file: it reads through the application's cache of read documents. */
private ProjectFileLoader createFileLoader(final FileSource src) {
    assert Assert.check(src != null);
    return new unnamed.TrackContainerLoader(documentFileLoader);
}

@Override
public Parameter4 getTertiaryValueSetting() {
    return tertiaryValueSetting();
}

@Override
public Parameter4 getSecondaryValueSetting() {
    return secondaryValueSetting();
}

@Override
public Parameter4 getPrimaryValueSetting() {
    return primaryValueSetting();
}

@Override
public Parameter4 getSecondaryFlagSetting() {
    return secondaryFlagSetting();
}

@Override
public Parameter4 getPrimaryFlagSetting() {
    return primaryFlagSetting();
}

@Override
public Parameter4 getMicroModeSetting() {
    return microModeSetting();
}

@Override
public Parameter4 getMinWidthSetting() {
    return minWidthSetting();
}

@Override
public CdlProvider getCdl() {
    return getCdlFactory();
}

@Override
public ClipSource3 getClipSource() {
    return getTheme();
}

@Override
public PrefsSet getPrimaryPrefsView() {
    return getPrimaryPrefs();
}

@Override
public PrefsSet getSecondaryPrefsView() {
    return getSecondaryPrefs();
}

@Override
public Object createDocument() {
    return newDocument();
}

@Override
public Object toDocumentObject(final DocumentSource doz) {
    return toDocument(doz);
}

@Override
public Object readEntryAsObject(final ChainDevice container) {
    return readEntry(container);
}

@Override
public Object getSettingsObject() {
    return getGlobalSettings();
}

@Override
public Buffer createLoadTask(final int capacity) {
    return createBuffer(capacity);
}

/**
 * Title properties are tried in a fixed order, and the first one that is a label value wins; a
 * property of another type is skipped rather than ending the search. Non-groups and groups with
 * none of these give null.
 */
private static LabelValue findDisplayTitle(final ProcessorHost node) {
    if (node instanceof Group) {
        final Group group = (Group)node;
        PropertyValue prop = group.getProperty("displayed_title");
        if (prop instanceof LabelValue) {
            return (LabelValue)prop;
        }
        prop = group.getProperty("display_title");
        if (prop instanceof LabelValue) {
            return (LabelValue)prop;
        }
        prop = group.getProperty("title");
        if (prop instanceof LabelValue) {
            return (LabelValue)prop;
        }
        prop = group.getProperty("name");
        if (prop instanceof LabelValue) {
            return (LabelValue)prop;
        }
    }
    return null;
}

private void finishStartup(final StartupEvent lw) {
    // Code 1 ends the process with status 0 before any activation or window work.
    if (lw.getCode() == 1) {
        System.exit(0);
    }
    final String code = activationManager.getActivationCode();
    // Without an activation code a demo user is set up; otherwise the code becomes the display
    // name, and the main window opens in both cases.
    if (code == null) {
        ensureDemoUser();
    }
    else {
        this.displayName.setValue(code);
    }
    this.startMainWindow();
}

private void updateTitle(final StartupEvent lw) {
    final String code = activationManager.getActivationCode();
    // The display name changes only when an activation code exists; a missing code leaves the
    // previous value.
    if (code != null) {
        this.displayName.setValue(code);
    }
}

private void replaceSessionFromPair(final ValuePair3 tData) {
    // The display type is read on the calling thread, so the posted replacement uses the layout
    // that was current at call time.
    final boolean track = getCurrentDisplay() instanceof DisplayLayout;
    this.postToUi(() -> this.switchTrackList((TrackList) tData.getFirst(), track));
}

private void applyPairOnUi(final ValuePair3 activation) {
    // Both states are taken from the pair before posting, so the UI update sees the values as they
    // were at call time.
    final ActivationState oldState = (ActivationState)activation.getFirst();
    final ActivationState newState = (ActivationState)activation.getSecond();
    this.postToUi(() -> this.updateActivationState(oldState, newState));
}

    // ---- members the start, the activation and the engine's helpers call ----

    private final BooleanSetting2 activationPausedFlag = new BooleanSetting2(false);
    private EngineConnection engineConnection;
    private PresetRegistry presetRegistryView;
    private LabelProviderRegistry labelProviders;

    /** Set while the activation is paused. */
    BooleanSetting2 activationPaused() {
        return activationPausedFlag;
    }

    /** The activation report changed: the settings it allows are applied at once. */
    private void onActivationValue(final ValuePair3 change) {
        applyFormatSettings((MergedProperties) change.getSecond());
    }

    /** Without agreement to the licence the application does not start; it stops again. */
    private void onEulaDeclined() {
        Assert.log.warn("The licence agreement was declined");
        flushState();
    }

    /**
     * The licence panel may have changed the licence: the report's settings are applied again and
     * the title follows the activation.
     */
    private void onLicensePanelDismissed(final ActivationPanelEvent event) {
        applyFormatSettings((MergedProperties) activationManager.getReportProperty().getValue());
        updateTitle(toStartupEvent(event));
    }

    /**
     * Once the activation dialog is closed the start goes on, activated or in demo mode; closing
     * its window quits.
     */
    private void onActivationDialogDismissed(final ActivationPanelEvent event) {
        finishStartup(toStartupEvent(event));
    }

    /**
     * A dismissal as the start's dialog result: a view left with a choice (activated, 1, or without
     * an activation, 0) goes on (OK); a view whose window was closed is cancelled, which quits.
     */
    private static StartupEvent toStartupEvent(final ActivationPanelEvent event) {
        final boolean cancelled = ((unnamed.BasePanel2.DismissEvent) event).isCancelled();
        return new StartupEvent((cancelled ? DialogButton.CANCEL : DialogButton.OK).ordinal());
    }

    /** The licensed content properties; they are the activation manager's report. */
    public PresetRegistry getPresetRegistry() {
        if (presetRegistryView == null) {
            presetRegistryView = new PresetRegistry(activationManager);
        }
        return presetRegistryView;
    }

    /** The merged activation report, which says what the licence enables. */
    public MergedProperties getLicense() {
        return (MergedProperties) activationManager.getReportProperty().getValue();
    }

    private FilePath getJvmCrashLogPath() {
        final String name = "drarovan-studio-jvm-crash.log";
        if (!PlatformUtils.isMac() && !PlatformUtils.isWindows()) {
            return FilePath.fromFile(new File(System.getProperty("user.dir"), name));
        }
        return FilePath.fromFile(new File(getDataDir(), name));
    }

    private FilePath getCrashReportPath() {
        return FilePath.fromFile(new File(getDataDir(), "crash-report"));
    }

    private FilePath getCrashDumpPath() {
        return FilePath.fromFile(new File(getDataDir(), "engine-crash-report"));
    }

    /** The library indexes visible files only. */
    private java.io.FileFilter getContentFilter() {
        return file -> file.isFile() && !file.isHidden();
    }

    /** Indexing runs unless the libraryIndexing property switches it off. */
    private boolean isIndexingEnabled() {
        return !"false".equals(System.getProperty("libraryIndexing"));
    }

    /** Projects are saved for recovery every minute, as the auto-save check runs. */
    private long getAutoSaveDelay() {
        return 60000L;
    }

    private boolean hasEngine() {
        return audioEngine2 != null;
    }

    private File resolveTemplate(final String name) {
        return new File(getResourceDir(), name);
    }

    /** Where the defaults of a device are kept, among the user's settings. */
    private File deviceSettingsFile(final NativeDeviceId deviceId) {
        return new File(new File(getUserSettingsDir(), "device-defaults"), deviceId.getId() + ".properties");
    }

    private LabelProviderRegistry getLabelProviders() {
        if (labelProviders == null) {
            labelProviders = new LabelProviderRegistry();
        }
        return labelProviders;
    }

    private void setEngineConnection(final EngineConnection connection) {
        engineConnection = connection;
    }

    /** The connection the application opens to its engine at the start. */
    private void startTransaction(final Transaction transaction) {
        setEngineConnection(transaction);
    }

    boolean isDpiAware() {
        return PluginMetadataRegistry.isDpiAware();
    }

    /** The file of assertion settings the engine is started with. */
    File getAssertsFile() {
        return new File(getEngineDataDir(), "engine-asserts");
    }

    int getDebugLevel() {
        return engineDebugMode ? 1 : 0;
    }

    /** The engine failed; whatever it left behind is collected. */
    void handleEngineFailure() {
        scheduleCrashCheck();
    }

    /** The engine stopped; every project that had it learns why. */
    void onEngineStopped(final String message) {
        for (final AbstractDocumentView view : getProjects().getValue()) {
            final Project project = view.getProject();
            if (project.isEngineActive()) {
                project.setLaunchPath(message);
            }
        }
    }

    /** The engine is started for a project with the project's place among the open projects. */
    int getArgumentFor(final ResultCallback view) {
        return getProjects().indexOf(view);
    }

    /** The installed packages changed, and with them the content the projects can use. */
    void updatePackages() {
        refreshAllProjects();
    }

    /** A remote session's project is shown and registered like any other. */
    void registerSession(final ProjectEngineSession session, final unnamed.EngineSlot slot) {
        attachDocument(session, null);
    }


    /** Closes the view without asking to save; the listener hears how it went. */
    void closeDocument(final AbstractDocumentView view, final unnamed.StatusHandler status, final CompletionListener listener) {
        closeDocument(view, false, null, listener == null ? null : new Completion() {
            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onFailure(Exception error) {
                listener.onFailure(error);
            }
        });
    }

    /** Warns with the given message over the window; the retry runs once the warning is dismissed. */
    private void warnAndRetry(final Component location, final String key, final Runnable retry) {
        MessageDialogs.showWarning(location, key, new Object[0], retry);
    }

    /** A close that has nothing to close completes at once. */
    private void completeClose(final Completion callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * The folders of a ';'-separated list of paths, the core content first; the first of them that
     * holds anything is read from (see SettingsMerger).
     */
    private static IncludeSettings parseIncludeSettings(final String paths) {
        final List list = new ArrayList();
        for (final String path : paths.split(";")) {
            if (!path.isEmpty()) {
                list.add(new IncludeSettings(CacheFile.forDirectory(new File(path).getAbsoluteFile())));
            }
        }
        return list.size() == 1 ? (IncludeSettings) list.get(0) : SettingsMerger.merge(list);
    }

    // ---- Members StudioApplication, bJr and AppContext leave to the application ----
    // Where one method of this class does the job, the member hands on to it. Members that no line
    // of the program calls, and that several methods here would fit alike, throw: which of them
    // they stood for can't be told from the code.

    private final unnamed.FontStyle uiFontStyle = new unnamed.FontStyle();
    private IncludeSettings resourceLoader;

    private final unnamed.UiContext uiContext = new unnamed.UiContext() {
        @Override
        public boolean isValid() {
            return !isQuitting();
        }

        @Override
        public unnamed.Theme getTheme() {
            final Object theme = CJa();
            return theme instanceof unnamed.Theme ? (unnamed.Theme) theme : null;
        }

        @Override
        public Settings getSettings() {
            return () -> uiFontStyle;
        }
    };

    @Override
    public unnamed.UiContext getUiContext() {
        return uiContext;
    }

    /** The project document the application works on, as a document host and for the displays. */
    @Override
    public ProjectDocument getDocument() {
        return currentProject;
    }

    /** The folder the resourceLocation property names. */
    @Override
    public IncludeSettings getResourceLoader() {
        if (resourceLoader == null) {
            resourceLoader = new IncludeSettings(CacheFile.forDirectory(getResourceDir()));
        }
        return resourceLoader;
    }

    /** The user's settings of standalone control surfaces: the library's settings folder. */
    @Override
    public IncludeSettings getUserSettings() {
        return new IncludeSettings(CacheFile.forDirectory(getUserSettingsDir()));
    }

    /** A standalone control surface has no project of its own; its project settings stay beside the user's. */
    @Override
    public IncludeSettings getProjectSettings() {
        return new IncludeSettings(CacheFile.forDirectory(new File(getUserSettingsDir(), "project")));
    }

    /** Parses the text once, bound to the scope's variables; each evaluation reads their current values. */
    @Override
    public unnamed.Expression compileExpression(final String source,
            final com.drarovan.ramona.expression.eval.VariableScope scope)
            throws com.drarovan.ramona.expression.ExpressionSemanticException,
            com.drarovan.ramona.expression.scanner.ExpressionScannerException,
            com.drarovan.ramona.expression.parser.ExpressionParserException {
        final com.drarovan.ramona.expression.eval.ExpressionEvaluator evaluator =
                new com.drarovan.ramona.expression.eval.ExpressionEvaluator(scope);
        final com.drarovan.ramona.expression.Source parsed = evaluator.parse(source);
        return new unnamed.Expression() {
            @Override
            public Class getType() {
                final Object value = evaluate(null);
                return value == null ? Object.class : value.getClass();
            }

            @Override
            public Class getValueType() {
                return getType();
            }

            @Override
            public Object evaluate(final Object context) {
                try {
                    return evaluator.evaluate(parsed);
                } catch (final com.drarovan.ramona.expression.eval.ExpressionEvaluationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    @Override
    public ChainSlots getActiveProject() {
        return activeDocument3;
    }

    @Override
    public MessageList y1B() {
        return getOpenDocuments();
    }

    @Override
    public MainWindow mBe() {
        return getFirstDocument();
    }

    @Override
    public AudioFileFactory aRA() {
        return getFileFactory();
    }

    @Override
    public AudioEngineController qhP() {
        return getEngineConfig();
    }

    @Override
    public DeviceListener2 rGe() {
        return getUsbService();
    }

    @Override
    public ControlSurfaceServer hj() {
        return documentCloser;
    }

    @Override
    public unnamed.Session BoG(final List list) {
        return createSession(list);
    }

    @Override
    public TrackList BoG(final String name) {
        return findTrackByName(name);
    }

    @Override
    public TrackList TN() {
        return getDefaultTrackList();
    }

    @Override
    public AnalysisCache W2w() {
        return getAnalysisCache();
    }

    @Override
    public LabelValue lkU() {
        return engineLabelProperty();
    }

    @Override
    public AbstractDocumentView eWV() {
        return findConnectableProject();
    }

    @Override
    public ActivationManager Zcf() {
        return activationManager;
    }

    /**
     * The dashboard setting: whether the main window shows the dashboard over its content; off at
     * the start, switched by the show_dashboard action.
     */
    @Override
    public BooleanSetting2 bJ2() {
        return dashboardShown;
    }

    private final BooleanSetting2 dashboardShown = new BooleanSetting2(false);

    /** The factory library's folder, the first path the factoryLibrary property names. */
    @Override
    public File BXR() {
        return dataHome;
    }

    @Override
    public byte[] LgY(final Object object) {
        return serializeObject(object);
    }

    @Override
    public unnamed.SeJ Vw(final byte[] data) throws CannotConvertTypeException, InvalidClassIdentifierException,
            InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException,
            InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException,
            DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException,
            InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException,
            MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException,
            UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException,
            UnexpectedIdentifierException, UnexpectedTokenException,
            com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
            CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
            ExpectedStringToObjectMapForPerDisplayRelationshipException,
            InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException,
            NullValueNotAllowedException, StringTooLongException, StringTooShortException,
            UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException,
            UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
        return read(data);
    }

    @Override
    public void Vw(final Object object, final byte[] data) throws CannotConvertTypeException,
            InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
            InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
            UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException,
            InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException,
            InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException,
            UnnamedMetaValueException, UnsupportedFileFormatVersionException,
            InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException,
            UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException,
            ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
            ExpectedStringToObjectMapForPerDisplayRelationshipException,
            InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException,
            NullValueNotAllowedException, StringTooLongException, StringTooShortException,
            UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException,
            UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
        readInto(object, data);
    }

    @Override
    public unnamed.gUs Vw(final PresetSourceBase source, final PaintTarget target, final unnamed.PresetCollection collection) {
        return createBinding(source, target, collection);
    }

    /** Opens the file in the given slot (openDocumentInSlot), with no facets when none are given. */
    @Override
    public void Vw(final String path, final int slot, final Set facets, final unnamed.Callback2 callback) {
        openDocumentInSlot(path, slot, facets != null ? facets : EnumSet.noneOf(ChannelFacet.class), callback);
    }

    /** Closes the view after asking, as the Completion form does; the runnable runs once it is closed. */
    @Override
    public void Vw(final AbstractDocumentView view, final Component component, final Runnable runnable) {
        closeDocumentWithPrompt(view, component, runnable == null ? null : new Completion() {
            @Override
            public void onComplete() {
                runnable.run();
            }

            @Override
            public void onFailure(final Exception error) {
                // A close that was cancelled or failed runs nothing.
            }
        });
    }

    @Override
    public void Vw(final AbstractDocumentView view, final Component component, final Completion completion) {
        closeDocumentWithPrompt(view, component, completion);
    }

    @Override
    public void Vw(final MainWindow window) {
        onOpenDashboard(window);
    }

    @Override
    public void Vw(final com.drarovan.flt.control_surface.proxy.ControlSurfaceObject controlSurfaceObject) {
        queueControlSurface(controlSurfaceObject);
    }

    @Override
    public void Vw(final com.drarovan.flt.document.file.LocalFileLocation location,
            final com.drarovan.flt.document.file.FileCallback callback) {
        requestLibraryUpdate(location, callback);
    }

    @Override
    public void Vw(final List first, final List second) {
        recoverDocuments(first, second);
    }

    @Override
    public void LgY(final Component component) {
        showPanel(component);
    }


    @Override
    public unnamed.hTm Vw(final ActionSetting setting) {
        return createAction(setting);
    }

    @Override
    public void Vw(final Throwable throwable, final unnamed.fMe context, final String message) {
        handleCrash(throwable, (ProjectHost) context, message);
    }

    @Override
    public void Vw(final Component parent, final String title, final String detail, final Throwable error,
            final String operation, final unnamed.fMe context, final CNj options) {
        showErrorDialog(parent, title, detail, error, operation, (ProjectHost) context, (DialogOptions) options);
    }

    /** The selection flags last set for each target: the application itself or a component. */
    private final Map selectionFlagsByTarget = new java.util.IdentityHashMap();

    private void applySelectionFlags(final Object target, final Set flags) {
        selectionFlagsByTarget.put(target, flags);
    }

    /** As setSelectionFlags, for the given component instead of the application. */
    @Override
    public void setSelectionFlagsFor(final Set flags, final Component component) {
        applySelectionFlags(component, flags);
    }

    /**
     * The preferences as StudioApplication drives them: Z sets whether they are engaged, losing the
     * window's focus disengages them, and a device change rebuilds the note inputs from the devices.
     * No line reads the service fxt() gives, and nothing here holds one.
     */
    private boolean preferencesEngaged;
    private final com.drarovan.flt.prefs.DzQ preferencesDriver = new com.drarovan.flt.prefs.DzQ() {
        @Override
        public unnamed.bUN fxt() {
            return null;
        }

        @Override
        public void Z(final boolean flag) {
            preferencesEngaged = flag;
        }

        @Override
        public void sdK() {
            preferencesEngaged = false;
        }

        @Override
        public Panel GHg() {
            return FloatMainApplication.this::rebuildNoteInputs;
        }
    };

    @Override
    public com.drarovan.flt.prefs.DzQ sh() {
        return preferencesDriver;
    }

    // ---- ProjectListener and DrarovanApplication under the names their other users give ----

    @Override
    public boolean isHeadlessMode() {
        return isHeadless();
    }

    /** True while the application's engine process runs. */
    @Override
    public boolean isEngineActive() {
        return appMenu.isEngineActive();
    }

    @Override
    public void onProjectSave(final Project project, final String path) {
        onProjectSaved(project, path);
    }

    @Override
    public void onProjectActivate(final boolean active, final Project project) {
        disconnectEngineFromProject(active, project);
    }

    @Override
    public void runWithFallback(final Project project, final String target, final Runnable runnable,
            final Runnable fallback) {
        showBouncePrompt(project, target, runnable, fallback);
    }

    @Override
    public File findNative(final UUID deviceId) throws DeviceNotFoundException {
        return getDeviceFile(deviceId);
    }

    @Override
    public File getInstalledPacksFolder() {
        return getInstalledPackagesDirectory();
    }

    @Override
    public ControllerScriptRegistry getControllerRegistry() {
        return getControllerScriptRegistry();
    }

    @Override
    public File getUserGuide(final String language) {
        return getUserGuideFile(language).getFile();
    }

    @Override
    public File getControlSurfaceGuide() {
        return getScriptingGuideFile().getFile();
    }

    @Override
    public File getControlSurfaceApiReference() {
        return getScriptingApiFile().getFile();
    }

    // Members no line calls, with several or no methods here that would fit them.
    @Override public String LGg() { throw unmapped("LGg"); }
    @Override public String iN() { throw unmapped("iN"); }
    @Override public com.drarovan.flt.document.file.mtX AtK() { throw unmapped("AtK"); }
    @Override public mtX Cvx() { throw unmapped("Cvx"); }
    @Override public MessageList P1f() { throw unmapped("P1f"); }
    @Override public MessageList hSY() { throw unmapped("hSY"); }
    @Override public MessageList getBusyAction() { throw unmapped("getBusyAction"); }
    @Override public Listenable Ma1() { throw unmapped("Ma1"); }
    @Override public Listenable QE2() { throw unmapped("QE2"); }
    @Override public Listenable Ez() { throw unmapped("Ez"); }
    @Override public Listenable e1p() { throw unmapped("e1p"); }
    @Override public File Nh2() { throw unmapped("Nh2"); }
    @Override public File VJ() { throw unmapped("VJ"); }
    @Override public File fxt() { throw unmapped("fxt"); }
    @Override public File RjZ() { throw unmapped("RjZ"); }
    @Override public File Wmh() { throw unmapped("Wmh"); }
    @Override public File Lu3() { throw unmapped("Lu3"); }
    @Override public File ZXd() { throw unmapped("ZXd"); }
    @Override public File diR() { throw unmapped("diR"); }
    @Override public File wI1() { throw unmapped("wI1"); }
    @Override public CacheFile GHg() { throw unmapped("GHg"); }
    @Override public void Vw(final CacheFile file) { throw unmapped("Vw"); }
    @Override public void Vw(final File file) { throw unmapped("Vw"); }
    @Override public void LgY(final File file) { throw unmapped("LgY"); }
    @Override public void Fp(final File file) { throw unmapped("Fp"); }
    @Override public unnamed.AM1 cxk() { throw unmapped("cxk"); }
    @Override public com.drarovan.flt.packaging.manager.N3n XBB() { throw unmapped("XBB"); }
    @Override public unnamed.dm KIK() { throw unmapped("KIK"); }
    @Override public unnamed.iCA mdp() { throw unmapped("mdp"); }
    @Override public unnamed.ytV GvI() { throw unmapped("GvI"); }
    @Override public unnamed.W2h VCM() { throw unmapped("VCM"); }
    @Override public unnamed.ss OgQ() { throw unmapped("OgQ"); }
    @Override public unnamed.ss W3A() { throw unmapped("W3A"); }
    @Override public unnamed.ss s3t() { throw unmapped("s3t"); }
    @Override public unnamed.WjZ Fp(final String name) { throw unmapped("Fp"); }
    @Override public void Vw(final unnamed.WjZ value) { throw unmapped("Vw"); }
    @Override public void Vw(final unnamed.WDY value) { throw unmapped("Vw"); }
    @Override public void Vw(final unnamed.Vdz value, final ChainSlots project) { throw unmapped("Vw"); }
    @Override public void Vw(final unnamed.inN value, final String text) { throw unmapped("Vw"); }
    /** Save: the first of the pair, as saveOpenDocument is declared first (writes back, asks only when there is no path). */
    @Override public void Vw(final AbstractDocumentView view, final boolean flag1, final boolean flag2, final Component component, final com.drarovan.flt.app.Brush brush) { saveOpenDocument(view, flag1, flag2, component, brush); }
    /** Save as: always asks for a file, starting from the document's name. */
    @Override public void LgY(final AbstractDocumentView view, final boolean flag1, final boolean flag2, final Component component, final com.drarovan.flt.app.Brush brush) { saveOpenProject(view, flag1, flag2, component, brush); }
    @Override public void Vw(final AbstractDocumentView view, final boolean flag1, final boolean flag2, final com.drarovan.flt.packaging.core.dMG packageInfo, final Component component, final Runnable runnable) { exportAsTemplate(view, flag1, flag2, packageInfo, component, runnable); }
    /** Makes the document the current project: the one (ProjectDocument) member the application implements. */
    @Override public void LgY(final com.drarovan.flt.document.core.iface.ProjectDocument document) { setCurrentProject(document); }
    @Override public void LgY(final AbstractDocumentView view) { throw unmapped("LgY"); }
    @Override public boolean jTj() { throw unmapped("jTj"); }
    @Override public boolean vnO() { throw unmapped("vnO"); }
    @Override public boolean Yc() { throw unmapped("Yc"); }
    /** The snap grid's step in beats: the one double getter among the members the application implements. */
    @Override public double veh() { return getGridResolutionInBeats(); }
    @Override public int sUU() { throw unmapped("sUU"); }
    @Override public List CEc() { throw unmapped("CEc"); }
    @Override public List xgG() { throw unmapped("xgG"); }
    @Override public List LgY(final boolean flag) { throw unmapped("LgY"); }
    @Override public List Fp(final boolean flag) { throw unmapped("Fp"); }
    @Override public void xvS() { throw unmapped("xvS"); }
    @Override public void i11() { throw unmapped("i11"); }
    @Override public void gnQ() { throw unmapped("gnQ"); }
    @Override public void xQZ() { throw unmapped("xQZ"); }
    @Override public void HcH() { throw unmapped("HcH"); }
    @Override public void JfY() { throw unmapped("JfY"); }
    @Override public void QkU() { throw unmapped("QkU"); }
    @Override public void aOV() { throw unmapped("aOV"); }
    @Override public void rdZ() { throw unmapped("rdZ"); }
    @Override public void aLe() { throw unmapped("aLe"); }
    @Override public void oVK() { throw unmapped("oVK"); }

    // TestProjectHost forwards onProjectOpen/Close/Dirty/Unload and onAutomationEvent here, but nothing calls
    // them (or the rest below) on a ProjectListener; which engine-host method here each stood for can't be told.
    @Override public boolean isStandalone() { throw unmapped("isStandalone"); }
    @Override public void onProjectOpen(final Project project, final Completion completion) { throw unmapped("onProjectOpen"); }
    @Override public void onProjectError(final Project project, final String error) { throw unmapped("onProjectError"); }
    /** A renamed project changes the engine configuration's project list, as onProjectChanged does for any change. */
    @Override public void onProjectRename(final Project project, final String name) { onProjectChanged(project, name); }
    @Override public void onProjectClose(final Project project) { throw unmapped("onProjectClose"); }
    @Override public void onProjectDirty(final Project project) { throw unmapped("onProjectDirty"); }
    /** A project that has opened goes to the recent documents (the tests' host leaves this out). */
    @Override public void onProjectReady(final Project project) { onProjectOpened(project); }
    @Override public void onProjectUnload(final Project project) { throw unmapped("onProjectUnload"); }
    @Override public unnamed.AudioConfig createAudioConfig() { throw unmapped("createAudioConfig"); }
    @Override public void onAutomationEvent(final com.drarovan.flt.document.core.master.device.AutomationEvent event) { throw unmapped("onAutomationEvent"); }
    @Override public boolean isProjectRecording(final Project project) { throw unmapped("isProjectRecording"); }
    @Override public boolean isProjectSaving(final Project project) { throw unmapped("isProjectSaving"); }
    @Override public File getNextEngineAssertsFile(final Project project) { throw unmapped("getNextEngineAssertsFile"); }
    @Override public String getUniqueName(final com.drarovan.flt.device.DeviceRef ref, final String original, final String context) { throw unmapped("getUniqueName"); }
    @Override public boolean isDeviceRef(final com.drarovan.flt.device.DeviceRef ref) { throw unmapped("isDeviceRef"); }
    @Override public void onPluginStateError(final String message, final Runnable onCompleted) { throw unmapped("onPluginStateError"); }
    @Override public void onModuleGridChanged(final AutomatableParameter parameter, final int width, final int height) { throw unmapped("onModuleGridChanged"); }
    /**
     * A new untitled project in its own view, made as buildSizedProject makes one (no template, no prompt). The
     * engine keeps its own buffer settings (the tests pass 0, 0); the project reaches its host through attach.
     */
    @Override
    public Project createProject(final int framesPerBuffer, final int ioBufferSizeHint, final ProjectListener host) {
        final Prj document = Prj.createNew(getEngineLabel());
        document.setUntitled(true);
        document.setHost(host);
        document.setProjectDirectory(new File(tempProjectsDir(), document.getId().toString()).getPath());
        createDocumentView(document, DocumentViewSettings.createDefault(), this, getProjects().size(),
                EnumSet.of(ChannelFacet.SELECT));
        document.setReady(true);
        return document;
    }


    /** Opens the file as a project; result gets the opened project, or the error that stopped it. */
    @Override
    public void openProject(final File file, final ProjectListener host, final unnamed.ProjectBase result) {
        openProjectFile(file, this, new Callback2() {
            @Override
            public void onResult(final Object view) {
                ((AbstractDocumentView) view).getProject().setHost(host);
                result.onResult(((AbstractDocumentView) view).getProject());
            }

            @Override
            public void onError(final Exception error) {
                result.onError(error);
            }
        });
    }

    /**
     * Saves the open project (the plain save, with no window); result completes once it is written.
     * A project with no file yet but a folder of its own (a new project of the tests) is written
     * into its folder under its name; any other is saved as the user's save does.
     */
    @Override
    public void save(final Project project, final unnamed.AsyncResult result) {
        final ResultCallback view = lookupEngine(project);
        if (view == null) {
            result.onError(new IllegalStateException("Project is not open"));
            return;
        }
        final Brush after = saved -> {
            if (saved) {
                result.complete();
            }
            else {
                result.onError(new IOException("Project was not saved"));
            }
        };
        if (project.getFilePath().isEmpty() && !project.getDirectoryPath().isEmpty()) {
            exportProject(view, new File(project.getDirectoryPath(), project.getName() + "."
                    + ProjectFileKind.getDefault().getExtension()), false, false, after);
        }
        else {
            saveOpenDocument(view, false, false, null, after);
        }
    }

    /** The preferences file; its folder holds the application's settings. */
    @Override
    public File getSettingsFile() {
        return getPrefsFile();
    }

    /** The installed documentation folder, where the guides and the controllers' help files are. */
    @Override
    public File getHelpFolder() {
        return getScriptingGuideFile().getFile().getParentFile();
    }

    /** The notifications shown so far (showNotification adds each one it shows). */
    @Override
    public unnamed.Notifications getNotifications() {
        return shownNotifications;
    }

    /** The console controller scripts print to. */
    @Override
    public unnamed.ScriptConsole getScriptConsole() {
        return scriptConsole;
    }

    @Override
    public void showScriptConsole() {
        scriptConsoleShown = true;
    }

    @Override
    public void hideScriptConsole() {
        scriptConsoleShown = false;
    }

    private final unnamed.Notifications shownNotifications = new unnamed.Notifications();
    /** Keeps the last million characters the scripts printed. */
    private final unnamed.ScriptConsole scriptConsole = new unnamed.ScriptConsole(1000000);
    /** Whether the script console is shown. */
    private boolean scriptConsoleShown;

    /** The projects folder: where a document with no file is first offered to be saved. */
    @Override
    public File getDocumentStore() {
        return getProjectsDir();
    }

    @Override
    public File getDocumentsFolder() {
        return getDocumentsDirectory();
    }

    // The steps the methods above hand on to run later (once a window shows, a project stops, ...).

    /** Shows the parameter menu once its window is on screen (showParameterMenu). */
    static final class ShowParameterMenuTask implements Runnable {
        private final FloatMainApplication owner;
        private final AutomatableParameter parameter;
        private final int x;
        private final int y;
        private final MainWindow window;

        ShowParameterMenuTask(final FloatMainApplication owner, final AutomatableParameter parameter, final int x,
                final int y, final MainWindow window) {
            this.owner = owner;
            this.parameter = parameter;
            this.x = x;
            this.y = y;
            this.window = window;
        }

        @Override
        public void run() {
            owner.showParameterMenuNow(parameter, x, y);
        }
    }

    /** requestClose, run again on the main thread. */
    static final class ExitConfirmation implements Runnable {
        private final FloatMainApplication owner;

        ExitConfirmation(final FloatMainApplication owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.requestClose();
        }
    }

    /** The document close that waited for the project's disclaimer to close (confirmCloseDocument). */
    static final class DeferredClose implements Runnable {
        private final FloatMainApplication owner;
        private final AbstractDocumentView view;
        private final Component parent;
        private final Completion callback;

        DeferredClose(final FloatMainApplication owner, final AbstractDocumentView view, final Component parent,
                final Completion callback) {
            this.owner = owner;
            this.view = view;
            this.parent = parent;
            this.callback = callback;
        }

        @Override
        public void run() {
            owner.closeDocument(view, true, parent, callback);
        }
    }

    /** The close that waited for the project's engine to stop: closeDocument again, which now removes it. */
    static final class CloseWhenStopped implements Runnable {
        private final FloatMainApplication owner;
        private final AbstractDocumentView view;
        private final boolean saveFirst;
        private final Component parent;
        private final Completion callback;

        CloseWhenStopped(final FloatMainApplication owner, final AbstractDocumentView view, final boolean saveFirst,
                final Component parent, final Completion callback) {
            this.owner = owner;
            this.view = view;
            this.saveFirst = saveFirst;
            this.parent = parent;
            this.callback = callback;
        }

        @Override
        public void run() {
            owner.closeDocument(view, saveFirst, parent, callback);
        }
    }

    /**
     * The outcome of a prompted close (closeDocumentWithPrompt): once the view is closed, the next view
     * is made current and the chained completion is told; a failed close only tells it.
     */
    static final class ViewCore implements Completion {
        private final FloatMainApplication owner;
        private final Completion chained;
        private final Runnable afterClose;

        ViewCore(final FloatMainApplication owner, final Completion chained, final Runnable afterClose) {
            this.owner = owner;
            this.chained = chained;
            this.afterClose = afterClose;
        }

        @Override
        public void onComplete() {
            afterClose.run();
            owner.completeClose(chained);
        }

        @Override
        public void onFailure(final Exception error) {
            if (chained != null) {
                chained.fail(error);
            }
        }
    }

    /** Hands the opened view, or the error, on to the caller's callback (openProjectFile). */
    static final class OpenDocumentCallback implements Callback2 {
        private final FloatMainApplication owner;
        private final Callback2 callback;

        OpenDocumentCallback(final FloatMainApplication owner, final Callback2 callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onResult(final Object view) {
            callback.onResult(view);
        }

        @Override
        public void onError(final Exception error) {
            callback.onError(error);
        }
    }

    /** The files opened as a new project were imported (openFiles): the caller gets the project, or the failure. */
    static final class FileImportCallback implements Completion {
        private final FloatMainApplication owner;
        private final Callback2 callback;
        private final Project project;

        FileImportCallback(final FloatMainApplication owner, final Callback2 callback, final Project project) {
            this.owner = owner;
            this.callback = callback;
            this.project = project;
        }

        @Override
        public void onSuccess() {
            if (callback != null) {
                callback.onResult(project);
            }
        }

        @Override
        public void onFailure(final Exception error) {
            if (callback != null) {
                callback.onError(error);
            }
        }
    }

    /**
     * The default template of a new project failed to load: as when its file is missing (createNewDocument),
     * the template is turned off and, after the warning, an empty project is made instead.
     */
    static final class TemplateCreateCallback implements Callback2 {
        private final FloatMainApplication owner;
        private final NewProjectSettings prefs;
        private final Set kinds;

        TemplateCreateCallback(final FloatMainApplication owner, final NewProjectSettings prefs, final Set kinds) {
            this.owner = owner;
            this.prefs = prefs;
            this.kinds = kinds;
        }

        @Override
        public void onResult(final Object view) {
        }

        @Override
        public void onError(final Exception error) {
            prefs.setUseTemplate(false);
            MessageDialogs.showWarning(null, "new_document.template_not_found",
                    new Object[]{prefs.getTemplateName()}, () -> owner.createNewDocument(owner, kinds));
        }
    }

    /** A package install from a file ended: the previous repository group comes back (finishInstall). */
    static final class PackageInstallCallback implements Completion {
        private final FloatMainApplication owner;
        private final RepositoryGroup previousGroup;
        private final Completion completion;

        PackageInstallCallback(final FloatMainApplication owner, final RepositoryGroup previousGroup,
                final Completion completion) {
            this.owner = owner;
            this.previousGroup = previousGroup;
            this.completion = completion;
        }

        @Override
        public void onComplete() {
            owner.finishInstall(previousGroup, completion);
        }

        @Override
        public void onFailure(final Exception error) {
            owner.packageManager.switchRepositoryGroup(previousGroup, null);
            if (completion != null) {
                completion.fail(error);
            }
        }
    }

    /** Hands the background pool's results on to the caller's callback; what that callback throws is logged. */
    static final class RobustLibraryFileCallback implements com.drarovan.flt.document.file.FileCallback {
        private final FloatMainApplication owner;
        private final com.drarovan.flt.document.file.FileCallback callback;

        RobustLibraryFileCallback(final FloatMainApplication owner,
                final com.drarovan.flt.document.file.FileCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onSuccess(final Object content, final com.drarovan.flt.document.file.LocalFileLocation destination) {
            try {
                callback.onSuccess(content, destination);
            } catch (RuntimeException e) {
                Assert.log.error(e);
            }
        }

        @Override
        public void onFailure(final com.drarovan.flt.document.file.LocalFileLocation destination, final Exception exception) {
            try {
                callback.onFailure(destination, exception);
            } catch (RuntimeException e) {
                Assert.log.error(e);
            }
        }
    }

    /** Opens a package file off the main thread and installs it (checkPackageFile, loadPackageFile). */
    /**
     * Connects to the session a remote host offers (attachRemoteHost), off the main thread: the
     * socket becomes the session's connection, and the session's project is then shown and
     * registered on the main thread for the selector. A failed connection is only logged.
     */
    static final class RemoteConnectTask extends unnamed.Task {
        private final String address;
        private final int port;
        private final String hostName;
        private final String engineLabel;
        private final String description;
        private final DocumentSelector selector;

        RemoteConnectTask(final String address, final int port, final String hostName, final String engineLabel,
                final String description, final DocumentSelector selector) {
            super(getInstance5(), "Connect to " + hostName);
            this.address = address;
            this.port = port;
            this.hostName = hostName;
            this.engineLabel = engineLabel;
            this.description = description;
            this.selector = selector;
        }

        @Override
        public void run() {
            final FloatMainApplication application = getInstance5();
            try {
                final com.drarovan.ramona.protocol.Connection connection =
                        new com.drarovan.ramona.protocol.Connection(new java.net.Socket(address, port));
                final ProjectEngineSession session =
                        new ProjectEngineSession(connection, hostName, description, new unnamed.EngineSlot(0));
                application.runOnUiThread(() -> application.attachDocument(session, selector));
            } catch (final IOException e) {
                Assert.log.warn("Could not connect to " + hostName + " (" + engineLabel + ") at " + address + ":" + port, e);
            }
        }
    }

    static final class PackageFileCheckTask extends unnamed.Task {
        private final FloatMainApplication application;
        private final File file;
        private final Completion completion;

        PackageFileCheckTask(final unnamed.Owner2 owner, final FloatMainApplication application, final String name,
                final File file, final Completion completion) {
            super(owner, name);
            this.application = application;
            this.file = file;
            this.completion = completion;
        }

        @Override
        public void run() {
            application.loadPackageFile(file, completion);
        }
    }

    /**
     * Reads the recovery files back as projects and deletes the recovery archives (recoverDocuments); with
     * nothing to recover it only deletes them, as its name says.
     */
    static final class DocumentRecoveryTask extends unnamed.Task {
        private final FloatMainApplication application;
        private final List recoveryFiles;
        private final List archiveDirs;

        DocumentRecoveryTask(final unnamed.Owner2 owner, final FloatMainApplication application, final String name,
                final List recoveryFiles, final List archiveDirs, final boolean recovering) {
            super(owner, name);
            this.application = application;
            this.recoveryFiles = recoveryFiles;
            this.archiveDirs = archiveDirs;
        }

        @Override
        public void run() {
            application.recoverDocumentsNow(recoveryFiles, archiveDirs);
        }
    }

    /**
     * The checksum database (checksums.db): the hash a file is recognised by, computed once per
     * path, size and date and kept in the database file, so analysed and extracted files are found
     * again after a restart.
     */
    static final class ParamCore implements unnamed.ChecksumStore {
        private final File file;
        private final java.util.Properties entries = new java.util.Properties();

        ParamCore(final File file) {
            this.file = file;
            if (file.isFile()) {
                try (java.io.InputStream in = new java.io.FileInputStream(file)) {
                    entries.load(in);
                } catch (IOException e) {
                    // An unreadable database starts empty; the hashes are computed again.
                    entries.clear();
                }
            }
        }

        @Override
        public synchronized byte[] hash(final File source) throws IOException {
            final String key = source.getAbsolutePath() + "|" + source.length() + "|" + source.lastModified();
            final String known = entries.getProperty(key);
            if (known != null) {
                return java.util.HexFormat.of().parseHex(known);
            }
            final java.security.MessageDigest digest;
            try {
                digest = java.security.MessageDigest.getInstance("SHA-1");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            try (java.io.InputStream in = new java.io.FileInputStream(source)) {
                final byte[] buffer = new byte[65536];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, n);
                }
            }
            final byte[] hash = digest.digest();
            entries.setProperty(key, java.util.HexFormat.of().formatHex(hash));
            try (OutputStream out = new FileOutputStream(file)) {
                entries.store(out, "checksums");
            }
            return hash;
        }
    }

    /** The folder the installed packages are kept in, handed to the package manager. */
    static final class InstalledPackagesFolder implements PackageManager.InstalledFolder {
        private final File directory;

        InstalledPackagesFolder(final File directory) {
            this.directory = directory;
        }

        @Override
        public File getDirectory() {
            return directory;
        }
    }

    /** The server's service that tells a client which application and version it talks to. */
    static final class InfoService {
        String getApplicationName() {
            return StudioApplication.getInstance().getApplicationName();
        }

        @Override
        public String toString() {
            return "info";
        }
    }

    /** A data stream that the server serves to its clients: the data goes to the sink. */
    static final class TimelineCore {
        private final FloatMainApplication owner;
        private final ByteSink sink;

        TimelineCore(final FloatMainApplication owner, final ByteSink sink) {
            this.owner = owner;
            this.sink = sink;
        }

        ByteSink getSink() {
            return sink;
        }
    }

    /** The engine connection among the application's components (startSession registers one per start). */
    static final class EngineConnectionComponent {
        private final unnamed.EngineConnection connection;

        EngineConnectionComponent(final unnamed.EngineConnection connection) {
            assert Assert.check(connection != null);
            this.connection = connection;
        }

        unnamed.EngineConnection getConnection() {
            return connection;
        }
    }

    /** Opens each file of the start's list by its kind (openPath): projects, templates, packages. */
    static final class OpenFileHandler implements java.util.function.Consumer<String> {
        private final FloatMainApplication owner;

        OpenFileHandler(final FloatMainApplication owner) {
            this.owner = owner;
        }

        @Override
        public void accept(final String path) {
            owner.openPath(path);
        }
    }

    /** The label of a device item in lists and menus: its name. */
    static final class DeviceItemLabelProvider {
        private final FloatMainApplication owner;

        DeviceItemLabelProvider(final FloatMainApplication owner) {
            this.owner = owner;
        }

        String getLabel(final Object item) {
            return String.valueOf(item);
        }
    }

    /** The label of a parameter item in lists and menus: its name. */
    static final class ParameterItemLabelProvider {
        private final FloatMainApplication owner;

        ParameterItemLabelProvider(final FloatMainApplication owner) {
            this.owner = owner;
        }

        String getLabel(final Object item) {
            return String.valueOf(item);
        }
    }

    /** The label of a modulator item in lists and menus: its name. */
    static final class ModulatorItemLabelProvider {
        private final FloatMainApplication owner;

        ModulatorItemLabelProvider(final FloatMainApplication owner) {
            this.owner = owner;
        }

        String getLabel(final Object item) {
            return String.valueOf(item);
        }
    }

    /**
     * After a licence notice (host disabled, invalid host, no licence, licence disabled): the
     * activation is reset and the activation dialog is shown again, as after a failed activation.
     */
    static class LicenceNoticeCallback implements Runnable {
        private final FloatMainApplication owner;

        LicenceNoticeCallback(final FloatMainApplication owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.activationManager.resetActivation();
            owner.showActivationDialog(false);
        }
    }

    static final class HostDisabledCallback extends LicenceNoticeCallback {
        HostDisabledCallback(final FloatMainApplication owner) {
            super(owner);
        }
    }

    static final class HeartbeatInvalidHostCallback extends LicenceNoticeCallback {
        HeartbeatInvalidHostCallback(final FloatMainApplication owner) {
            super(owner);
        }
    }

    static final class NoLicenseCallback extends LicenceNoticeCallback {
        NoLicenseCallback(final FloatMainApplication owner) {
            super(owner);
        }
    }

    /** The follow-up of the "licence disabled" notice. */
    static final class DeviceBase extends LicenceNoticeCallback {
        DeviceBase(final FloatMainApplication owner) {
            super(owner);
        }
    }

    /** Admits the entries of a dashboard location that are resources (not hidden files). */
    static final class ResourceFilter implements unnamed.PathFilter {
        private final FloatMainApplication owner;

        ResourceFilter(final FloatMainApplication owner) {
            this.owner = owner;
        }

        @Override
        public boolean accept(final ZipPath path) {
            final String text = path.getPath();
            final String name = text.substring(text.lastIndexOf('/') + 1);
            return !name.isEmpty() && !name.startsWith(".");
        }
    }

    /** Once every view of ensureClosedThen is closed, the waiting job runs; a cancelled close runs nothing. */
    static final class ClosedAllCallback implements Completion {
        private final FloatMainApplication owner;
        private final Component parent;
        private final Runnable callback;

        ClosedAllCallback(final FloatMainApplication owner, final Component parent, final Runnable callback) {
            this.owner = owner;
            this.parent = parent;
            this.callback = callback;
        }

        @Override
        public void onComplete() {
            callback.run();
        }

        @Override
        public void onFailure(final Exception error) {
            // A close that was cancelled leaves the rest open, and the job does not run.
        }
    }

    /** Runs the auto-save check (autosaveCheck) every auto-save period, on the main thread. */
    static final class AutoSaver {
        private final FloatMainApplication owner;
        private TimerTask task;

        AutoSaver(final FloatMainApplication owner) {
            this.owner = owner;
        }

        void start() {
            if (task == null) {
                final long period = owner.getAutoSaveDelay();
                task = owner.scheduleAtFixedRate(owner::autosaveCheck, period, period);
            }
        }

        void stop() {
            if (task != null) {
                task.cancel();
                task = null;
            }
        }

    }

    /**
     * The trial state that the licence step reports into each project's tracker. It only holds what
     * update is given: a program that is not licensed, or whose files are flagged, is a demo; a licence
     * whose expiry has passed is expired. Nothing here grants a feature or moves a date.
     */
    static final class DemoState {
        enum TrialState { DEMO, EXPIRED, LICENSED }

        private TrialState trialState = TrialState.DEMO;
        private int trialDays;
        private Set trialOptions = Collections.emptySet();
        private boolean serverCheckPending;

        void update(final MergedProperties props, final boolean needsServerCheck, final boolean licensed, final boolean fileFlags) {
            serverCheckPending = needsServerCheck;
            final long left = props.getExpiry() - System.currentTimeMillis();
            trialDays = left > 0 ? (int) ((left + 86399999L) / 86400000L) : 0;
            if (!licensed || fileFlags) {
                trialState = TrialState.DEMO;
            } else if (left <= 0) {
                trialState = TrialState.EXPIRED;
            } else {
                trialState = TrialState.LICENSED;
            }
            // Only a licence in force keeps its feature set; a demo or an expired licence has none.
            trialOptions = trialState == TrialState.LICENSED ? props.getFeatureSet() : Collections.emptySet();
        }

        TrialState getTrialState() {
            return trialState;
        }

        int getTrialDays() {
            return trialDays;
        }

        Set getTrialOptions() {
            return trialOptions;
        }

        boolean isServerCheckPending() {
            return serverCheckPending;
        }
    }

    /** Whether the program is registered (licensed), as a value; unregistered until set. */
    static final class LicenseState {
        private final BooleanSetting2 registered = new BooleanSetting2(false);

        Listenable registeredProperty() {
            return registered;
        }

        void setRegistered(final boolean value) {
            registered.setBoolValue(value);
        }
    }

    /**
     * The activation's life-cycle hooks, as the activation manager's listener: start and stop resume
     * and suspend its checks, a reset drops the activation, a release stops its refresh thread.
     */
    static final class SelectionModelImpl implements LifecycleCallbacks {
        private final FloatMainApplication owner;

        SelectionModelImpl(final FloatMainApplication owner) {
            this.owner = owner;
        }

        @Override
        public void onStart() {
            owner.activationManager.resume();
        }

        @Override
        public void onStop() {
            owner.activationManager.suspend();
        }

        @Override
        public void onReset() {
            owner.activationManager.resetActivation();
        }

        @Override
        public void onRelease() {
            owner.activationManager.stopRefreshThread();
        }
    }

    /** The application's session: the application and whether it runs headless. */
    static final class ApplicationSession {
        private final FloatMainApplication owner;
        private final boolean headless;

        ApplicationSession(final FloatMainApplication owner, final boolean headless) {
            this.owner = owner;
            this.headless = headless;
        }

        boolean isHeadless() {
            return headless;
        }
    }

    /** The application's life cycle: started once the start has finished (awaitReady). */
    static final class AppLifecycle {
        private final FloatMainApplication owner;

        AppLifecycle(final FloatMainApplication owner) {
            this.owner = owner;
        }

        boolean isStarted() {
            return owner.readyLatch.getCount() == 0;
        }
    }

    /** The application's status: busy (quitting) or not, as the flag it is made with says. */
    static final class ApplicationStatus {
        private final FloatMainApplication owner;
        private boolean busy;

        ApplicationStatus(final FloatMainApplication owner, final boolean busy) {
            this.owner = owner;
            this.busy = busy;
        }

        boolean isBusy() {
            return busy || owner.busy;
        }
    }

    /** The application as the projects' callbacks. */
    static final class ApplicationProjectCallbacks implements unnamed.ProjectCallbacks {
        private final FloatMainApplication owner;

        ApplicationProjectCallbacks(final FloatMainApplication owner) {
            this.owner = owner;
        }
    }

    /** The editing settings that new edits of every document follow: the time grid. */
    private final EditSettings documentSettings = new EditSettings(this);
    /** Whether a project document is open (cleared when the last one closes). */
    private boolean hasOpenDocument;

    /**
     * A view of the project at the slot, for the host it is opened in (the host's project options
     * when it has them, else the application's), with the project marked ready once the view is built.
     */
    private ProjectController saveDocumentOf(final Prj document, final DocumentViewSettings settings,
            final DocumentHost parent, final int index, final Set facets) {
        final ProjectOptions options = parent instanceof ProjectOptions ? (ProjectOptions) parent : this;
        final ResultCallback view = createDocumentView(document, settings, options, index, facets);
        return view != null ? new ProjectController(this, document, null) : null;
    }

    /** Opens a view of a project read from its file and tells the callback (ProjectLoader.load). */
    void openLoadedProject(final LoadedProject loaded, final DocumentHost parent, final int index,
            final Set channels, final Callback2 callback) {
        final Prj document = loaded.getProject();
        final DocumentViewSettings settings = loaded.getViewSettings() != null ? loaded.getViewSettings()
                : DocumentViewSettings.createDefault();
        final ProjectOptions options = parent instanceof ProjectOptions ? (ProjectOptions) parent : this;
        final ResultCallback view = createDocumentView(document, settings, options, index, channels);
        if (view == null) {
            if (callback != null) {
                callback.onError("Cannot open document while quitting");
            }
            return;
        }
        document.setReady(true);
        onProjectOpened(document);
        if (callback != null) {
            callback.onResult(view);
        }
    }

    /**
     * Makes the group of the session's components (the engine connection, the media cache, the
     * project view state), which startSession and the component steps add to.
     */
    private void createSessionManager() {
        if (components == null) {
            components = new SessionComponents();
        }
    }

    /** The session's components, in the order they were added. */
    static final class SessionComponents implements ComponentGroup {
        private final List items = new ArrayList();

        @Override
        public void add(final Object component) {
            assert Assert.check(component != null);
            items.add(component);
        }

        List getItems() {
            return Collections.unmodifiableList(items);
        }
    }

    /** The application is the context that waiting document work is handed. */
    public ApplicationContext getApplicationContext() {
        return this;
    }

    Object getMainContext() {
        return this;
    }

    /**
     * Copies the application's other log files (those beside the main log, which the report already
     * holds, and the engine log, which is copied after) into the crash report.
     */
    private void attachApplicationLogs(final CacheFile report) throws IOException {
        final File[] logs = DrarovanStudioMain.getLogDirectory().listFiles();
        if (logs == null) {
            return;
        }
        for (final File log : logs) {
            if (log.isFile() && log.getName().endsWith(".log") && !log.equals(DrarovanStudioMain.LOG_FILE)
                    && !log.equals(getEngineLogFile())) {
                CacheFile.forFile(log).copyTo(report.getEntry(log.getName()));
            }
        }
    }

    /** Writes what the application runs as (name, engine, platform, locale, open projects) into the report. */
    private void attachSystemInfo(final CacheFile report) throws IOException {
        final String text = "application: " + getApplicationName() + "\nengine: " + getEngineLabel()
                + "\nplatform: " + getPlatformName() + "\nlocale: " + getLocale()
                + "\nopen projects: " + documentViews.size() + "\n";
        try (OutputStream out = report.getEntry("application.txt").openOutputStream()) {
            out.write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    EditSettings getDocumentSettings() {
        return documentSettings;
    }

    void setHasOpenDocument(final boolean open) {
        hasOpenDocument = open;
    }

    boolean hasOpenDocument() {
        return hasOpenDocument;
    }

    /** The view of the focused window of the active window set; null when no window has the focus. */
    AbstractDocumentView getFocusedDocumentView() {
        final MainWindow window = activeDocument3 != null ? activeDocument3.getFocusedWindow() : null;
        return window != null ? window.getCurrentProject() : null;
    }

    /**
     * Inserts the device into the device chain of the track at trackIndex of the focused project,
     * at slotIndex (after the last device when the chain is shorter).
     */
    void insertDevice(final com.drarovan.flt.document.core.master.device.Device device, final int trackIndex,
            final int slotIndex) {
        final AbstractDocumentView view = getFocusedDocumentView();
        final Project project = view != null ? view.getProject() : null;
        if (project == null || trackIndex < 0 || trackIndex >= project.getTracks(false).size()) {
            return;
        }
        final Track2 track = (Track2) project.getTracks(false).get(trackIndex);
        final List devices = new ArrayList(track.getDeviceChain().getDevices());
        devices.add(Math.max(0, Math.min(slotIndex, devices.size())), device);
        track.getDeviceChain().setDevices(devices);
    }

    /** The editing settings of the documents: the grid they snap to. */
    static final class EditSettings {
        private final GridState grid;

        EditSettings(final FloatMainApplication owner) {
            grid = new GridState(owner);
        }

        GridState getGridSettings() {
            return grid;
        }
    }

    /** The grid resolutions, coarsest last (their beat lengths are in getGridResolutionInBeats). */
    enum GridResolution { OFF, THIRTYSECOND, SIXTEENTH, EIGHT, QUARTER }

    /**
     * The time grid: snapping (the general preference), adaptive or fixed, its resolution and
     * triplet spacing, and the warp mode new audio gets.
     */
    static final class GridState {
        private final FloatMainApplication owner;
        private boolean adaptive = true;
        private boolean triplet;
        private GridResolution resolution = GridResolution.SIXTEENTH;
        private WarpMode warpMode = WarpMode.STRETCH;

        GridState(final FloatMainApplication owner) {
            this.owner = owner;
        }

        boolean isSnapEnabled() {
            return owner.preferences != null && owner.preferences.getGeneralSettings().isSnapEnabled();
        }

        boolean isAdaptive() {
            return adaptive;
        }

        void setAdaptive(final boolean adaptive) {
            this.adaptive = adaptive;
        }

        boolean isTripletEnabled() {
            return triplet;
        }

        void setTripletEnabled(final boolean triplet) {
            this.triplet = triplet;
        }

        GridResolution getGridResolution() {
            return resolution;
        }

        void setGridResolution(final GridResolution resolution) {
            this.resolution = resolution;
        }

        /**
         * The warp mode of new audio with the given tempo (0 when it has none) that follows the
         * project's tempo when follow is set: audio without a tempo, or that does not follow, plays raw.
         */
        WarpMode getWarpMode(final double tempo, final boolean follow) {
            return tempo > 0 && follow ? warpMode : WarpMode.RAW;
        }

        void setWarpMode(final WarpMode warpMode) {
            this.warpMode = warpMode;
        }
    }

    /**
     * Makes a new project from a template (createFromTemplateFile): off the main thread the template's
     * folder is copied into a new temporary project folder and read from there; the copy opens as an
     * untitled project, so saving it asks for a name and the template stays as it was.
     */
    static final class TemplateCopyTask {
        private final FloatMainApplication owner;
        private final DocumentHost parent;
        private final Set channels;
        private final File templateFile;
        private final Callback2 openView;

        TemplateCopyTask(final FloatMainApplication owner, final DocumentHost parent, final Set channels,
                final File templateFile, final Callback2 openView) {
            this.owner = owner;
            this.parent = parent;
            this.channels = channels;
            this.templateFile = templateFile;
            this.openView = openView;
        }

        void start() {
            final Thread thread = new Thread(this::copyAndLoad, "Template " + templateFile.getName());
            thread.setDaemon(true);
            thread.start();
        }

        private void copyAndLoad() {
            try {
                final File source = templateFile.isDirectory() ? templateFile
                        : (PackageDirs.findPackageDir(templateFile) != null ? PackageDirs.findPackageDir(templateFile)
                                : templateFile.getParentFile());
                final String projectName = templateFile.isDirectory() ? "template.bwproject" : templateFile.getName();
                final File target = new File(owner.tempProjectsDir(), UUID.randomUUID().toString());
                try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(source.toPath())) {
                    for (final java.nio.file.Path path : (Iterable<java.nio.file.Path>) paths::iterator) {
                        final java.nio.file.Path copy = target.toPath().resolve(source.toPath().relativize(path).toString());
                        if (Files.isDirectory(path)) {
                            Files.createDirectories(copy);
                        } else {
                            Files.copy(path, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                final LoadedProject loaded = owner.loadProjectFile(new File(target, projectName));
                loaded.getProject().setUntitled(true);
                owner.invokeOnUiThread(() -> owner.openLoadedProject(loaded, parent, owner.getProjects().size(), channels, openView));
            } catch (final Exception e) {
                owner.invokeOnUiThread(() -> {
                    if (openView != null) {
                        openView.onError(e);
                    }
                });
            }
        }
    }

    /**
     * New project from a template the user picks: a dialog over the templates folder, then the chosen
     * template opens as a new project (createFromTemplateFile); a cancelled dialog makes nothing.
     */
    static final class CreateFromTemplateTask {
        private final FloatMainApplication owner;
        private final DocumentHost parent;
        private final Set channels;
        private final Component location;

        CreateFromTemplateTask(final FloatMainApplication owner, final DocumentHost parent, final Set channels,
                final Component location) {
            this.owner = owner;
            this.parent = parent;
            this.channels = channels;
            this.location = location;
        }

        void start(final Component window) {
            final FileDialog dialog = (window != null ? window : owner.getExportTarget()).createFileDialog();
            dialog.setTitle("New Project from Template");
            dialog.setFileKind(TemplateFileKind.getDefault());
            dialog.setDirectory(owner.getLibraryTemplatesDir());
            dialog.setCompletionHandler(result -> {
                if (!dialog.isCancelled() && dialog.getSelectedFile() != null) {
                    owner.createFromTemplateFile(parent, channels, dialog.getSelectedFile(), location);
                }
            });
            dialog.open();
        }
    }

    private static UnsupportedOperationException unmapped(final String name) {
        return new UnsupportedOperationException(name + "(): no line calls it, and which of the application's methods it stood for can't be told");
    }

    /**
     * The localization of a module of a registry: its texts for the application's locale, read from
     * the core content. A module whose texts cannot be read is shown without localization.
     */
    private DisplayResolver createDisplayResolver(final ModuleElement element) {
        try {
            return ((unnamed.Module) element).createLocalization(getLocale(), builtInFiles);
        } catch (IOException e) {
            Assert.logger.error(e);
            return unnamed.TextResolver.NONE;
        }
    }

    private Preferences.EditorPrefs editorPrefs;
    private Object appliedEngineSettings;

    /** A change event of a window's widget tree reaches the application: the window is told it is active. */
    private void handleChange(final ChangeEvent event) {
        event.notifyActivated();
    }

    /**
     * Shows the report of the application's last crash in a crash report dialog over the parent, on
     * the UI thread.
     */
    private void showCrashDialog(final Component parent, final String title, final String messageKey, final FilePath report,
            final Completion completion) {
        runOnUiThread(() -> CrashReportDialog.create(title, messageKey, CacheFile.forFile(report.toFile()), completion).show(parent));
    }

    /** The settings the controller scripts run with: the controller preferences. */
    private Object getScriptSettings() {
        return getPreferences().getControllerPreferences();
    }

    /** Takes over the preferences of the editors. */
    private void applyEditorPrefs(final Preferences.EditorPrefs prefs) {
        assert Assert.check(prefs != null);
        this.editorPrefs = prefs;
    }

    /** Takes over the engine settings of the preferences; none are kept before an engine ran. */
    private void applyEngineSettings(final Object settings) {
        this.appliedEngineSettings = settings;
    }

    /** Applies the preferences again after they changed. */
    void applyPreferences(final Preferences prefs) {
        applyEditorPrefs(prefs.getEditorPrefs());
        applyEngineSettings(prefs.getEngineSettings());
    }

    /**
     * Writes the ids of the installed packages ("vendor/name/version") into a file, one a line, in
     * the background; a file that cannot be written is reported to the user over the component.
     */
    static final class PackageSaveTask extends unnamed.Task {
        private final Component component;
        private final PackageManager manager;
        private final File file;

        PackageSaveTask(final Component component, final PackageManager manager, final File file) {
            super(getInstance5(), "Save packages to " + file.getName());
            this.component = component;
            this.manager = manager;
            this.file = file;
        }

        @Override
        public void run() {
            try (java.io.PrintWriter out = new java.io.PrintWriter(file, "UTF-8")) {
                for (final Object item : manager.getInstalledPackages().getItems()) {
                    out.println(((com.drarovan.flt.packaging.manager.PackageEntry) item).getIconId());
                }
            } catch (final IOException e) {
                Assert.log.warn("Could not save the packages to " + file, e);
                StudioApplication.getInstance().showMessage(component, "packages.save_failed", new Object[] {file.getPath()});
            }
        }
    }

    /** The application's windows that are active, in window order. */
    private List activeChangeEvents() {
        final List windows = new ArrayList();
        if (activeDocument3 != null) {
            for (int i = 0; i < activeDocument3.count(); i++) {
                final MainWindow window = activeDocument3.get(i);
                if (window.isActive()) {
                    windows.add(window);
                }
            }
        }
        return windows;
    }

    /** The catalogue of the VST2 plug-ins, by plug-in id. */
    private Vst2MetadataStore getDeviceCatalog() {
        return PluginMetadataRegistry.getVst2Metadata();
    }

    /** The catalogue of the VST3 plug-ins, by class id. */
    private PluginLibrary getPresetCatalog() {
        return PluginMetadataRegistry.getVst3Metadata();
    }

    /** The application's main frame: the window its menus and dialogs open over. */
    public AppWindow getMainFrame() {
        return getExportTarget();
    }

    /** The server's clients learn the application's locale from its locale service. */
    private void sendLocaleInfo() {
        this.server.addService(new LocaleService(getLocale()));
    }

    /** The server's service that tells a client the locale the application runs in. */
    static final class LocaleService {
        private final java.util.Locale locale;

        LocaleService(final java.util.Locale locale) {
            this.locale = locale;
        }

        java.util.Locale getLocale() {
            return locale;
        }

        @Override
        public String toString() {
            return "locale";
        }
    }

    /** The start screen, shown while the dashboard is open. */
    private final StartScreen startScreen = new StartScreen() {
    };

    /** The screen shown now: the start screen while the dashboard is open, else the active view (null for none). */
    public Object getCurrentScreen() {
        if (this.audioEngineLink.getBoolValue()) {
            return startScreen;
        }
        return this.activeDocument3 != null ? this.activeDocument3.getActiveView() : null;
    }

    /**
     * Whether recording is allowed: the licence holds, no file flags are set and the licence does
     * not restrict recording (as applyExportSettings restricts each project).
     */
    public boolean isRecordingEnabled() {
        final MergedProperties props = this.activationManager != null
            ? (MergedProperties) this.activationManager.getReportProperty().getValue() : null;
        return props != null && !fileFlags.getBoolValue() && activationManager.getLicenseProperty().getBoolValue()
            && !props.isRecordingRestricted();
    }

    private final SessionItems sessionItems = new SessionItems();

    /** The items the engine sessions show, such as instrument windows. */
    public SessionItems getSessionItems() {
        return sessionItems;
    }

    /** The items the engine sessions show, as one list value. */
    public static final class SessionItems {
        private final unnamed.ValueCell items = new unnamed.ValueCell(new ArrayList());

        /** The list of the items; a change sets a new list. */
        public unnamed.ValueCell getItems() {
            return items;
        }
    }

    private final PluginService pluginService = new PluginService();

    /** The application's plug-in service. */
    PluginService getPluginService() {
        return pluginService;
    }

    /** The plug-in service: its cache is the plug-in metadata that the registry keeps. */
    static final class PluginService {
        private final PluginCache cache = new PluginCache();

        PluginCache getCache() {
            return cache;
        }
    }

    /** The plug-in metadata cache, usable once the registry is initialized. */
    static final class PluginCache {
        boolean isUsable() {
            return PluginMetadataRegistry.isAvailable();
        }

        /** Whether the cache knows the plug-in of the device under its name. */
        boolean isKnown(final com.drarovan.flt.device.DeviceRef ref, final String name, final String tooltip) {
            return isUsable() && PluginMetadataRegistry.resolveMetadataByName(name, ref) != null;
        }
    }

    /** The view managers of the device editors, one for each main window (resolveViewContext). */
    private final Map<MainWindow, unnamed.ObjectViewManager> windowViewManagers = new HashMap<>();

    /**
     * The view manager that a device editor opened from the component shows its views under: the
     * one of the main window holding the component, made when that window first asks for it. A
     * component outside any main window gets the application-wide one.
     */
    private unnamed.ObjectViewManager resolveViewContext(final Component component, final DeviceEditor editor) {
        final MainWindow window = MainWindow.fromPanel(component);
        if (window == null) {
            return AppResolver.INSTANCE41;
        }
        return windowViewManagers.computeIfAbsent(window, w -> new AppResolver());
    }

    /** The builders of the session projects being attached; each leaves once it is finished. */
    private final java.util.List<SessionBuilder> sessionBuilders = new java.util.ArrayList<>();

    /** Registers the builder of a session's project while the project is attached. */
    public void registerComponent(final SessionBuilder builder)
    {
        assert Assert.check(builder != null);
        sessionBuilders.removeIf(SessionBuilder::isFinished);
        sessionBuilders.add(builder);
    }

    public java.util.List<SessionBuilder> getSessionBuilders()
    {
        sessionBuilders.removeIf(SessionBuilder::isFinished);
        return java.util.Collections.unmodifiableList(sessionBuilders);
    }

    /**
     * The content of a processor's window: the engine-side processing context its host runs in
     * (ProcessorLookup finds it), or null while the host has none.
     */
    private Object createEngineResult(final ProcessorHost host)
    {
        return com.drarovan.ramona.core.ProcessorLookup.forHost(host);
    }

    /** The colour decision list device colours are looked up in: the application's theme. */
    private CdlProvider getCdlFactory()
    {
        return getTheme();
    }
}
