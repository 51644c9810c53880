package com.drarovan.flt.prefs;

/**
 * The directories the preferences name: the data directory and the two documents directories.
 */
public class PathConfig {

    private String dataDir;
    private String documentsDir;
    private String documentsDir2;

    public PathConfig(String dataDir, String documentsDir, String documentsDir2) {
        this.dataDir = dataDir;
        this.documentsDir = documentsDir;
        this.documentsDir2 = documentsDir2;
    }

    public String getDataDir() {
        return dataDir;
    }

    public String getDocumentsDir() {
        return documentsDir;
    }

    public String getDocumentsDir2() {
        return documentsDir2;
    }
}
