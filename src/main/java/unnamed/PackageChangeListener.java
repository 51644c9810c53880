package unnamed;

/**
 * Any change of the package manager's lists makes the document view check its missing packages
 * again.
 */
class PackageChangeListener extends AbstractMessageHandler {

    final AbstractDocumentView owner;

    PackageChangeListener(final AbstractDocumentView owner) {
        this.owner = owner;
    }

    @Override
    protected void onMessages(final MessageList messages) {
        AbstractDocumentView.applyPendingRefresh(owner);
    }
}
