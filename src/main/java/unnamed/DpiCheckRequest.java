/*
 * A request that carries a plug-in file, a device id and an isolated flag. toBytes writes them in
 * that order as path text, id text and a boolean, and fromBytes reads them back in the same order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * One question to the DPI check worker: is this plug-in file, loaded as this device id, DPI aware.
 * It travels to the worker as bytes.
 */
final class DpiCheckRequest {
    private final File pluginFile;
    private final String deviceId;
    private final boolean isolated;

    DpiCheckRequest(final File pluginFile, final String deviceId, final boolean isolated) {
        this.pluginFile = pluginFile;
        this.deviceId = deviceId;
        this.isolated = isolated;
    }

    File getPluginFile() {
        return pluginFile;
    }

    String getDeviceId() {
        return deviceId;
    }

    boolean isIsolated() {
        return isolated;
    }

    byte[] toBytes() throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        // writeUTF adds a two-byte length, so a path longer than 65535 encoded bytes throws
        // UTFDataFormatException.
        out.writeUTF(pluginFile.getPath());
        out.writeUTF(deviceId);
        out.writeBoolean(isolated);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * The reads must follow the write order exactly. Input that ends early throws EOFException.
     */
    static DpiCheckRequest fromBytes(final byte[] data) throws IOException {
        final DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        final File file = new File(in.readUTF());
        final String id = in.readUTF();
        return new DpiCheckRequest(file, id, in.readBoolean());
    }
}
