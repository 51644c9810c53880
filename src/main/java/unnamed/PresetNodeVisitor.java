/*
 * Traversal visitor that accepts only PresetNodes belonging to the given root. For each accepted
 * leaf, it finds or creates a folder named after the node, stores the node's data in it, and, when
 * that data carries a payload, appends the data to the slot list for the node's id. visitNode
 * returns this visitor to follow a node and null to skip it; the other callbacks do nothing and
 * continue.
 */
package unnamed;

class PresetNodeVisitor implements NodeVisitor {

    private final FolderView folders;
    private PresetNode currentNode;
    private final RootNode rootNode;
    private final IntMultiMapImpl slotTable;


    public PresetNodeVisitor(RootNode root, FolderView folders, IntMultiMapImpl slotTable) {
        assert Assertions1.check(root != null);
        // The folder view must be of FolderCopy.TYPE.
        assert Assertions1.check(folders.getType() == FolderCopy.TYPE);
        rootNode = root;
        this.folders = folders;
        this.slotTable = slotTable;
    }


    @Override
    public void visit(TraversalContext context) {
    }

    @Override
    public NodeVisitor visitNode(Item node) {
        if (!( node instanceof PresetNode)) {
            return null;
        }

        PresetNode presetNode = ( PresetNode ) node;

        if (presetNode.getRoot() != rootNode) {
            return null;
        }

        // onLeaf reads this field, so visitNode must accept a node before its leaf callback runs.
        this.currentNode = presetNode;

        return this;
    }

    @Override
    public VisitResult onEnter() {
        return VisitResult.CONTINUE;
    }

    @Override
    public VisitResult onLeaf() {
        int id = currentNode.getId();
        assert Assertions1.check(id != 0);

        String name = currentNode.getName();
        FolderView folder = ( FolderView ) folders.getFolder( name );

        // Folders are matched by name, so a later node with the same name reuses the folder and
        // replaces its data.
        if (folder == null) {
            folder = FolderFactory.create( name );
            folders.addChild( folder );
        }

        PresetData data = currentNode.getData();

        folder.setData( data);

        if (data.getData() != null) {
            SlotList slots = ( SlotList ) slotTable.get( id );

            // One list per id, created on first use; repeated ids append to it.
            if (slots == null) {
                slots = new SlotList();
                slotTable.put( id, slots );
            }

            slots.add( data );
        }

        return VisitResult.CONTINUE;
    }

    @Override
    public VisitResult onExit() {
        return VisitResult.CONTINUE;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onFinish() {
    }
}
