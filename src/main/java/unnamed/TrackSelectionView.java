/*
 * An item view for a browser item. Its content is a layered box holding a centred item-name row
 * and a padded, centred text label of the model's name, all wrapped in outer padding. Presses of
 * the selection button with no modifiers get a SelectionCursorProvider, other presses go to the
 * base view, and createDragInteraction always returns a SelectionOverlay; both gestures export the
 * selection's URI. The value text is the selection's name, and the label text is a localized
 * description looked up from its type name.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

public class TrackSelectionView extends ItemView
{

    public static TrackSelectionView create(final BrowserItem model)
    {
        TrackSelectionView inst = new TrackSelectionView();
        inst.initialize(model);
        inst.activate();
        // Creation runs initialize and activate in that order, then asserts that the instance
        // reports itself initialized.
        assert Assertions2.isCodeGenEnabled(inst.isInitialized());
        return inst;
    }

    protected TrackSelectionView()
    {
    }

    protected final void initialize(final BrowserItem model)
    {
        super.initBase();
        // Base initialization, model binding and content building run in this order.
        this.bindModel(model);
        this.addPaintable((Paintable) this.buildContent(model));
    }

    private Component buildContent(final BrowserItem model)
    {
        PaddedBox label = PaddedBox.forNodeWithMargins(
                TextLabel.create(model.getName()), 4, 4, 0, 2);
        label.setLayout(com.drarovan.base.geom.Anchor.CENTER);
        ItemNameLabel name = ItemNameLabel.create(model);

        name.setLayout(com.drarovan.base.geom.Anchor.CENTER);
        EditorStyle row = EditorStyle.create(name, false, true);
        row.setIconSet(DefaultIconSet.getInstance());
        row.setLayout(com.drarovan.base.geom.Anchor.CENTER);
        LayeredBox scroll = LayeredBox.create(
                0, row, label);

        // The coordinates are passed as 0,0 because getLabelText ignores its position arguments.
        this.setLabel(this.getLabelText(0.0, 0.0));
        return PaddedBox.forNodeWithMargins(scroll, 4, 4, 4, 0);
    }

    @Override
    protected AbstractDragInteraction createInteraction(final MouseButton button,
            final double x, final double y, final InputModifiers mod, final int clickCount)
    {
        // Only the selection button with no modifiers gets the cursor gesture. Any other button or
        // modifier goes to the base interaction.
        if ((button == MouseButton.SELECTION) && (mod == InputModifiers.NONE))
        {
            return new SelectionCursorProvider(this);
        }
        return super.createInteraction(button, x, y, mod, clickCount);
    }

    @Override
    public DragHandler createDragInteraction(final double x, final double y,
            final InputModifiers mod, final DoubleRectangle bounds, final int order)
    {
        // Position, modifiers, bounds and order are ignored; each call creates a new overlay over
        // this view.
        return new SelectionOverlay(this, this);
    }

    @Override
    public String getValueText(final double x, final double y)
    {
        final BrowserItem selection = this.getSelection();
        // Ignores the coordinates; the text is always the current selection's name.
        return selection.getName();
    }

    @Override
    public String getLabelText(final double x, final double y)
    {
        final BrowserItem selection = this.getSelection();
        // Example: the type name "Audio Track" becomes "audio_track.desc" before it is localized.
        return AppContext.localize(selection.getTypeName()
                .replace(" ", "_").toLowerCase()
                + ".desc");
    }
}
