/*
 * Keeps which of five index-numbered editing tools a timeline offers and which one is selected,
 * starting on the first index given to the constructor. Changes of selection go through
 * setCurrentTool, which fires a change event to the ChangeSupport listeners only when the index
 * differs; the select shortcuts and setValue use it. The offered-tool queries ignore their mode or
 * view argument and read the flags set once by the constructor.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineView;

/**
 * The editing tools a timeline offers and the one that is selected. Tools are known by index:
 * pointer (object selection), time selection, pen (create), eraser and knife (cut). Listeners hear
 * each change of the selected tool; resetting selects the default tool.
 */
public class ToolSet extends ChangeSupport implements ResettableValue, NotifyingProperty {
    private static final int POINTER = 0;
    private static final int TIME_SELECTION = 1;
    private static final int PEN = 2;
    private static final int ERASER = 3;
    private static final int KNIFE = 4;

    /**
     * Indexed by the tool constants; a constructor argument outside 0-4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final boolean[] offered = new boolean[5];
    private final int defaultTool;
    private int currentTool;

    /** tools lists the indexes of the tools offered; the first is the default and starts selected. */
    public ToolSet(final int... tools) {
        for (final int tool : tools) {
            offered[tool] = true;
        }
        // With no tools given the pointer is the default; for example ToolSet(2, 4) offers pen and
        // knife and starts on the pen.
        defaultTool = tools.length > 0 ? tools[0] : POINTER;
        currentTool = defaultTool;
    }

    public int pointerTool() { return POINTER; }
    public int timeSelectionTool() { return TIME_SELECTION; }
    public int penTool() { return PEN; }
    public int eraserTool() { return ERASER; }
    public int knifeTool() { return KNIFE; }

    public int getObjectSelectionTool() { return POINTER; }
    public int getTimeSelectionTool() { return TIME_SELECTION; }
    public int getCreateTool() { return PEN; }
    public int getEraseTool() { return ERASER; }
    public int getCutTool() { return KNIFE; }

    /**
     * The mode argument is not consulted; the answer depends only on the constructor's list.
     */
    public boolean hasPointerTool(final WarpMode2 mode) { return offered[POINTER]; }
    public boolean hasTimeSelectionTool(final WarpMode2 mode) { return offered[TIME_SELECTION]; }
    public boolean hasPenTool(final WarpMode2 mode) { return offered[PEN]; }
    public boolean hasEraserTool(final WarpMode2 mode) { return offered[ERASER]; }
    public boolean hasKnifeTool(final WarpMode2 mode) { return offered[KNIFE]; }

    public boolean supportsObjectSelectionTool(final TimelineView view) { return offered[POINTER]; }
    public boolean supportsTimeSelectionTool(final TimelineView view) { return offered[TIME_SELECTION]; }
    public boolean supportsCreateTool(final TimelineView view) { return offered[PEN]; }
    public boolean supportsEraseTool(final TimelineView view) { return offered[ERASER]; }
    public boolean supportsCutTool(final TimelineView view) { return offered[KNIFE]; }

    public int getCurrentTool() {
        return currentTool;
    }

    /**
     * Fires only on a real change, passing the new index then the old one; selecting the current
     * tool again is silent.
     */
    public void setCurrentTool(final int tool) {
        if (tool != currentTool) {
            final int old = currentTool;
            currentTool = tool;
            fireValueChanged(this, Integer.valueOf(tool), Integer.valueOf(old));
        }
    }

    public void selectPointerTool() { setCurrentTool(POINTER); }
    public void selectTimeSelectionTool() { setCurrentTool(TIME_SELECTION); }
    public void selectKnifeTool() { setCurrentTool(KNIFE); }

    @Override
    public Object getDefaultValue() {
        return Integer.valueOf(defaultTool);
    }

    @Override
    public void setValue(final Object value) {
        // The value must be an Integer; another type throws ClassCastException and null throws
        // NullPointerException.
        setCurrentTool(((Integer) value).intValue());
    }

    @Override
    public Object getValue() {
        return Integer.valueOf(currentTool);
    }

    @Override
    public void notifyListeners(final Object value) {
        // Passes the same value as new and old, so listeners are told even though nothing changed.
        fireValueChanged(this, value, value);
    }
}
