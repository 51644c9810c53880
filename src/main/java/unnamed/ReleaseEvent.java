package unnamed;

import com.drarovan.base.geom.Point2D;

import java.util.Set;

/**
 * The release that ends a pointer gesture, as release handlers see it.
 */
public interface ReleaseEvent {
    double getX();

    double getY();

    Point2D getPosition();

    InputModifiers getModifiers();

    MouseButton getButton();

    int getClickCount();

    PointerType4 getPointerType();

    Set<PenTipType> getTipTypes();

    boolean isAltPressed();

    /** Whether a modifier was held at the release. */
    boolean isModified();

    /** How the gesture ended. */
    GestureEndEvent getOutcome();

    /** Whether the release edits the primary selection rather than a secondary one. */
    boolean isPrimaryEdit();
}
