package unnamed;

/**
 * Base of the views of a mixer device channel: a view is set up for a channel, finished and
 * activated, shows the lanes its filter keeps, and folds its inspector with its panel.
 */
public abstract class MixerViewBase extends ChainSelectionBase {

    private DeviceChannel channel;
    private boolean finished;
    private boolean active;
    private boolean panelVisible = true;
    private final ViewState viewState = new ViewState();

    /** Whether a view's inspector is expanded. */
    public static final class ViewState {
        private boolean expanded;

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(final boolean expanded) {
            this.expanded = expanded;
        }
    }

    protected void initView(final DeviceChannel channel) {
        this.channel = channel;
    }

    protected void finishInit() {
        finished = true;
    }

    public void activate() {
        assert finished;
        active = true;
        refreshView();
    }

    public boolean isActive() {
        return active;
    }

    /** Whether the view has a channel to show. */
    public boolean getModel() {
        return channel != null;
    }

    public DeviceChannel getChannel() {
        return channel;
    }

    /** Brings what the view shows in line with its channel; views with content add theirs. */
    protected void refreshView() {
    }

    /** The lanes the view shows: all of them, unless a view narrows them. */
    protected LaneFilter getLaneFilter() {
        return MatchAnyFilter.instance();
    }

    public ViewState getViewState() {
        return viewState;
    }

    public boolean isPanelVisible() {
        return panelVisible;
    }

    public void setPanelVisible(final boolean visible) {
        panelVisible = visible;
        refreshView();
    }

    /** Whether the inspector shows; it shows while expanded. */
    protected boolean isInspectorActive() {
        return viewState.isExpanded();
    }
}
