package unnamed;

/**
 * A processor module: a module driven by a processor control. A processor module is its own
 * core.
 */
public abstract class ProcessorModule extends AbstractProcessor implements com.drarovan.ramona.core.Context2 {

    protected ProcessorModule() {
    }

    @Override
    public ProcessorModule getCore() {
        return this;
    }
}
