package unnamed;

import java.util.List;

/**
 * A model that holds notes laid out on x and y.
 */
public interface NoteStore {

    int getX();

    int getY();

    MessageList getNoteList();
}
