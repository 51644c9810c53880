package unnamed;

import java.util.function.Consumer;

/**
 * An edit that a click performs, with the text that describes it.
 */
public class ClickAction {
    private final String description;
    private final Consumer<ActionContext> action;

    public ClickAction(String description, Consumer<ActionContext> action) {
        this.description = description;
        this.action = action;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Performs the edit in the context: on a clip it targets, one undo step of the clip named by the
     * description.
     */
    public void run(ActionContext context) {
        final BaseClipEditor clip = context.getTarget() instanceof BaseClipEditor ? (BaseClipEditor) context.getTarget() : null;
        if (clip != null) {
            clip.beginUndoStep(description);
        }
        action.accept(context);
        if (clip != null) {
            clip.commitChanges();
        }
    }
}
