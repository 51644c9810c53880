package unnamed;

import com.drarovan.flt.document.core.iface.ChannelModel;
import com.drarovan.flt.document.core.iface.DocumentHost;

/**
 * Base of the views of a channel: the header laid out in a column, built once the view is set up,
 * and the content a subclass builds for the channel. A view is ready once its layout is finished.
 */
public abstract class ChannelViewBase extends Component {

    private ChannelViewParams params;
    private boolean editor;
    private DocumentHost document;
    private StripLayout headerLayout;
    private boolean ready;

    protected ChannelViewBase() {
    }

    /** Builds the content the view shows for the channel. */
    protected abstract Component buildTrackContent(ChannelModel channel);

    /** Adds the header components to the layout. */
    protected abstract void buildHeader(StripLayout layout);

    protected void initializeChannelView(final ChannelViewParams params, final boolean editor, final DocumentHost document) {
        this.params = params;
        this.editor = editor;
        this.document = document;
        this.headerLayout = StripLayout.vertical(0);
    }

    /** Builds the header into its layout; the view is ready after this. */
    protected void finishLayout() {
        buildHeader(headerLayout);
        ready = true;
    }

    /** Hook run once the view is created; the base needs nothing more. */
    protected void onCreated() {
    }

    public boolean isReady() {
        return ready;
    }

    protected StripLayout getHeaderLayout() {
        return headerLayout;
    }

    protected void addComponents(final StripLayout layout, final Component component) {
        layout.addComponent(component);
    }
}
