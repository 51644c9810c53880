package unnamed;

/**
 * A set of lights of a pad controller that shows something, such as the mute states of tracks,
 * and reacts to the pads it lights.
 */
public abstract class LightsBase {

    protected final PadController grid;
    protected boolean active;

    protected LightsBase(final PadController grid) {
        this.grid = grid;
    }

    public void activate() {
        active = true;
        updatePadLights();
        updateRowLight();
    }

    public void deactivate() {
        active = false;
        onDeactivate();
        updateRowLight();
    }

    public abstract void onPadPressed(int x, int y);

    public abstract void onPadReleased(int x, int y);

    protected abstract void onDeactivate();

    public abstract void updatePadLights();

    /** Shows on the row's light whether the lights are active. */
    public abstract void updateRowLight();
}
