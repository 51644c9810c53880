package unnamed;

/**
 * The descriptor of the clip editors: the type descriptor a ClipEditorBase is created with
 * (ClipDescriptor.getDefault()), which registers the properties of the edited clips.
 */
public final class ClipEditorDescriptor extends Descriptor {

    public static final ClipEditorDescriptor INSTANCE = new ClipEditorDescriptor();

    private ClipEditorDescriptor() {
        super("clip_editor", 0);
    }
}
