package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.ramona.core.ListModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.AppHost;
import unnamed.Assert;
import unnamed.BooleanSetting2;
import unnamed.BooleanValue2;
import unnamed.CacheFile;
import unnamed.Completion;
import unnamed.ObservableList;

/**
 * Knows the packages of the active repository group and which of them are installed. The pack
 * collections and the updates are lists that list observers watch; a package is installed when its
 * repository can give it, and the manager is busy while an installation runs. Packages are known
 * once they are registered from a repository: each repository of a group is read as the group
 * becomes active. An installed package is unpacked into the installed packages folder, in a
 * folder "vendor/name/version".
 */
public class PackageManager extends PackageManagerNode {

    /** The essentials package is looked up with version 0 in its id. */
    public static final PackageId ESSENTIALS_PACKAGE_ID = new PackageId("Acme", "Essentials Collection", 0);

    /** A list of packages, as the package views show it. */
    public static final class PackList implements ListModel {
        private final List<PackageEntry> entries = new ArrayList<PackageEntry>();
        private final List<BooleanValue2> observers = new ArrayList<BooleanValue2>();

        @Override
        public int size() {
            return entries.size();
        }

        @Override
        public Object get(int index) {
            return entries.get(index);
        }

        /** A pack list has no current track. */
        @Override
        public Object getCurrentTrack() {
            return null;
        }

        @Override
        public boolean isListenable() {
            return true;
        }

        @Override
        public void addObserver(BooleanValue2 observer) {
            observers.add(observer);
            observer.addedAsListenerTo(this);
        }

        @Override
        public void removeObserver(BooleanValue2 observer) {
            observer.aboutToRemoveAsListenerFrom(this);
            observers.remove(observer);
        }

        void add(PackageEntry entry) {
            if (!entries.contains(entry)) {
                entries.add(entry);
                for (final BooleanValue2 o : new ArrayList<BooleanValue2>(observers)) {
                    o.insertedItems(this, entries.size() - 1, 1);
                }
            }
        }

        void remove(PackageEntry entry) {
            final int index = entries.indexOf(entry);
            if (index >= 0) {
                for (final BooleanValue2 o : new ArrayList<BooleanValue2>(observers)) {
                    o.aboutToRemoveItems(this, index, 1);
                }
                entries.remove(index);
            }
        }

        void changed(PackageEntry entry) {
            final int index = entries.indexOf(entry);
            if (index >= 0) {
                for (final BooleanValue2 o : new ArrayList<BooleanValue2>(observers)) {
                    o.changedItems(this, index, 1);
                }
            }
        }
    }

    private final Map<PackageId, PackageEntry> packages = new LinkedHashMap<PackageId, PackageEntry>();
    private final PackList packs = new PackList();
    private final PackList updates = new PackList();
    private final ObservableList installedPackages = new ObservableList();
    private final List<RepositoryGroup> repositoryGroups = new ArrayList<RepositoryGroup>();
    private final List<BooleanValue2> listeners = new ArrayList<BooleanValue2>();
    private final List<BooleanValue2> secondaryListeners = new ArrayList<BooleanValue2>();
    private final BooleanSetting2 busyModel = new BooleanSetting2(false);
    private final BooleanSetting2 readyModel = new BooleanSetting2(false);
    private final File downloadDirectory;
    private File installedDirectory;
    private RepositoryGroup activeRepositoryGroup;
    private Runnable changeCallback;
    private final PackageStore packageStore = new PackageStore(this);
    private AppHost host;

    private DeviceIndex deviceIndex = new DeviceIndex(null);

    /** The folder that the installed packages are kept in. */
    public interface InstalledFolder {
        File getDirectory();
    }

    public PackageManager(File downloadDirectory) {
        this.downloadDirectory = downloadDirectory;
    }

    /**
     * A manager that downloads into the given directory; its devices are those of the installed
     * packages (whose folder it makes when it is not there), and the host says which packages may
     * be installed.
     */
    public static PackageManager create(InstalledFolder installedPackages, File downloadDirectory, AppHost host) {
        installedPackages.getDirectory().mkdirs();
        final PackageManager manager = new PackageManager(downloadDirectory);
        manager.host = host;
        manager.installedDirectory = installedPackages.getDirectory();
        manager.deviceIndex = new DeviceIndex(installedPackages.getDirectory());
        return manager;
    }

    /** The devices of the installed packages, by id. */
    public DeviceIndex getDeviceIndex() {
        return deviceIndex;
    }

    /** Makes sure the download directory exists. */
    public static void prepareDownloadDirectory(File directory) {
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
    }

