package unnamed;

/**
 * One of the note channels of a channel set: its index, counted from zero, and whether it is
 * selected. Listeners hear each change of the selection.
 */
public class NoteChannel extends ChangeSupport {
    private final int index;
    private boolean selected;

    public NoteChannel(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            fireValueChanged(this, Boolean.valueOf(selected), Boolean.valueOf(!selected));
        }
    }
}
