package unnamed;

/**
 * An edit action of the clip editors, such as a fade of clips.
 */
public abstract class EditAction implements FadeSpec {
    /** The fades of clips, which note editors ignore. */
    public static final EditAction CLIP_FADES = new EditAction("clip_fades") {
        /** Clip fades are made by the arranger's clip actions, not through a processor. */
        @Override
        public Processor getProcessor() {
            return null;
        }
    };

    private final String name;
    private java.util.Collection selection = java.util.Collections.emptyList();

    protected EditAction(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /** What carries out the action on the items. */
    public abstract Processor getProcessor();

    public java.util.Collection getSelection() {
        return this.selection;
    }

    public void setSelection(final java.util.Collection selection) {
        this.selection = selection;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /** Carries out an edit action on items. */
    public interface Processor {
        /** Gets the items ready (recording undo when asked); returns the processor to apply with. */
        Processor prepare(java.util.Collection items, boolean undoable);

        void fade(java.util.Collection items, EditAction action);

        void fadeIn(java.util.Collection items, EditAction action);

        void fadeOut(java.util.Collection items, EditAction action);
    }
}
