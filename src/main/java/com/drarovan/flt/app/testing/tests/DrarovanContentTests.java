package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestPackageManager;

/**
 * The installed content: the package folder exists and the package state can be refreshed.
 */
public class DrarovanContentTests extends DrarovanStudioTest {

    @TestOptions
    public void refreshPackages() {
        final TestPackageManager packageManager = getPackageManager();
        check(packageManager.getPackageDirectory()).requireExists();
        packageManager.refreshState();
    }
}
