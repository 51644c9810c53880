/*
 * Loads each file of the three accepted multisample types under file-types/multisample into a
 * MultisampleContainer and passes the result to check. An IOException from loading fails the test
 * by propagating out of it.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;
import java.io.IOException;

import unnamed.Dm2FileType;
import unnamed.Dm3FileType;
import unnamed.FileType2;
import unnamed.MultisampleContainer;
import unnamed.SfzFileType;

public class ReadMultisampleTests extends DrarovanStudioTestDataFileTest {

    @Override
    protected boolean shouldCreateTestForFileType(FileType2 fileType) {
        // This compares identity against each type's shared instance, so only those three exact
        // type objects qualify.
        return fileType == SfzFileType.instance() ||
            fileType == Dm3FileType.instance() ||
            fileType == Dm2FileType.instance();
    }

    @TestOptions
    public void testReadMultisample() throws IOException {
        final File file = getFile().asFile();
        check(MultisampleContainer.loadFromFile(new LocalFileLocation(file)));
    }

    @Override
    protected String getTopLevelDirectoryPath() {
        return "file-types/multisample";
    }
}
