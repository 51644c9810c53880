package unnamed;

/**
 * An indexed parameter seen as a context of the model.
 */
public abstract class ParamView extends AbstractIndexedParam implements com.drarovan.ramona.core.Context2 {

    protected ParamView() {
    }
}
