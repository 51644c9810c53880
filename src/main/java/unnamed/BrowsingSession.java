package unnamed;

/**
 * A browsing session over the application's own content, whose results can be filtered by
 * creator and by tag; each filter column lists its entries.
 */
public interface BrowsingSession extends ContentRef {

    MessageList creatorColumn();

    MessageList tagsColumn();
}
