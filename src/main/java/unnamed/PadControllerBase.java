package unnamed;

/**
 * The base of a pad controller: it builds its pads, then the controller configures them, and it
 * starts in the mode the controller creates.
 */
public abstract class PadControllerBase implements SurfaceController {

    /** The key table that leaves every note as it is. */
    public static final Integer[] DEFAULT_KEY_TABLE = new Integer[128];

    static {
        for (int i = 0; i < DEFAULT_KEY_TABLE.length; i++) {
            DEFAULT_KEY_TABLE[i] = Integer.valueOf(i);
        }
    }

    private PadMode mode;
    private boolean built;

    protected PadControllerBase() {
    }

    /** The mode the controller starts in. */
    protected abstract PadMode createMode();

    /** Lays out the pads; subclasses configure them afterwards. */
    protected void setupPads() {
        assert Assertions3.check(!built);
    }

    protected void configurePads() {
    }

    /** Ends building: the controller enters its first mode. */
    protected void finishBuild() {
        built = true;
        setMode(createMode());
    }

    public PadMode getMode() {
        return mode;
    }

    public void setMode(final PadMode newMode) {
        if (newMode != mode) {
            if (mode != null) {
                mode.onDeactivate();
            }
            mode = newMode;
            if (mode != null) {
                mode.onActivate();
            }
        }
    }

    /** The object that stands for the controller in the application's registry. */
    public Object getNode() {
        return this;
    }
}
