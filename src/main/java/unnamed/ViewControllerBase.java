/*
 * Base controller of one area of a document view. It stores the area's layout, offered actions,
 * expression bindings, script objects, view flags, focus state and attached sub-controllers. The
 * expected order is initialize, which makes the toggle bindings, then setupLayout, then activate,
 * which collects the standard bindings from the abstract create…Binding factories and evaluates
 * the expression bindings. checkInvariants rejects a controller that was activated before
 * initialize ran. Subclasses react to attachments, index and focus changes through the empty on…
 * hooks, and they supply the save, track, export and mode actions behind the standard bindings.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionEvaluator;
import com.drarovan.ramona.expression.eval.ExpressionScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the controllers of a document's view area: it keeps the area's layout (track list and
 * area index), the actions and bindings it offers, the objects its expressions can name, the
 * view flags it shows, and where the focus is. Controllers of tracks, devices, clips and the
 * status source attach to it; subclasses hear each change through the on... hooks.
 */
public abstract class ViewControllerBase extends ContainerWidget
{
    protected ViewControllerBase()
    {
    }

    /** Makes the view flags and their toggle bindings. */
    protected void initialize()
    {
        // The flag fields are set by their initializers before any constructor body runs, so they
        // exist by the time initialize calls this. Only five of the eight flags get a toggle
        // binding here.
        trackHeaderBinding = ToggleBindings.create(new ToggleActionDef("toggle_track_header", false), trackHeaderVisible);
        sendsBinding = ToggleBindings.create(new ToggleActionDef("toggle_sends", false), sendsVisible);
        trackIoBinding = ToggleBindings.create(new ToggleActionDef("toggle_track_io", false), trackIoVisible);
        automationBinding = ToggleBindings.create(new ToggleActionDef("toggle_automation", false), automationVisible);
        loopBinding = ToggleBindings.create(new ToggleActionDef("toggle_loop", false), loopVisible);
        // Set last; checkInvariants relies on this flag to catch activate without initialize.
        initialized = true;
    }

    /** Sets the area this controller shows: the layout, its area index and the document host. */
    protected void setupLayout(final TrackList trackList, final int areaIndex, final DocumentHost host, final int x,
                               final int y, final int flags)
    {
        // Only stores state and builds the pane; it reads neither the flags nor the actions, so it
        // does not depend on initialize having run.
        this.trackList = trackList;
        this.areaIndex = areaIndex;
        this.host = host;
        // layoutDescriptor holds the same track list object.
        this.layoutDescriptor = trackList;
        // The host's document is shown in a pane of the area, with the area's own window settings
        // and panel views, whose track cursor is the document view's track selection; a host that
        // is a pane already is that pane.
        this.documentWindow = host instanceof DocumentPane ? (DocumentPane) host
            : new DocumentPane(host.getDocument(), host.getDocument().getDocumentView().getTrackSelection());
    }

    /** Adds the standard document bindings. */
    public void activate()
    {
        // The bindings are added in this fixed order, which getActions preserves. A factory that
        // returns null leaves its binding out, because addAction drops null. A second activate
        // adds every binding again, because addAction does no duplicate check.
        addAction(createSaveBinding());
        addAction(createCollectAndSaveBinding());
        addAction(createSaveAsBinding());
        addAction(createSaveAsTemplateBinding());
        addAction(createUndoBinding());
        addAction(createRedoBinding());
        addAction(createInstrumentTrackBinding());
        addAction(createAudioTrackBinding());
        addAction(createEffectTrackBinding());
        addAction(createGroupTrackBinding());
        addAction(createSceneBinding());
        addAction(createPlayOrStopBinding());
        addAction(createExportAudioBinding());
        addAction(createExportMidiBinding());
        addAction(createNextModeBinding());
        addAction(createPreviousModeBinding());
        addAction(createCueMarkerVisibilityBinding());
        addAction(createTimeSignatureVisibilityBinding());
        addAction(createRealTimeRulerBinding());
        // If any expression fails, the IllegalStateException escapes here and activated stays
        // false, although the bindings above were already added.
        updateExpressionBindings();
        activated = true;
    }

    public boolean isActivated()
    {
        return activated;
    }

