package unnamed;

/**
 * How a document view lays out its clips: the presentation of the clip launcher.
 */
public interface ClipLayout {
  Presentation getPresentation();

  /** The index of the first slot the layout shows. */
  int getFirstIndex();
}
