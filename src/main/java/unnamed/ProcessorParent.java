package unnamed;

/**
 * A processor node of the browser: a folder view that is its own state and information.
 */
public abstract class ProcessorParent extends FolderView implements ProcessorState, ProcessorInfo {

    protected ProcessorParent() {
    }
}
