package unnamed;

import java.net.URI;

/**
 * A cell around a component, with margins, that can take the focus and carries an action: a
 * link that opens its page.
 */
public class Cell extends Component {

    /** What a cell does when it is used: open the page it links to. */
    public static final class CellAction {
        private URI uri;
        private final Component owner;

        CellAction(Component owner) {
            this.owner = owner;
        }

        public void setUri(URI uri) {
            this.uri = uri;
        }

        public void run() {
            if (uri != null) {
                AppContext.getServices().openUrl(owner, uri.toString());
            }
        }
    }

    private final CellAction action = new CellAction(this);
    private boolean focusable = true;
    private int left;
    private int top;
    private int right;
    private int bottom;

    protected Cell() {
    }

    public static Cell wrap(Component content) {
        final Cell cell = new Cell();
        cell.setContent(content);
        return cell;
    }

    public CellAction getAction() {
        return action;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        repaint();
    }
}
