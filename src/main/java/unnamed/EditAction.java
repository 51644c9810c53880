package unnamed;

/**
 * An edit action of the clip editors, such as a fade of clips.
 */
public abstract class EditAction implements FadeSpec {
    /** The fades of clips, which note editors ignore. */
    public static final EditAction CLIP_FADES = new EditAction("clip_fades") {
        @Override
        public Object getProcessor() {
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
    public abstract Object getProcessor();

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
}
