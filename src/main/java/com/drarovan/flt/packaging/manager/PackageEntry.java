package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.packaging.core.PackageDescriptor;
import com.drarovan.flt.packaging.core.PackageId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CacheFile;
import unnamed.Completion;

/**
 * A package the package manager knows: its id, name, size and icon, the packages it includes, the
 * package file of the repository it is installed from, and where it stands (not installed,
 * installed, updatable).
 */
public class PackageEntry implements ManagedPackage, PackageInfo, InstalledPackage {
    private final PackageManager manager;
    private final PackageId id;
    private final PackageDescriptor descriptor;
    private final String name;
    private final long sizeBytes;
    private final String iconPath;
    private final List<PackageEntry> includedPackages = new ArrayList<PackageEntry>();
    private PackageState state = PackageState.NOT_INSTALLED;
    private CacheFile packageFile;

    public PackageEntry(PackageManager manager, PackageId id, PackageDescriptor descriptor, String name,
            long sizeBytes, String iconPath) {
        this.manager = manager;
        this.id = id;
        this.descriptor = descriptor;
        this.name = name;
        this.sizeBytes = sizeBytes;
        this.iconPath = iconPath;
    }

    /** The id the package's icons are found by: the package's own id. */
    public PackageId getIconId() {
        return id;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getName() {
        return name;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    /** The package file it is installed from; null when no repository of the manager offers it. */
    public CacheFile getPackageFile() {
        return packageFile;
    }

    void setPackageFile(CacheFile packageFile) {
        this.packageFile = packageFile;
    }

    public PackageState getState() {
        return state;
    }

    void setState(PackageState state) {
        this.state = state;
    }

    public boolean isInstalled() {
        return state != PackageState.NOT_INSTALLED;
    }

    @Override
    public InstallState getInstallState() {
        return isInstalled() ? InstallState.INSTALLED : InstallState.NOT_INSTALLED;
    }

    @Override
    public PackageDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public PackageManager getManager() {
        return manager;
    }

    @Override
    public Collection getIncludedPackages() {
        return includedPackages;
    }

    public void addIncludedPackage(PackageEntry pack) {
        includedPackages.add(pack);
    }

    @Override
    public void install(Completion completion) {
        manager.install(this, completion);
    }
}
