package unnamed;

import com.drarovan.flt.library.metadata.master.ContentMetadata;

import com.drarovan.flt.document.file.FileCallback;
import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Shows the metadata of a loaded file in the browser; a file that could not be read leaves the
 * browser without a path.
 */
class LibraryFileCallback implements FileCallback {
    final LibraryBrowser browser;

    LibraryFileCallback(final LibraryBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onSuccess(final Object content, final LocalFileLocation destination) {
        if (content instanceof ContentMetadata) {
            browser.showFile(destination, (ContentMetadata) content);
        }
    }

    @Override
    public void onFailure(final LocalFileLocation destination, final Exception exception) {
        Assertions3.LOGGER.reportError("Could not read " + destination, exception);
        browser.setPath("");
    }
}
