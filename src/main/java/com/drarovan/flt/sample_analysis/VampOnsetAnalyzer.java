/*
 * Computes onsets by running the Vamp plugin host on an audio file, writing into a temporary file
 * beside the target, moving it onto the onset file and parsing that with OnsetFileReader. Host,
 * move and parse failures are all reported as CouldNotAnalyzeOnsetsException, and the temporary
 * file is removed when the host run or the move fails.
 */
package com.drarovan.flt.sample_analysis;

import java.io.File;
import java.io.IOException;

public class VampOnsetAnalyzer implements OnsetAnalyzer {

    public VampOnsetAnalyzer(File pluginPath, File tmpOnsetFile) {
        this.pluginFile = pluginPath;
        this.onsetFile = tmpOnsetFile;
    }

    @Override
    public OnsetList analyze(File audioFile) throws CouldNotAnalyzeOnsetsException {
        // An onset file "x.onsets" gets the temporary "x.onsets.tmp"; a failed host run deletes it
        // and leaves the onset file untouched.
        final File tempFile = new File(onsetFile.getPath() + ".tmp");
        try {
            VampPluginHost.runOnsetAnalysis(audioFile, pluginFile, tempFile);
        } catch (DrarovanVampPluginHostException e) {
            tempFile.delete();
            throw new CouldNotAnalyzeOnsetsException(e.getLocalizedMessage());
        }
        // If the rename fails (some platforms will not rename onto an existing file), the old file
        // is removed and the rename retried; a second failure is reported.
        if (!tempFile.renameTo(onsetFile)) {
            onsetFile.delete();
            if (!tempFile.renameTo(onsetFile)) {
                tempFile.delete();
                throw new CouldNotAnalyzeOnsetsException("Could not move vamp onsets analysis file to " + onsetFile.getPath());
            }
        }

        // Parses the file just moved into place; it stays on disk even if parsing fails.
        try {
            return OnsetFileReader.readOnsets(onsetFile);
        } catch (IOException e) {
            throw new CouldNotAnalyzeOnsetsException("Could not load vamp onsets analysis file: " + e.getLocalizedMessage());
        }
    }

    private final File pluginFile;

    private final File onsetFile;

}
