package unnamed;

/**
 * Shows a model; refresh updates what it shows and invalidate marks it for the next refresh.
 */
public interface Presenter {

    void refresh();

    void invalidate();
}
