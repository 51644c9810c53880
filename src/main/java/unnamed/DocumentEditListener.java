package unnamed;

/**
 * An edit of the document model can change which files are missing, so the document view checks
 * its missing packages again.
 */
class DocumentEditListener extends AbstractMessageHandler {

    final AbstractDocumentView owner;

    DocumentEditListener(final AbstractDocumentView owner) {
        this.owner = owner;
    }

    @Override
    protected void onMessages(final MessageList messages) {
        AbstractDocumentView.applyPendingRefresh(owner);
    }
}
