package unnamed;

/**
 * A bank of controllers of one group, as a control surface pages through them.
 */
public class ControllerBank {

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
