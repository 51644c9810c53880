package unnamed;

/**
 * A view of notes: a sequence seen as the notes it holds, or the card of a grid panel that shows
 * the note name of a setting.
 */
public interface NoteView {
    /** The card that shows the name held by the setting. */
    static NoteView create(final TextSetting name) {
        return new Card(name);
    }

    /** A card showing a name; it follows changes of the setting. */
    final class Card extends EditorStyle implements NoteView {
        private final TextSetting name;

        Card(final TextSetting name) {
            this.name = name;
            name.addListener(event -> repaint());
        }

        public String getText() {
            return String.valueOf(name.getText());
        }
    }
}
