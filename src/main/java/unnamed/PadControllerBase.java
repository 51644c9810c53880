package unnamed;

import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.extension.controller.api.CursorTrack;
import com.drarovan.extension.controller.api.SceneBank;
import com.drarovan.extension.controller.api.TrackBank;
import com.drarovan.flt.control_surface.proxy.DirectNoteInput;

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

    /** Pads per row and rows of pads; the side, mode and row buttons and the scene lights come in eights too. */
    public static final int SIZE = 8;

    private PadMode mode;
    private boolean built;

    private final PadButton[][] pads = new PadButton[SIZE][SIZE];
    private final PadButton[] sideButtons = new PadButton[SIZE];
    private final PadButton[] modeButtons = new PadButton[SIZE];
    private final PadButton[] rows = new PadButton[SIZE];
    private final PadLight[][] padLights = new PadLight[SIZE][SIZE];
    private final PadLight[] sceneLights = new PadLight[SIZE];
    private final PadLight[] buttonLights = new PadLight[SIZE];

    private TrackBank trackBank;
    private SceneBank sceneBank;
    private CursorTrack track;
    private DirectNoteInput keyboard;

    private MusicalScale scale = MusicalScale.MAJOR;
    private int root;
    private RgbColor rootColor = RgbColor.fromRgb(0, 64, 255);
    private boolean shiftHeld;

    protected PadControllerBase() {
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                pads[x][y] = new PadButton();
                padLights[x][y] = new PadLight();
            }
            sideButtons[x] = new PadButton();
            modeButtons[x] = new PadButton();
            rows[x] = new PadButton();
            sceneLights[x] = new PadLight();
            buttonLights[x] = new PadLight();
        }
    }

    /**
     * Attaches the controller to the host of its driver: its pads show the first eight tracks and
     * scenes of the main track bank, follow the cursor track and play into a note input on the
     * host's first MIDI port. The host only hands these out while the driver initialises.
     */
    public void attach(final ControllerHost host) {
        trackBank = host.createMainTrackBank(SIZE, 0, SIZE);
        sceneBank = trackBank.sceneBank();
        track = host.createCursorTrack(0, SIZE);
        keyboard = (DirectNoteInput)host.getMidiInPort(0).createNoteInput("Pads");
        keyboard.setKeyTranslationTable(DEFAULT_KEY_TABLE);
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

    @Override
    public TrackBank getTrackBank() {
        return trackBank;
    }

    @Override
    public SceneBank getSceneBank() {
        return sceneBank;
    }

    @Override
    public CursorTrack getTrack() {
        return track;
    }

    @Override
    public DirectNoteInput getKeyboard() {
        return keyboard;
    }

    /** The pad in column x (0 left) and row y (0 bottom). */
    @Override
    public PadButton getPad(final int x, final int y) {
        return pads[x][y];
    }

    @Override
    public PadButton getSideButton(final int index) {
        return sideButtons[index];
    }

    @Override
    public PadButton getModeButton(final int index) {
        return modeButtons[index];
    }

    @Override
    public PadButton getRow(final int index) {
        return rows[index];
    }

    @Override
    public PadLight getPadLight(final int x, final int y) {
        return padLights[x][y];
    }

    @Override
    public PadLight getSceneLight(final int index) {
        return sceneLights[index];
    }

    @Override
    public PadLight getButtonLight(final int index) {
        return buttonLights[index];
    }

    @Override
    public MusicalScale getScale() {
        return scale;
    }

    @Override
    public int getRoot() {
        return root;
    }

    /** Sets the scale the pads play in and its root note, 0 (C) to 11. */
    public void setScale(final MusicalScale scale, final int root) {
        this.scale = scale;
        this.root = Math.floorMod(root, 12);
        if (mode != null) {
            mode.updateLedColors();
        }
    }

    @Override
    public RgbColor getRootColor() {
        return rootColor;
    }

    @Override
    public boolean isShiftHeld() {
        return shiftHeld;
    }

    /** Called as the shift button goes down and up; the mode shows it on its lights. */
    public void setShiftHeld(final boolean held) {
        shiftHeld = held;
        if (mode != null) {
            mode.updateShiftIndicator();
        }
    }
}
