package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of the track area: the track headers, whose clip launcher can be shown or hidden. While
 * it is shown, the launcher lies over the view: a row for each track of the project (its name and
 * the slot row of its launcher slots, TrackSlotRow, one slot widget a scene), and
 * under them the scenes (the scene slots node, a scene view for each scene, which
 * launches the scene). While it is hidden the view takes no room. It follows the project's history
 * (a slot shows the clip it holds now; the rows are made again for other tracks or scenes) and
 * repaints its slots as the transport moves (a slot shows its clip playing).
 */
public class TrackAreaView extends PanelView implements PanelNode
{
    protected TrackAreaView()
    {
    }

    /** The track area of the controller's project, the view of the panel. */
    public static TrackAreaView create(final DocumentViewController controller, final TrackAreaPanel panel)
    {
        final TrackAreaView view = new TrackAreaView();
        view.setContent(panel);
        view.project = (Project) controller.getDocumentWindow().getDocument();
        return view;
    }

    /** The track header area; the view is its own header area. */
    public TrackAreaView getTrackHeaderArea()
    {
        return this;
    }

    public boolean isClipLauncherVisible()
    {
        return clipLauncherVisible;
    }

    /** Shows or hides the clip launcher; when focus is asked for, a hidden launcher is shown and focused instead. */
    public void toggleClipLauncher(final boolean focus)
    {
        if (focus && !clipLauncherVisible)
        {
            clipLauncherVisible = true;
            focus();
        } else
        {
            clipLauncherVisible = !clipLauncherVisible;
        }
        showLauncher();
    }

    /**
     * Shows what the launcher's slots hold now; its rows are made again when the tracks or the scenes
     * changed.
     */
    private void followHistory()
    {
        final List<Object> shown = shownTracks();
        if (!shown.equals(tracks))
        {
            showLauncher();
            return;
        }
        for (final Component row : rows)
        {
            for (final Object slot : row.findChildren(LauncherSlotWidget.class, true))
            {
                ((LauncherSlotWidget) slot).update();
            }
        }
    }

    /** The tracks the launcher shows, and the number of scenes: while they stay, its rows stay. */
    private List<Object> shownTracks()
    {
        final List<Object> shown = new ArrayList<>();
        if (clipLauncherVisible && project.getRootTrackGroup() != null)
        {
            for (final Object track : project.getDocumentView().getTrackSelection().getTracksInOrder())
            {
                if (track instanceof Track2)
                {
                    shown.add(track);
                }
            }
            shown.add(((TypedTreeGroup) project.getRootTrackGroup()).getScenes().size());
        }
        return shown;
    }

    /** Makes the launcher's rows again while it is shown (each track's, then the scenes), else takes them away. */
    private void showLauncher()
    {
        for (final Component part : parts)
        {
            part.setParent(null);
        }
        parts.clear();
        names.clear();
        rows.clear();
        tracks = shownTracks();
        if (!tracks.isEmpty())
        {
            for (final Object track : tracks.subList(0, tracks.size() - 1))
            {
                names.add(TextLabel.create(((Track2) track).getDisplayName()));
                rows.add(TrackSlotRow.create((Track2) track));
            }
            final TypedTreeGroup root = (TypedTreeGroup) project.getRootTrackGroup();
            final SceneSlotsWidgetNode scenes = MatrixSceneSlotsWidget.INSTANCE.createNode();
            final ObjectBase views = ObjectBase.horizontal();
            views.setFactory(scene -> new MatrixSceneView(root, root.getScenes().indexOf(scene)));
            views.setSource(new ArrayList(root.getScenes()));
            scenes.setContent(views);
            names.add(TextLabel.create(""));
            rows.add(scenes);
            parts.addAll(names);
            parts.addAll(rows);
            for (final Component part : parts)
            {
                part.setParent(this);
            }
        }
        invalidateLayout();
        repaint();
    }

    /** The names in a column as wide as the widest, each row right of its name, one under the other. */
    @Override
    protected void layoutChildren()
    {
        super.layoutChildren();
        long width = 0;
        for (final Component name : names)
        {
            width = Math.max(width, name.measuredWidth());
        }
        long y = 0;
        for (int i = 0; i < rows.size(); i++)
        {
            final long height = Math.max(names.get(i).measuredHeight(), rows.get(i).measuredHeight());
            names.get(i).setBounds(0, y, width, height);
            rows.get(i).setBounds(width, y, Math.max(0, getWidth() - width), height);
            y += height;
        }
    }

    /** As high as the launcher's rows: no room while it is hidden. */
    @Override
    protected com.drarovan.base.geom.LongSize measure()
    {
        long width = 0;
        long height = 0;
        for (int i = 0; i < rows.size(); i++)
        {
            width = Math.max(width, names.get(i).measuredWidth() + rows.get(i).measuredWidth());
            height += Math.max(names.get(i).measuredHeight(), rows.get(i).measuredHeight());
        }
        return new com.drarovan.base.geom.LongSize(width, height);
    }

    /** The history is followed while the view is on a display, and the transport's play position (it catches up as it comes back). */
    @Override
    protected void onAttached(final DisplayHost host)
    {
        super.onAttached(host);
        project.getCanUndo().addListener(historyListener);
        project.getTransport().addPlayPositionListener(playListener);
        showLauncher();
    }

    @Override
    protected void onDetached()
    {
        project.getCanUndo().removeListener(historyListener);
        project.getTransport().removePlayPositionListener(playListener);
        super.onDetached();
    }

    private Project project;

    private boolean clipLauncherVisible;

    private final List<Component> names = new ArrayList<>();

    private final List<Component> rows = new ArrayList<>();

    private final List<Component> parts = new ArrayList<>();

    /** The tracks the rows were made for, and the number of scenes. */
    private List<Object> tracks = new ArrayList<>();

    private final EventListener historyListener = event -> followHistory();

    private final EventHandler playListener = event -> repaintRows();

    private void repaintRows()
    {
        for (final Component row : rows)
        {
            for (final Object slot : row.findChildren(LauncherSlotWidget.class, true))
            {
                ((Component) slot).repaint();
            }
        }
    }
}
