package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Widget that shows and edits a curve: the envelope it shows, the listener told about edits, and
 * the child widgets (segments and point editors) the curve is drawn with.
 */
public abstract class CurveWidgetBase extends Component {

    private EnvelopeModel envelope;
    private WidgetListener listener;
    private final List<Component> children = new ArrayList<>();

    protected void initialize(EnvelopeModel envelope, WidgetListener listener) {
        this.envelope = envelope;
        this.listener = listener;
    }

    /** Starts the curves afresh: the widget holds no segment or point yet. */
    protected void initCurves() {
        for (Component child : children) {
            child.setParent(null);
        }
        children.clear();
    }

    /** Ends the set-up of the widget: its content is laid out and drawn. */
    protected void buildContent() {
        finishCreation();
        layoutContent();
        repaint();
    }

    /** Whether the curve itself is drawn. */
    protected abstract boolean isCurveVisible();

    public EnvelopeModel getEnvelope() {
        return envelope;
    }

    /** True while the widget shows an envelope (the check its factory makes). */
    public boolean getNode() {
        return envelope != null;
    }

    public List<Component> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** A length in device-independent pixels, at the widget's scale. */
    protected long toScaled(long length) {
        return scaledPixels(length);
    }
}
