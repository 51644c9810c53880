/*
 * Wraps an AudioFileFactory in the core ModelWrapper and adds nothing.
 */
package unnamed;

public class ModelWrapper extends com.drarovan.ramona.core.ModelWrapper {

    public ModelWrapper(AudioFileFactory wrapped) {
        super(wrapped);
    }

}
