package unnamed;

/**
 * An observable parameter as the target it hands out: the concrete kind of ObservableParameter2
 * that the observable parameter type wraps each instance as.
 */
public abstract class ObservableParameterTarget extends ObservableParameter2
{
    protected ObservableParameterTarget()
    {
    }
}
