package unnamed;

/**
 * A processor as its processor model wraps it (AbstractProcessorBase.asProcessor): the processor
 * parent, folder view and validator of the processor's state.
 */
public abstract class ProcessorCore extends AbstractProcessorBase implements com.drarovan.ramona.core.Context2
{
    protected ProcessorCore()
    {
    }
}
