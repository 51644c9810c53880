/*
 * Abstract base for a document's view. Once bound to a DocumentContext and its project document,
 * it builds the view-side objects: list bindings, controller banks, track bank, transport panel,
 * remote controls page and timeline. It also keeps a list of packages that the document's missing
 * files need and that are not installed. The lifecycle is bind, then activate (or initialize) on
 * the UI thread, then deactivate and dispose; dispose removes every listener activate added and
 * expects activate to have run. The package list is recomputed by refreshPackages at activation,
 * and again when refresh or the static applyPendingRefresh runs while the pendingRefresh flag is
 * set, so at most one recomputation is queued on the document at a time. Per-binding device slots
 * and per-command notification filters are cached in maps, and validate checks both.
 */
package unnamed;

import com.drarovan.flt.app.AppSettings;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.ProjectFile;
import com.drarovan.flt.document_view_settings.DocumentViewSettings;
import com.drarovan.flt.packaging.core.PackageUtils;
import com.drarovan.flt.packaging.core.PackageWriter;
import com.drarovan.flt.packaging.manager.InstallState;
import com.drarovan.flt.packaging.manager.PackageInfo;
import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.widget.core.timeline.TimelineController;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NodeListener;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractDocumentView extends DocumentViewModel implements SourceRef, DocumentObserver2, SelectableDocument, com.drarovan.ramona.core.ProjectModel {
    private ObjectListBinding trackListBinding;

    private ObjectListBinding selectionBinding;

    private ObjectListBinding clipBinding;
    private ObjectListBinding sceneBinding;
    /**
     * Cache of one PluginDeviceSlot per MidiNoteTarget. addNotificationBinding fills it lazily;
     * removeWidgetBinding and dispose empty it and dispose the slots they drop.
     */
    private final Map widgetBindings = new HashMap();

    private SwitchController boolSwitchController;
    private RemoteControlsPage remoteControls;

    final MessageList messageList = new ObservableList();
    private final BooleanValue2 primaryListener = new DocumentEditListener( this );
    private final BooleanValue2 secondaryListener = new DocumentContextListener( this );
    private final NodeListener removalListener = new RemovalListener( this );
    private static final Comparator packageOrder = new PackageComparator();
    /**
     * Maps each ViewCommand to the single NotificationFilter registered for it. registerView
     * refuses duplicates, and removeFiltersFor drops the entries a controller owns.
     */
    private final Map filterMap = new HashMap();
    private DocumentContext document;
    private TrackBank trackBank;
    private TransportPanel transportPanel;
    private ControllerBank primaryTrackBank;
    private ControllerBank secondaryTrackBank;
    private ControllerBank masterBank;
    private ControllerBank sceneBank;
    private ControllerBank clipBank;
    private ControllerBank deviceBank;
    private ControllerBank transportBank;
    private final NodeListener attributeListener = new AttributeChangeListener( this );
    private final BooleanValue2 packageListener = new PackageChangeListener( this );
    /**
     * Set at the end of each refreshPackages run and cleared by applyPendingRefresh when it
     * schedules the next one, so a refresh is never queued twice; validate expects it set once the
     * view is activated.
     */
    private boolean pendingRefresh;
    /**
     * Set at the end of activate, which asserts it is still false, so a view is activated only
     * once.
     */
    private boolean activated;
    TimelineController timelineView;
    /**
     * Run in registration order by runDeactivationListeners; deactivate discards them without
     * running them.
     */
    private final List deactivationListeners = new ArrayList( 3 );
    private boolean busy;
    /**
     * Any event the project document delivers to this listener opens the package manager.
     */
    private final EventListener widgetListener = event -> showPackageManager();
    /**
     * Reacts only when the notice setting turns on, and defers the notice to a later UI-thread
     * turn with invokeLater instead of opening it inside the change notification.
     */
    private EventListener busyListener = event -> {
        BooleanChangeEvent change = (BooleanChangeEvent) event;
        if ( (Boolean) change.getNewValue() )
        {
            StudioApplication.getInstance().invokeLater( this::openPackageManagerNotice );
        }
    };

    protected AbstractDocumentView() {
    }

    /**
     * Both arguments must be non-null. The project document is attached to the model before the
     * context is stored, and activate later asserts that both are set, so bind must come first.
     */
    protected final void bind( DocumentContext context,
                                 DocumentViewSettings documentViewSettings )
    {
        assert Asserts.check( context != null );
        assert Asserts.check( documentViewSettings != null );
        attachDocument( (ProjectDocument)context.getProjectDocument(), documentViewSettings );
        document = context;
    }

    public DocumentContext getDocument() {
        return document;
    }

    /** Resolves the document's file references against the folder of its project file. */
    public FileReference.Resolver getFileResolver() {
        // With no project document or no file path the resolver gets a null base folder; a project
        // at /work/songs/a.proj resolves references against /work/songs.
        final String path = getProjectDocument() != null ? getProjectDocument().getFilePath() : null;
        return new FileReference.Resolver(path != null ? new java.io.File(path).getAbsoluteFile().getParentFile() : null);
    }

    public abstract ProcessorLookup createSettings();

    /**
     * Must run on the UI thread, after bind, and only once. It registers listeners and creates the
     * list bindings, computes the missing packages before the file list's attribute listener is
     * attached, then builds the controllers. initTrackControllers must come before
     * initRemoteControls because the remote controls page is built on the primary track bank.
     */
    public void activate()
    {
        assert Asserts.check( StudioApplication.getInstance().isOnUiThread() );
        assert Asserts.check( projectDocument != null );
        assert Asserts.check( document != null );
        assert Asserts.check( !activated );

        document.getStateListeners().add( secondaryListener );
        
        timelineView = new TimelineController( this );

        DocumentInitializer.initialize( projectDocument );

        trackListBinding = new ObjectListBinding( projectDocument.getFileList() );
        
        selectionBinding = new ObjectListBinding( projectDocument.getSelectionList() );
        
        clipBinding = new ObjectListBinding( projectDocument.getClipList() );
        sceneBinding = new ObjectListBinding( projectDocument.getSceneList() );
        
        projectDocument.getListeners().add( removalListener );
        
        projectDocument.addEventListener( widgetListener );

        // Fills the missing-package list and sets pendingRefresh, which validate requires once
        // activated is true.
        refreshPackages();

        projectDocument.getFileList().getListeners().add( attributeListener );

        PackageManager packageManager =
                StudioApplication.getInstance().getPackageManager();

        packageManager.addListener( packageListener );
        packageManager.addSecondaryListener( packageListener );
        AppSettings settings =
                StudioApplication.getInstance().getAppSettings();

        BooleanSetting noticeSetting = projectDocument.getDocumentSettings().getNoticeSetting();
        noticeSetting.addListener( busyListener );

        initTrackControllers();
        initRemoteControls();

        activated = true;

        // Show the missing-package notice when both settings are enabled.
        if ( settings.getStartupOption().getBoolValue() && noticeSetting.getBoolValue() )
        {
            openPackageManagerNotice();
        }
    }

    /**
     * A listener already in the list fails the assertion; each registered listener runs once per
     * runDeactivationListeners call until deactivate clears the list.
     */
    public void addDeactivationListener( final Runnable deactivationListener )
    {
        assert Asserts.check( deactivationListener != null );
        assert Asserts.check( !deactivationListeners.contains( deactivationListener ) );
        deactivationListeners.add( deactivationListener );
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Asserts that the value actually changes, so setting the same value twice is a caller error.
     */
    public void setBusy( boolean _busy )
    {
        assert Asserts.check( _busy != busy );
        busy = _busy;
    }

    /**
     * Requires an active view. Because setBusy asserts a change, the view must be busy when this
     * runs with assertions enabled. The listener list is cleared here without running it, so
     * callers who need the listeners run must call runDeactivationListeners first.
     */
    public void deactivate()
    {
        assert Asserts.check( getView().isActive() );

        getView().setActive( false );

        setBusy( false );

        deactivationListeners.clear();
    }

    public void runDeactivationListeners()
    {
        for ( Iterator iterator = deactivationListeners.iterator(); iterator.hasNext();)
        {
            Runnable deactivationListener = (Runnable)iterator.next();
            deactivationListener.run();
        }
    }

    @Override
    public String toString() {
        return getView().getTitle();
    }

    /**
     * Returns the list binding over the project document's file list; null until activate has run.
     */
    public ObjectListBinding getCursorTrack() {
        return trackListBinding;
    }

    /**
     * Wraps each controller group of the document's controller set in its own ControllerBank, then
     * creates the track bank, transport panel and switch controller.
     */
    private void initTrackControllers()
    {
        assert Asserts.verify( projectDocument != null );

        ControllerSet controllers = projectDocument.getControllerSet();
        primaryTrackBank = new ControllerBank(controllers.getPrimaryTracks());
        secondaryTrackBank = new ControllerBank(controllers.getSecondaryTracks());
        masterBank = new ControllerBank(controllers.getMasterTracks());
        sceneBank = new ControllerBank(controllers.getScenes());
        clipBank = new ControllerBank(controllers.getClips());
        deviceBank = new ControllerBank(controllers.getDevices());
        transportBank = new ControllerBank(controllers.getTransport());
        TrackModel trackModel = controllers.getTrackModel();
        trackBank = new TrackBank( trackModel );
        transportPanel = new TransportPanel(projectDocument);

        boolSwitchController = new SwitchController(projectDocument.getControllerSet().getSwitches());
    }

    /**
     * Builds the remote controls page on the primary track bank, so initTrackControllers must
     * already have run, as the switch-controller assertion checks.
     */
    private void initRemoteControls()
    {
        assert Asserts.verify( projectDocument != null );
        assert Asserts.check( boolSwitchController != null );
        
        remoteControls = new RemoteControlsPage( this, primaryTrackBank);
       
    }

    /**
     * Only editable views listen for model changes. This is not done by activate and must be
     * called separately; dispose removes the listener either way.
     */
    public void registerDocumentListener()
    {
        assert Asserts.check( !isReadOnly() );

        projectDocument.getModel().getChangeListeners().add( primaryListener );
    }

    /**
     * Removes every listener that activate and registerDocumentListener added, then disposes the
     * bindings, timeline, remote controls, track bank, transport panel and cached device slots. It
     * also releases the owner's hosted processor and, for an editable view, schedules a
     * ViewReleaseTask. It needs activate to have run, since it disposes objects activate creates.
     */
    @Override
    public void dispose()
    {
        assert Asserts.check( projectDocument != null );

        projectDocument.getDocumentSettings().getNoticeSetting().removeListener( busyListener );
        projectDocument.removeEventListener( widgetListener );
        document.getStateListeners().remove( secondaryListener );
        projectDocument.getModel().getChangeListeners().remove( primaryListener );
        
        trackListBinding.dispose();
        
        selectionBinding.dispose();
        
        clipBinding.dispose();
        sceneBinding.dispose();
        
        
        projectDocument.getListeners().remove( removalListener );
        projectDocument.getFileList().getListeners().remove( attributeListener );

        PackageManager packageManager =
                StudioApplication.getInstance().getPackageManager();

        packageManager.removeListener( packageListener );
        packageManager.removeSecondaryListener( packageListener );
        
        timelineView.dispose();
        timelineView = null;
        
        remoteControls.dispose();
        trackBank.dispose();
        transportPanel.dispose();
        for ( Iterator iterator = widgetBindings.values().iterator(); iterator.hasNext(); )
        {
            ((PluginDeviceSlot)iterator.next()).dispose();
        }
        widgetBindings.clear();

        // The view's owner is cast to ProcessorHost; when no HostedProcessor is found for it,
        // nothing is released.
        HostedProcessor hostedProcessor = HostedProcessor.find((ProcessorHost) getView().getOwner());

        if ( hostedProcessor !=  null )
        {
            hostedProcessor.release();
        }

        if ( !isReadOnly() )
        {
            ProcessorLookup _settings = createSettings();

            // The release task is scheduled only when createSettings yields a lookup, and that
            // lookup is not the bound context itself.
            if ( _settings != null && _settings != document )
            {
                _settings.schedule( new ViewReleaseTask( this ) );
            }
        }

        // Clears all remaining listeners of the project document, not only the ones added here,
        // then drops the document. After this, openPackageManagerNotice returns early and
        // refreshPackages skips the recomputation.
        projectDocument.getListeners().clear();

        projectDocument = null;
    }

    public MessageModel getSelectionModel() {
        return messageList;
    }

    public abstract boolean isReadOnly();

    public final boolean isEditable() {
        return !isReadOnly();
    }

    public TrackBank getTrackBank() {
        return trackBank;
    }

    public ControllerBank getPrimaryTrackBank() {
        return primaryTrackBank;
    }

    public ControllerBank getSecondaryTrackBank() {
        return secondaryTrackBank;
    }

    public ControllerBank getMasterBank() {
        return masterBank;
    }

    public ControllerBank getSceneBank() {
        return sceneBank;
    }

    public ControllerBank getClipBank() {
        return clipBank;
    }

    public ControllerBank getDeviceBank() {
        return deviceBank;
    }

    public ControllerBank getTransportBank() {
        return transportBank;
    }

    /**
     * Returns the cached slot for the binding, creating and caching one on first use, so repeated
     * calls give the same object. It must run on the UI thread with a binding whose
     * ProjectDocument ancestor is this view's document.
     */
    public PluginDeviceSlot addNotificationBinding( MidiNoteTarget binding )
    {
        assert Asserts.check( binding != null );
        assert Asserts.check( binding.getAncestor( ProjectDocument.class ) == projectDocument  );
        assert Asserts.check( UiToolkit.getInstance().isOnUiThread() );

        PluginDeviceSlot widget = (PluginDeviceSlot)widgetBindings.get( binding );

        if ( widget == null )
        {
            widget = new PluginDeviceSlot( binding );
            widgetBindings.put( binding, widget );
        }

        return widget;
    }

    public final SwitchController getNavigator() {
        return boolSwitchController;
    }

    private final SlotFilterContext sourceContext = new SlotFilterContext();

    /** The filter the view's slot containers show their clips through. */
    public SlotFilterContext getSourceContext() {
        return sourceContext;
    }

    /** The switch the view's controls follow: its navigator. */
    public SwitchController getSwitchController() {
        return getNavigator();
    }

    public RemoteControlsPage getRemoteControlsPage() {
        return remoteControls;
    }

    public TimelineController getTimeline() {
        return timelineView;
    }

    /**
     * The command must have been registered with registerView beforehand.
     */
    public NotificationFilter getRegisteredView( ViewCommand viewCommand )
    {
        assert Asserts.check( viewCommand != null );
        assert Asserts.check( filterMap.containsKey( viewCommand ) );

        return (NotificationFilter)filterMap.get( viewCommand );
    }

    /**
     * Each command may be registered only once; a second registration for the same command fails
     * the assertion.
     */
    public void registerView( ViewCommand viewCommand, NotificationFilter notificationFilter )
    {
        assert Asserts.check( viewCommand != null );
        assert Asserts.check( notificationFilter != null );
        assert Asserts.check( !filterMap.containsKey( viewCommand ) );

        filterMap.put( viewCommand, notificationFilter );
    }

    void removeFiltersFor( DocumentViewController controller )
    {
        assert Asserts.check( controller != null );

        // Entries are removed through the iterator, so the map is never changed outside the loop's
        // own iteration.
        for ( Iterator iterator = filterMap.entrySet().iterator(); iterator.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            NotificationFilter filter = (NotificationFilter)entry.getValue();

            if ( filter.isOwnedBy( controller ) )
            {
                iterator.remove();
            }
        }
    }

    /**
     * Beyond the base checks, this verifies the device-slot cache. Once activated, it also checks
     * that pendingRefresh is set (no refresh queued), that the stored missing-package list equals
     * a fresh computation, and that hasMissingPackages agrees with that list.
     */
    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();
        
        assert Asserts.check( checkWidgetsValid() );

        if ( activated )
        {
            assert Asserts.check( pendingRefresh );
            assert Asserts.check( getMissingPackages().equals( collectMissingPackages() ) );
            assert Asserts.check( hasMissingPackages == !getMissingPackages().isEmpty() );
        }
    }

    /**
     * Always returns true so it can sit inside an assert; the per-entry assertions do the
     * checking, requiring each key to belong to the document and each slot to point back at its
     * key.
     */
    private boolean checkWidgetsValid()
    {
        for ( Iterator iterator = widgetBindings.entrySet().iterator(); iterator.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            MidiNoteTarget binding = (MidiNoteTarget)entry.getKey();
            PluginDeviceSlot widget = (PluginDeviceSlot)entry.getValue();

            assert Asserts.check( binding != null );
            assert Asserts.check( binding.belongsTo( projectDocument ) );
            assert Asserts.check( widget.getBinding() == binding );
        }

        return true;
    }

    /**
     * Disposes and uncaches the slot if one exists, then queues a BindingRemovedTask on the
     * application in every case, even when no slot was cached.
     */
    protected void removeWidgetBinding( MidiNoteTarget binding )
    {
        assert Asserts.check( binding != null );
        assert Asserts.check( binding.belongsTo( projectDocument ) );

        PluginDeviceSlot widget = (PluginDeviceSlot)widgetBindings.remove( binding );

        if ( widget != null )
        {
            widget.dispose();
        }

        StudioApplication.getInstance().execute( new BindingRemovedTask( this, binding ) );
    }

    /**
     * Nothing is cached for timeline items; the item is only handed to a TimelineItemTask that the
     * application executes.
     */
    protected void addNotificationBinding( TimelineItem binding )
    {
        assert Asserts.verify( binding != null );
        assert Asserts.verify(
                binding.belongsTo( projectDocument ) );
        StudioApplication.getInstance().execute( new TimelineItemTask( this, binding ) );
    }

    protected void addNotificationBinding( PresetSourceBase binding )
    {
        assert Asserts.verify( binding != null );
        assert Asserts.verify(
                binding.belongsTo( projectDocument ) );
        StudioApplication.getInstance().execute( new PresetSourceTask( this, binding ) );
    }

    /**
     * Clears the flag before scheduling, so further calls do nothing until refreshPackages runs
     * and sets it again; two refresh calls in a row queue only one recomputation.
     */
    private void applyPendingRefresh()
    {
        if ( pendingRefresh )
        {
            pendingRefresh = false;

            document.schedule( this::refreshPackages );
        }
    }

    @Override
    public ViewHint getHint()
    {
        return null;
    }

    /**
     * Compares a copy of the stored missing-package list with a fresh one through
     * MissingPackagesUpdater, then sets the missing flag when the fresh list is non-empty.
     * pendingRefresh is set even without a project document, so a disposed view still accepts a
     * later refresh call.
     */
    private void refreshPackages()
    {
        if ( projectDocument != null )
        {
            List actualInstalled = collectMissingPackages();
            List oldMissing = new ArrayList( getMissingPackages() );

            new MissingPackagesUpdater( this ).update( oldMissing, actualInstalled );

            setHasMissingPackages( actualInstalled.size() > 0 );
        }

        pendingRefresh = true;
    }

    /**
     * Collects the package infos for files whose status is MISSING, whose package the package
     * manager knows, and whose package is NOT_INSTALLED, each package once. Three missing files
     * needing the same uninstalled package add it once, while a file whose package is unknown or
     * already installed adds nothing. The list is then passed through PackageUtils.filterPackages
     * and sorted with packageOrder.
     */
    private List collectMissingPackages()
    {
        List missingPackages = new ArrayList();
        PackageManager packageManager =
                StudioApplication.getInstance().getPackageManager();

        List files = (List)projectDocument.getFileList().getFiles();

        for ( Iterator iterator = files.iterator(); iterator.hasNext(); )
        {
            ProjectFile file = (ProjectFile)iterator.next();

            if ( file.getStatus() == FileStatus.MISSING )
            {
                PackageWriter requiredPackage = file.getPackage();
                if ( requiredPackage != null )
                {
                    PackageInfo packageInfo = packageManager.findPackage( requiredPackage.getPackageId() );

                    if ( packageInfo != null &&
                         packageInfo.getInstallState() == InstallState.NOT_INSTALLED &&
                         !missingPackages.contains( packageInfo ) )
                    {
                        missingPackages.add( packageInfo );
                    }
                }
            }
        }

        PackageUtils.filterPackages( missingPackages );

        Collections.sort( missingPackages, packageOrder );

        return missingPackages;
    }
    
    /**
     * Package-level entry point that lets other classes trigger the private pending-refresh step
     * of a given view.
     */
    static void applyPendingRefresh( AbstractDocumentView view )
    {
        view.applyPendingRefresh();
    }

    private void showPackageManager()
    {
        StudioApplication.getInstance().openPackageManager();
    }

    /**
     * Returns at once after dispose has cleared the project document; otherwise shows a
     * LimitationStateDialog for the document over the MainWindow the application returns.
     */
    public void openPackageManagerNotice()
    {
        if ( projectDocument == null )
        {
            return;
        }

        MainWindow parent = StudioApplication.getInstance().mBe();

        LimitationStateDialog.create( projectDocument ).show( parent );
    }

    /** Sets the view up once it is bound (as activate). */
    public void initialize()
    {
        activate();
    }

    /** Shows the license and activation information of the application (its default panel). */
    public void showLicenseInfo() {
        // Nothing happens when the application instance is not an AppHost.
        final Object app = StudioApplication.getInstance();
        if (app instanceof AppHost) {
            ((AppHost) app).showPanel(null);
        }
    }

    /** The bus the application dispatches its events on; views listen on it for content changes. */
    public EventBus getEventBus() {
        return com.drarovan.flt.app.StudioApplication.getInstance().getEventBus();
    }

    /** Brings the view up to date after an edit: queues the pending package refresh, at most one at a time. */
    public void refresh()
    {
        applyPendingRefresh();
    }

    private DocumentHeaderPanel headerPanel;
    private ArrangerPanel arrangerPanel;
    private final ZoomModel zoomModel = new ZoomModel();

    /** The header panel of the view: the track header column and the document's arrangement. */
    public DocumentHeaderPanel getHeader()
    {
        // Created on the first call and reused on later calls.
        if ( headerPanel == null )
        {
            headerPanel = new DocumentHeaderPanel( this );
        }
        return headerPanel;
    }

    /** The arranger panel of the view, with its marker lanes. */
    public ArrangerPanel getArranger()
    {
        // Created on the first call and reused on later calls.
        if ( arrangerPanel == null )
        {
            arrangerPanel = new ArrangerPanel();
        }
        return arrangerPanel;
    }

    private final HandlerSet exportTarget = new HandlerSet();

    /**
     * The handlers the view's clip widgets register to be told of the view's content events (the
     * same handler a widget registers with its clip's registration).
     */
    public HandlerSet getExportTarget()
    {
        return exportTarget;
    }

    /** The horizontal zoom the view's timelines and rulers share. */
    public ZoomModel getZoomModel()
    {
        return zoomModel;
    }
}