    @Override
    public void dispose()
    {
        // Only the actions and the activated flag are reset. Expression bindings, script objects,
        // attached controllers and initialized remain, so a disposed controller still passes
        // checkInvariants.
        actions.clear();
        activated = false;
        super.dispose();
    }

    public TrackList getTrackList()
    {
        return trackList;
    }

    public int getAreaIndex()
    {
        return areaIndex;
    }

    public DocumentHost getDocumentHost()
    {
        return host;
    }

    /** The document pane this controller's area belongs to. */
    public DocumentPane getDocumentWindow()
    {
        return documentWindow;
    }

    /** The application's view of the pane's document: the view that is saved and closed. */
    public AbstractDocumentView getSessionView()
    {
        // Needs setupLayout to have run, since the document pane is null until then. The session
        // is looked up through the application singleton by the pane's current document.
        return com.drarovan.flt.app.StudioApplication.getInstance().findSessionFor(getDocumentWindow().getDocument());
    }

    // Actions

    /** Offers a binding (an ItemBinding or an ActionDef); null is ignored. */
    public void addAction(final Object binding)
    {
        if (binding != null)
        {
            actions.add(binding);
        }
    }

    /** Offers action, run by handler. */
    public void bindAction(final ActionDef action, final Runnable handler)
    {
        addAction(ItemBinding.create(action, handler));
    }

    public List<Object> getActions()
    {
        // A read-only view of the live list, so later addAction calls show through it.
        return Collections.unmodifiableList(actions);
    }

    /** Binds target to the text of an expression in this controller's scope. */
    protected void bindExpression(final Listenable target, final String expression)
    {
        // Binding a target again replaces its expression but keeps its first place in the
        // evaluation order, since re-inserting a key does not reorder a LinkedHashMap.
        expressionBindings.put(target, expression);
    }

    public Map<Listenable, String> getExpressionBindings()
    {
        return Collections.unmodifiableMap(expressionBindings);
    }

    /** Sets each target of an expression binding to its expression, evaluated in this controller's scope. */
    protected void updateExpressionBindings()
    {
        // A fresh context is built on each call, so scope names come only from what
        // populateExpressionScope defines now. The anonymous scope forwards each definition into
        // that context, which lets an override of populateExpressionScope add names of its own.
        final EvaluationContext context = new EvaluationContext();
        populateExpressionScope(new ExpressionScope()
        {
            @Override
            public void define(final String name, final Object value)
            {
                context.define(name, value);
            }
        });
        final ExpressionEvaluator evaluator = new ExpressionEvaluator(context);
        // Bindings are evaluated in insertion order. On the first failure, the targets before it
        // are already set and those after it keep their old values. The exception message is the
        // failing expression text, with the original error as its cause.
        for (final Map.Entry<Listenable, String> binding : expressionBindings.entrySet())
        {
            try
            {
                binding.getKey().setValue(evaluator.evaluateString(binding.getValue()));
            }
            catch (final Exception e)
            {
                throw new IllegalStateException(binding.getValue(), e);
            }
        }
    }

    // Script objects

    protected void registerScriptObject(final String name, final Object object)
    {
        // Registering a name again replaces its object and keeps its original place in the order.
        scriptObjects.put(name, object);
    }

    /** Defines the registered script objects in resolver. */
    protected void populateExpressionScope(final ExpressionScope resolver)
    {
        // Names are defined in registration order.
        for (final Map.Entry<String, Object> e : scriptObjects.entrySet())
        {
            resolver.define(e.getKey(), e.getValue());
        }
    }

    // View flags

    public HasValue getTrackHeaderVisible()
    {
        return trackHeaderVisible;
    }

    public HasValue getSendsVisible()
    {
        return sendsVisible;
    }

    public HasValue getInputsOutputsVisible()
    {
        return inputsOutputsVisible;
    }

    public HasValue getAutomationVisible()
    {
        return automationVisible;
    }

    public HasValue getLoopVisible()
    {
        return loopVisible;
    }

    public HasValue getTrackIoVisible()
    {
        return trackIoVisible;
    }

    public HasValue getMixerVisible()
    {
        return mixerVisible;
    }

    public HasValue getEffectTracksVisible()
    {
        return effectTracksVisible;
    }

    // Focus

