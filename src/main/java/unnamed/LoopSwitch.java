package unnamed;

/**
 * A switch over the loop modes of a sample zone: shows the mode of the loop value and steps it to the
 * next mode when pressed.
 */
public class LoopSwitch extends Component {
    private final Listenable loop;
    private LoopModes modes = LoopModes.getInstance();

    protected LoopSwitch(Listenable loop) {
        this.loop = loop;
    }

    public static LoopSwitch create(Listenable loop) {
        return new LoopSwitch(loop);
    }

    public Listenable getLoop() {
        return loop;
    }

    public LoopModes getModes() {
        return modes;
    }

    public void setModes(LoopModes modes) {
        this.modes = modes;
        repaint();
    }

    public int getModeIndex() {
        return loop == null ? -1 : modes.indexOf(loop.getValue());
    }

    public String getModeLabel() {
        int index = getModeIndex();
        return index < 0 ? "" : modes.getLabel(index);
    }

    /** Steps the loop to the next mode (wrapping round), when the loop value can be set. */
    public void next() {
        if (loop == null || !loop.isSettable() || modes.size() == 0) {
            return;
        }
        int index = (getModeIndex() + 1) % modes.size();
        loop.setValue(modes.getModes().get(index));
        repaint();
    }
}
