package com.drarovan.flt.prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.SerialFormat;
import com.drarovan.base.serial.json.JsonSerialFormat;

import com.drarovan.flt.app.ResultCallback;
import com.drarovan.flt.document.core.iface.Document;

import unnamed.AbstractSetting;
import unnamed.CacheFile;
import unnamed.ChangeListener;
import unnamed.DocumentRewriter;
import unnamed.SettingsListener;
import unnamed.EngineConfiguration;
import unnamed.TrackContainer;
import unnamed.TrackList;

/**
 * The application's preferences: its sections of settings, the recent documents and the state
 * kept between runs. They are stored in the application's preferences file, a document of the
 * preferences module ({@link PrefsModule}) in the serial format, which {@link PrefsLoader} reads
 * back; each stored value is a property named by its key.
 */
public class Preferences implements DeviceType {

    /** The format preferences files are written and read in. */
    static final SerialFormat FORMAT = JsonSerialFormat.getStrictFormat();
    private static final int MAX_RECENT = 20;

    private final List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();
    private final List<RecentDocument> recentDocuments = new ArrayList<RecentDocument>();
    private final List<Object> trackSources = new ArrayList<Object>();
    private final List<TrackList> trackLists = new ArrayList<TrackList>();
    private final GeneralSettings generalSettings = new GeneralSettings();
    private final UpdateSettings updateSettings = new UpdateSettings();
    private final LauncherSettings launcherSettings = new LauncherSettings();
    private final AudioSettings audioSettings = new AudioSettings();
    private final DeviceSlotStore deviceSlots = DeviceSlotStore.create();
    private final PrefsSection section = new PrefsSection();
    private final NewProjectSettings newProjectSettings = new NewProjectSettings();
    private final TemplateSettings projectTemplate = new TemplateSettings(newProjectSettings);
    private PathConfig pathConfig = new PathConfig(System.getProperty("user.home"), System.getProperty("user.home"),
            System.getProperty("user.home"));
    private Object engineSettings;
    private DevicePreferences devicePreferences;
    private ToolbarPreferences toolbarPreferences;
    private AppPreferences appPreferences;
    private unnamed.ColorSettings colorSettings;
    private final com.drarovan.ramona.core.BooleanValue hideComputerKeyboardButton =
        new com.drarovan.ramona.core.BooleanValue(false);
    private ResultCallback activeDocument;
    private String localeTag = "";
    private String installedPackagesLocation;
    private String packsLocation;
    private final BrowserSettings browserSettings = new BrowserSettings();
    private final EditorPrefs editorPrefs = new EditorPrefs();
    private final PresetLibrary presetLibrary = new PresetLibrary();
    private final Usage usage = new Usage();
    private final Map<String, Object> states = new LinkedHashMap<String, Object>();
    private final ViewSettings viewSettings = new ViewSettings();
    private final DisplaySettings displaySettings = new DisplaySettings();
    private final Appearance appearance = new Appearance();
    private final AudioPreferences audioPreferences = new AudioPreferences();
    private final FileSettings fileSettings = new FileSettings();
    private final ProjectInfoRegistry projectInfoRegistry = new ProjectInfoRegistry();
    private final ShortcutSettings shortcuts = new ShortcutSettings();
    private final LocationList locations = new LocationList();
    private SyncSettings syncSettings;
    private SyncPreferences syncPreferences;
    private boolean loaded;
    private boolean active = true;
    private boolean autoDetect = true;
    private boolean dithering = true;

    protected Preferences() {
        // The controller set-up belongs to the application, which runs the service that finds the controllers.
        if (unnamed.AppContext.getInstance() instanceof DeviceOwner)
            deviceSlots.attach((DeviceOwner) unnamed.AppContext.getInstance());
        // What a preference page changes is saved at once.
        for (final AbstractSetting setting : boundSettings().values())
            setting.addListener(event -> save(false));
        audioSettings.getDeviceSettings().addListener(event -> save(false));
        deviceSlots.addSlotListener(() -> save(false));
        deviceSlots.getToggle().addListener(event -> save(false));
    }

    /** The drivers (by id) of the controllers the file named, until they are set up again; then null. */
    private List<String> storedControllers = new ArrayList<String>();

