package unnamed;

import java.io.File;

/**
 * Installs content that was downloaded while the application was not running: every package file
 * left in the downloads folder is handed to the application to install.
 */
public final class ContentInstaller {

    private ContentInstaller() {
    }

    public static void install(File downloads, com.drarovan.flt.app.FloatMainApplication application) {
        final File[] files = downloads.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".bwpackage")) {
                application.checkPackageFile(file, null);
            }
        }
    }
}
