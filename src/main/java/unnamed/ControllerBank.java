package unnamed;

/**
 * A bank of controllers of one group, as a control surface pages through them. A bank is the
 * selection an editor shows for its group: the launcher's clip cursor takes its selection from the
 * document view's device bank.
 */
public class ControllerBank extends EditorSelection {

    private final MessageList controllers;

    public ControllerBank(final MessageList controllers) {
        this.controllers = controllers;
    }

    public MessageList getControllers() {
        return controllers;
    }

    public int getCount() {
        return controllers.size();
    }

    public Object get(final int index) {
        return controllers.get(index);
    }
}
