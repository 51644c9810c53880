package unnamed;

/**
 * The fold mode of a note editor: which note lanes it shows.
 */
public class FoldModeValue extends ValueCell {

    public FoldModeValue() {
        super(NoteLaneFilter.ALL_NOTES);
    }
}
