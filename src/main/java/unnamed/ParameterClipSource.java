package unnamed;

/**
 * Notes to insert made from a parameter's content.
 */
public class ParameterClipSource implements NoteSpec {

    private final Parameter2 content;

    public ParameterClipSource(final Parameter2 content) {
        this.content = content;
    }

    public Parameter2 getContent() {
        return content;
    }
}
