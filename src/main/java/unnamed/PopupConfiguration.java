package unnamed;

/**
 * How a popup opens: the content it shows and whether it is modal. A popup button hands a fresh
 * one to its configurator each time it opens.
 */
public class PopupConfiguration {
    private Object content;
    private boolean modal = true;

    public PopupConfiguration() {
    }

    public Object getContent() {
        return content;
    }

    public void setContent(final Object content) {
        this.content = content;
    }

    public boolean isModal() {
        return modal;
    }

    public void setModal(final boolean modal) {
        this.modal = modal;
    }
}
