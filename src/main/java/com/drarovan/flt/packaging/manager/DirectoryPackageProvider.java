package com.drarovan.flt.packaging.manager;

import com.drarovan.flt.device.DeviceId;
import com.drarovan.flt.packaging.core.ContentType;
import com.drarovan.flt.packaging.core.InvalidPackageIdException;
import com.drarovan.flt.packaging.core.InvalidPackagedFileIdException;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.PackagedFileId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ByteEncoder;
import unnamed.CacheFile;

/**
 * Finds published files through the index folders of a repository folder: "checksums" by the
 * hex checksum of a file, "file-names" by content type and name and "device-ids" by device type
 * and id, each file holding one packaged file id a line. Only the files of the packages that the
 * repository's index lists are published: a version rolled back out of it leaves its lines.
 */
public class DirectoryPackageProvider implements PackageProvider {
    private final CacheFile folder;

    public DirectoryPackageProvider(final CacheFile folder) {
        this.folder = folder;
    }

    @Override
    public List findByDeviceId(final DeviceId deviceId)
        throws IOException
    {
        final List result = new ArrayList();
        final CacheFile devices = this.folder.resolve("device-ids");
        if (devices.isDirectory()) {
            final List<CacheFile> types = devices.listFiles();
            for (int i = 0; i < types.size(); i++) {
                read(types.get(i).resolve(deviceId.toString()), result);
            }
        }
        return result;
    }

    @Override
    public List findByChecksum(final byte[] checksum)
        throws IOException
    {
        final List result = new ArrayList();
        read(this.folder.resolve("checksums").resolve(ByteEncoder.encode(checksum)), result);
        return result;
    }

    @Override
    public List findByName(final ContentType type, final String fileName)
        throws IOException
    {
        final List result = new ArrayList();
        read(this.folder.resolve("file-names").resolve(type.getFolderName()).resolve(fileName), result);
        return result;
    }

    private void read(final CacheFile file, final List result)
        throws IOException
    {
        if (!file.exists()) {
            return;
        }
        final Map published = new RepositoryLayout(this.folder).getPackageFiles();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.openStream(), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                try {
                    final PackagedFileId id = PackagedFileId.parse(line);
                    if (published.containsKey(PackageId.of(id.getSource()))) {
                        result.add(id);
                    }
                }
                catch (final InvalidPackagedFileIdException | InvalidPackageIdException exc) {
                    throw new IOException(exc.getMessage(), exc);
                }
            }
        }
    }
}
