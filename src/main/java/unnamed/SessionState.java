package unnamed;

/**
 * What the modulation session of a document targets: a modulation target (with a fallback), a
 * parameter binding, or a grid selection.
 */
public class SessionState {
    private ModulationTarget primaryTarget;
    private ModulationTarget fallbackTarget;
    private ParameterBinding binding;
    private int bindingIndex;
    private GridHandle grid;
    private int gridStep;
    private int gridLane;
    private Selection selection;
    private SessionEventSink eventSink;
    private final SessionTrackList trackList;

    /** The session of the project: its track list shows the project's tracks. */
    public SessionState(final Project project) {
        this.trackList = new SessionTrackList(project);
    }

    /** The tracks of the session's project, at every depth. */
    public SessionTrackList getTrackList() {
        return trackList;
    }

    /** The items selected in the session (its tracks and other nodes), made on first use. */
    public Selection getSelection() {
        if (selection == null) {
            selection = Selection.of(null, true);
        }
        return selection;
    }

    public ModulationTarget getPrimaryTarget() {
        return primaryTarget;
    }

    public void setPrimaryTarget(final ModulationTarget primaryTarget) {
        this.primaryTarget = primaryTarget;
    }

    public ModulationTarget getFallbackTarget() {
        return fallbackTarget;
    }

    public void setFallbackTarget(final ModulationTarget fallbackTarget) {
        this.fallbackTarget = fallbackTarget;
    }

    public ParameterBinding getBinding() {
        return binding;
    }

    public int getBindingIndex() {
        return bindingIndex;
    }

    public void setBinding(final ParameterBinding binding, final int index) {
        this.binding = binding;
        this.bindingIndex = index;
    }

    public GridHandle getGrid() {
        return grid;
    }

    public int getGridStep() {
        return gridStep;
    }

    public int getGridLane() {
        return gridLane;
    }

    public void setGrid(final GridHandle grid, final int step, final int lane) {
        this.grid = grid;
        this.gridStep = step;
        this.gridLane = lane;
    }

    /** Ends every target of the session. */
    public void clear() {
        primaryTarget = null;
        fallbackTarget = null;
        binding = null;
        grid = null;
    }

    /** The sink that the session's panes report their models' events to, made on first use; the
     * session itself is its source, so it names no endpoint. */
    public EventSink getEventSink() {
        if (eventSink == null) {
            eventSink = new SessionEventSink("session", "Session", 0, 2, SinkMode.NORMAL,
                    null, null, null);
        }
        return eventSink;
    }
}
