package unnamed;

/**
 * A change of the document context's state makes the document view check its missing packages
 * again.
 */
class DocumentContextListener extends AbstractMessageHandler {

    final AbstractDocumentView owner;

    DocumentContextListener(final AbstractDocumentView owner) {
        this.owner = owner;
    }

    @Override
    protected void onMessages(final MessageList messages) {
        AbstractDocumentView.applyPendingRefresh(owner);
    }
}
