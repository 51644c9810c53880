package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.ramona.core.ListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BooleanSetting2;
import unnamed.BooleanValue2;
import unnamed.Completion;
import unnamed.ObservableList;

/**
 * Knows the packages of the active repository group and which of them are installed. The pack
 * collections and the updates are lists that list observers watch; a package is installed when its
 * repository can give it, and the manager is busy while an installation runs. Packages are known
 * once they are registered from a repository.
 */
public class PackageManager extends com.drarovan.ramona.core.Group {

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
    private RepositoryGroup activeRepositoryGroup;
    private Runnable changeCallback;
    private final PackageStore packageStore = new PackageStore(this);

    private DeviceIndex deviceIndex = new DeviceIndex(null);

    /** The folder that the installed packages are kept in. */
    public interface InstalledFolder {
        File getDirectory();
    }

    public PackageManager(File downloadDirectory) {
        this.downloadDirectory = downloadDirectory;
    }

    /** A manager that downloads into the given directory; its devices are those of the installed packages. */
    public static PackageManager create(InstalledFolder installedPackages, File downloadDirectory, Object host) {
        final PackageManager manager = new PackageManager(downloadDirectory);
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

    public RepositoryGroup getActiveRepositoryGroup() {
        return activeRepositoryGroup;
    }

    public void setActiveRepositoryGroup(RepositoryGroup group) {
        addRepositoryGroup(group);
        activeRepositoryGroup = group;
        readyModel.setBoolValue(true);
        changed();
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
            completion.onSuccess();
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
                completion.onFailure(error);
            }
        });
    }

    /**
     * Installs a package from the active repository group. Only a group of local directories can
     * give a package here; any other group fails the installation.
     */
    void install(PackageEntry entry, Completion completion) {
        if (entry.isInstalled()) {
            completion.onSuccess();
            return;
        }
        if (activeRepositoryGroup == null || !isLocal(activeRepositoryGroup)) {
            completion.onFailure(new Exception("Package " + entry.getName() + " cannot be downloaded"));
            return;
        }
        busyModel.setBoolValue(true);
        try {
            entry.setState(PackageState.INSTALLED);
            installedPackages.add(entry);
            packs.changed(entry);
            updates.remove(entry);
            changed();
        } finally {
            busyModel.setBoolValue(false);
        }
        completion.onSuccess();
    }

    private static boolean isLocal(RepositoryGroup group) {
        for (final PackageRepository repository : group.getRepositories()) {
            if (!(repository instanceof DirectoryRepository)) {
                return false;
            }
        }
        return true;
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
