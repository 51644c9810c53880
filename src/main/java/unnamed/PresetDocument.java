package unnamed;

/**
 * A preset file read into memory.
 */
public interface PresetDocument extends com.drarovan.ramona.core.Context2, FileEmbedding {

    Object as(Class type);

    void dispose();
}
