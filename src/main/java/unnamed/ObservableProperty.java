package unnamed;

/**
 * An observable property, as the timeline code reads it.
 */
public interface ObservableProperty {
    Object getValue();
}
