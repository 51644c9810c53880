/*
 * Builds the clip-name row shown for a clip node. The row is selected through the parent clip's
 * own cell. It shows a label titled "Clip Name" bound to the clip's name value, followed by an
 * end-aligned decoration in the clip's color.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

public class ClipNameEditorController extends AbstractTrackNode {

    public static ClipNameEditorController create(final ClipNode parent, final boolean header, final ProjectDocument document) {
        final ClipNameEditorController nameEd = new ClipNameEditorController();
        nameEd.initialize(parent, header, document);

        // This second, argument-free initialize runs after the three-argument one, so base init
        // and setUp have already happened; the assertion below then requires the controller to
        // report itself initialized.
        nameEd.initialize();

        assert DebugChecks.check(nameEd.isInitialized());
        return nameEd;
    }

    protected ClipNameEditorController() { super(); }

    protected final void initialize(final ClipNode parent, final boolean header, final ProjectDocument document) {
        super.init(parent, header, document);
        setUp();
    }

    @Override
    protected SelectableCell getCell() {
        return getClipNode().getCell();
    }


    @Override
    protected void buildContent(final CellComposite layoutProvider) {
        final ClipNode parent = getClipNode();
        CellComposite composite = createComposite();
        ValueLabel label = createLabel(parent.getNameValue());
        label.setTitle("Clip Name");
        composite.add(label);
        composite.add(Decoration.create(Alignment.END, parent.getColor()));
        addChildren(layoutProvider, new CellElement[]{composite});
    }
}
