/*
 * Wraps the package manager node. It resolves the package directory and drives refresh and
 * essentials installation, each time on the app thread with the test thread waiting on an
 * AsyncResult. Each long call is timed by a named PerformanceMonitor that is stopped after the
 * wait.
 */
package com.drarovan.flt.app.testing;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.drarovan.flt.packaging.manager.PackageManagerNode;

import unnamed.AsyncResult;
import unnamed.PerformanceMonitor;

public class TestPackageManager extends TestModelObject {
    public TestPackageManager(DrarovanStudioTest test, PackageManagerNode target) {
        super(test, target);
    }

    public File getPackageDirectory() {
        File packageDirectory = (File) callOnApp(() -> {
            // The directory is resolved on the app thread, and its existence is then required on
            // the test side.
            return ((PackageManagerNode) this.target).getDirectory().toFile();
        });
        fileItem(packageDirectory).requireExists();
        return packageDirectory;
    }

    public void refreshState() {
        PerformanceMonitor sd = PerformanceMonitor.createDefault("TestPackageManager.refreshEntireState");
        AsyncResult ft = new AsyncResult();
        runOnApp(() -> {
            ((PackageManagerNode) this.target).refreshAll((Runnable) ft::complete);
        });
        ft.await(1L, TimeUnit.MINUTES);
        sd.stop();
    }

    public void installEssentials() {
        PerformanceMonitor sd = PerformanceMonitor.createDefault("TestPackageManager.installEssentialsCollection");
        AsyncResult ft = new AsyncResult();
        runOnApp(() -> {
            ((PackageManagerNode) this.target).installEssentialsCollection(ft);
        });
        ft.await(10L, TimeUnit.MINUTES);
        sd.stop();
    }
}