    public Widget getFocusedWidget()
    {
        return focusedWidget;
    }

    public void setFocusedWidget(final Widget widget)
    {
        // Compares by identity, and the hook runs only on a real change. The field is set first,
        // so the hook already sees the new widget through getFocusedWidget.
        if (widget != focusedWidget)
        {
            focusedWidget = widget;
            onFocusWidgetChanged(widget);
        }
    }

    protected void onFocusWidgetChanged(final Widget widget)
    {
    }

    protected void setDefaultFocus(final EditorStyle widget)
    {
        // Unlike the focused widget, setting the default focus calls no hook.
        defaultFocus = widget;
    }

    public EditorStyle getDefaultFocus()
    {
        return defaultFocus;
    }

    /** Makes context the focus context; the previous one stays as the parent context. */
    protected void setFocusContext(final FocusContext context)
    {
        // The hook runs while pendingActivity still holds the old context and parentFocusContext
        // already holds it too. For example, setting A and then B leaves parent A and pending B,
        // setting B again does nothing, and setting A after that gives parent B and pending A. The
        // active context is not touched here.
        if (context != pendingActivity)
        {
            parentFocusContext = pendingActivity;
            onFocusContextChanged(context);
            pendingActivity = context;
        }
    }

    protected void onFocusContextChanged(final FocusContext context)
    {
    }

    /** Makes context the one whose actions run. */
    protected void activateFocusContext(final FocusContext context)
    {
        // Sets the active context with no comparison and no hook; it is separate from the context
        // that setFocusContext tracks.
        activeFocusContext = context;
    }

    public FocusContext getActiveFocusContext()
    {
        return activeFocusContext;
    }

    protected void setContextActions(final ContextActions actions)
    {
        contextActions = actions;
    }

    public ContextActions getContextActions()
    {
        return contextActions;
    }

    public PlaybackFollowController getPlaybackFollowController()
    {
        return playbackFollowController;
    }

    protected void setPlaybackFollowController(final PlaybackFollowController controller)
    {
        if (controller != playbackFollowController)
        {
            final PlaybackFollowController old = playbackFollowController;
            // The field changes before the hook, which receives the previous controller, null on
            // the first set.
            playbackFollowController = controller;
            onPlaybackFollowControllerChanged(old);
        }
    }

    /** Called after the playback follow controller changed, with the one before. */
    protected void onPlaybackFollowControllerChanged(final PlaybackFollowController old)
    {
    }

    // Attached controllers

    public void attachTrackListController(final TrackListController controller)
    {
        // None of the attach methods compares with the current value; the hook runs on every call,
        // even for the same controller or null.
        trackListController = controller;
        onTrackListControllerAttached(controller);
    }

    public void attachChainController(final TrackListController controller)
    {
        chainController = controller;
        onChainControllerAttached(controller);
    }

    public void attachDeviceController(final DeviceController controller)
    {
        deviceController = controller;
        onDeviceControllerAttached(controller);
    }

    public void attachClipController(final ClipController controller)
    {
        clipController = controller;
        onClipControllerAttached(controller);
    }

    public void attachStatusSource(final StatusSource source)
    {
        // An existing source is detached first through the overridable detachStatusSource, whose
        // override can still read the old source before the base clears it. Attaching null then
        // leaves no source and still calls the hook with null.
        if (statusSource != null)
        {
            detachStatusSource();
        }
        statusSource = source;
        onStatusSourceAttached(source);
    }

    public void setDeviceIndex(final int index)
    {
        // The index setters store nothing; they only forward to their hooks, so this class never
        // answers what the current index is.
        onDeviceIndexChanged(index);
    }

    public void setClipIndex(final int index)
    {
        onClipIndexChanged(index);
    }

    public void setSceneIndex(final int index)
    {
        onSceneIndexChanged(index);
    }

    public TrackListController getTrackListController()
    {
        return trackListController;
    }

    public TrackListController getChainController()
    {
        return chainController;
    }

    public DeviceController getDeviceController()
    {
        return deviceController;
    }

    public ClipController getClipController()
    {
        return clipController;
    }

    public StatusSource getStatusSource()
    {
        return statusSource;
    }

    protected void onTrackListControllerAttached(final TrackListController controller)
    {
    }

