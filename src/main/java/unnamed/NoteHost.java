package unnamed;

import java.util.List;

/**
 * What holds the notes that note expressions are made for.
 */
public interface NoteHost {
    List getNotes();
}
