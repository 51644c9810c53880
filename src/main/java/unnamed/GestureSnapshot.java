package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

import java.util.EnumSet;

/**
 * One step of a tracked touch or pen gesture as its target receives it: the component it goes to,
 * where the pointer is (in the component, relative to the root window, in the window and on the
 * screen), how it moved, its contact size now and the largest seen, and the gesture's totals so far.
 */
public record GestureSnapshot(Component delegate, long time, PointerType4 pointerType, double spanX,
        double spanY, double x, double y, double rootX, double rootY, double windowX, double windowY,
        double deltaX, double deltaY, double maxSpanX, double maxSpanY, int pointerId, int timeOffset,
        double totalDistance, double totalAbsX, double totalAbsY, DoubleRectangle contactArea,
        EnumSet tipTypes, double screenX, double screenY) {
}
