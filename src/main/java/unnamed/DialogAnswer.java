package unnamed;

/**
 * A value that a dialog sets when it is answered; listeners hear of the answer.
 */
public interface DialogAnswer {

    void addListener(ValueChangeListener listener);

    void removeListener(ValueChangeListener listener);
}
