/*
 * Widget that wraps a DocumentContentView built from a group track's root and forwards
 * document-view lookup and theming to it. Instances come from create, which runs initialize and
 * then completeInit, and asserts that the widget reports itself initialized.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.widget.theme.Theme;

public class DocumentWidget extends DocumentWidgetBase
{
    private DocumentContentView content;
    private OwnerContext owner;

    public static DocumentWidget create(
            final GroupTrack groupTrack,
            final boolean active,
            final OwnerContext owner)
    {
        DocumentWidget _this = new DocumentWidget();

        _this.initialize( groupTrack,
                active,
                owner );
        _this.completeInit();

        assert (Assertions3.checkState(_this.isInitialized()));

        return _this;
    }

    protected DocumentWidget()
    {
    }

    /**
     * Sets up the base widget and its defaults, then assigns the owner, and adds the content as a
     * child last.
     */
    protected final void initialize(
            final GroupTrack groupTrack,
            final boolean active,
            final OwnerContext owner)
    {
        super.initWidget( groupTrack );
        initDefaults();

        this.owner = owner;

        // The content is built from the group track's root, and the active flag is passed
        // through unchanged.
        content = DocumentContentView.create( groupTrack.getRoot(),
                true,
                active );

        addChild( (WidgetNode) content );
    }

    @Override
    protected void attachChild( final WidgetGroup group )
    {
        super.attachChild( group );
        // Checks, after attaching, that initialize has already assigned the owner.
        assert (Assertions3.checkValue(owner != null));
    }

    @Override
    protected void validateState()
    {
        assert (Assertions3.checkValue(owner != null));
        super.validateState();
    }

    /**
     * Usable only after initialize has created content; before that, content is null.
     */
    public DocumentView getDocumentView()
    {
        return content.getDocumentView();
    }

    public void applyTheme( final Theme theme )
    {
        content.applyTheme( theme );
    }
}