    protected void onChainControllerAttached(final TrackListController controller)
    {
    }

    protected void onDeviceControllerAttached(final DeviceController controller)
    {
    }

    protected void onDeviceIndexChanged(final int index)
    {
    }

    protected void onClipControllerAttached(final ClipController controller)
    {
    }

    protected void onClipIndexChanged(final int index)
    {
    }

    protected void onSceneIndexChanged(final int index)
    {
    }

    protected void onStatusSourceAttached(final StatusSource source)
    {
    }

    /** Lets go of the status source. */
    protected void detachStatusSource()
    {
        statusSource = null;
    }

    /** The panel views of this controller. */
    public List getViews()
    {
        // The default is an immutable empty list.
        return Collections.emptyList();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        // The super checks run first. Only the case of activation without initialization is
        // rejected here.
        super.checkInvariants();
        if (activated && !initialized)
        {
            throw new InvariantFailedException("activated before initialization");
        }
    }

    // Handlers of the standard bindings

    public abstract void save();

    public abstract void saveAs();

    public abstract void saveAsTemplate();

    public abstract void createInstrumentTrack();

    public abstract void createAudioTrack();

    public abstract void createEffectTrack();

    public abstract void createGroupTrack();

    public abstract void createScene();

    public abstract void playOrStop();

    public abstract void selectNextLayout();

    public abstract void selectPreviousLayout();

    /** Saves the document with its files collected into the project folder. */
    public abstract void collectAndSave();

    public abstract void exportAudio();

    public abstract void exportMidi();

    protected Runnable saveHandler()
    {
        // Each handler method returns a Runnable that calls the matching action on this controller
        // only when it runs. A new Runnable is made on every call.
        return this::save;
    }

    protected Runnable saveAsHandler()
    {
        return this::saveAs;
    }

    protected Runnable saveAsTemplateHandler()
    {
        return this::saveAsTemplate;
    }

    protected Runnable collectAndSaveHandler()
    {
        return this::collectAndSave;
    }

    protected Runnable undoHandler()
    {
        return () -> {
            // The document is read when the Runnable runs, so it follows the pane's current
            // document. A document that is not a Project makes undo do nothing.
            final Object document = getDocumentWindow().getDocument();
            if (document instanceof Project)
            {
                ((Project) document).undo();
            }
        };
    }

    protected Runnable redoHandler()
    {
        return () -> {
            // As with undo, redo acts only when the pane's document at run time is a Project.
            final Object document = getDocumentWindow().getDocument();
            if (document instanceof Project)
            {
                ((Project) document).redo();
            }
        };
    }

    protected Runnable createInstrumentTrackHandler()
    {
        return this::createInstrumentTrack;
    }

    protected Runnable createAudioTrackHandler()
    {
        return this::createAudioTrack;
    }

    protected Runnable createEffectTrackHandler()
    {
        return this::createEffectTrack;
    }

    protected Runnable createGroupTrackHandler()
    {
        return this::createGroupTrack;
    }

    protected Runnable createSceneHandler()
    {
        return this::createScene;
    }

    protected Runnable playOrStopHandler()
    {
        return this::playOrStop;
    }

    protected Runnable exportAudioHandler()
    {
        return this::exportAudio;
    }

    protected Runnable exportMidiHandler()
    {
        return this::exportMidi;
    }

    protected Runnable nextModeHandler()
    {
        return this::selectNextLayout;
    }

    protected Runnable previousModeHandler()
    {
        return this::selectPreviousLayout;
    }

    /**
     * activate calls these factories in the order it lists them. Returning null leaves that
     * binding out.
     */
    protected abstract ItemBinding createSaveBinding();

    protected abstract ItemBinding createCollectAndSaveBinding();

    protected abstract ItemBinding createSaveAsBinding();

    protected abstract ItemBinding createSaveAsTemplateBinding();

    protected abstract ItemBinding createUndoBinding();

    protected abstract ItemBinding createRedoBinding();

    protected abstract ItemBinding createInstrumentTrackBinding();

    protected abstract ItemBinding createAudioTrackBinding();

    protected abstract ItemBinding createEffectTrackBinding();

    protected abstract ItemBinding createGroupTrackBinding();

    protected abstract ItemBinding createSceneBinding();

