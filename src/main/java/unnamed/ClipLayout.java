package unnamed;

/**
 * How a document view lays out its clips: the presentation of the clip launcher.
 */
public interface ClipLayout {
  Presentation getPresentation();
}
