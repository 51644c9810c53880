package unnamed;

/**
 * Something the user can rename in place: it takes the new name and says where the rename
 * editor goes.
 */
public interface Renamable {
  void rename(String newName);

  com.drarovan.base.geom.LongRectangle getRenameBounds();
}
