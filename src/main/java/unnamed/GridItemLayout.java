package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

/**
 * Where an item sits in a grid panel: its column and row and how many columns and rows it spans.
 * Each of the four has its own listeners.
 */
public class GridItemLayout extends Group implements Context2, SettingsItem, com.drarovan.ramona.core.TypedObject {

    private static GridItemLayout defaultLayout;

    int x;
    int y;
    int width = 1;
    int height = 1;
    private int typeId;
    private final ChangeSupport xListeners = new ChangeSupport();
    private final ChangeSupport yListeners = new ChangeSupport();
    private final ChangeSupport widthListeners = new ChangeSupport();
    private final ChangeSupport heightListeners = new ChangeSupport();

    public GridItemLayout() {
    }

    /** The layout items have until they are given one of their own. */
    public static GridItemLayout getDefault() {
        if (defaultLayout == null)
            defaultLayout = new GridItemLayout();
        return defaultLayout;
    }

    /** The id of the type of the layout. */
    public int getTypeId() {
        return typeId;
    }

    private void record(final String field, final int value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(this);
        if (recorder != null) {
            recorder.record(new Reference(this, field), Integer.valueOf(value));
            recorder.commit();
        }
    }

    public int getX() {
        return x;
    }

    /** Sets the x as an edit: recorded, then told to the listeners. */
    public void setX(final int value) {
        record("x", value);
        initX(value);
    }

    /** Sets the x without recording it; the listeners are told. */
    public void initX(final int value) {
        final int old = x;
        if (value == old)
            return;
        x = value;
        xListeners.fireValueChanged(new Reference(this, "x"), Integer.valueOf(value), Integer.valueOf(old));
    }

    public void addXListener(final EventListener listener) {
        xListeners.addListener(listener);
    }

    public void removeXListener(final EventListener listener) {
        xListeners.removeListener(listener);
    }

    public int getY() {
        return y;
    }

    /** Sets the y as an edit: recorded, then told to the listeners. */
    public void setY(final int value) {
        record("y", value);
        initY(value);
    }

    /** Sets the y without recording it; the listeners are told. */
    public void initY(final int value) {
        final int old = y;
        if (value == old)
            return;
        y = value;
        yListeners.fireValueChanged(new Reference(this, "y"), Integer.valueOf(value), Integer.valueOf(old));
    }

    public void addYListener(final EventListener listener) {
        yListeners.addListener(listener);
    }

    public void removeYListener(final EventListener listener) {
        yListeners.removeListener(listener);
    }

    public int getWidth() {
        return width;
    }

    /** Sets the width as an edit: recorded, then told to the listeners. */
    public void setWidth(final int value) {
        record("width", value);
        initWidth(value);
    }

    /** Sets the width without recording it; the listeners are told. */
    public void initWidth(final int value) {
        final int old = width;
        if (value == old)
            return;
        width = value;
        widthListeners.fireValueChanged(new Reference(this, "width"), Integer.valueOf(value), Integer.valueOf(old));
    }

    public void addWidthListener(final EventListener listener) {
        widthListeners.addListener(listener);
    }

    public void removeWidthListener(final EventListener listener) {
        widthListeners.removeListener(listener);
    }

    public int getHeight() {
        return height;
    }

    /** Sets the height as an edit: recorded, then told to the listeners. */
    public void setHeight(final int value) {
        record("height", value);
        initHeight(value);
    }

    /** Sets the height without recording it; the listeners are told. */
    public void initHeight(final int value) {
        final int old = height;
        if (value == old)
            return;
        height = value;
        heightListeners.fireValueChanged(new Reference(this, "height"), Integer.valueOf(value), Integer.valueOf(old));
    }

    public void addHeightListener(final EventListener listener) {
        heightListeners.addListener(listener);
    }

    public void removeHeightListener(final EventListener listener) {
        heightListeners.removeListener(listener);
    }
}