    public void addRepositoryGroup(RepositoryGroup group) {
        if (!repositoryGroups.contains(group)) {
            repositoryGroups.add(group);
        }
    }

    /** The repository groups the packages can be read from, in the order they were added. */
    public List<RepositoryGroup> getRepositoryGroups() {
        return Collections.unmodifiableList(repositoryGroups);
    }

    public RepositoryGroup getActiveRepositoryGroup() {
        return activeRepositoryGroup;
    }

    public void setActiveRepositoryGroup(RepositoryGroup group) {
        addRepositoryGroup(group);
        activeRepositoryGroup = group;
        readRepositories(group);
        readyModel.setBoolValue(true);
        changed();
    }

    /**
     * Makes the packages of the group's repositories known, each with the package file of the
     * first repository that offers it; a package whose folder stands in the installed packages
     * folder is installed. A repository that cannot be read is logged and left out.
     */
    private void readRepositories(RepositoryGroup group) {
        final List<PackageId> offered = new ArrayList<PackageId>();
        for (final PackageRepository repository : group.getRepositories()) {
            final Map<PackageId, CacheFile> files;
            try {
                files = repository.getPackageFiles();
            } catch (IOException | RuntimeException e) {
                Assert.log.warn("Could not read the package repository " + repository, e);
                continue;
            }
            for (final Map.Entry<PackageId, CacheFile> file : files.entrySet()) {
                final PackageId id = file.getKey();
                if (offered.contains(id)) {
                    continue;
                }
                offered.add(id);
                PackageEntry entry = packages.get(id);
                if (entry == null) {
                    entry = new PackageEntry(this, id, null, id.getName(), size(file.getValue()), null);
                    entry.setPackageFile(file.getValue());
                    if (getInstallFolder(id).isDirectory()) {
                        entry.setState(PackageState.INSTALLED);
                    }
                    register(entry);
                } else {
                    entry.setPackageFile(file.getValue());
                }
            }
        }
    }

    /** The size of a package file on this machine; 0 for one elsewhere. */
    private static long size(CacheFile file) {
        try {
            return file.getSize();
        } catch (IOException e) {
            return 0L;
        }
    }

    /** The folder a version of a package is installed in: "vendor/name/version" in the installed packages folder. */
    private File getInstallFolder(PackageId id) {
        return new File(installedDirectory, id.getVendor() + File.separator + id.getName() + File.separator + id.getVersion());
    }

    @Override
    public java.nio.file.Path getDirectory() {
        return installedDirectory.toPath();
    }

    /** Reads the repositories of the active group again; runs onDone when they are read. */
    @Override
    public void refreshAll(Runnable onDone) {
        if (activeRepositoryGroup != null) {
            switchRepositoryGroup(activeRepositoryGroup, onDone);
        } else {
            onDone.run();
        }
    }

    /**
     * Installs the essentials collection and the packages it includes; the result completes when
     * they are installed, or fails with the first failure. Without the collection it completes.
     */
    @Override
    public void installEssentialsCollection(final unnamed.AsyncResult result) {
        final PackageEntry essentials = findPackage(ESSENTIALS_PACKAGE_ID);
        final List<PackageEntry> entries = new ArrayList<PackageEntry>();
        if (essentials != null) {
            entries.add(essentials);
            entries.addAll(essentials.getIncludedPackages());
        }
        installAll(entries, "Essentials Collection", new Completion() {
            @Override
            public void onSuccess() {
                result.complete();
            }

            @Override
            public void onFailure(Exception error) {
                result.onError(error);
            }
        });
    }

    /** Makes the group active and runs onDone (when given) once it is. */
    public void switchRepositoryGroup(RepositoryGroup group, Runnable onDone) {
        setActiveRepositoryGroup(group);
        if (onDone != null) {
            onDone.run();
        }
    }

    /** Makes a package known, as its repository lists it. */
    public void register(PackageEntry entry) {
        packages.put(entry.getIconId(), entry);
        packs.add(entry);
        if (entry.isInstalled() && !installedPackages.contains(entry)) {
            installedPackages.add(entry);
        }
        if (entry.getState() == PackageState.UPDATABLE) {
            updates.add(entry);
        }
        changed();
    }

    /** The package of that id; null when none is known. */
    public PackageEntry findPackage(PackageId id) {
        return packages.get(id);
    }

    public PackageEntry getPackage(PackageId id) {
        return findPackage(id);
    }

    public ListModel getPacks() {
        return packs;
    }

    public ListModel getUpdates() {
        return updates;
    }

