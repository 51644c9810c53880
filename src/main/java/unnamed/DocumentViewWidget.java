package unnamed;

/**
 * The document-view level of a track part's widget chain: the part's widget seen as a view of
 * the document, between its timeline level (AbstractTimelineBase) and its component level. Every
 * timeline widget is one.
 */
public interface DocumentViewWidget {
}
