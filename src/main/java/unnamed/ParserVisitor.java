package unnamed;

import java.util.function.Function;

/**
 * What a panel host offers the panels and windows it holds: its theme, whether it can be edited,
 * the element it observes, and tasks shown over it, each laid out by the given function.
 */
public interface ParserVisitor {

    Theme getTheme();

    boolean isEditable();

    ObservableElement getObservedElement();

    void addTask(Object task, Function layout);

    void removeTask(Object task);
}
