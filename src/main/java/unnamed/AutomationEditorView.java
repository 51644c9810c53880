package unnamed;

import com.drarovan.flt.widget.core.timeline.ZoomedTimelineLane;

/**
 * The view of the automation editor panel. It offers the edit commands the capabilities of the focused editor allow.
 * It shows the automation of the track selected in the document (the track selection's primary
 * track): on the left the automation lane controller (AutomationLaneController) of
 * the track's automation, which lists the targets the track's notes and devices offer, and right of
 * it the track's automation lanes, zoomed (ZoomedTimelineLane, an AutomationLaneWidget2 for each),
 * where points are drawn and dragged as in the arranger, in a panel that scrolls them. It follows the track selection and the
 * document's history while it is on a display.
 */
public class AutomationEditorView extends PanelView implements PanelNode, PageModel
{
    protected AutomationEditorView()
    {
    }

    /** The automation editor of the controller's project, the view of the panel. */
    public static AutomationEditorView create(final DocumentViewController controller, final AutomationEditorPanel panel)
    {
        final AutomationEditorView view = new AutomationEditorView();
        view.setContent(panel);
        view.project = (Project) controller.getDocumentWindow().getDocument();
        return view;
    }

    /**
     * Shows the primary selected track (a group's master track while a group is selected): a new
     * controller and lanes for a track other than the one shown; the controller's list of targets is
     * made again.
     */
    private void showTrack()
    {
        final Object selected = project.getRootTrackGroup() != null
            ? project.getDocumentView().getTrackSelection().getPrimaryTrack() : null;
        final Track2 track = selected instanceof Track2 ? (Track2) selected
            : selected instanceof TypedTreeGroup ? (Track2) ((TypedTreeGroup) selected).getMasterTrack() : null;
        if (track != this.track)
        {
            if (controls != null)
            {
                final Component oldControls = controls;
                final Component oldLanes = scroller;
                controls.dispose();
                controls = null;
                lanes = null;
                scroller = null;
                oldControls.setParent(null);
                oldLanes.setParent(null);
            }
            this.track = track;
            if (track != null)
            {
                controls = AutomationLaneController.create(new ContentAutomation(null, Locator.of(track), PresetCollection.ABSOLUTE));
                lanes = ZoomedTimelineLane.create(this, project.getTransport(), new TrackAutomationLaneModel(track, null), true);
                scroller = ScrollPanel.create(lanes);
                scroller.getHorizontalBar().setVisible(false);
                controls.setParent(this);
                scroller.setParent(this);
            }
            invalidateLayout();
        }
        if (controls != null)
        {
            controls.rebuildLanes();
        }
        repaint();
    }

    /**
     * The controller at the left, as wide as it asks to be; the lanes over the rest, as wide as it
     * less their scroll bar, which scrolls them up and down where they are taller than the view.
     */
    @Override
    protected void layoutChildren()
    {
        super.layoutChildren();
        if (controls != null)
        {
            final long width = controls.getPreferredSize().getWidth();
            controls.setBounds(0, 0, width, getHeight());
            scroller.setBounds(width, 0, Math.max(0, getWidth() - width), getHeight());
        }
    }

    /** The track selection and the document's history are followed while the view is on a display. */
    @Override
    protected void onAttached(final DisplayHost host)
    {
        super.onAttached(host);
        project.getDocumentView().getTrackSelection().addListener(followListener);
        project.getCanUndo().addListener(followListener);
        showTrack();
    }

    @Override
    protected void onDetached()
    {
        project.getDocumentView().getTrackSelection().removeListener(followListener);
        project.getCanUndo().removeListener(followListener);
        super.onDetached();
    }




    public EditCapabilities getCapabilities()
    {
        return capabilities;
    }

    public void setCapabilities(final EditCapabilities capabilities)
    {
        this.capabilities = capabilities;
    }

    public void clearCapabilities()
    {
        capabilities = null;
    }

    private EditCapabilities capabilities;

    private Project project;

    private Track2 track;

    private AutomationLaneController controls;

    private ZoomedTimelineLane lanes;

    /** The panel that the lanes scroll in. */
    private ScrollPanel scroller;

    private final EventListener followListener = event -> showTrack();
}
