package unnamed;

/**
 * A mode of a pad controller, which decides what its pads and lights do. The modes a controller
 * cycles through are PLAY, LAUNCH and DRUM; subclasses such as a clip grid give a mode its pads.
 */
public class PadMode {

    public static final PadMode PLAY = new PadMode("Play", null);
    public static final PadMode LAUNCH = new PadMode("Launch", null);
    public static final PadMode DRUM = new PadMode("Drum", null);

    private static final PadMode[] CYCLE = {PLAY, LAUNCH, DRUM};

    /** The light colours of a mode's button while the mode is active, and while it is not. */
    protected static final RgbColor modeOnColor = new RgbColor(1.0f, 1.0f, 1.0f);
    protected static final RgbColor modeOffColor = new RgbColor(0.1f, 0.1f, 0.1f);

    private final String name;
    protected final SurfaceController surface;
    /** The same controller, as the mode's layouts call it. */
    protected final SurfaceController host;
    protected boolean active;

    protected PadMode(final SurfaceController surface) {
        this(null, surface);
    }

    private PadMode(final String name, final SurfaceController surface) {
        this.name = name != null ? name : getClass().getSimpleName();
        this.surface = surface;
        this.host = surface;
    }

    public static PadMode defaultMode() {
        return PLAY;
    }

    /** The mode after this one in the cycle; modes outside the cycle go to the first. */
    public PadMode next() {
        for (int i = 0; i < CYCLE.length; i++) {
            if (CYCLE[i] == this) {
                return CYCLE[(i + 1) % CYCLE.length];
            }
        }
        return CYCLE[0];
    }

    public boolean isActive() {
        return active;
    }

    public void onActivate() {
        active = true;
        subscribeToSlots();
        refreshMode();
    }

    public void onDeactivate() {
        active = false;
        unsubscribeFromSlots();
        refreshMode();
    }

    /** Shows on the mode's button whether the mode is active. */
    public void refreshMode() {
    }

    public void launchClip(final int column, final int row, final int velocity) {
    }

    public void launchScene(final int index) {
    }

    public void subscribeToSlots() {
    }

    public void unsubscribeFromSlots() {
    }

    public void updateLedColors() {
    }

    // What the controller's buttons do in the mode; a mode without a use for a button ignores it.

    public void updateShiftIndicator() {
    }

    public void updateDisplay() {
    }

    public void onStepUp() {
    }

    public void onStepDown() {
    }

    public void onSelectPrevious() {
    }

    public void onSelectNext() {
    }

    public void setModeFromButton(final int index) {
    }

    @Override
    public String toString() {
        return name;
    }
}
