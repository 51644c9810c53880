package unnamed;

/**
 * The computer keyboard as a note input: while it is active, its keys play notes instead of
 * running their shortcuts.
 */
public class ComputerKeyboard {
    private final BooleanSetting2 active = new BooleanSetting2(false);

    /** Whether the keyboard plays notes; the toolbar's keyboard toggle is bound to it. */
    public BooleanSetting2 active() {
        return active;
    }

    public boolean isActive() {
        return active.getBoolValue();
    }
}
