package unnamed;

/**
 * A pointer button went up over a component.
 */
public interface PointerReleaseEvent {
    Component getComponent();

    long getTime();

    InputModifiers getModifiers();

    boolean isTouch();

    boolean isTablet();

    boolean isRelative();

    MouseButtonSet getButtons();

    int getButton();

    int getClickCount();

    /**
     * How far the pointer moved since the button went down.
     */
    double getDistance();

    double getX();

    double getY();

    double getScreenX();

    double getScreenY();

    double getWindowX();

    double getWindowY();

    double getDx();

    double getDy();

    double getPressure();
}
