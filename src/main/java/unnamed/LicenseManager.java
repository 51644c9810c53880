/*
 * Keeps the current license for one product and host and talks to a license server through
 * LicenseClient. Each server call sends the product name, the current license bytes from
 * currentBytes and a one-byte request code with its arguments; calls that return a license hand
 * the reply to loadBytes, which clears state and parses it through LicenseStorage. Server errors
 * arrive as LicenseServerException and are mapped per call to specific exceptions by error code,
 * with unmapped codes rethrown unchanged. Decoded license records, plugins and extensions are
 * checked against the allowed id list given at construction.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public final class LicenseManager {

    public LicenseManager(final String clientId, String product, int[] allowedHostIds, HostIdentity hostId, byte[] cache)
            throws LicenseException {
        // Supplies a fixed default host product name when the caller gives none.
        this(clientId, product, allowedHostIds, hostId, cache, "Acme Host");
    }

    public LicenseManager(final String clientId, String product, int[] allowedHostIds, HostIdentity hostId, byte[] cache,
            String hostProduct) throws LicenseException {
        // These asserts run only when assertions are enabled (-ea); without them the arguments are
        // passed on as given.
        assert clientId != null;
        assert !clientId.isEmpty();
        assert hostId != null;

        // Any exception while building the storage or client is wrapped, so callers see
        // construction failures as LicenseException.
        try {
            this.product = product;
            this.storage = new LicenseStorage();
            this.client = new LicenseClient(clientId, hostId, hostProduct);
            this.allowedHostIds = allowedHostIds;
            this.hostId = hostId;
            // Serves as the license bytes for server calls until a license is loaded.
            cachedBytes = cache;
        } catch (Exception e) {
            throw new LicenseException(e);
        }
    }

    private byte[] currentBytes() {
        // Once a license is loaded its own bytes replace the cache; clear() does not touch
        // cachedBytes, so after clearing, calls keep sending the last bytes seen.
        if (license != null) {
            cachedBytes = license.getBytes();
        }
        return cachedBytes;
    }

    public void activate(String serial, String user)
            throws HostDisabledException, AuthenticationFailedException, LicenseServerException {
        try {
            // The reply replaces the current license; a null reply leaves none loaded.
            loadBytes(client.call(product, currentBytes(), (byte) 1, serial, user));
        } catch (LicenseServerException e) {
            // Only these two error codes get their own exception; any other code rethrows the
            // original LicenseServerException.
            switch (e.getErrorCode()) {
            case AUTHENTICATION_FAILED:
                throw new AuthenticationFailedException();
            case HOST_DISABLED:
                throw new HostDisabledException();
            default:
                throw e;
            }
        }
    }

    public void deactivate()
            throws HostDisabledException, AuthenticationFailedException, LicenseServerException {
        try {
            // As in activate, the reply becomes the current license, so a null reply unloads it.
            loadBytes(client.call(product, currentBytes(), (byte) 18));
        } catch (LicenseServerException e) {
            switch (e.getErrorCode()) {
            case AUTHENTICATION_FAILED:
                throw new AuthenticationFailedException();
            case HOST_DISABLED:
                throw new HostDisabledException();
            default:
                throw e;
            }
        } catch (NoLicenseException e) {
            e.printStackTrace();
        } catch (ServerUnavailableException e) {
            e.printStackTrace();
        }
    }

    public void validate()
            throws HostDisabledException, AuthenticationFailedException, InvalidHostException, MaxHostActivationsExceededException,
            LicenseServerException {
        try {
            // Sends this host's name and secret along with the license bytes.
            loadBytes(client.call(product, currentBytes(), (byte) 2,
                    this.hostId.getName(), this.hostId.getSecret()));
        } catch (LicenseServerException e) {
            // Four codes map to dedicated exceptions here, including the host-activation limit and
            // an invalid host; others are rethrown.
            switch (e.getErrorCode()) {
            case AUTHENTICATION_FAILED:
                throw new AuthenticationFailedException();
            case HOST_DISABLED:
                throw new HostDisabledException();
            case MAX_HOST_ACTIVATIONS_EXCEEDED:
                throw new MaxHostActivationsExceededException();
            case INVALID_HOST:
                throw new InvalidHostException();
            default:
                throw e;
            }
        }
    }

    @SneakyThrows
    public LicenseInfo fetchLicense(String serial, ProductType pt) {
        try {
            final byte[] bytes = client.call(product, currentBytes(), (byte) 16,
                    serial, pt.getCode());
            // A null reply means no license record and is returned to the caller as null rather
            // than as an error.
            if (bytes == null) {
                return null;
            }

            ByteArrayInputStream in = null;
            DataInputStream din = null;
            try {
                in = new ByteArrayInputStream(bytes);
                din = new DataInputStream(in);
                // Reads the top-level record together with its sub-license list; the finally block
                // closes both streams whether or not parsing succeeds.
                return readLicense(din, true);
            } catch (IOException e) {
                // A short or malformed reply surfaces as InvalidResponseException instead of a raw
                // IOException.
                throw new InvalidResponseException("invalid response");
            } finally {
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(din);
            }
        } catch (LicenseServerException e) {
            switch (e.getErrorCode()) {
            // Only an invalid serial is translated; other codes are rethrown.
            case INVALID_SERIAL:
                throw new InvalidSerialException(e.getMessage());
            default:
                throw e;
            }
        }
    }

    /**
     * Decodes one record in DataInput order: long id, UTF string, long host-entry id, validity
     * flag, end-user flag followed by organisation name and email when set, then, if asked, a
     * short count of nested records. Nested records are read with readSubLicenses false, so the
     * list is only one level deep.
     */
    private LicenseInfo readLicense(DataInputStream din, boolean readSubLicenses) throws IOException {
        final long id = din.readLong();
        final String tech = din.readUTF();
        final long HostEntryId = din.readLong();
        final boolean valid = din.readBoolean();
        final boolean hasEndUser = din.readBoolean();
        String orgName = null;
        String customerEmail = null;
        if (hasEndUser) {
            orgName = din.readUTF();
            customerEmail = din.readUTF();
        }

        List<LicenseInfo> plugins = Collections.emptyList();
        if (readSubLicenses) {
            // A reply that ends before the count keeps the empty list; one that ends partway keeps
            // the records read so far.
            try {
                final short count = din.readShort();
                plugins = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    plugins.add(readLicense(din, false));
                }
            } catch (EOFException e) {
                // the sub-license list may be missing from the response
            }
        }

        // The record's host-entry id is checked against allowedHostIds; e.g. with {3, 7} an id of
        // 7 is allowed and 5 is not.
        final boolean allowed = isAllowedHost(HostEntryId);
        return new LicenseInfo(id, tech, HostEntryId, valid, orgName, customerEmail, allowed, plugins);
    }

    public void upgrade(String serial, long licenseVersion)
            throws AuthenticationFailedException, InvalidSerialException, InvalidLicenseVersionException,
            LicenseServerException {
        try {
            // The reply replaces the current license; the requested license version travels as a
            // long argument.
            loadBytes(client.call(product, currentBytes(), (byte) 3, serial, licenseVersion));
        } catch (LicenseServerException e) {
            // Authentication, serial and license-version errors get their own exceptions; other
            // codes are rethrown.
            switch (e.getErrorCode()) {
            case AUTHENTICATION_FAILED:
                throw new AuthenticationFailedException();
            case INVALID_SERIAL:
                throw new InvalidSerialException(e.getMessage());
            case INVALID_LICENSE_VERSION:
                throw new InvalidLicenseVersionException();
            default:
                throw e;
            }
        }
    }

    public void heartbeat() {
        // The reply is discarded, so the loaded license is unchanged.
        client.call(product, currentBytes(), (byte) 6);
    }

    public void release() {
        // As with heartbeat, the reply is ignored and local state is kept.
        client.call(product, currentBytes(), (byte) 7);
    }

    @SneakyThrows
    public UserInfo fetchUserInfo(ProductType pt, String username, String password) {
        try {
            // Sends the product type code and the credentials; a null reply returns null.
            final byte[] bytes = client.call(product, currentBytes(), (byte) 4,
                    pt.getCode(), username, password);
            if (bytes == null) {
                return null;
            }

            ByteArrayInputStream in = null;
            DataInputStream din = null;

            try {
                in = new ByteArrayInputStream(bytes);
                din = new DataInputStream(in);

                final UserInfo info = new UserInfo();

                // The reply holds two optional entries, each a presence flag then UTF, boolean,
                // UTF, UTF; Java evaluates constructor arguments left to right, so the fields are
                // read in exactly that order.
                final boolean hasFirst = din.readBoolean();
                if (hasFirst) {
                    info.setFirst(new UserDetails(
                            din.readUTF(),
                            din.readBoolean(),
                            din.readUTF(),
                            din.readUTF()
                    ));
                }

                final boolean hasSecond = din.readBoolean();
                if (hasSecond) {
                    info.setSecond(new UserDetails(
                            din.readUTF(),
                            din.readBoolean(),
                            din.readUTF(),
                            din.readUTF()
                    ));
                }
                return info;
            } catch (IOException e) {
                throw new InvalidResponseException("invalid response");
            } finally {
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(din);
            }
        } catch (LicenseServerException e) {
            switch (e.getErrorCode()) {
            case AUTHENTICATION_FAILED:
                // A failed authentication here becomes NotAuthorizedException, not
                // AuthenticationFailedException as in the other calls.
                throw new NotAuthorizedException();
            default:
                throw e;
            }
        }
    }

    public void verifyLicense(String product)
            throws HostDisabledException, InvalidHostException, LicenseDisabledException, MissingLicenseException,
            LicenseServerException {
        try {
            // The reply is not loaded; only whether the call throws matters.
            client.call(this.product, currentBytes(), (byte) 8);
        } catch (LicenseServerException e) {
            final ErrorCode errorCode = e.getErrorCode();
            // An exception without an error code is treated as a pass and the method returns
            // normally.
            if (errorCode == null) {
                return;
            }
            switch (errorCode) {
                // Authentication, user and host failures all collapse into InvalidHostException.
                case AUTHENTICATION_FAILED:
                case INVALID_USER:
                case INVALID_HOST:
                    throw new InvalidHostException();
                case HOST_DISABLED:
                    throw new HostDisabledException();
                case LICENSE_DISABLED:
                    throw new LicenseDisabledException();
                case MISSING_LICENSE:
                    throw new MissingLicenseException();
                default:
                    throw e;
            }
        }
    }

    public void saveCache(File cache) {
        // Writing the cache is left entirely to the client.
        client.writeTo(cache);
    }

    public int getLicenseVersion() {
        if (license != null) {
            return license.getVersion();
        }
        return 0;
    }

    /**
     * Loads the license from the given file.
     *
     * @param activation the license file.
     */
    public void load(File activation) {
        loadFile(activation);
    }

    @SneakyThrows
    public void writeLicense(File file) {
        if (file == null) {
            // A null target is reported as IOException, thrown through @SneakyThrows without being
            // declared.
            throw new IOException("activation file cannot be null");
        }
        if (licenseBytes != null) {
            // Writes the raw bytes that were last parsed, not license.getBytes(), so the file
            // holds exactly what was loaded.
            FileUtils.writeByteArrayToFile(file, licenseBytes);
        } else {
            throw new NoLicenseException();
        }
    }

    /**
     * Write the host identity to the specified file.
     *
     * @param file the file to be created.
     * @throws LicenseExportException
     */
    @SneakyThrows
    public void exportHostFile(File file) {
        try {
            // Any failure, in encoding or in writing, becomes LicenseExportException.
            final byte[] bytes = new HostFileEncoder(this.hostId).encode(5);
            FileUtils.writeByteArrayToFile(file, bytes);
        } catch (Exception e) {
            throw new LicenseExportException(e);
        }
    }

    /**
     * Check if the current host is listed in the currently active license.
     *
     * @return true if the host is listed in the current license.
     */
    public boolean isHostListed() {
        if (license != null) {
            final List<HostEntry> hosts = license.getHosts();
            for (final HostEntry host : hosts) {
                // Relies on HostIdentity.equals to compare this host with each listed entry; the
                // first match ends the scan.
                if (hostId.equals(host.getHostId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Query properties from the license server.
     *
     * @return the returned properties, or an empty map if there are none.
     */
    @SneakyThrows
    public Map<String, String> queryProperties(String property1, String property2, String property3, String property4,
            String property5, String property6, String property7, String property8, String property9,
            String property10, String property11, Boolean flag) {
        try {
            // The eleven strings and the flag go to the server in this order.
            final byte[] bytes = client.call(product, currentBytes(), (byte) 19, property1, property2, property3,
                    property4, property5, property6, property7, property8, property9, property10, property11, flag);
            if (bytes == null) {
                // A null reply is not an error here; the caller gets an empty map.
                return Collections.emptyMap();
            }

            ByteArrayInputStream in = null;
            DataInputStream din = null;
            try {
                in = new ByteArrayInputStream(bytes);
                din = new DataInputStream(in);

                // Reply format: a short pair count, then that many UTF key and value pairs; a zero
                // or negative count gives an empty map, and a repeated key keeps its last value.
                final short len = din.readShort();
                if (len <= 0) {
                    return Collections.emptyMap();
                }

                final Map<String, String> map = new HashMap<>(len);
                for (int i = 0; i < len; i++) {
                    map.put(din.readUTF(), din.readUTF());
                }
                return map;
            } catch (IOException e) {
                throw new InvalidResponseException("invalid response");
            } finally {
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(din);
            }
        } catch (InvalidResponseException e) {
            throw new PropertiesException(e.getMessage());
        } catch (LicenseServerException e) {
            throw new PropertiesException(e.getMessage());
        }
    }

    @SneakyThrows
    public void loadFile(File file) {
        if (file == null) {
            // A null file is ignored, leaving any current license loaded.
            return;
        }
        // Read errors leave the current license in place, since loading starts only after the
        // whole file has been read.
        final byte[] bytes = FileUtils.readFileToByteArray(file);
        loadBytes(bytes);
    }

    private void loadBytes(byte[] bytes) {
        // Clearing first means a null argument, or a parse that throws, leaves neither license nor
        // licenseBytes set.
        clear();
        if (bytes != null) {
            license = storage.parse(bytes);
            licenseBytes = bytes;
        }
    }

    /**
     * Clear the internal license storage.
     */
    public void clear() {
        licenseBytes = null;
        license = null;
    }

    public String getLicenseName() {
        return license != null ? license.getName() : null;
    }

    public boolean hasLicense() {
        return license != null;
    }

    public List<LicensedPlugin> getPlugins() {
        // Keeps only plugins whose id is in allowedHostIds; each call builds a fresh list, empty
        // without a license.
        final List<LicensedPlugin> allowedPlugins = new ArrayList<>();
        if (license != null) {
            for (final LicensedPlugin plugin : license.getPlugins()) {
                if (isAllowedHost(plugin.getId())) {
                    allowedPlugins.add(plugin);
                }
            }
        }
        return allowedPlugins;
    }

    public List<LicenseExtension> getExtensions() {
        // Same filter as getPlugins, applied to extension ids.
        final List<LicenseExtension> allowedExtensions = new ArrayList<>();
        if (license != null) {
            for (final LicenseExtension ext : license.getExtensions()) {
                if (isAllowedHost(ext.getId())) {
                    allowedExtensions.add(ext);
                }
            }
        }
        return allowedExtensions;
    }

    public void reportStatus(String status) {
        // The status string is sent and the reply ignored.
        client.call(product, currentBytes(), (byte) 17, status);
    }

    private boolean isAllowedHost(long hostId) {
        // Linear scan; each int entry is widened to long for the comparison, so an id beyond the
        // int range never matches. allowedHostIds must not be null.
        for (int i = 0; i < allowedHostIds.length; i++) {
            if (allowedHostIds[i] == hostId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the license last loaded to the activation file; NoLicenseException when none is.
     */
    public void writeActivationFile(File file) throws IOException {
        writeLicense(file);
    }

    /**
     * Looks the serial up for this platform. An unreachable server is reported as
     * ServerUnreachableException.
     */
    public LicenseLookupResult lookupLicense(String serial, LicensePlatform platform) {
        try {
            // The platform's name() becomes the product type code; a null license record gives a
            // null result.
            final LicenseInfo info = fetchLicense(serial, new ProductType(platform.name()));
            return info == null ? null : new LicenseLookupResult(info);
        } catch (ServerUnavailableException e) {
            throw new ServerUnreachableException(e);
        }
    }

    /**
     * Asks the server to extend the license by the given number of seats and loads the reply.
     * A refusal becomes ExtensionRefusedException, an unreadable reply ExtensionFailedException and
     * an unreachable server LicenseConnectionException.
     */
    public void extendLicense(String id, long seats) {
        final byte[] reply;
        try {
            // The server call and the load sit in separate try blocks so that a refusal, an outage
            // and an unreadable reply each map to their own exception.
            reply = client.call(product, currentBytes(), REQUEST_EXTEND, id, seats);
        } catch (LicenseServerException e) {
            // Any server error code counts as a refusal.
            throw new ExtensionRefusedException(e.getMessage());
        } catch (ServerUnavailableException e) {
            throw new LicenseConnectionException(e);
        }
        try {
            loadBytes(reply);
        } catch (Exception e) {
            throw new ExtensionFailedException(e);
        }
    }

    /**
     * Installs a license file: it replaces the current license once it reads and verifies. A file
     * that does not becomes InvalidLicenseFileException and leaves no license loaded.
     */
    public void installLicenseFile(File file) throws IOException {
        // A file that cannot be read throws IOException before anything is cleared, so the current
        // license survives.
        final byte[] bytes = FileUtils.readFileToByteArray(file);
        try {
            loadBytes(bytes);
        } catch (Exception e) {
            clear();
            throw new InvalidLicenseFileException(e);
        }
    }

    /**
     * Reads a license file. A file that does not read or verify as a license becomes a skippable
     * LicenseFileLoadException, so that the next file can be tried.
     */
    public void readLicenseFile(File file) throws IOException {
        // As in installLicenseFile, an unreadable file keeps the current license; only a failed
        // parse clears it.
        final byte[] bytes = FileUtils.readFileToByteArray(file);
        try {
            loadBytes(bytes);
        } catch (Exception e) {
            clear();
            throw new LicenseFileLoadException("not a valid license file: " + file, true);
        }
    }

    /**
     * Asks the server to authorize the activation code on the host. A refusal becomes
     * AuthorizationDeniedException; an unreachable server fails the call as ServiceCallException.
     */
    public AuthorizationResult authorize(LicensePlatform platform, String activationCode, String hostId) {
        final byte[] reply;
        try {
            // The hostId parameter shadows the field, so the caller's string is sent, not this
            // manager's HostIdentity.
            reply = client.call(product, currentBytes(), REQUEST_AUTHORIZE, platform.name(), activationCode, hostId);
        } catch (LicenseServerException e) {
            // Only a failed authentication becomes AuthorizationDeniedException; other codes are
            // rethrown.
            if (e.getErrorCode() == ErrorCode.AUTHENTICATION_FAILED) {
                throw new AuthorizationDeniedException(e.getMessage());
            }
            throw e;
        } catch (ServerUnavailableException e) {
            throw new ServiceCallException("license server unavailable", e);
        }
        // A null reply counts as a denial as well, so a returned AuthorizationResult always wraps
        // non-null bytes.
        if (reply == null) {
            throw new AuthorizationDeniedException("no authorization granted");
        }
        return new AuthorizationResult(reply);
    }

    /** Request codes of the calls above that have no code of their own in the calls before. */
    private static final byte REQUEST_EXTEND = 9;
    private static final byte REQUEST_AUTHORIZE = 10;

    private final LicenseClient client;
    private final LicenseStorage storage;
    /**
     * Ids accepted for license host entries, plugins and extensions; the caller's array is stored
     * as given, so changing it changes the filter.
     */
    private final int[] allowedHostIds;
    private final HostIdentity hostId; // current host identity.
    /**
     * Starts as the constructor's cache and is refreshed from the license by currentBytes.
     */
    private byte[] cachedBytes; // cached license bytes
    /**
     * Bytes of the license last loaded; written out by writeLicense and cleared together with the
     * license.
     */
    private byte[] licenseBytes; // current license bytes.
    private License license; // current license or null.
    /**
     * Sent as the first argument of every server call.
     */
    private final String product; // currently active product

    /** The number of hosts the current license lists; 0 without a license. */
    public int getHostCount() {
        return license != null ? license.getHosts().size() : 0;
    }
}
