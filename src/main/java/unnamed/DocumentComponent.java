package unnamed;

/**
 * A component document as its generated accessors see it: the state context and the host context
 * it lives in.
 */
public interface DocumentComponent
{
    Clip2 getStateContext();

    Device2 getHostContext();
}
