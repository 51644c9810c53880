package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A keyboard action of a choice's menu: it steps to the previous, next, first or last item of the
 * choice's model and selects it, extends the selection to it, moves the focus to it, or toggles
 * it. The item stepped to becomes the choice's current value and is made visible in the menu.
 */
abstract class ChoiceStepAction implements Runnable {

    /** Where the action steps to. */
    enum Step {
        PREVIOUS, NEXT, FIRST, LAST
    }

    /** What the action does with the item it steps to. */
    enum Mode {
        SELECT, EXTEND, FOCUS, TOGGLE
    }

    final ChoiceBinding owner;
    final MenuContext listener;
    private final Step step;
    private final Mode mode;

    ChoiceStepAction(final ChoiceBinding owner, final MenuContext menuContext, final Step step, final Mode mode) {
        this.owner = owner;
        this.listener = menuContext;
        this.step = step;
        this.mode = mode;
    }

    /** The item the action steps to, or null when there is none. */
    Object getTarget() {
        final MessageList model = this.owner.getModel();
        switch (this.step) {
            case PREVIOUS:
                return this.owner.getPreviousValue();
            case NEXT:
                return this.owner.getNextValue();
            case FIRST:
                return model.size() > 0 ? model.get(0) : null;
            default:
                return model.size() > 0 ? model.get(model.size() - 1) : null;
        }
    }

    @Override
    public void run() {
        final Object target = this.getTarget();
        if (target == null) {
            return;
        }
        // The anchor of an extension is the value that was current before the step.
        final Object anchor = this.owner.getPropertyValue();
        this.owner.getProperty().setValue(target);
        switch (this.mode) {
            case SELECT:
                this.owner.setSelection(Collections.singletonList(target));
                break;
            case EXTEND:
                final List range = this.owner.rangeBetween(anchor != null ? anchor : target, target);
                for (final Object item : range) {
                    if (!this.owner.isSelected(item)) {
                        this.owner.select(item);
                    }
                }
                break;
            case TOGGLE:
                if (this.owner.isSelected(target)) {
                    this.owner.deselect(target);
                } else {
                    this.owner.select(target);
                }
                break;
            default:
                // Focus only moves the current value; the selection stays as it is.
                break;
        }
        if (this.listener != null) {
            this.listener.makeItemVisible(target);
        }
    }
}