    /** Sets up the controllers the preferences file named again, once the application knows its drivers. */
    public void restoreControllers() {
        final List<String> ids = storedControllers;
        storedControllers = null;
        for (final String id : ids) {
            final unnamed.DriverDefinition driver = deviceSlots.getOwner().getDeviceService().findDriver(id);
            if (driver != null)
                deviceSlots.addSlot(driver);
        }
    }

    /** The shared state kept under the key, made with the creator when first asked for. */
    public Object getState(final String key, final java.util.function.Supplier<Object> creator) {
        return states.computeIfAbsent(key, k -> creator.get());
    }

    /** Preferences with every setting at its default. */
    public static Preferences createDefault() {
        return new Preferences();
    }

    /** The file the preferences are saved to; null while the application has named none. */
    private File file;

    /** Sets the file the preferences are saved to: the application's preferences file. */
    public void setFile(final File file) {
        this.file = file;
    }

    /**
     * Takes the values that a preferences document holds; the values it lacks keep their defaults. A
     * setting's value that can't be read refuses the document, as a malformed one is.
     */
    void read(final DocumentRewriter document) throws CannotConvertTypeException {
        final Properties props = new Properties();
        for (final Object property : document.getProperties()) {
            final unnamed.SerialValue value = (unnamed.SerialValue) property;
            props.setProperty(value.getKey().getKey(), String.valueOf(value.getValue()));
        }
        localeTag = props.getProperty("language", localeTag);
        installedPackagesLocation = props.getProperty("packages.installed", installedPackagesLocation);
        packsLocation = props.getProperty("packages.packs", packsLocation);
        usage.count = toNumber("usage.count", props.getProperty("usage.count", "0")).intValue();
        appearance.current = props.getProperty("appearance", appearance.current);
        fileSettings.revealEnabled = toSwitch("files.reveal", props.getProperty("files.reveal", "true"));
        viewSettings.zoom = toNumber("view.zoom", props.getProperty("view.zoom", "1.0"));
        auditionEnabled = toSwitch("editor.audition", props.getProperty("editor.audition", "true"));
        displaySettings.meterType = DisplaySettings.parse(props.getProperty("display.meter_type"));
        projectInfoRegistry.read(props);
        shortcuts.read(props);
        for (final Map.Entry<String, AbstractSetting> setting : boundSettings().entrySet()) {
            final String text = props.getProperty(setting.getKey());
            final Object value = text != null ? decode(setting.getKey(), text, setting.getValue()) : null;
            if (value != null)
                setting.getValue().setValue(value);
        }
        final String template = props.getProperty("template.path", "");
        if (!template.isEmpty())
            newProjectSettings.setTemplateFile(new File(template));
        deviceSlots.getToggle().set(toSwitch("controllers.takeover", props.getProperty("controllers.takeover", "false")));
        for (final String id : props.getProperty("controllers", "").split(","))
            if (!id.isEmpty())
                storedControllers.add(id);
        if (props.getProperty("audio.backend.id") != null)
            audioSettings.getDeviceSettings().setBackend(
                    new AudioBackend(props.getProperty("audio.backend.id"), props.getProperty("audio.backend.name")));
        recentDocuments.clear();
        for (int i = 0; props.getProperty("recent." + i) != null; i++)
            recentDocuments.add(new RecentDocument(CacheFile.fromFile(new File(props.getProperty("recent." + i)))));
    }

    /** Counts this use of the application, once for each start that reads the preferences. */
    public void ensureLoaded() {
        if (loaded)
            return;
        loaded = true;
        // Each start reads the preferences once, so this counts the uses of the application.
        usage.count++;
    }

    /** Gets the preferences ready for use. */
    public void prepare() {
        ensureLoaded();
    }

