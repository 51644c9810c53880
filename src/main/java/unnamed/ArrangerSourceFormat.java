package unnamed;

/**
 * The format of arranger clips copied to the launcher.
 */
public interface ArrangerSourceFormat extends Quantization {

    /** The launcher clip made from the source (a slot or a clip), or null when it needs no conversion. */
    ClipEditorBase convert(Object source);
}
