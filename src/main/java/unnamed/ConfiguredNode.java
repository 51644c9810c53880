/*
 * Builds a node in a fixed order: construct, set up through the base class, run afterSetup, run
 * finishCreation, then check consistency under assertions.
 */
package unnamed;

public class ConfiguredNode extends EditorNode
{
    public static ConfiguredNode create(final CurveNode curveNode, final int n, final ClipElement clipElement, final EditorContext editorContext, final ClipEditorBase clipEditorBase, final boolean visible) {
        final ConfiguredNode configuredNode = new ConfiguredNode();
        configuredNode.initialize(curveNode, n, clipElement, editorContext, clipEditorBase, visible);
        configuredNode.finishCreation();
        // With assertions disabled this check is skipped, so create does not enforce consistency
        // then.
        assert Asserts.check(configuredNode.isConsistent());
        return configuredNode;
    }
    
    protected ConfiguredNode() {
    }
    
    /**
     * Final so subclasses cannot reorder the steps; afterSetup runs only once the base setup has
     * stored its fields.
     */
    protected final void initialize(final CurveNode curveNode, final int n, final ClipElement clipElement, final EditorContext editorContext, final ClipEditorBase clipEditorBase, final boolean visible) {
        super.setup(curveNode, n, clipElement, editorContext, clipEditorBase, visible);
        this.afterSetup();
    }
}
