package unnamed;

/**
 * The model object a flag parameter stands for (ObservableFlagParameter.toModel): an object of the
 * document's model, handed out as the parameter's base object, group and context.
 */
public abstract class FlagParameterModel extends BaseObject {

    protected FlagParameterModel() {
    }
}
