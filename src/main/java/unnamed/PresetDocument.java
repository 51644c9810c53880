package unnamed;

/**
 * A preset file read into memory.
 */
public interface PresetDocument extends com.drarovan.ramona.core.Context2 {

    Object as(Class type);

    void dispose();
}