    protected abstract ItemBinding createPlayOrStopBinding();

    protected abstract ItemBinding createExportAudioBinding();

    protected abstract ItemBinding createExportMidiBinding();

    protected abstract ItemBinding createNextModeBinding();

    protected abstract ItemBinding createPreviousModeBinding();

    protected abstract ItemBinding createCueMarkerVisibilityBinding();

    protected abstract ItemBinding createTimeSignatureVisibilityBinding();

    protected abstract ItemBinding createRealTimeRulerBinding();

    /** A settable flag. */
    private static final class Flag extends ValueCell implements HasValue
    {
        Flag(final boolean value)
        {
            // Stores the flag as a Boolean in the ValueCell it extends; HasValue is what the
            // getters above expose.
            super(Boolean.valueOf(value));
        }
    }

    /**
     * pendingActivity holds the context last given to setFocusContext, and parentFocusContext
     * holds the one before it.
     */
    protected FocusContext pendingActivity;
    protected FocusContext parentFocusContext;
    protected ContextActions contextActions;
    protected PlaybackFollowController playbackFollowController;
    protected Object layoutDescriptor;

    // Bindings of the view's options; those the area's layout offers are set by the layout.
    protected ItemBinding insertBinding;
    /**
     * Of these fields, initialize sets only trackHeaderBinding, sendsBinding, trackIoBinding,
     * automationBinding and loopBinding; the rest stay null unless a subclass assigns them.
     */
    protected ItemBinding removeBinding;
    protected ItemBinding moveBinding;
    protected ItemBinding trackHeaderBinding;
    protected ItemBinding trackColorBinding;
    protected ItemBinding trackIoBinding;
    protected ItemBinding trackNameBinding;
    protected ItemBinding sendsBinding;
    protected ItemBinding deviceBinding;
    protected ItemBinding crossfadeBinding;
    protected ItemBinding automationBinding;
    protected ItemBinding noteEditorBinding;
    protected ItemBinding clipBinding;
    protected ItemBinding loopBinding;
    protected ItemBinding overviewBinding;
    protected ItemBinding zoomBinding;
    protected ItemBinding layoutBinding;
    protected ItemBinding panelBinding;

    /**
     * Track header, loop and effect tracks start visible, and the other five flags start hidden.
     */
    private final HasValue trackHeaderVisible = new Flag(true);
    private final HasValue sendsVisible = new Flag(false);
    private final HasValue inputsOutputsVisible = new Flag(false);
    private final HasValue automationVisible = new Flag(false);
    private final HasValue loopVisible = new Flag(true);
    private final HasValue trackIoVisible = new Flag(false);
    private final HasValue mixerVisible = new Flag(false);
    private final HasValue effectTracksVisible = new Flag(true);

    /**
     * Holds ItemBinding and ActionDef objects in the order they were offered; it is typed Object
     * because both kinds go in.
     */
    private final List<Object> actions = new ArrayList<>();
    private final Map<Listenable, String> expressionBindings = new LinkedHashMap<>();
    private final Map<String, Object> scriptObjects = new LinkedHashMap<>();
    private TrackList trackList;
    private int areaIndex;
    private DocumentHost host;
    private DocumentPane documentWindow;
    private Widget focusedWidget;
    private EditorStyle defaultFocus;
    private FocusContext activeFocusContext;
    private TrackListController trackListController;
    private TrackListController chainController;
    private DeviceController deviceController;
    private ClipController clipController;
    private StatusSource statusSource;
    private boolean initialized;
    private boolean activated;

    /**
     * The theme of the view's panels: the theme the view is drawn with when it holds a panel
     * style, else one with the default style (the choice ThemeHolder.getTheme makes for the
     * application).
     */
    protected com.drarovan.flt.widget.theme.ThemeHolder getStyle() {
        final Object theme = getTheme();
        // A theme that is not already a ThemeHolder is wrapped in a new holder on every call, so
        // callers should not depend on getting the same object twice.
        return theme instanceof com.drarovan.flt.widget.theme.ThemeHolder
            ? (com.drarovan.flt.widget.theme.ThemeHolder) theme
            : new com.drarovan.flt.widget.theme.ThemeHolder(Style.defaults(), getTheme());
    }
}
