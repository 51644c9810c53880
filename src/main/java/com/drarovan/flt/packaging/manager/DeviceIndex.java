/*
 * Maps device ids to the device files of installed packages. addPackage scans a package's devices
 * folder, reads each device file and appends a content reference line to "device-ids/<type
 * id>/<device id>" inside that package's folder. find walks down from the root folder to the
 * package folders that hold such an index and returns the first referenced file that still exists.
 * A package's devices are visible to find only after addPackage has run for it.
 */
package com.drarovan.flt.packaging.manager;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.device.DeviceDescription;
import com.drarovan.flt.file.format.DocumentObjects;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.ContentReference;
import com.drarovan.flt.packaging.core.ContentType;
import com.drarovan.flt.packaging.core.InvalidPackagedFileIdException;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.Source;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.UUID;

import unnamed.CacheFile;
import unnamed.DeviceFileType;
import unnamed.FilePath;
import unnamed.FileType2;

/**
 * The devices of the installed packages. Each package folder below the installed packages folder
 * holds "device-ids/&lt;type id&gt;/&lt;id&gt;" files, each line of which names a device file of
 * the package by its content reference ("id;version;type;path").
 */
public class DeviceIndex {
    private static final String DEVICE_IDS = "device-ids";
    /**
     * Limits the descent: with the root at depth 0, find looks into folders down to depth 4, which
     * covers a "vendor/name/version" package folder at depth 3.
     */
    private static final int MAX_DEPTH = 4;

    private final File root;

    public DeviceIndex(File root) {
        this.root = root;
    }

    /** The file of the installed device with the id, or null when no installed package has it. */
    public FilePath find(UUID uuid) {
        // An index made with a null root finds nothing.
        return root != null ? find(root, uuid.toString(), 0) : null;
    }

    private static FilePath find(File folder, String id, int depth) {
        final File[] children = folder.listFiles();
        // listFiles gives null for a folder it cannot list, and that branch is then skipped.
        if (children == null) {
            return null;
        }
        final File ids = new File(folder, DEVICE_IDS);
        // A folder holding "device-ids" counts as a package folder: its subfolders are not
        // searched. Returning null there lets the caller go on to that folder's siblings.
        if (ids.isDirectory()) {
            final File[] types = ids.listFiles();
            // Each device type folder is tried in listFiles order, which is unspecified, and the
            // first one holding a usable entry for the id wins.
            for (int i = 0; types != null && i < types.length; i++) {
                final File entry = new File(types[i], id);
                final File file = entry.isFile() ? read(folder, entry) : null;
                if (file != null) {
                    return FilePath.of(file);
                }
            }
            return null;
        }
        if (depth < MAX_DEPTH) {
            for (int i = 0; i < children.length; i++) {
                if (children[i].isDirectory()) {
                    final FilePath path = find(children[i], id, depth + 1);
                    if (path != null) {
                        return path;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Indexes the devices of a package installed into the folder: each device file of its devices
     * folder gets its line in "device-ids/&lt;type id&gt;/&lt;id&gt;", by the device its file
     * describes.
     */
    public void addPackage(File packageFolder, PackageId id) throws IOException {
        // The reference lines carry a source whose id is the vendor and name joined by '/',
        // together with the package's version.
        addDevices(new File(packageFolder, ContentType.DEVICES.getFolderName()), "", new File(packageFolder, DEVICE_IDS),
            new Source(id.getVendor() + "/" + id.getName(), id.getVersion()));
    }

    private static void addDevices(File file, String path, File ids, Source source) throws IOException {
        if (file.isDirectory()) {
            final File[] children = file.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                // Paths are relative to the devices folder and always joined with '/'. For
                // example, "devices/synths/a.dev" gives "synths/a.dev".
                addDevices(children[i], path.isEmpty() ? children[i].getName() : path + "/" + children[i].getName(), ids, source);
            }
        } else if (file.isFile() && FileType2.findByFile(file) instanceof DeviceFileType) {
            final DeviceDescription device;
            try {
                // Any file of the device file type is read through the document format and
                // converted to a device object to learn its type id and device id.
                device = (DeviceDescription) DocumentObjects.toObject(FloatFileFormat.getInstance().read(CacheFile.fromFile(file)));
            } catch (SerializationException e) {
                // Wrapping the read failure in IOException makes addPackage, and so the
                // installation, fail on a broken device file.
                throw new IOException("Could not read the device file " + file + ": " + e.getMessage(), e);
            }
            final File entry = new File(ids, device.getTypeId() + File.separator + device.getId());
            // Creates the type folder on the first device of that type.
            entry.getParentFile().mkdirs();
            // Lines are appended, so several device files with the same type and id all get a line
            // in one entry, and read later takes the first one that exists.
            Files.write(entry.toPath(), (new ContentReference(source, ContentType.DEVICES, path) + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }

    /** The first device file of the entry that exists in the package folder. */
    private static File read(File packageFolder, File entry) {
        try (BufferedReader reader = Files.newBufferedReader(entry.toPath(), StandardCharsets.UTF_8)) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                final ContentReference ref = ContentReference.parse(line);
                // Only the line's content type and path are used. The file is resolved inside the
                // package folder being searched, whatever source the line names.
                final File file = new File(new File(packageFolder, ref.getContentType().getFolderName()), ref.getPath());
                if (file.exists()) {
                    return file;
                }
            }
        }
        catch (IOException | InvalidPackagedFileIdException e) {
            return null;
        }
        return null;
    }
}