    /**
     * Writes the stored state to the preferences file; unless forced, only while the preferences
     * are active.
     */
    public void save(final boolean force) {
        if ((!active && !force) || file == null)
            return;
        final Properties props = new Properties();
        props.setProperty("language", localeTag);
        if (installedPackagesLocation != null)
            props.setProperty("packages.installed", installedPackagesLocation);
        if (packsLocation != null)
            props.setProperty("packages.packs", packsLocation);
        props.setProperty("usage.count", Integer.toString(usage.count));
        props.setProperty("appearance", appearance.current);
        props.setProperty("files.reveal", Boolean.toString(fileSettings.revealEnabled));
        props.setProperty("view.zoom", Double.toString(viewSettings.zoom));
        props.setProperty("editor.audition", Boolean.toString(auditionEnabled));
        props.setProperty("display.meter_type", displaySettings.meterType.name());
        projectInfoRegistry.write(props);
        shortcuts.write(props);
        for (final Map.Entry<String, AbstractSetting> setting : boundSettings().entrySet())
            if (setting.getValue().getValue() != null)
                props.setProperty(setting.getKey(), encode(setting.getValue().getValue()));
        props.setProperty("template.path", projectTemplate.getTemplatePath());
        final AudioBackend backend = audioSettings.getDeviceSettings().getBackend();
        if (backend != null) {
            props.setProperty("audio.backend.id", backend.getIdentifier());
            props.setProperty("audio.backend.name", backend.getName());
        }
        final List<String> controllers = storedControllers != null ? storedControllers : new ArrayList<String>();
        if (storedControllers == null)
            for (final ProfileDevice profile : deviceSlots.getProfiles())
                controllers.add(String.valueOf(profile.getType()));
        props.setProperty("controllers", String.join(",", controllers));
        props.setProperty("controllers.takeover", Boolean.toString(deviceSlots.getToggle().get()));
        for (int i = 0; i < recentDocuments.size(); i++)
            props.setProperty("recent." + i, recentDocuments.get(i).getLocation().getFile().getAbsolutePath());
        final DocumentRewriter document = new DocumentRewriter(new NameToken(PrefsModule.PREFERENCES));
        for (final String key : new TreeSet<String>(props.stringPropertyNames()))
            document.setString(new KeyToken(key), props.getProperty(key));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file); DocumentWriter writer = FORMAT.createWriter(out)) {
            document.write(writer);
        } catch (IOException e) {
            // the preferences stay in memory and are written on the next save
        }
    }

    /**
     * The settings that the preference pages bind, by the key they are stored under: those of the
     * behaviour page (general settings and the new-project template), of the user interface page and
     * of the synchronization page.
     */
    private Map<String, AbstractSetting> boundSettings() {
        final Map<String, AbstractSetting> settings = new LinkedHashMap<String, AbstractSetting>();
        settings.put("general.startup_action", generalSettings.startupAction());
        settings.put("general.new_track_volume", generalSettings.newTrackVolume());
        settings.put("general.auto_show_plugin_windows", generalSettings.autoShowPluginWindows());
        settings.put("general.auto_fade_on_split", generalSettings.autoFadeOnSplit());
        settings.put("general.auto_fade_length", generalSettings.autoFadeLength());
        settings.put("general.select_tracks_on_arranger_clip_selection", generalSettings.selectTracksOnArrangerClipSelection());
        settings.put("general.select_tracks_on_launcher_clip_selection", generalSettings.selectTracksOnLauncherClipSelection());
        settings.put("general.update_play_start_from_selection", generalSettings.updatePlayStartFromSelection());
        settings.put("general.bounce_bit_depth", generalSettings.bounceBitDepth());
        settings.put("general.long_stretch_mode", generalSettings.longStretchMode());
        settings.put("general.short_stretch_mode", generalSettings.shortStretchMode());
        settings.put("general.internal_stretch_mode", generalSettings.internalStretchMode());
        settings.put("template.use", projectTemplate.useTemplate());
        settings.put("interface.meter_mode", getAppPreferences().getMeterMode());
        settings.put("interface.playhead_follow_mode", getAppPreferences().getPlayheadFollowMode());
        settings.put("interface.show_loop_region", getAppPreferences().getShowLoopRegion());
        settings.put("interface.absolute_mouse_mode", getAppPreferences().isAbsoluteMouseMode());
        settings.put("interface.reverse_zoom_direction", getAppPreferences().isReverseZoomDirection());
        settings.put("interface.use_pen_as_mouse", getAppPreferences().isUsePenAsMouse());
        settings.put("interface.midtones", (AbstractSetting) getColorSettings().getMidtones());
        settings.put("interface.black_level", (AbstractSetting) getColorSettings().getBlackLevel());
        settings.put("sync.method", getSyncSettings().getSyncMethodParam());
        settings.put("sync.offset", getSyncSettings().getOffsetParam());
        settings.put("sync.range", getSyncSettings().getRangeParam());
        settings.put("sync.link", getSyncSettings().getLinkParam());
        return settings;
    }

    /** A setting's value as it is stored: a choice by the id or key it is stored with, else by its name. */
    private static String encode(final Object value) {
        if (value instanceof StartupAction)
            return ((StartupAction) value).getId();
        if (value instanceof PlayheadFollowMode)
            return ((PlayheadFollowMode) value).getKey();
        return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
    }

    /**
     * The text stored under the key as a value of the kind the setting holds (a switch, a number, a
     * choice); text that is none of its kind refuses the document, naming the setting.
     */
    private static Object decode(final String key, final String text, final AbstractSetting setting)
            throws CannotConvertTypeException {
        final Object current = setting.getValue();
        if (current instanceof Boolean)
            return toSwitch(key, text);
        if (current instanceof Double)
            return toNumber(key, text);
        // A stretch mode setting holds no mode until one is chosen.
        final Object[] choices = setting instanceof unnamed.StretchModeSetting ? unnamed.WarpMode.values()
                : ((Enum<?>) current).getDeclaringClass().getEnumConstants();
        for (final Object choice : choices) {
            if (encode(choice).equals(text))
                return choice;
        }
        throw new CannotConvertTypeException(key + " = " + text, "a choice");
    }

    private static Double toNumber(final String key, final String text) throws CannotConvertTypeException {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            throw new CannotConvertTypeException(key + " = " + text, "a number");
        }
    }

    private static Boolean toSwitch(final String key, final String text) throws CannotConvertTypeException {
        if (!"true".equalsIgnoreCase(text) && !"false".equalsIgnoreCase(text))
            throw new CannotConvertTypeException(key + " = " + text, "a switch");
        return Boolean.valueOf(text);
    }

    public void addChangeListener(final ChangeListener listener) {
        changeListeners.add(listener);
    }

    /**
     * Forgets the track sources and lists attached to the preferences, on a display profile switch;
     * what the user chose (the recent documents, the language, the package folders) stays.
     */
    public void clearSettings() {
        clearObjects();
    }

    /** Forgets the track sources and lists attached to the preferences. */
    public void clearObjects() {
        trackSources.clear();
        trackLists.clear();
    }

    public void addTrackSource(final TrackContainer source) {
        trackSources.add(source);
    }

    public void attachTrackSource(final TrackContainer source) {
        if (!trackSources.contains(source))
            trackSources.add(source);
    }

    public void addTrackList(final TrackList list) {
        trackLists.add(list);
    }

    public void attachTrackList(final TrackList list) {
        if (!trackLists.contains(list))
            trackLists.add(list);
    }

    /**
     * Puts the document's file first in the recent list, which keeps at most twenty and each file
     * once; the preferences file keeps the list.
     */
    public void addRecentDocument(final Document document) {
        final File file = document.getLocation().getFile().getAbsoluteFile();
        recentDocuments.removeIf(recent -> recent.getLocation().getFile().getAbsoluteFile().equals(file));
        recentDocuments.add(0, new RecentDocument(CacheFile.fromFile(file)));
        while (recentDocuments.size() > MAX_RECENT)
            recentDocuments.remove(recentDocuments.size() - 1);
    }

    /** The preferences the menus are built from: these. */
    public Preferences getMenuBuilder() {
        return this;
    }

    /** The recent documents, newest first, as the Open Recent menu lists them. */
    public List<RecentDocument> getRecentsSetting() {
        return java.util.Collections.unmodifiableList(recentDocuments);
    }

    public int getRecentProjectCount() {
        return recentDocuments.size();
    }

    public RecentDocument getRecentProject(final int index) {
        return recentDocuments.get(index);
    }

    /** A document of the recent list: where it is stored, which opens it again. */
    public static final class RecentDocument {
        private final CacheFile location;

        RecentDocument(final CacheFile location) {
            this.location = location;
        }

        public CacheFile getLocation() {
            return location;
        }
    }

    public GeneralSettings getGeneralSettings() {
        return generalSettings;
    }

    /** The update settings (the skipped update version). */
    public UpdateSettings getUpdateSettings() {
        return updateSettings;
    }

    /** The clip launcher settings (the launcher's clip filter). */
    public LauncherSettings getLauncherSettings() {
        return launcherSettings;
    }

    public AudioSettings getAudioSettings() {
        return audioSettings;
    }

    /** A fresh audio settings section with the defaults. */
    /** The audio format a display's projects run at: the one the user chose; null while none is chosen. */
    public unnamed.AudioSettings createAudioSettings() {
        return audioPreferences.getSettings();
    }

    public DeviceSlotStore getDeviceSlots() {
        return deviceSlots;
    }

    public DeviceSlotStore getDeviceSlotStore() {
        return deviceSlots;
    }

    /** The controller set-up: the slots of the control surfaces. */
    public DeviceSlotStore getControllerPreferences() {
        return deviceSlots;
    }

    public PrefsSection getSection() {
        return section;
    }

    /** The new-project template, as the preferences page edits it. */
    public TemplateSettings getProjectTemplate() {
        return projectTemplate;
    }

    public NewProjectSettings getNewProjectSettings() {
        return newProjectSettings;
    }

    /** The folders linked as locations of the file browser, in order. */
    public LocationList getLocations() {
        return locations;
    }

    /** The saved window placements, by the key of the container whose windows they place. */
    private final Map<String, SlotPrefs> slotPrefs = new LinkedHashMap<String, SlotPrefs>();

    /** The placements saved for the container's windows in the layout; null when none were saved for that layout. */
    public SlotPrefs getSlotPrefs(final String key, final unnamed.SlotLayout layout) {
        final SlotPrefs prefs = slotPrefs.get(key);
        return prefs != null && java.util.Objects.equals(prefs.getLayout(), layout) ? prefs : null;
    }

    public PathConfig getPathConfig() {
        return pathConfig;
    }

    public void setPathConfig(final PathConfig pathConfig) {
        this.pathConfig = pathConfig;
    }

    /** How the audio engine is run: with the audio settings the user chose. */
    public EngineConfiguration getEngineConfiguration() {
        return audioPreferences;
    }


    public Object getEngineSettings() {
        return engineSettings;
    }

    public DevicePreferences getDevicePreferences() {
        return devicePreferences;
    }


    public String getLocaleTag() {
        return localeTag;
    }

    public void setLanguage(final String tag) {
        this.localeTag = tag != null ? tag : "";
    }

    public String getInstalledPackagesLocation() {
        return installedPackagesLocation != null ? installedPackagesLocation
                : new File(pathConfig.getDataDir(), "Installed Packages").getPath();
    }

    /** The library folder of the factory content, under the installed packages. */
    public unnamed.LibraryLocation getFactoryLibraryDir() {
        return new unnamed.LibraryLocation(new File(getInstalledPackagesLocation(), "Library"), null);
    }

    public String getPacksLocation() {
        return packsLocation != null ? packsLocation : new File(pathConfig.getDocumentsDir(), "Packs").getPath();
    }

    /** Whether the packs folder may be changed: only while no package manager work runs. */
    public unnamed.BooleanSetting2 packsLocationEditable() {
        return packsEditable;
    }

    private final unnamed.BooleanSetting2 packsEditable = new unnamed.BooleanSetting2(true);

    public boolean isAutoDetectEnabled() {
        return autoDetect;
    }

    public boolean isDitheringEnabled() {
        return dithering;
    }

    /** Whether notes are heard when they are played on the editors' keyboards (stored as "editor.audition"). */
    public boolean isAuditionEnabled() {
        return auditionEnabled;
    }

    private boolean auditionEnabled = true;

    /** The preferences of the note editors (their panels, tab and the grid the expression editors snap to). */
    /** The modifier shortcuts of the editors. */
    public ShortcutSettings getShortcuts() {
        return shortcuts;
    }

    public unnamed.EditorPreferences getEditorPreferences() {
        return editorPreferences;
    }

    private final unnamed.EditorPreferences editorPreferences = new unnamed.EditorPreferences();

    public void setActive(final boolean active) {
        this.active = active;
    }

    public void setActiveDocument(final ResultCallback document) {
        this.activeDocument = document;
    }

    public ResultCallback getActiveDocument() {
        return activeDocument;
    }

    /** The session the preferences serve; browser insertions ask it where they come from. */
    private final unnamed.SessionContext sessionContext = new unnamed.SessionContext() {
    };

    public unnamed.SessionContext getSessionContext() {
        return sessionContext;
    }

    public BrowserSettings getBrowserSettings() {
        return browserSettings;
    }

    /** The browser preferences (the browser settings, as the browser views name them). */
    public BrowserSettings getBrowserPreferences() {
        return browserSettings;
    }

    public EditorPrefs getEditorPrefs() {
        return editorPrefs;
    }

    public PresetLibrary getPresetLibrary() {
        return presetLibrary;
    }

    public Usage getUsage() {
        return usage;
    }

    public ViewSettings getViewSettings() {
        return viewSettings;
    }

    public DisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    /** How pointer gestures are read (how long a press is held before it counts as a hold). */
    public InteractionSettings getInteractionSettings() {
        return interactionSettings;
    }

    private final InteractionSettings interactionSettings = new InteractionSettings();

    /** The preferences of pointer interaction. */
    public static final class InteractionSettings {
        /** Half a second, the usual hold before a press counts as held. */
        private long holdTime = 500L;

        /** The milliseconds a press or drag must lie in the past before it counts as finished. */
        public long getHoldTime() {
            return holdTime;
        }

    }

    public Appearance getAppearance() {
        return appearance;
    }

    public AudioPreferences getAudioPreferences() {
        return audioPreferences;
    }

    /** The preferences of single plug-ins (such as stretching a plug-in's window to the DPI). */
    public unnamed.PluginSettings getPluginSettings() {
        return pluginSettings;
    }

    private final unnamed.PluginSettings pluginSettings = new unnamed.PluginSettings();

    public FileSettings getFileSettings() {
        return fileSettings;
    }

    public ProjectInfoRegistry getProjectInfoRegistry() {
        return projectInfoRegistry;
    }

    /** The sync settings; made on first use. */
    public SyncSettings getSyncSettings() {
        if (syncSettings == null)
            syncSettings = new SyncSettings();
        return syncSettings;
    }

    /** The user interface preferences (meters, playhead, mouse, pen); made on first use. */
    public AppPreferences getAppPreferences() {
        if (appPreferences == null)
            appPreferences = new AppPreferences();
        return appPreferences;
    }

    /** The display's contrast settings (midtones and black level); made on first use. */
    public unnamed.ColorSettings getColorSettings() {
        if (colorSettings == null)
            colorSettings = new unnamed.ColorSettings();
        return colorSettings;
    }

    /** The toolbar preferences; made on first use. */
    public ToolbarPreferences getToolbarPreferences() {
        if (toolbarPreferences == null)
            toolbarPreferences = new ToolbarPreferences();
        return toolbarPreferences;
    }

    /** Whether the toolbar hides the button that lets the computer keyboard play notes. */
    public com.drarovan.ramona.core.BooleanProperty hideComputerKeyboardButton() {
        return new com.drarovan.ramona.core.BooleanProperty(this, "hideComputerKeyboardButton");
    }

    /** The sync preferences; made on first use. */
    public SyncPreferences getSyncPreferences() {
        if (syncPreferences == null)
            syncPreferences = new SyncPreferences();
        return syncPreferences;
    }

    /** The entries of the track list attached last; null while none is attached. */
    public TrackList getEntries() {
        return trackLists.isEmpty() ? null : trackLists.get(trackLists.size() - 1);
    }

    /** Settings of the browser: which content its filters show, and who hears their changes. */
    public static final class BrowserSettings {
        private final FilterSettings filterSettings = new FilterSettings();
        private final List<SettingsListener> listeners = new ArrayList<SettingsListener>();
        private final BooleanPreference demoContent = new BooleanPreference(true);
        private final PluginPreferences pluginPreferences = new PluginPreferences();

        public FilterSettings getFilterSettings() {
            return filterSettings;
        }

        /** Whether the browser lists demo content. */
        public unnamed.Setting getDemoContentSetting() {
            return demoContent;
        }

        public PluginPreferences getPluginPreferences() {
            return pluginPreferences;
        }

        public void addListener(final SettingsListener listener) {
            listeners.add(listener);
        }
    }

    /** Whether the arranger's section labels are shown. */
    private final BooleanPreference sectionLabel = new BooleanPreference(true);

    public BooleanPreference getSectionLabelSetting() {
        return sectionLabel;
    }

    private final BooleanPreference groupEntering = new BooleanPreference(true);

    /** Whether a double click on a group track's header enters the group; on by default. */
    public boolean isGroupEnteringEnabled() {
        return groupEntering.isEnabled();
    }

    /** A boolean preference that views bind to and set; listeners hear each change. */
    public static final class BooleanPreference extends unnamed.BooleanSetting2 implements unnamed.Setting {
        public BooleanPreference(final boolean initialValue) {
            super(initialValue);
        }

        /** Whether the preference is on. */
        public boolean isEnabled() {
            return getBoolValue();
        }
    }

    /** The plug-in preferences of the browser. */
    public static final class PluginPreferences {
        private final BooleanPreference redundantPlugins = new BooleanPreference(true);

        /** Whether the browser may filter out redundant plug-ins (the filter's row is enabled by it). */
        public unnamed.Setting getRedundantPluginsSetting() {
            return redundantPlugins;
        }
    }

    /** Which kinds of content the browser shows: factory, package and user content. */
    public static final class FilterSettings {
        private boolean factoryContent = true;
        private boolean packageContent = true;
        private boolean userContent = true;

        public boolean showsFactoryContent() {
            return factoryContent;
        }

        public boolean showsPackageContent() {
            return packageContent;
        }

        public boolean showsUserContent() {
            return userContent;
        }

        public void setShown(final boolean factory, final boolean packages, final boolean user) {
            factoryContent = factory;
            packageContent = packages;
            userContent = user;
        }
    }

    /** Preferences of the editors, applied to the application at start. */
    public static final class EditorPrefs {
    }

    /** The primary and secondary preset collections; either may be missing. */
    public static final class PresetLibrary {
        private PresetCollection primaryCollection;
        private PresetCollection secondaryCollection;

        public PresetCollection getPrimaryCollection() {
            return primaryCollection;
        }


        public PresetCollection getSecondaryCollection() {
            return secondaryCollection;
        }

    }

    /** How often the application was used: each start that reads the preferences counts once. */
    public static final class Usage {
        private int count;

        public int getCount() {
            return count;
        }
    }

    /** The zoom the project views open with; each step in or out changes it by a factor. */
    public static final class ViewSettings implements unnamed.ViewSettings {
        private static final double STEP = 1.25;
        private static final double MIN_ZOOM = 0.25;
        private static final double MAX_ZOOM = 4.0;
        private double zoom = 1.0;

        public double getZoom() {
            return zoom;
        }

        public void increaseZoom() {
            zoom = Math.min(MAX_ZOOM, zoom * STEP);
        }

        public void decreaseZoom() {
            zoom = Math.max(MIN_ZOOM, zoom / STEP);
        }

        /** Zoomed views map positions; at a zoom of 1 view and model agree. */
        @Override
        public boolean isEnabled() {
            return zoom != 1.0;
        }

        /** A view position as a model value: the position unzoomed. */
        @Override
        public double toValue(final double position) {
            return position / zoom;
        }

        /** A model value as a view position: the value zoomed. */
        @Override
        public double fromValue(final double value) {
            return value * zoom;
        }

        /** A model value kept within what the zoom range can show. */
        @Override
        public double clampValue(final double value) {
            return Math.max(toValue(0.0), value);
        }

        @Override
        public unnamed.Color3 createEvent(final unnamed.MappingContext event, final boolean colorFromAnchor, final boolean allowRange) {
            return event.getPalette().getTheme().colorOf(event);
        }

        /** The view mapping has no gradient of its own: the context's colour, flat. */
        @Override
        public void applyEvent(final unnamed.MappingContext event, final com.drarovan.graphics.ColorGradient gradient, final double noteTime,
                final boolean colorFromAnchor, final boolean allowRange) {
            final unnamed.Color3 color = createEvent(event, colorFromAnchor, allowRange);
            gradient.addStop(0.0, color);
            gradient.addStop(1.0, color);
        }
    }

    /** How levels are shown: the scale the level rulers are marked for. */
    public static final class DisplaySettings {
        private MeterType meterType = MeterType.PEAK_RMS;

        public MeterType getMeterType() {
            return meterType;
        }

        /** The stored name of a meter type; a missing or unknown name gives peak and RMS. */
        static MeterType parse(final String name) {
            if (name != null) {
                for (final MeterType type : MeterType.values()) {
                    if (type.name().equals(name)) {
                        return type;
                    }
                }
            }
            return MeterType.PEAK_RMS;
        }
    }

    /** The appearance (theme) projects are shown in, by name. */
    public static final class Appearance {
        private String current = "Default";

        public String getCurrent() {
            return current;
        }

        public void setCurrent(final String name) {
            current = name;
        }
    }

    /** The audio settings the user chose, which the engine runs with; ready once there are some. */
    public static final class AudioPreferences implements EngineConfiguration {
        private unnamed.AudioSettings settings;

        public boolean isReady() {
            return settings != null;
        }

        public unnamed.AudioSettings getSettings() {
            return settings;
        }

        public void setSettings(final unnamed.AudioSettings settings) {
            this.settings = settings;
        }
    }

    /** What happens with files: whether a saved or exported file is revealed in the file browser. */
    public static final class FileSettings {
        private boolean revealEnabled = true;

        public boolean isRevealEnabled() {
            return revealEnabled;
        }

    }

    /**
     * The projects known by name, each with its title and path; stored as "project.NAME" =
     * "TITLE<tab>PATH".
     */
    public static final class ProjectInfoRegistry {
        private static final String PREFIX = "project.";
        private final Map<String, ProjectInfoEntry> entries = new LinkedHashMap<String, ProjectInfoEntry>();

        /** The project registered under the name; null when none is. */
        public ProjectInfoEntry find(final String name) {
            return entries.get(name);
        }

        public void register(final String name, final ProjectInfoEntry entry) {
            entries.put(name, entry);
        }

        void read(final Properties props) {
            for (final String key : props.stringPropertyNames()) {
                if (key.startsWith(PREFIX)) {
                    final String value = props.getProperty(key);
                    final int tab = value.indexOf('\t');
                    if (tab >= 0)
                        entries.put(key.substring(PREFIX.length()),
                                new ProjectInfoEntry(value.substring(0, tab), value.substring(tab + 1)));
                }
            }
        }

        void write(final Properties props) {
            for (final Map.Entry<String, ProjectInfoEntry> e : entries.entrySet())
                props.setProperty(PREFIX + e.getKey(), e.getValue().getTitle() + "\t" + e.getValue().getPath());
        }
    }

    /** The display profile switched to last (null before any): its listeners hear the new and the old one. */
    private final unnamed.ValueCell displayProfile = new unnamed.ValueCell(null);

    /** Tells the change listeners that what the preferences show is to be shown anew. */
    public void refreshDisplay() {
        for (final ChangeListener listener : new ArrayList<ChangeListener>(changeListeners)) {
            listener.eventOccurred(this);
        }
    }

    /** Switches to the display profile; what the preferences show follows it. */
    public void setProfile(final unnamed.ProfileDefinition profile) {
        displayProfile.setValue(profile);
        refreshDisplay();
    }

    /** The display profile switched to last, or null. */
    public unnamed.ProfileDefinition getProfile() {
        return (unnamed.ProfileDefinition) displayProfile.getValue();
    }

    /** The display profile switched to, as a value whose listeners hear each switch. */
    public unnamed.Listenable profile() {
        return displayProfile;
    }

    private final unnamed.BooleanSetting2 autoAddOutputChains = new unnamed.BooleanSetting2(true);

    /** Whether devices get the output chains they lack added on their own (on unless turned off). */
    public unnamed.BooleanSetting2 getAutoAddOutputChains() {
        return autoAddOutputChains;
    }

    /** The audio session the engine runs in: the audio settings with the chosen device. */
    @Override
    public ClipEventCore getSession() {
        return audioSettings;
    }

    /** Adds a listener told each time what the preferences show changes. */
    public void addListener(final ChangeListener listener) {
        addChangeListener(listener);
    }

    /** Sets the folder the packs are kept in. */
    public void setPacksLocation(final String location) {
        this.packsLocation = location;
    }
}
