package unnamed;

/**
 * True while the welcome has been dismissed and the dashboard is not shown: what the main
 * window's bottom bar and sidebar are shown for. It hears the changes of both settings.
 */
public class BooleanValueAdapter implements Listenable {
    private final Listenable welcome;
    private final Listenable dashboard;

    public BooleanValueAdapter(Object welcome, Listenable dashboard) {
        this.welcome = (Listenable) welcome;
        this.dashboard = dashboard;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(welcome.getBoolValue() && !dashboard.getBoolValue());
    }

    @Override
    public void addListener(EventListener listener) {
        welcome.addListener(listener);
        dashboard.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        welcome.removeListener(listener);
        dashboard.removeListener(listener);
    }
}
