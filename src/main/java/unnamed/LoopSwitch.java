package unnamed;

/**
 * A switch over the loop modes of a sample zone: shows the mode of the loop value and steps it to the
 * next mode when pressed, one step of the undo history of the zone's project.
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

    /** Draws the mode the loop is in, in a button's frame, filled while the loop is on. */
    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, getModeLabel(), getModeIndex() > 0);
    }

    /** A click steps the loop to its next mode. */
    @Override
    protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        return button == MouseButton.SELECTION ? ClickInteraction.running(this, this::next) : null;
    }

    /** Steps the loop to the next mode (wrapping round), when the loop value can be set. */
    public void next() {
        if (loop == null || !loop.isSettable() || modes.size() == 0) {
            return;
        }
        int index = (getModeIndex() + 1) % modes.size();
        final Object from = loop.getValue();
        final Object to = modes.getModes().get(index);
        loop.setValue(to);
        repaint();
        // In a project, the switch is one step of its undo history.
        final Object target = loop instanceof com.drarovan.ramona.core.Reference ? ((com.drarovan.ramona.core.Reference) loop).getTarget() : null;
        final Project project = target instanceof com.drarovan.ramona.core.Group ? ((com.drarovan.ramona.core.Group) target).getProject() : null;
        if (project != null) {
            project.recordUndoStep("Loop " + modes.getLabel(index), new CommandHolder(project) {
                @Override
                public void perform() {
                    loop.setValue(to);
                }

                @Override
                public void revert() {
                    loop.setValue(from);
                }
            });
        }
    }
}
