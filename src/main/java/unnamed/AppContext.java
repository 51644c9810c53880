package unnamed;

import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.Vector2;
import com.drarovan.ramona.core.Track;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.VariableScope;
import com.drarovan.ramona.expression.parser.ExpressionParserException;
import com.drarovan.ramona.expression.scanner.ExpressionScannerException;
import com.drarovan.windowing_system.CursorShape;
import com.drarovan.windowing_system.InputSystem;
import com.drarovan.windowing_system.MouseCursor;
import com.drarovan.windowing_system.ScaledCursor;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * The running application as the rest of the program reaches it: the one instance made at start
 * (see {@link #getInstance()}), the texts of the user interface, the named mouse cursors, and the
 * application thread's queue and timer, which {@link bJr} keeps. The getters under several names
 * ({@code get}, {@code current}, {@code getRunner}, {@code getScheduler} ...) all give the same
 * instance.
 */
public abstract class AppContext implements Owner2 {

    /**
     * A named cursor style that the windowing system looks up by name; the names are those of the
     * cursor images whose hot spots the cursor hot spot registry holds.
     */
    public static final class Cursor extends ScaledCursor implements CursorShape {
        public Cursor(String name) {
            super(name);
        }
    }

    public static final Cursor DEFAULT_CURSOR = new Cursor("pointer");
    public static final Cursor DEFAULT = DEFAULT_CURSOR;
    public static final Cursor defaultCursor = DEFAULT_CURSOR;
    public static final Cursor instance = DEFAULT_CURSOR;
    public static final Cursor ARROW = new Cursor("pointer");
    public static final Cursor CROSSHAIR_CURSOR = new Cursor("crosshair");
    public static final Cursor DRAG_CURSOR = new Cursor("draggable");
    public static final Cursor MOVE_CURSOR = new Cursor("move");
    public static final Cursor RESIZE_CURSOR = new Cursor("resize_horizontal");
    public static final Cursor TEXT_CURSOR = new Cursor("text");
    public static final Cursor VALUE_CURSOR = new Cursor("pointer_adjust_value");
    public static final Cursor HORIZONTAL_DRAG_CURSOR = new Cursor("pointer_adjust_value_horizontal");
    public static final Cursor VERTICAL_DRAG_CURSOR = new Cursor("pointer_adjust_value");
    public static final Cursor WARP_CURSOR = new Cursor("warp_slide");
    public static final Cursor percentCursor = new Cursor("magnify");
    public static final Cursor velocityTool = new Cursor("pointer_adjust_value");
    public static final Cursor editIcon = new Cursor("text");
    public static final MouseCursor SELECTION_CURSOR = new MouseCursor("selection");

    private static volatile AppContext current;
    private static boolean initialized;

    private final EvaluationContext expressionContext = new EvaluationContext();
    private final BooleanSetting2 debuggerSetting = new BooleanSetting2(false);
    private final BooleanSetting2 reverseScrolling = new BooleanSetting2(false);
    private final BooleanSetting2 zoomFrozen = new BooleanSetting2(false);
    private final Settings settings = new Settings();
    private final Map<DisplayHost, Animator> animators = new IdentityHashMap<>();
    private Event currentEvent;
    private Component selectedComponent;
    private final com.drarovan.flt.app.NamedContext clipContext = new com.drarovan.flt.app.NamedContext("clip");
    private final com.drarovan.flt.app.NamedContext launcherContext = new com.drarovan.flt.app.NamedContext("launcher");
    private final com.drarovan.flt.app.NamedContext sfxContext = new com.drarovan.flt.app.NamedContext("sfx");

    /** The application made last is the one that runs. */
    protected AppContext() {
        current = this;
    }

    // ---- the running instance ----

    public static AppContext getInstance() {
        return current;
    }

    public static AppContext get() {
        return current;
    }

    public static AppContext current() {
        return current;
    }

    public static AppContext getCurrent() {
        return current;
    }

    public static AppContext instance() {
        return current;
    }

    public static AppContext Oxt() {
        return current;
    }

    public static AppContext getScheduler() {
        return current;
    }

    public static AppContext getUiExecutor() {
        return current;
    }

    public static AppContext getEventQueue() {
        return current;
    }

    /** Opens addresses in the system's browser. */
    public static AppContext getServices() {
        return current;
    }

    private final RecordingPreferences recordingPreferences = new RecordingPreferences();

    /** The user's recording preferences, such as what the record button does. */
    public RecordingPreferences getRecordingPreferences() {
        return recordingPreferences;
    }

    private final MenuActions menuActions = new MenuActions();

    /** The application's menus of actions (the views' context menus and toolbars are made through it). */
    public MenuActions getActionManager() {
        return menuActions;
    }

    /** Builds the widgets of the action menus with one menu factory. */
    public static final class MenuActions {
        private final MenuFactory menuFactory = new MenuFactory();

        public MenuFactory getMenuFactory() {
            return menuFactory;
        }
    }

    /** The contexts the clip and launcher clip selections and the sound-effects singleton are built on. */
    public NodeContext getClipContext() {
        return clipContext;
    }

    public NodeContext getLauncherContext() {
        return launcherContext;
    }

    public SfxHandle getSfxContext() {
        return sfxContext;
    }

    public static AppContext getBrowser() {
        return current;
    }

    public static AppContext helpBrowser() {
        return current;
    }

    /** Loads the texts once, before anything that is named by them is made. */
    public static synchronized void initialize() {
        if (!initialized) {
            initialized = true;
            Localization.isLocalizable("");
        }
    }

    // ---- texts ----

    public static String getString(String key) {
        return Localization.get(key);
    }

    public static String getString(String key, String[] args) {
        return format(key, args);
    }

    public static String localize(String key) {
        return Localization.get(key);
    }

    public static String translate(String key) {
        return Localization.get(key);
    }

    public static String text(String key) {
        return Localization.get(key);
    }

    public static String getText(String key) {
        return Localization.get(key);
    }

    public static String lookup(String key) {
        return Localization.get(key);
    }

    public static String getDescription(String key) {
        return Localization.get(key);
    }

    /** The text of the key, or null when it has none and the key must not stand for itself. */
    public static String findText(String key, boolean keyIfMissing) {
        if (Localization.isLocalizable(key)) {
            return Localization.get(key);
        }
        return keyIfMissing ? key : null;
    }

    /** The text of the key with {0}, {1} ... replaced by the arguments. */
    public static String format(String key, Object[] args) {
        return MessageFormat.format(Localization.get(key), args);
    }

    public static String getFormatted(String key, Object[] args) {
        return format(key, args);
    }

    public static String getFormattedString(String key, Object[] args) {
        return format(key, args);
    }

    /** Queues the files for the open document at the index; the completion tells how it went. */
    public static void loadFiles(String[] paths, int documentIndex, int position, boolean copy,
                                 FileErrorHandler errorHandler, Completion completion) {
        Scheduler2.insertFiles(Arrays.asList(paths), documentIndex, completion);
    }

    // ---- the application thread (kept by bJr) ----

    public abstract boolean a_();

    public abstract boolean isUiThread();

    public abstract boolean isEventThread();

    public abstract boolean isOnMainThread();

    public abstract void runLater(Runnable work);

    public abstract void runOnUiThread(Runnable work);

    public abstract TimerTask Vw(Runnable work, long delay);

    public abstract TimerTask scheduleRepeating(Runnable work, long delay, long period);

    public boolean isMainThread() {
        return a_();
    }

    /** Rendering runs on the application thread. */
    public boolean isRenderThread() {
        return a_();
    }

    public void invokeOnRenderThread(Runnable work) {
        runOnUiThread(work);
    }

    public void postAsync(Runnable work) {
        runLater(work);
    }

    public void invokeLater(Runnable work) {
        runLater(work);
    }

    public void execute(Runnable work) {
        runLater(work);
    }

    public void scheduleTask(Runnable work) {
        runLater(work);
    }

    /** Registers work (a deferred notification) to run once, later, on the application thread. */
    public void register(Runnable work) {
        runLater(work);
    }

    /** Runs the work on the application thread once the delay is over. */
    public TimerTask schedule(Runnable work, long delay) {
        return Vw(work, delay);
    }

    public TimerTask scheduleDelayed(Runnable work, long delay) {
        return Vw(work, delay);
    }

    public TimerTask schedule(Runnable work, long delay, long period) {
        return scheduleRepeating(work, delay, period);
    }

    /** The event being dispatched on the application thread, or null between events. */
    public Event getCurrentEvent() {
        return currentEvent;
    }

    /** The display event being dispatched (a change of the screens), or null while none is. */
    public DisplayEvent getCurrentDisplay() {
        final Event event = getCurrentEvent();
        return event instanceof DisplayEvent ? (DisplayEvent) event : null;
    }

    /** Sets the event being dispatched and returns the one it replaces. */
    protected Event setCurrentEvent(Event event) {
        final Event previous = currentEvent;
        currentEvent = event;
        return previous;
    }

    // ---- displays ----

    /** The host of the display that was active last. */
    public abstract DisplayHost Hht();

    public abstract Collection<DisplayHost> getDisplayHosts();

    public DisplayHost getDisplay() {
        return Hht();
    }

    public DisplayHost getDisplayHost() {
        return Hht();
    }

    /** The graphics of the display that was active last. */
    public DisplayGraphics getGraphics() {
        return new DisplayGraphics(Hht().getDisplay().getGraphics());
    }

    public DisplayGraphics getRenderer() {
        return getGraphics();
    }

    /** The animator of the display host, made on first use. */
    public Animator getAnimator(DisplayHost host) {
        return animators.computeIfAbsent(host, Animator::new);
    }

    /** Lets the application set up a surface of the given layer; the base leaves it as made. */
    public void configureSurface(Vector2 surface, int layer) {
    }

    public EvaluationContext getExpressionContext() {
        return expressionContext;
    }

    public abstract UiContext getUiContext();

    public abstract Document getDocument();

    /** Where the application's resources, fonts among them, are read from. */
    public abstract IncludeSettings getResourceLoader();

    public IncludeSettings getFontSource() {
        return getResourceLoader();
    }

    /** Registers the modifier combinations the application prefers on the input system. */
    public abstract void Vw(ModifierMapCache modifierMap, com.drarovan.windowing_system.mRN window);

    public void register(ModifierMapCache modifierMap, InputSystem system) {
        Vw(modifierMap, (com.drarovan.windowing_system.mRN) system);
    }

    public abstract DropLocation Vw(Session session, DropTarget target);

    public DropLocation createDropLocation(DataSource source, DropTarget target) {
        return Vw(source, target);
    }

    /** The widget that the widget debugger shows. */
    public void select(Component component) {
        selectedComponent = component;
    }

    public Component getSelectedComponent() {
        return selectedComponent;
    }

    // ---- settings ----

    public BooleanSetting2 getDebuggerSetting() {
        return debuggerSetting;
    }

    /** Whether scroll gestures move the view the other way. */
    public boolean isReversed() {
        return reverseScrolling.getBoolValue();
    }

    public boolean isZoomFrozen() {
        return zoomFrozen.getBoolValue();
    }

    public abstract boolean isTouchModeEnabled();

    public boolean isTouchInput() {
        return isTouchModeEnabled();
    }

    /** Whether widgets are laid out for touch input: the application's touch mode. */
    public boolean isTouchEnabled() {
        return isTouchModeEnabled();
    }

    public Settings getSettings() {
        return settings;
    }

    public abstract IncludeSettings getUserSettings();

    public abstract IncludeSettings getProjectSettings();

    public abstract IncludeSettings getGlobalSettings();

    public abstract MergedProperties getLicense();

    public abstract AudioEngine getAudioEngine();

    public abstract Expression compileExpression(String source, VariableScope scope)
        throws ExpressionSemanticException, ExpressionScannerException, ExpressionParserException;

    // ---- names and versions ----

    public abstract String getApplicationName();

    public abstract Version getVersion();

    public String getAppName() {
        return getApplicationName();
    }

    public String getCurrentVersion() {
        return getVersion().toString();
    }

    public String getVersionText() {
        return getApplicationName() + " " + getCurrentVersion();
    }

    /** Compares two version texts: negative when the first is older, positive when newer. */
    public int compareVersions(String first, String second) {
        try {
            return Version.parse(first).compareTo(Version.parse(second));
        } catch (VersionFormatException e) {
            throw new IllegalArgumentException("Not a version: " + first + " or " + second, e);
        }
    }

    // ---- tracks ----

    public String getTrackName(Track track) {
        final Object name = track.getName();
        return name != null ? name.toString() : "";
    }

    /** The label of the track, its name. */
    public String getTrackLabel(Track track) {
        return getTrackName(track);
    }

    /** The name of the group the track is in, or an empty text at the top. */
    public String getTrackContext(Track track) {
        final Object context = track.getContextName();
        return context != null ? context.toString() : "";
    }

    // ---- messages, addresses and files ----

    public void showError(String key, Object... args) {
        Dialogs.showError(null, key, args);
    }

    /** Opens the address in the system's browser (kept by bJr). */
    public abstract void Vw(URI uri, CompletionListener listener);

    public void openUrl(Object owner, String url) {
        openExternalUrl(owner, url);
    }

    public void open(Object owner, String url) {
        openExternalUrl(owner, url);
    }

    /** Opens the address in the system's browser; a failure is shown to the user. */
    public void openExternalUrl(Object owner, String url) {
        final URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            Dialogs.showError(owner, "error_opening_url", new Object[] {url});
            return;
        }
        Vw(uri, new CompletionListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(Exception error) {
                Dialogs.showError(owner, "error_opening_url", new Object[] {url});
            }
        });
    }

    /** Opens the document with the system's viewer; on failure the error under the key is shown. */
    public void openDocument(Object owner, DocFile document, String errorKey, boolean showError) {
        try {
            desktop().open((File) document.getFile());
        } catch (IOException | UnsupportedOperationException e) {
            if (showError) {
                Dialogs.showError(owner, errorKey, new Object[] {e.getMessage()});
            }
        }
    }

    public void openFile(Object owner, File file) {
        try {
            desktop().open(file);
        } catch (IOException | UnsupportedOperationException e) {
            Dialogs.showError(owner, "error_opening_file", new Object[] {file.getPath()});
        }
    }

    /** Shows the file in the system's file browser. */
    public void revealFile(Object owner, File file) {
        try {
            desktop().browseFileDirectory(file);
        } catch (IOException | UnsupportedOperationException e) {
            openFile(owner, file.getParentFile());
        }
    }

    private static Desktop desktop() throws IOException {
        if (GraphicsEnvironment.isHeadless() || !Desktop.isDesktopSupported()) {
            throw new IOException("No desktop to open files with");
        }
        return Desktop.getDesktop();
    }

    /** The graphics factory of a display, as renderers and control surfaces ask for it. */
    public static final class DisplayGraphics {
        private final GraphicsFactory factory;

        DisplayGraphics(GraphicsFactory factory) {
            this.factory = factory;
        }

        public GraphicsFactory getFactory() {
            return factory;
        }

        public GraphicsFactory getGraphicsFactory() {
            return factory;
        }

        private final FontStyles fontStyles = new FontStyles();

        /** The font styles text on the display is drawn with. */
        public FontStyles getFontStyles() {
            return fontStyles;
        }

        /** The panel at the root of the display's layout, made on first use. */
        private LayoutPanel rootPanel;

        public LayoutPanel getRootPanel() {
            if (rootPanel == null) {
                rootPanel = LayoutPanel.withColumns(0);
            }
            return rootPanel;
        }

        /** Paints the component into the context, limited to the bounds. */
        public void render(final Component component, final com.drarovan.graphics.GraphicsContext gc,
                final com.drarovan.base.geom.LongRectangle bounds, final Object options) {
            gc.clipToRectangle(new com.drarovan.base.geom.DoubleRectangle(bounds.getX(), bounds.getY(),
                    bounds.getWidth(), bounds.getHeight()));
            component.paint(gc);
            gc.resetClip();
        }
    }

    /** The application's switches that the previews turn on and off. */
    public static final class Settings {
        private final BooleanSetting2 preview = new BooleanSetting2(true);
        private double dragSensitivity = 1.0;
        private final java.util.Map<String, TextSetting> texts = new java.util.HashMap<String, TextSetting>();

        public PreviewSwitch getPreview() {
            return new PreviewSwitch(preview);
        }

        /** How far a value moves for each pixel a control is dragged (1 is the normal speed). */
        public double getDragSensitivity() {
            return dragSensitivity;
        }

        public void setDragSensitivity(double dragSensitivity) {
            this.dragSensitivity = dragSensitivity;
        }

        /**
         * The text setting kept under the key, shared by all who ask for it: made empty, and
         * labelled with the key, on first use.
         */
        public TextSetting getText(String key) {
            TextSetting setting = texts.get(key);
            if (setting == null) {
                setting = TextSetting.create(key, null, "");
                texts.put(key, setting);
            }
            return setting;
        }
    }

    /** Whether previews play. */
    public static final class PreviewSwitch {
        private final BooleanSetting2 setting;

        PreviewSwitch(BooleanSetting2 setting) {
            this.setting = setting;
        }

        public void setEnabled(boolean enabled) {
            setting.setBoolValue(enabled);
        }

        public boolean isEnabled() {
            return setting.getBoolValue();
        }
    }

    /** Runs the work on the application thread as soon as it is free (no delay). */
    public TimerTask schedule(Runnable work) {
        return schedule(work, 0L);
    }

    /** Applies what is pending on each display: its queued events are pumped now. */
    public void processPendingUpdates() {
        for (final DisplayHost host : getDisplayHosts()) {
            host.refreshDisplay();
        }
    }
}
