package com.drarovan.flt.app;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.file.MetaDataValueException;
import com.drarovan.flt.app.testing.DrarovanApplication;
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
import com.drarovan.flt.document.file.LocalFileLocation;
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

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import unnamed.GlobalSettings;
import unnamed.MetadataLoader;
import unnamed.TaskHandle;
import unnamed.DeviceStateCapture;
import unnamed.PresetCollection;
import unnamed.PlatformUtils;
import unnamed.AbstractDocumentView;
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
import unnamed.PluginMetadataRegistry;
import unnamed.PeriodicTask;
import unnamed.MainWindow;
import unnamed.ChainSlots;
import unnamed.PresetMetadata;
import unnamed.VersionedHeader;
import unnamed.NamedHeader;
import unnamed.BaseHeader;
import unnamed.ActivationHeader;
import unnamed.DisplayHost;
import unnamed.Component;
import unnamed.DeviceState;
import unnamed.ProcessorWindowLauncher;
import unnamed.Assert;
import unnamed.KeyCode;
import unnamed.KeyCodes;
import unnamed.InputModifiers;
import unnamed.PresetSourceView;
import unnamed.CommandTarget;
import unnamed.ClipSourceTypeHolder;
import unnamed.AppHost;
import unnamed.Notification;
import unnamed.DeviceType;
import unnamed.TaskProgressDialog;
import unnamed.ProjectHost;
import unnamed.PresetSource;
import unnamed.FileLoadCallback;
import unnamed.LayoutMetrics;
import unnamed.ClipRegistry;
import unnamed.ProjectOptions;
import unnamed.ProjectListener;
import unnamed.ProjectManager;
import unnamed.ActivationListener;
import unnamed.DeviceChangeNotifier;
import unnamed.DevicePresetData;
import unnamed.Vst2PresetFileType;
import unnamed.UheFilePresetType;
import unnamed.ClipEditorBase;
import unnamed.CacheFile;
import unnamed.StyleSet;
import unnamed.FileType2;
import unnamed.CommandView;
import unnamed.PaintTarget;
import unnamed.ObservableList;
import unnamed.CrashReportHandler;
import unnamed.CommandTargetImpl;
import unnamed.StyleSets;
import unnamed.PresetSourceBase;
import unnamed.ContentLibrary;

public class FloatMainApplication extends StudioApplication implements AppHost, DrarovanApplication, ProjectHost, ProjectOptions, ProjectListener, ActivationListener
{
    private final Color2 audioEngineLink = new Color2(this, false);

    private int activeDepth;

    private final ObservableList projectList = new ObservableList();

    private ChainSlots activeDocument3;

    private final ClipRegistry clipRegistry = new ClipRegistry(this, 5);

    private final MetadataLoader idleQueue = new MetadataLoader(this, 5);

    private final PeriodicTask autosaveTask2 = new PeriodicTask(this, 1, 30000L);

    /**
     * One static timer is shared by every instance. A default java.util.Timer runs on a non-daemon
     * thread, which keeps the JVM alive until the timer is cancelled.
     */
    private static final Timer documentTimer = new Timer();

    private ProjectManager fileWatcher;

    private ContentLibrary contentLibrary;

    private DeviceSettings deviceSettings;

    private final EngineProcess appMenu = new EngineProcess(this);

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
            final PresetCollection collection)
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
            else if (fileType == UheFilePresetType.instance())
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
        final long handle = window.getNativeWindow().getHandle();

        final ScreenInfo screen = window.getPlatformWindow().getCurrentScreen();
        assert Assert.isTrue(screen != null);

        return new WindowInfo(handle, toWindowRect(screen));
    }

    @Override
    public LayoutMetrics getScreenMetricsAt(final int x, final int y)
    {
        // Returns null for a point that lies on no screen.
        final ScreenInfo screen = getWindowingSystem().getDisplay().getScreenAt(x, y);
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
            modifiers = modifiers.with(keys.getPlatformModifier());
        }

        return keys.formatShortcut(keyCode, modifiers);
    }

    public GlobalSettings getGlobalSettings()
    {
        return GlobalSettings.current().getValue();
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
}
