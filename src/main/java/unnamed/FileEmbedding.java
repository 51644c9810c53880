package unnamed;

/**
 * A document that can carry the files it uses inside it.
 */
public interface FileEmbedding {

    boolean hasAttachedFiles();

    boolean hasEmbeddedFiles();

    void setAttachFiles(boolean attach);

    void setEmbedFiles(boolean embed);
}
