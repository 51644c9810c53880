package unnamed;

import com.drarovan.flt.widget.core.timeline.TrackLayout;

/**
 * Makes the layouts of track lists.
 */
public final class LayoutFactory {

  private LayoutFactory() {
  }

  /** The layout stored under key. */
  public static TrackLayout create(Object key) {
    return new KeyedLayout(key);
  }

  /** A list laid out compactly. */
  public static ObjectBase createCompactList() {
    return ObjectBase.createDefault();
  }

  /** A layout known by its key. */
  private static final class KeyedLayout implements TrackLayout {
    private final Object key;

    KeyedLayout(Object key) {
      this.key = key;
    }

    @Override
    public String toString() {
      return "layout " + key;
    }
  }
}
