package unnamed;

import java.net.URI;

import com.drarovan.flt.app.StudioApplication;

/**
 * Opens an entry of a catalog once the packages it needs are installed; a failed installation is
 * logged and nothing is opened.
 */
public class InstallCallback implements Completion {
    private final CatalogPanel catalogPanel;
    private final URI uri;

    public InstallCallback(CatalogPanel catalogPanel, URI uri) {
        this.catalogPanel = catalogPanel;
        this.uri = uri;
    }

    @Override
    public void onSuccess() {
        StudioApplication.getInstance().openUri(uri);
    }

    @Override
    public void onFailure(Exception error) {
        Assertions3.logger.warn("Could not install the packages for " + uri, error);
    }
}
