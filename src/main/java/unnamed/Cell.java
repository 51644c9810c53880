package unnamed;

/**
 * Cell, as its callers use it.
 */
public class Cell {
    private Object action;
    private boolean enabled;
    private boolean focusable;
    private int value;
    private int value1;
    private int value2;
    private int value3;


    public Object getAction() {
        return action;
    }

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public void setFocusable(boolean flag) {
        this.focusable = flag;
    }

    public void setMargins(int value, int value1, int value2, int value3) {
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }
}
