package unnamed;

/**
 * The view of a preset source in an editor, showing the presets of a collection.
 */
public class PresetSourceView implements NodeBinding {

    private final PresetSource source;
    private final ClipEditorBase editor;
    private final PresetCollection collection;

    private PresetSourceView(PresetSource source, ClipEditorBase editor, PresetCollection collection) {
        this.source = source;
        this.editor = editor;
        this.collection = collection;
    }

    public static PresetSourceView create(PresetSource source, ClipEditorBase editor, PresetCollection collection) {
        assert Assert.check(source != null && editor != null);
        return new PresetSourceView(source, editor, collection);
    }
}
