package unnamed;

/**
 * Makes the component that shows a row's value in a table column.
 */
public interface ValueFunction {
    Component apply(Object model);
}
