/*
 * A drop action that, when performed, runs a clipboard insertion prepared in advance for a
 * directory; FileDropTargetFactory builds it from a non-null insertion result and passes itself as
 * owner.
 */
package unnamed;

class DropIntoDirectoryAction extends DropAction {
    final ClipboardResult insertionPoint;

    final FileDropTargetFactory owner;

    DropIntoDirectoryAction(final FileDropTargetFactory owner,
                            TreePath path,
                            long mayaNanoTimeStamp,
                            DropPosition position,
                            com.drarovan.windowing_system.DropOperation action,
                            ClipboardResult insertionPoint) {
        super(path, mayaNanoTimeStamp, position, action);
        this.owner = owner;
        this.insertionPoint = insertionPoint;
    }

    @Override
    public void perform() {
        // Runs the insertion prepared when the drop target was chosen, passing null as its
        // argument.
        insertionPoint.execute(null);
    }
}
