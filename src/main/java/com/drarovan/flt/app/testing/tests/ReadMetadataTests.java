/*
 * Runs a metadata-reading test on every file found under the file-types data directory. Each
 * file's metadata is read through the plugin registry's full resolver. It is then compared with
 * what java.io.File reports for the same path: the file itself, its detected type, its length and
 * its last-modified time.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.File;

import unnamed.CacheFile;
import unnamed.FileType2;
import unnamed.PluginMetadataRegistry;
import unnamed.TestAbortException;

public class ReadMetadataTests extends DrarovanStudioTestDataFileTest {
    @Override
    protected boolean shouldCreateTestForFile(CacheFile file) {
        // Files flagged as test files are always covered; other files fall back to the base
        // class's rule.
        if (file.isTestFile()) {
            return true;
        }

        return super.shouldCreateTestForFile(file);
    }

    @Override
    protected boolean shouldCreateTestForFileType(FileType2 fileType) {
        return true;
    }

    @TestOptions
    public void testReadFileMetadata() throws CouldNotReadMetadataException, TestAbortException {
        final File file = getFile().asFile();

        final FileMetadata metadata = (FileMetadata)cast(PluginMetadataRegistry.getFullResolver()
            .readMetadata(file), FileMetadata.class);
        check(metadata).isNotNull();

        check("File is correct", metadata.getFile()).isEqualTo(file);

        final FileType2 fileType = metadata.getFileType();
        check(fileType).isNotNull();
        // The cast result is discarded; it only asserts that the reported type is an instance of
        // the class that findByFile detects for this file.
        cast(fileType, FileType2.findByFile(file).getClass());

        check("File size correct", metadata.getFileSize()).isEqualTo(file.length());
        check("Last modified time correct", metadata.getLastModified()).isEqualTo(file.lastModified());
    }

    @Override
    protected String getTopLevelDirectoryPath() {
        return "file-types";
    }
}
