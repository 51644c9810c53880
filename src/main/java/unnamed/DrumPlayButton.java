package unnamed;

public class DrumPlayButton extends CompositeView {

    /** The internal button. */
    private IconButton button;

    /**
     * Create a DrumPlayButton.
     * @param context The context item.
     * @return The new button view.
     */
    public static DrumPlayButton create(final NestedDeviceChain context) {
        // The view must be set up before finishSetup, and create is the only path shown that runs
        // both in order.
        final DrumPlayButton playButton = new DrumPlayButton();
        playButton.setup(context);
        playButton.finishSetup();

        // This check runs only when JVM assertions are enabled.
        assert Asserts.isValid(playButton.getRoot());
        return playButton;
    }

    protected DrumPlayButton() {
    }

    /**
     * Initializes the view.
     * @param owner The context item.
     */
    protected final void setup(final NestedDeviceChain owner) {
        // Base initialisation runs before the context is set and children are added.
        super.init();

        setContext(owner);

        this.button = IconButton.create();
        this.button.setIconSize(IconSize.create());
        this.button.setIcon("drum_play.svg");

        this.button.setDecoration(
                (Decoration) getSkin().getButtonStyles().get("Mini icon button"));

        // The listener keeps this view and reads its context on each press, so it follows later
        // context changes.
        this.button.setListener(new DrumPadPlayListener(this));

        addChild((ViewNode) this.button);
    }

    /**
     * Set the tooltip.
     * 
     * @param tooltip The tooltip.
     */
    public void setTooltip(final Tooltip tooltip) {
        // Guards calls made before setup has created the button.
        if (this.button != null) {
            this.button.setDecoration((Decoration) tooltip);
        }
    }
}
