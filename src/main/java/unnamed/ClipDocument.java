package unnamed;

/**
 * A clip file as read into memory: the document of one clip, disposed of once used.
 */
public interface ClipDocument extends com.drarovan.ramona.core.Context2, FileEmbedding {

  void dispose();
}