    /** The installed packages; list listeners hear each package installed or about to leave. */
    public ObservableList getInstalledPackages() {
        return installedPackages;
    }

    public File getDownloadDirectory() {
        return downloadDirectory;
    }

    /**
     * Installs the packages one after another; the completion hears when all are installed, or
     * the first failure.
     */
    public void installAll(List<PackageEntry> entries, String title, Completion completion) {
        final List<PackageEntry> queue = new ArrayList<PackageEntry>(entries);
        installNext(queue, completion);
    }

    private void installNext(final List<PackageEntry> queue, final Completion completion) {
        if (queue.isEmpty()) {
            if (completion != null) {
                completion.onSuccess();
            }
            return;
        }
        final PackageEntry next = queue.remove(0);
        install(next, new Completion() {
            @Override
            public void onSuccess() {
                installNext(queue, completion);
            }

            @Override
            public void onFailure(Exception error) {
                if (completion != null) {
                    completion.onFailure(error);
                } else {
                    Assert.log.warn("Could not install " + next.getName(), error);
                }
            }
        });
    }

    /**
     * Installs a package from the package file of its repository: the file is unpacked into the
     * package's folder of the installed packages folder, and the device index learns its devices.
     * A package the host does not authorize is not installed: the host is told and the install fails.
     */
    void install(PackageEntry entry, Completion completion) {
        if (entry.isInstalled()) {
            completion.onSuccess();
            return;
        }
        if (!host.isPackageAuthorized(entry)) {
            host.onPackageNotAuthorized(entry);
            completion.onFailure(new Exception("Package " + entry.getName() + " is not authorized"));
            return;
        }
        if (entry.getPackageFile() == null || installedDirectory == null) {
            completion.onFailure(new Exception("Package " + entry.getName() + " cannot be downloaded"));
            return;
        }
        busyModel.setBoolValue(true);
        final File folder = getInstallFolder(entry.getIconId());
        try {
            unpack(entry.getPackageFile(), folder);
            deviceIndex.addPackage(folder, entry.getIconId());
            entry.setState(PackageState.INSTALLED);
            installedPackages.add(entry);
            packs.changed(entry);
            updates.remove(entry);
            changed();
        } catch (IOException e) {
            deleteQuietly(folder);
            completion.onFailure(e);
            return;
        } finally {
            busyModel.setBoolValue(false);
        }
        completion.onSuccess();
    }

    /** Unpacks the package file into the folder, in place of what the folder held. */
    private static void unpack(CacheFile packageFile, File folder) throws IOException {
        final CacheFile target = CacheFile.fromFile(folder);
        target.delete();
        try (ZipInputStream zip = new ZipInputStream(packageFile.openStream())) {
            for (ZipEntry item = zip.getNextEntry(); item != null; item = zip.getNextEntry()) {
                if (item.isDirectory() || item.getName().contains("..")) {
                    continue;
                }
                try (OutputStream out = target.resolve(item.getName()).newOutputStream()) {
                    zip.transferTo(out);
                }
            }
        }
    }

    /** Removes what a failed installation left in the folder. */
    private static void deleteQuietly(File folder) {
        try {
            CacheFile.fromFile(folder).delete();
        } catch (IOException e) {
            Assert.log.warn("Could not remove " + folder, e);
        }
    }

    public boolean isBusy() {
        return busyModel.getBoolValue();
    }

    public boolean isReady() {
        return readyModel.getBoolValue();
    }

    public BooleanSetting2 busyProperty() {
        return busyModel;
    }

    public BooleanSetting2 readyProperty() {
        return readyModel;
    }

    public void addListener(BooleanValue2 listener) {
        listeners.add(listener);
    }

    public void removeListener(BooleanValue2 listener) {
        listeners.remove(listener);
    }

    public void addSecondaryListener(BooleanValue2 listener) {
        secondaryListeners.add(listener);
    }

    public void removeSecondaryListener(BooleanValue2 listener) {
        secondaryListeners.remove(listener);
    }

    /** Run after each change of the packages; null for none. */
    public void setChangeCallback(Runnable callback) {
        this.changeCallback = callback;
    }

    private void changed() {
        for (final BooleanValue2 l : new ArrayList<BooleanValue2>(listeners)) {
            l.valueChanged(true);
        }
        for (final BooleanValue2 l : new ArrayList<BooleanValue2>(secondaryListeners)) {
            l.valueChanged(true);
        }
        if (changeCallback != null) {
            changeCallback.run();
        }
    }

    /** Where the packages lie on disk. */
    public PackageStore getPackageStore() {
        return packageStore;
    }
}
