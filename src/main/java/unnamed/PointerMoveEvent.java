package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * The pointer moved over a component, with the state of its buttons and modifiers.
 */
public interface PointerMoveEvent {
    Component getComponent();

    long getTime();

    InputModifiers getModifiers();

    boolean isTouch();

    boolean isTablet();

    boolean isRelative();

    MouseButtonSet getButtons();

    /**
     * The button held, one of the ButtonIds.
     */
    int getButton();

    double getX();

    double getY();

    DoublePoint getPosition();

    double getScreenX();

    double getScreenY();

    double getWindowX();

    double getWindowY();

    double getDx();

    double getDy();

    double getPressure();
}
