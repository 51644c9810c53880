package unnamed;


import com.drarovan.flt.document.file.LocalFileLocation;
/**
 * What a list or browser selection changed to: the selected item, of which type, if any.
 */
public class SelectionEvent {
  private final Object item;
  private final ItemType type;

  public SelectionEvent(Object item, ItemType type) {
    this.item = item;
    this.type = type;
  }

  public Object getItem() {
    return item;
  }

  public ItemType getType() {
    return type;
  }

  /** The selected item, when it is a source. */
  public Source getSource() {
    return item instanceof Source ? (Source) item : null;
  }

  /** The selected items: the item, or none. */
  public java.util.Collection getItems() {
    return item != null ? java.util.Collections.singletonList(item) : java.util.Collections.emptyList();
  }

  public boolean hasSelection() {
    return item != null;
  }

  /** The selected file location, when a file is selected. */
  public LocalFileLocation getLocation() {
    return item instanceof LocalFileLocation ? (LocalFileLocation) item : null;
  }

  /** The selected track, when a track is selected. */
  public Track2 getSelectedTrack() {
    return item instanceof Track2 ? (Track2) item : null;
  }
}
