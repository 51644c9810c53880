package unnamed;

/**
 * A snap input, as the timeline code reads it: the component a drag started on, the position in
 * it, and the modifiers held (which may bypass snapping).
 */
public interface SnapInput {
    Component getItem();

    InputModifiers getMapping();

    double getPosition();
}
