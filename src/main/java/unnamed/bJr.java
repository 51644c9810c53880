package unnamed;

import com.drarovan.dummy_windowing_system.DummyWindowingSystem;
import com.drarovan.ramona.expression.eval.EvalContext;
import com.drarovan.win32_windowing_system.Win32WindowingSystem;
import com.drarovan.windowing_system.Brush;
import com.drarovan.windowing_system.ClipMarker;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.MouseCursor;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowParams;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Base of the desktop application. It owns the application thread and its queue of work, the
 * timer, the per-user directories, the displays with their hosts, the registered cursors,
 * contexts, actions and resource bundles, and runs the start and the shut-down through the steps
 * that subclasses hook into.
 *
 * <p>{@link #run()} is the start: it takes the calling thread as the application thread, runs
 * {@link #init()} (module registry, single-instance lock, {@link #initSingleInstance()}, theme,
 * contexts and actions) and then works through the queue until {@link #flushState()} ends it.
 * Arguments of the form {@code --test-bot NAME} give the instance its own root directory.
 */
public abstract class bJr extends AppContext implements Owner2, ThreadBoundRunner {

    private final String name;
    private final String[] args;
    /** Appended to the root directory's name, so that test bots do not share their settings. */
    private final String instanceSuffix;
    private final boolean firstLaunch;

    private Thread appThread;
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private final Timer timer = new Timer("Application timer", true);
    private boolean starting = true;
    private volatile boolean shuttingDown;
    private boolean applicationActive;
    private FileLock instanceLock;
    private Locale locale = Locale.getDefault();

    private final ModuleRegistry baseModuleRegistry = new ModuleRegistry();
    private final com.drarovan.flt.widget.theme.ThemeProvider themeLoader = new com.drarovan.flt.widget.theme.ThemeProvider();
    private final ModuleRegistry moduleRegistry = new ModuleRegistry();
    private ClipSource3 theme;

    private final Map<Display, DisplayHost> displayHosts = new LinkedHashMap<>();
    private DisplayHost currentDisplayHost;
    private final Map<Display, Set<MouseCursor>> cursors = new IdentityHashMap<>();
    private final Map<Object, ModifierMapCache> modifierMaps = new IdentityHashMap<>();
    private final List resourceBundles = new ArrayList();
    private final List keyMapSources = new ArrayList();
    private final Set<SelectionKind> contexts = new LinkedHashSet<>();
    private final Set<ToggleWindowAction> actions = new LinkedHashSet<>();
    private final Set<IndexedAction> indexedActions = new LinkedHashSet<>();
    private final Set<ActionDef> actionDefs = new LinkedHashSet<>();
    private final Set<IndexedActionDef> indexedActionDefs = new LinkedHashSet<>();

    protected bJr(String name, String version, String[] args) {
        assert Assert.check(name != null && !name.isEmpty());
        this.name = name;
        this.args = args != null ? args.clone() : new String[0];
        String suffix = "";
        for (int i = 0; i + 1 < this.args.length; i++) {
            if (this.args[i].equals("--test-bot")) {
                suffix = this.args[i + 1];
            }
        }
        instanceSuffix = suffix;
        // A root directory that does not exist yet means the application never ran for this user.
        firstLaunch = !getRootDir().exists();
    }

    // ---- start and shut-down ----

    /**
     * Runs the application on the calling thread: the start steps, then the queue until the
     * application is asked to stop, then the shut-down steps. A start that fails takes the
     * shut-down steps as well, so that what it started (timers, refresh threads) stops again.
     */
    public final void run() {
        appThread = Thread.currentThread();
        try {
            init();
        } catch (RuntimeException | Error e) {
            try {
                disposeApp();
                releaseResources();
            } catch (RuntimeException | Error shutDownFailure) {
                e.addSuppressed(shutDownFailure);
            }
            throw e;
        } finally {
            starting = false;
        }
        while (!shuttingDown || !queue.isEmpty()) {
            try {
                final Runnable work = queue.poll(100, TimeUnit.MILLISECONDS);
                if (work != null) {
                    work.run();
                }
            } catch (InterruptedException e) {
                shuttingDown = true;
            } catch (RuntimeException | Error e) {
                reportFailure(e, "Application thread");
            }
        }
        disposeApp();
        releaseResources();
    }

    /**
     * The start steps. The module registry is filled before anything else, since every later
     * step reads documents through it; only one instance at a time runs on one root directory.
     */
    protected void init() {
        assert Assert.check(isApplicationThread());
        registerSettings(moduleRegistry);
        acquireInstanceLock();
        // The theme comes first: the start's first dialogs are built in initSingleInstance.
        theme = getDefaultWidgetTheme();
        initSingleInstance();
        saveLocale();
        Vw(resourceBundles);
        LgY(keyMapSources);
        DWy();
        xpJ();
    }

    /** The start steps that run once the single-instance lock is held. */
    protected abstract void initSingleInstance();

    /** Waits up to {@link #getTimeoutMs()} for an instance that is still shutting down. */
    private void acquireInstanceLock() {
        final File root = getRootDir();
        root.mkdirs();
        final long deadline = System.currentTimeMillis() + getTimeoutMs();
        try {
            final RandomAccessFile file = new RandomAccessFile(new File(root, ".lock"), "rw");
            try {
                instanceLock = file.getChannel().tryLock();
                while (instanceLock == null && System.currentTimeMillis() < deadline) {
                    Thread.sleep(100);
                    instanceLock = file.getChannel().tryLock();
                }
            } finally {
                if (instanceLock == null) {
                    file.close();
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("Cannot lock " + root, e);
        }
        if (instanceLock == null) {
            throw new IllegalStateException(getApplicationName() + " is already running for " + root);
        }
    }

    /** How long a start waits for an instance that still holds the root directory. */
    protected int getTimeoutMs() {
        return 2000;
    }

    /** Called once the module registries are complete; the locale is then fixed. */
    protected void saveLocale() {
        moduleRegistry.validate();
    }

    /**
     * Fills the application's module registry; subclasses add their modules around this, the base
     * registry among its parents first. The base adds nothing of its own.
     */
    protected void registerSettings(ModuleRegistry registry) {
    }

    /** The application's module registry: its own modules, above the registries of its parents. */
    public ModuleRegistry getModuleRegistry() {
        return moduleRegistry;
    }

    /** The registry of the modules that every application shares. */
    public ModuleRegistry getBaseModuleRegistry() {
        return baseModuleRegistry;
    }

    /** Asks the application to stop once the work queued so far has run. */
    public void flushState() {
        shuttingDown = true;
    }

    /** The first shut-down step: no more timed work, no more displays. */
    protected void disposeApp() {
        timer.cancel();
        displayHosts.clear();
        currentDisplayHost = null;
    }

    /** The last shut-down step: the root directory is handed to the next instance. */
    protected void releaseResources() {
        if (instanceLock != null) {
            try {
                instanceLock.release();
                instanceLock.channel().close();
            } catch (IOException e) {
                Assert.log.error("Cannot release the instance lock", e);
            }
            instanceLock = null;
        }
    }

    public boolean isStarting() {
        return starting;
    }

    public boolean isShuttingDown() {
        return shuttingDown;
    }

    /** What the application owns is disposed with it once it shuts down. */
    @Override
    public boolean isDisposed() {
        return shuttingDown;
    }

    /** Queues the work on the application thread. */
    @Override
    public void postOnThread(Runnable work) {
        invokeLater(work);
    }

    /** Whether the application has unsaved changes; the base keeps no documents of its own. */
    public boolean isModified() {
        return false;
    }

    // ---- the application thread ----

    public boolean a_() {
        return Thread.currentThread() == appThread;
    }

    public boolean isApplicationThread() {
        return a_();
    }

    public boolean isOnAppThread() {
        return a_();
    }

    public boolean isOnMainThread() {
        return a_();
    }

    public boolean isEventThread() {
        return a_();
    }

    public boolean isUiThread() {
        return a_();
    }

    public boolean isOnUiThread() {
        return a_();
    }

    /** Queues the work for the application thread, after everything queued before it. */
    public void runLater(Runnable work) {
        assert Assert.check(work != null);
        queue.add(work);
    }

    public void postDeferred(Runnable work) {
        runLater(work);
    }

    public void postToUi(Runnable work) {
        runLater(work);
    }

    public void postToMainThread(Runnable work) {
        runLater(work);
    }

    /** Runs the work at once when called on the application thread, else queues it there. */
    public void runOnUiThread(Runnable work) {
        if (a_()) {
            work.run();
        } else {
            runLater(work);
        }
    }

    public void runOnMainThread(Runnable work) {
        runOnUiThread(work);
    }

    public void runOnEventThread(Runnable work) {
        runOnUiThread(work);
    }

    /** Queues the work on the application thread after the delay; the task cancels it. */
    public TimerTask Vw(Runnable work, long delay) {
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runLater(work);
            }
        };
        timer.schedule(task, delay);
        return task;
    }

    /** Queues the work on the application thread after the delay and then every period. */
    public TimerTask scheduleRepeating(Runnable work, long delay, long period) {
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runLater(work);
            }
        };
        timer.schedule(task, delay, period);
        return task;
    }

    /** Events reach the application thread here; requests go to {@link #handleRequest}. */
    public void dispatch(Event event) {
        assert Assert.check(a_());
        final Event previous = setCurrentEvent(event);
        event.beginProcessing();
        try {
            if (event instanceof Request) {
                handleRequest((Request) event);
            } else {
                handleCommand(event);
            }
        } finally {
            event.endProcessing();
            setCurrentEvent(previous);
        }
    }

    /**
     * Runs work that a display queued, hands a display's input to the host of that display, and
     * the events of the displays' windows (shown, moved, close requests) to the hosts' listeners.
     */
    protected void handleCommand(Event event) {
        if (event instanceof Runnable) {
            ((Runnable) event).run();
        } else if (event instanceof DisplayEvent) {
            getDisplayHost(((DisplayEvent) event).getDisplay()).handleEvent((DisplayEvent) event);
        } else {
            for (DisplayHost host : new ArrayList<>(displayHosts.values())) {
                host.dispatchEvent(event);
            }
        }
    }

    /**
     * The application side of the displays it opens: their events are queued for the application
     * thread, and their windows' errors are reported.
     */
    private final class DisplaySide implements Brush, WindowParams {

        @Override
        public boolean isReady() {
            return !shuttingDown;
        }

        @Override
        public void dispatch(Event event) {
            runLater(() -> bJr.this.dispatch(event));
        }

        @Override
        public void onError(Throwable throwable, TopLevelWindowHandle handle) {
            reportFailure(throwable, "Window " + handle);
        }

        @Override
        public void onFatalError(Throwable throwable) {
            reportFailure(throwable, "Display");
        }
    }

    /** Requests that no subclass takes are reported, not lost silently. */
    protected void handleRequest(Request request) {
        Assert.log.error("Unhandled request " + request, null);
    }

    // ---- names and directories ----

    public String getApplicationName() {
        return name;
    }

    /** The name shown to the user. */
    protected String qDJ() {
        return name;
    }

    /** The name without spaces, as used for file names. */
    public String getApplicationId() {
        return name.replace(" ", "");
    }

    /** The name under which the application's folders are made on this system. */
    public String getOsName() {
        return name;
    }

    /** The name the application gives itself when it connects to the engine. */
    public String getClientName() {
        return name + instanceSuffix;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public ClassLoader getClassLoader() {
        return getClass().getClassLoader();
    }

    /**
     * The per-user root directory: a hidden folder in the home directory, Application Support on
     * macOS and the local application data on Windows.
     */
    public File getRootDir() {
        final String home = System.getProperty("user.home");
        if (PlatformUtils.isMac()) {
            return new File(home, "Library/Application Support/" + name.split(" ")[0] + "/" + name + instanceSuffix);
        }
        if (PlatformUtils.isWindows() && System.getenv("LOCALAPPDATA") != null) {
            return new File(System.getenv("LOCALAPPDATA"), name + instanceSuffix);
        }
        return new File(home, "." + getApplicationId() + instanceSuffix);
    }

    public File FT() {
        return getRootDir();
    }

    public File getDataDir() {
        return getRootDir();
    }

    public File getStateDir() {
        return getRootDir();
    }

    public File getActivationDir() {
        return getRootDir();
    }

    /** Where temporary and re-creatable files go: the caches folder on macOS. */
    public File getTempRoot() {
        if (PlatformUtils.isMac()) {
            return new File(System.getProperty("user.home"), "Library/Caches/" + name.split(" ")[0] + instanceSuffix);
        }
        return new File(getRootDir(), "cache");
    }

    public File getWorkDir() {
        return getTempRoot();
    }

    // ---- locale ----

    public Locale currentLocale() {
        return locale;
    }

    public Locale getLocale() {
        return locale;
    }

    /** The program's locale; the system's default stays, as saveLocale compares with it. */
    public void applyLocale(Locale locale) {
        assert Assert.check(locale != null);
        this.locale = locale;
    }

    // ---- displays, windows and theme ----

    public ClipMarker getWindowingSystem() {
        return PlatformUtils.isWindows() ? Win32WindowingSystem.getInstance() : DummyWindowingSystem.getInstance();
    }

    /**
     * The host of the application's display, where its windows open: the windowing system's
     * display is opened on first use, which must come after the settings the display host reads
     * are loaded.
     */
    public DisplayHost getDisplayHost() {
        if (currentDisplayHost == null) {
            final DisplaySide side = new DisplaySide();
            getDisplayHost(getWindowingSystem().openDisplay(getApplicationName(), getApplicationId(), side, side));
        }
        return currentDisplayHost;
    }

    /** The host of the display, made, given its cursors and set up on first use. */
    public DisplayHost getDisplayHost(Display display) {
        DisplayHost host = displayHosts.get(display);
        if (host == null) {
            host = createDisplayStateFor(display);
            displayHosts.put(display, host);
            LgY(display);
            initDisplay(host);
            if (currentDisplayHost == null) {
                currentDisplayHost = host;
            }
        }
        return host;
    }

    protected DisplayHost createDisplayStateFor(Display display) {
        return new DisplayHost(this, display);
    }

    protected void initDisplay(DisplayHost host) {
        assert Assert.check(displayHosts.containsValue(host));
    }

    @Override
    public Collection<DisplayHost> getDisplayHosts() {
        return displayHosts.values();
    }

    /** The host of the display that was active last. */
    public DisplayHost Hht() {
        return currentDisplayHost;
    }

    /** Registers the cursors the display can use; see {@link #Vw(Display, MouseCursor)}. */
    protected void LgY(Display display) {
        cursors.computeIfAbsent(display, d -> new LinkedHashSet<>());
    }

    protected void Vw(Display display, MouseCursor cursor) {
        cursors.computeIfAbsent(display, d -> new LinkedHashSet<>()).add(cursor);
    }

    /** A window of the application became active or stopped being active. */
    protected void onWindowActivated(DisplayHost host, boolean active) {
        if (active) {
            currentDisplayHost = host;
            onWindowFocusGained();
        } else {
            onWindowFocusLost();
        }
    }

    protected void onWindowFocusGained() {
        applicationActive = true;
    }

    protected void onWindowFocusLost() {
        applicationActive = false;
    }

    public void onApplicationActivated() {
        applicationActive = true;
    }

    public void onApplicationDeactivated() {
        applicationActive = false;
    }

    public void onApplicationHidden() {
        applicationActive = false;
    }

    /** Knows the file formats widget themes are read from. */
    public com.drarovan.flt.widget.theme.ThemeProvider getThemeLoader() {
        return themeLoader;
    }

    /** The theme the widgets are drawn with, taken once at the start. */
    protected abstract ClipSource3 getDefaultWidgetTheme();

    /** The widget theme: the same object as {@link #getDefaultWidgetTheme()} returned. */
    public cwW CJa() {
        return (cwW) (Object) theme;
    }

    // ---- resources, contexts, actions and bindings ----

    /** The names of the resource bundles the application's texts come from. */
    protected void Vw(List bundleNames) {
    }

    /** The sources the keyboard shortcuts are read from. */
    protected void LgY(List sources) {
    }

    /** Registers the contexts that key bindings can be limited to. */
    protected void DWy() {
    }

    protected void Vw(SelectionKind context) {
        assert Assert.check(context != null);
        contexts.add(context);
    }

    /** Registers the application's actions. */
    protected void xpJ() {
    }

    protected void LgY(ToggleWindowAction action) {
        assert Assert.check(action != null);
        actions.add(action);
    }

    protected void Vw(IndexedAction action) {
        assert Assert.check(action != null);
        indexedActions.add(action);
    }

    protected void LgY(ActionDef action) {
        assert Assert.check(action != null);
        actionDefs.add(action);
    }

    protected void Vw(IndexedActionDef action) {
        assert Assert.check(action != null);
        indexedActionDefs.add(action);
    }

    /** Binds keys to actions; the base binds none. */
    protected void Vw(cfM bindings) {
    }

    /** Names the code that runs each action; the base runs none. */
    public void Vw(ChangeEvent handlers) {
    }

    /** Keeps the modifier map of each input system. */
    public void Vw(ModifierMapCache modifierMap, com.drarovan.windowing_system.mRN window) {
        modifierMaps.put(window, modifierMap);
    }

    /** The contexts that are active now, most specific last. */
    protected void Fp(List activeContexts) {
    }

    /** A command was run from the given source. */
    public void Vw(cgj command, cfR source) {
    }

    /** Whether the target is one the application's commands can act on now. */
    protected boolean Vw(hHU target) {
        return target != null;
    }

    /** Checks the application's invariants. */
    protected void iBE() throws com.drarovan.ramona.core.InvariantFailedException {
        assert Assert.check(!displayHosts.containsValue(null));
    }

    /** A component went away; the base holds none. */
    protected void Fp(Component component) {
    }

    /** The editor for a value of the given kind, or null when the application has none. */
    public Component createEditorFor(Object config) {
        return null;
    }

    /** Sets up the names an expression sees. */
    protected void configureScope(EvalContext context) {
        assert Assert.check(context != null);
    }

    // ---- messages and files ----

    /** Shows the error text of the key, filled with the arguments, over the component's window. */
    public void showError(Component owner, String key, Object... args) {
        Dialogs.showError(owner, key, args);
    }

    /** A warning with no arguments, over the main window. */
    public void showWarning(String key) {
        MessageDialogs.showWarning(null, key, new Object[0], null);
    }

    public void showMessage(Object parent, String key, Object[] args) {
        Dialogs.showMessage(parent, key, args, null, null);
    }

    public void reportFailure(FailureCallback callback, Exception error) {
        if (callback != null) {
            runOnUiThread(() -> callback.onFailure(error));
        }
    }

    public void reportFailure(Throwable error, String component) {
        Assert.log.error("Failure in " + component, error);
    }

    /** Opens the address in the system's browser and tells the listener how it went. */
    public void Vw(URI uri, CompletionListener listener) {
        try {
            if (GraphicsEnvironment.isHeadless() || !Desktop.isDesktopSupported()) {
                throw new IOException("No browser to open " + uri);
            }
            Desktop.getDesktop().browse(uri);
            listener.onComplete();
        } catch (IOException | UnsupportedOperationException e) {
            listener.onFailure(e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }

    public abstract void openCollection(Collection files);

    public abstract void reportCrash(Throwable throwable, String message);

    public abstract bUN vnQ();

    public abstract String LGg();

    public abstract String iN();

    public abstract String M1();

    public abstract hTm Vw(ActionSetting setting);

    public abstract DropLocation Vw(Session session, DropTarget target);

    /** Shows the message with no parent window (over the main window). */
    public void showMessage(String key, Object[] args) {
        showMessage(null, key, args);
    }
}
