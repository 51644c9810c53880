package unnamed;

/**
 * An observer of the model, as the widgets take it.
 */
public class ObserverAdapter {

    private final com.drarovan.ramona.core.Observer observer;

    private ObserverAdapter(com.drarovan.ramona.core.Observer observer) {
        this.observer = observer;
    }

    public static ObserverAdapter of(com.drarovan.ramona.core.Observer observer) {
        assert Assert.check(observer != null);
        return new ObserverAdapter(observer);
    }
}
