package unnamed;

/**
 * What a click on a toolbar's play button does: it starts the transport when stopped and stops
 * it when playing.
 */
public class PlayButtonHandler implements ToggleHandler {

    private final Component toolbar;
    private final TimelineEditor transport;

    public PlayButtonHandler(final Component toolbar, final TimelineEditor transport) {
        this.toolbar = toolbar;
        this.transport = transport;
    }

    @Override
    public void onToggle(final ToggleButton button, final boolean selected) {
        transport.playOrStop();
        toolbar.repaint();
    }
}
