package unnamed;

/**
 * A preset file read into memory.
 */
public interface PresetDocument {

    Object as(Class type);

    void dispose();
}
