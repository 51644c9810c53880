/*
 * Displays content fetched from a URI. setUri or setLocation changes the target and clears what is
 * shown. startLoad, on the UI thread, either applies an object the host already caches or hands a
 * LoadTask to a shared executor. loadContent then runs on a worker: it opens the cache file
 * conditionally, asks the host to build the content and posts applyLoaded or showError back to the
 * UI thread. Every visible change goes through setContentState, which swaps the child widget,
 * releases the old content to the host and records state and loadedTime.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.ramona.core.InvariantFailedException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ContentView extends BaseWidget
{
    /**
     * Shared by every view; with a core size of zero, idle worker threads end after two seconds
     * without work.
     */
    private static final Executor executor =
        new ThreadPoolExecutor(0, 3, 2, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * Runs initialize and then finishInit in that order; the check requires the view to report
     * itself initialized afterwards.
     */
    public static ContentView create(ContentHost host, ComponentModel widgetFactory)
    {
        final ContentView widget = new ContentView();
        widget.initialize(host, widgetFactory);
        widget.finishInit();
        assert Checks2.check(widget.isInitialized());
        return widget;
    }

    public static ContentView create(URI uri, ContentHost host, ComponentModel widgetFactory)
    {
        // The target is set only after the host and factory are in place, because setUri may start
        // a load at once if the view is displayed.
        final ContentView widget = create(host, widgetFactory);
        widget.setUri(uri);
        return widget;
    }

    public static ContentView create(String location, ContentHost host, ComponentModel widgetFactory)
    {
        final ContentView widget = create(host, widgetFactory);
        widget.setLocation(location);
        return widget;
    }

    protected ContentView()
    {
    }

    /**
     * Both arguments must be non-null; they are stored before initBase and onInitialized run.
     */
    protected final void initialize(ContentHost host, ComponentModel widgetFactory)
    {
        assert Checks2.check(host != null);
        assert Checks2.check(widgetFactory != null);
        this.host = host;
        this.widgetFactory = widgetFactory;
        super.initBase();
        onInitialized();
    }

    @Override
    public void unload()
    {
        // Hands the current content back to the host before the base class unloads.
        if (this.content != null) {
            if (this.host != null) {
                this.host.release(this.content);
            }
            this.content = null;
        }
        super.unload();
    }

    public void reload()
    {
        // Only a view with a URI and loaded content reloads.
        if ((this.uri == null) || !this.contentLoaded) {
            return;
        }
        // With no bytes kept from the last load, the view is cleared to UNLOADED first so
        // startLoad's precondition holds; with kept bytes the old content stays visible while the
        // conditional load runs.
        if (this.contentBytes == null) {
            clearContent();
        }
        startLoad();
    }

    @Override
    protected LongSize getBoundsSize()
    {
        if (this.contentLoaded) {
            // Once loaded, the child widget's sizes are used; before that an empty size.
            return this.widget.getBoundsSize();
        } else {
            return new LongSize();
        }
    }

    @Override
    protected LongSize getSize()
    {
        if (this.contentLoaded) {
            return this.widget.getBoundsSize();
        } else {
            // Before loading, the size comes from the nominal width and height converted to
            // pixels.
            return new LongSize(toPixels(nominalWidth), toPixels(nominalHeight));
        }
    }

    @Override
    protected LongSize getPreferredSize()
    {
        if (this.contentLoaded) {
            return this.widget.getPreferredSize();
        } else {
            return LongSize.unbounded();
        }
    }

    @Override
    protected LongSize getMinimumSize()
    {
        if (this.contentLoaded) {
            return this.widget.getMinimumSize();
        } else {
            return super.getMinimumSize();
        }
    }

    @Override
    protected void onFlagChanged(boolean state)
    {
        super.onFlagChanged(state);
        // Any flag change forces a new layout.
        invalidateLayout();
    }

    @Override
    protected void setStyleIndex(int styleIndex)
    {
        super.setStyleIndex(styleIndex);
        // Sizes while not loaded come partly from the base class, so only then does a style or
        // padding change invalidate layout.
        if (!this.contentLoaded) {
            invalidateLayout();
        }
    }

    @Override
    protected void setPadding(int padding)
    {
        super.setPadding(padding);
        if (!this.contentLoaded) {
            invalidateLayout();
        }
    }

    @Override
    protected void layoutWidget()
    {
        if (this.widget != null) {
            // Centers the child both horizontally and vertically.
            WidgetLayout.align(this.widget, 0.5f, 0.5f);
        }
    }

    @Override
    public void setLocation(String location)
    {
        // Text equal to the current location text changes nothing, and a null location fails here.
        // Empty text, or text that fails to parse, sets the URI to null, which clears the content.
        if (!location.equals(locationText)) {
            if (location.isEmpty()) {
                setUri((URI)null);
            } else {
                try {
                    setUri(com.drarovan.base.io.UriUtil.parse(location));
                } catch (URISyntaxException e) {
                    setUri((URI)null);
                }
            }
        }
    }

    public void setUri(URI uri)
    {
        // Only a different URI, compared with null allowed, has any effect. The location text then
        // mirrors it, using "" for null, and the content is cleared. Loading starts at once only
        // when a URI is set and the view is displayed; otherwise onEvent or refresh starts it
        // later.
        if (!Objects.equals(this.uri, uri)) {
            this.uri = uri;
            setLocationText(this.uri != null ? this.uri.toString() : "");
            clearContent();
            if ((this.uri != null) && isDisplayed()) {
                startLoad();
            }
        }
    }

    @Override
    protected void onEvent(DisplayHost host)
    {
        // Lazily starts a load for an active view that has a URI but nothing loaded.
        if ((this.uri != null) && (this.state == WidgetState.UNLOADED) && (this.active)) {
            startLoad();
        }
        super.onEvent(host);
    }

    @Override
    protected void refresh()
    {
        // An unloaded view with a URI loads, which also retries after an error. A loaded view
        // reloads once reloadInterval is non-negative and exceeded. For example, an interval of
        // 5000 reloads when the content is 6000 ms old but not when it is exactly 5000 ms old;
        // LOADING does nothing.
        if (this.uri != null) {
            if (this.state == WidgetState.UNLOADED) {
                startLoad();
            } else if ((this.state == WidgetState.LOADED) && (this.reloadInterval >= 0)) {
                if (System.currentTimeMillis() - this.loadedTime > this.reloadInterval) {
                    reload();
                }
            }
        }
        super.refresh();
    }

    private void startLoad()
    {
        assert Checks2.check(this.uri != null);
        assert Checks2.check(isOnUiThread());
        // Either a fresh load from UNLOADED, or a revalidation from LOADED that carries the bytes
        // of the previous load.
        assert Checks2.check((this.state == WidgetState.UNLOADED) ||
                           ((this.state == WidgetState.LOADED) && (this.contentBytes != null)));

        final CacheFile cacheFile = this.locator.resolve(this.uri);
        // A URI the locator cannot resolve shows the error icon and no task starts.
        if (cacheFile == null) {
            showError(this.uri, "Unrecognized file location " + this.uri);
            return;
        }
        final Object cachedContent = this.host.getCached(this.uri, cacheFile);
        // A cached object is applied synchronously, with no bytes kept, and skips the worker
        // entirely.
        if (cachedContent != null) {
            applyLoaded(this.uri, cachedContent, null);
            return;
        }
        // During revalidation the old content stays shown; only a fresh load shows the spinner.
        if (this.contentBytes == null) {
            showLoadingIndicator();
        }
        GraphicsFactory context = getGraphicsFactory();
        if (context == null) {
            // Falls back to the application renderer's factory when the view has none.
            context = AppContext.getInstance().getRenderer().getGraphicsFactory();
        }
        // The URI and bytes are captured as of this call, so the task is unaffected by later
        // changes to the view, and the URI lets each result be matched to the current target.
        final URI uri = this.uri;
        final byte[] contentBytes = this.contentBytes;
        final GraphicsFactory context1 = context;
        new LoadTask(this, AppContext.getInstance(), "Loading content from " + this.uri, executor, uri, cacheFile, contentBytes, context1)
            .start();
    }

    protected void loadContent(URI uri, CacheFile cacheFile, byte[] bytes, GraphicsFactory context)
    {
        // Runs on a worker thread; every state change is posted back with runOnUiThread and
        // applies only while the view's URI still equals the loaded one.
        assert Checks2.check(!isOnUiThread());
        assert Checks2.check(cacheFile != null);
        assert Checks2.check(context != null);
        final LoadOptions loadOptions = new LoadOptions();
        // A conditional open receives the previous bytes; a null result means the content has not
        // changed.
        loadOptions.setConditional(true);
        InputStream inputStream = null;
        byte[] contentBytes = null;
        // When the host needs no stream, open is skipped: host.load gets a null stream and no
        // bytes are kept.
        if (this.host.needsStream()) {
            try {
                LoadResult loadResult = cacheFile.open(loadOptions, bytes);
                if (loadResult == null) {
                    // Not modified: only loadedTime is renewed, so refresh waits another full
                    // interval before checking again.
                    AppContext.getInstance().runOnUiThread(() -> {
                        if (uri.equals(this.uri)) {
                            assert Checks2.check(this.state == WidgetState.LOADED);
                            this.loadedTime = System.currentTimeMillis();
                        }});
                    return; // Not modified
                }
                // The content changed during a revalidation, so the old content is cleared and the
                // spinner shown while the new content is built.
                if (bytes != null) {
                    AppContext.getInstance().runOnUiThread(() -> {
                        if (uri.equals(this.uri)){
                            this.clearContent();
                            this.showLoadingIndicator();
                        }});
                }
                inputStream = loadResult.getStream();
                contentBytes = loadResult.getBytes();
            } catch (IOException ioe) {
                final String message = ErrorText.describe(ioe);
                final ContentView owner = this;
                AppContext.getInstance().runOnUiThread(() -> owner.showError(uri, message));
                return;
            }
        }
        try {
            // host.load must return non-null; its result and the fresh bytes, kept for the next
            // conditional reload, go to applyLoaded.
            Object content = this.host.load(inputStream, uri, cacheFile, context);
            assert Checks2.check(content != null);
            final Object content1 = content;
            final byte[] contentBytes1 = contentBytes;
            AppContext.getInstance().runOnUiThread(() -> applyLoaded(uri, content1, contentBytes1));
        } catch (IOException e) {
            ContentView owner = this;
            final String message = ErrorText.describe(e);
            AppContext.getInstance().runOnUiThread(() -> owner.showError(uri, message));
        } finally {
            // The stream is closed whatever the outcome, and close failures are ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private void applyLoaded(URI uri, Object content, byte[] contentBytes)
    {
        assert Checks2.check(content != null);
        assert Checks2.check(isOnUiThread());
        assert Checks2.check(uri != null);
        // A result arriving after disposal is released and dropped.
        if (isDisposed()) {
            this.host.release(content);
            return;
        }
        // Content for a URI that has since been replaced is released instead of shown.
        if (Objects.equals(uri, this.uri)) {
            setContent(content, contentBytes, createWidget(content));
        } else {
            this.host.release(content);
        }
    }

    protected Component createWidget(Object content)
    {
        assert Checks2.check(isOnUiThread());
        return this.widgetFactory.createWidget(content);
    }

    private void showError(URI uri, String message)
    {
        assert Checks2.check(message != null);
        assert Checks2.check(!message.isEmpty());
        assert Checks2.check(isOnUiThread());
        assert Checks2.check(uri != null);
        // An error for a superseded URI is ignored. Otherwise a half-transparent error icon,
        // doubled in scale and carrying the message as its tooltip, replaces the content in state
        // UNLOADED, so the next refresh or event tries again.
        if (Objects.equals(uri, this.uri)) {
            Icon icon = Icon.load("notifications/error.svg");
            icon.setScale(2.0);
            icon.setAlpha(0.5);
            icon.setAnchor(Anchor.CENTER);
            final PaddedBox box = PaddedBox.forNodeUniform(icon, 3);
            box.setFillWidth(true);
            box.setFillHeight(true);
            box.setTooltip(message);
            box.setPadding(getStyle().getMetrics().getPadding());
            setContentState(null, null, box, WidgetState.UNLOADED);
        }
    }

    private void clearContent()
    {
        setContentState(null, null, null, WidgetState.UNLOADED);
    }

    private void showLoadingIndicator()
    {
        final LoadingWidget loadingWidget = LoadingWidget.create();
        loadingWidget.setAnimating(true);
        setContentState(null, null, loadingWidget, WidgetState.LOADING);
    }

    private void setContent(Object content, byte[] contentBytes, Component widget)
    {
        setContentState(content, contentBytes, widget, WidgetState.LOADED);
    }

    /**
     * Content may be present only in LOADED, and LOADED requires content; bytes may be present
     * only with content. The old widget is removed and the old content released before the new
     * values are stored.
     */
    private void setContentState(Object content, byte[] contentBytes, Component widget, WidgetState state)
    {
        assert Checks2.check(isOnUiThread());
        assert Checks2.check(state != null);
        assert Checks2.check((content != null) ? (state == WidgetState.LOADED) : true);
        assert Checks2.check((content == null) ? (state != WidgetState.LOADED) : true);
        assert Checks2.check((contentBytes != null) ? (content != null) : true);
        if (this.widget != null) {
            removeChild(this.widget);
        }
        if (this.content != null) {
            this.host.release(this.content);
        }
        this.widget = widget;
        this.content = content;
        this.contentBytes = contentBytes;
        if (this.widget != null) {
            this.widget.setFillParent(true);
            addChild(this.widget);
        }
        this.state = state;
        // contentLoaded follows the state, and loadedTime is renewed only on entering LOADED.
        setContentLoaded(this.state == WidgetState.LOADED);
        if (this.contentLoaded) {
            this.loadedTime = System.currentTimeMillis();
        }
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        // Beyond setContentState's rules, a loaded view must have a widget, and a null URI means
        // UNLOADED.
        super.checkInvariants();
        assert Checks2.check(this.host != null);
        assert Checks2.check(this.widgetFactory != null);
        assert Checks2.check(this.locator != null);
        assert Checks2.check((this.content != null) ? (this.state == WidgetState.LOADED) : true);
        assert Checks2.check((this.contentBytes != null) ? (this.content != null) : true);
        assert Checks2.check((this.state == WidgetState.LOADED) ? (this.widget != null) : true);
        assert Checks2.check((this.state == WidgetState.UNLOADED) ? (this.content == null) : true);
        assert Checks2.check((this.state == WidgetState.LOADING) ? (this.content == null) : true);
        assert Checks2.check((this.uri == null) ? (this.state == WidgetState.UNLOADED) : true);
    }

    private URI uri;
    private ContentLocator locator = LocatorFactory.getDefault();
    private Object content;
    private Component widget;
    private ContentHost host;
    private ComponentModel widgetFactory;
    private WidgetState state = WidgetState.UNLOADED;
    /**
     * Time in milliseconds of the last load or not-modified check, compared against reloadInterval
     * by refresh.
     */
    private long loadedTime;
    /**
     * Bytes of the last load, passed back to the cache file for a conditional reload; null when
     * none are kept.
     */
    private byte[] contentBytes;

    /**
     * A view that shows a fixed text (no host, nothing to load): the text content is its loaded
     * content, shown in a label that fills the view.
     */
    public ContentView(TextContent text)
    {
        // A null text gives an empty label.
        final Component label = TextLabel.create(text != null ? text.getText() : "");
        label.setFillParent(true);
        addChild(label);
        this.widget = label;
        this.content = text;
        this.state = WidgetState.LOADED;
        setContentLoaded(true);
        this.loadedTime = System.currentTimeMillis();
    }

    /** Milliseconds after which loaded content is stale and refresh reloads it; negative: never. */
    private long reloadInterval = -1;
    private boolean autoScale;

    /** Sets how long loaded content stays current before refresh reloads it. */
    public void setTimeoutMillis(int millis)
    {
        // The int is widened into reloadInterval; a negative value turns off reloading in refresh.
        this.reloadInterval = millis;
    }

    /** Whether the content is scaled with the view. */
    public boolean isAutoScale()
    {
        return this.autoScale;
    }

    public void setAutoScale(boolean autoScale)
    {
        this.autoScale = autoScale;
    }
}
