package unnamed;

/**
 * A panel showing a document.
 */
public interface DocumentPanel {

  TimelineLayoutHost getLayoutHost();
}
