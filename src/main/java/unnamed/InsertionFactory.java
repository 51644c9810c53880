package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.FileClipGroup;
import com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler;

/**
 * Builds the insertions of content that is pasted as files.
 */
public final class InsertionFactory {

  private InsertionFactory() {
  }

  /**
   * The insertion of the files of group at point, as a drop of those files would do, or null
   * when point takes none. source is the content the files were taken from.
   */
  public static Target3 create(Element2 point, Session source, FileClipGroup group, int modifiers) {
    return point.insert(new FileInsertionHandler(group.getClips()), modifiers);
  }
}
