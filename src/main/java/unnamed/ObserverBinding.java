package unnamed;

/**
 * Binds a model observer to a widget for as long as the widget is shown.
 */
public class ObserverBinding {

    private final com.drarovan.ramona.core.Observer observer;

    private ObserverBinding(com.drarovan.ramona.core.Observer observer) {
        this.observer = observer;
    }

    public static ObserverBinding of(com.drarovan.ramona.core.Observer observer) {
        assert Assert.check(observer != null);
        return new ObserverBinding(observer);
    }
}
