/*
 * Defines eight shared NoteExpression constants that carry no data and are told apart only by
 * which instance they are.
 */
package unnamed;

/**
 * With no fields and Object's own equals, each constant equals only itself, so == and equals give
 * the same answer.
 */
public class NoteExpression {
    public static final NoteExpression AMPLITUDE = new NoteExpression();
    public static final NoteExpression CLIP_FADES = new NoteExpression();
    public static final NoteExpression FORMANT = new NoteExpression();
    public static final NoteExpression NONE = new NoteExpression();
    public static final NoteExpression ONSETS = new NoteExpression();
    public static final NoteExpression PANNING = new NoteExpression();
    public static final NoteExpression TIMING = new NoteExpression();
    public static final NoteExpression TRANSPOSE = new NoteExpression();
}
