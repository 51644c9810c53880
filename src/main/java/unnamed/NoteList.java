package unnamed;

import java.util.List;

/**
 * A list of notes, and the ones selected among them.
 */
public interface NoteList {

  List getItems();

  List getSelected();
}
