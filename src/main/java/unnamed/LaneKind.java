package unnamed;

/**
 * The kinds of lanes a note editor can show below the notes. The expression lanes name the note
 * expression they edit by its id (see ExpressionTypes); the other lanes have none (-1).
 */
public enum LaneKind {
    NONE(-1),
    TIMING(-1),
    ONSETS(-1),
    CLIP_FADES(-1),
    TRANSPOSE(0),
    AMPLITUDE(1),
    PANNING(2),
    FORMANT(5);

    private final int expressionId;

    LaneKind(int expressionId) {
        this.expressionId = expressionId;
    }

    public int getExpressionId() {
        return expressionId;
    }
}
