package com.drarovan.flt.document.file;

/**
 * Callback used to receive documents for a file location.
 */
public interface FileCallback {
    /**
     * Callback method notifying the receiver that a document has been successfully processed.
     *
     * @param content     content of the document
     * @param destination location of the document
     */
    void onSuccess(final Object content, final LocalFileLocation destination);

    /**
     * Callback method notifying the receiver that an error occurred.
     *
     * @param destination location of the document
     * @param exception   exception that has caused the operation to fail
     */
    void onFailure(final LocalFileLocation destination, final Exception exception);
}
