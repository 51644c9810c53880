/*
 * Manages license activation on this host by driving a LicenseManager built in the constructor and
 * keeping three outputs in step with it: the licensed flag, the merged report properties and a
 * report file, all refreshed by updateLicenseState. Several operations call the service, run
 * updateLicenseState even when that call fails, and then write the activation file, some always
 * and others only when needsServerCheck holds. A one-thread scheduler runs a periodic check from
 * construction on, and a separate refresh thread can be started and stopped; stopRefreshThread
 * also removes the activation file and shuts the scheduler down. Checked failures are mostly
 * wrapped in this class's own exception types.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.io.LineFormat;

public final class ActivationManager implements ActivationProvider
{
    public ActivationManager(
        String productName, String edition, String password, String host, int[] editionToCheck,
        File bwactFile, File reportFile, HostIdentity hostSettings, ActivationListener listener) throws ActivationSetupException
    {
        // The password must be non-empty; the display name joins product and edition, so "A" and
        // "B" give "A (B)".
        assert Diagnostics.requireOther(password != null);
        assert Diagnostics.requireOther(!password.isEmpty());
        assert Diagnostics.requireOther(bwactFile != null);
        assert Diagnostics.requireThird(hostSettings != null);
        this.productName = productName;
        displayName = String.format("%s (%s)", productName, edition);
        activationFile = bwactFile;
        this.reportFile = reportFile;
        this.listener = listener;

        // A null file is rejected here too, so the rule holds with assertions off; an existing
        // file must be both readable and writable, while a missing one is accepted.
        if (activationFile == null) {
            throw new ActivationSetupException(new NullPointerException("activation file cannot be null"));
        }
        if (activationFile.exists() && (!activationFile.canWrite() || !activationFile.canRead())) {
            throw new ActivationSetupException(new NullPointerException("activation file is not read/write-able"));
        }

        // Setup failures of the license service surface as ActivationSetupException.
        try {
            licenseService = new LicenseManager(password, host, editionToCheck, hostSettings, null);
        } catch (LicenseServiceSetupException e) {
            throw new ActivationSetupException(e);
        }
        
        // The periodic check first runs one minute after construction and then ten minutes after
        // each run ends, until stopRefreshThread shuts the scheduler down.
        scheduler.scheduleWithFixedDelay(refreshTask, 1, 10, TimeUnit.MINUTES);
    }

    public void suspend()
    {
        suspended = true;
    }
    
    public void resume() 
    {
        suspended = false;
    }
    
    public String getActivationCode() {
        return licenseService.getLicenseName();
    }

    public void activate(String activationCode, String apiKey)
        throws ActivationFileException, LicenseRejectedException, LicenseConnectionException, UnmappedServiceException
    {
        // Whether activation succeeds or throws, the published license state is refreshed from the
        // service before anything else happens.
        try {
            licenseService.activate(activationCode, apiKey);
        }
        catch (UnmappedServiceException e) {
            Diagnostics.feature.warn("unmapped service exception thrown with error code", e);
            throw e;
        }
        finally {
            updateLicenseState();
        }
        
        // The status report is best-effort: its failures are logged and neither fail nor undo the
        // activation.
        try {
            licenseService.reportStatus(displayName);
        }
        catch (final ServiceCallException e) {
            Diagnostics.feature.error(e);
        }
        catch(UnmappedServiceException e) {
            Diagnostics.feature.error(e);
        }
        
        if (needsServerCheck()) {
            try {
                licenseService.writeActivationFile(activationFile);
            }
            catch (IOException e) {
                throw new ActivationFileException(e);
            }
        }
    }

    /**
     * Registers a serial: as an upgrade of the license with the given id, or, with an id below 0,
     * as a new activation. The published state and the activation file follow the service.
     */
    public void activate(String serial, long upgradeFrom)
        throws ActivationFileException, InvalidLicenseException
    {
        // Example: upgradeFrom 42 upgrades license 42 with the serial, while -1 activates the
        // serial with no API key.
        try {
            if (upgradeFrom >= 0) {
                licenseService.upgrade(serial, upgradeFrom);
            } else {
                licenseService.activate(serial, null);
            }
        }
        finally {
            updateLicenseState();
        }
        if (needsServerCheck()) {
            try {
                licenseService.writeActivationFile(activationFile);
            }
            catch (IOException e) {
                throw new ActivationFileException(e);
            }
        }
    }

    public Map createSystemReport(
        String osDetail, String osId, String building, String userId, String hostId, String dsAdapterId,
        String javaVersion, String defaultCharset, String language, String country,
        String appName, Boolean testMode)
    {
        return licenseService.queryProperties(osDetail, osId, building,
            userId, hostId, dsAdapterId, javaVersion, defaultCharset, language, country,
            appName, testMode);
    }

    public boolean isValidSerial(String apiKey) {
        // Dashes are ignored, then exactly 16 letters or digits are required:
        // "AB12-CD34-EF56-GH78" passes, while 15 characters or one underscore fails.
        apiKey = apiKey.replace("-", "");
        if (apiKey.length() != 16) {
            return false;
        }

        for (int i = 0; i < apiKey.length(); ++i) {
            char c = apiKey.charAt(i);

            if (!Character.isDigit(c) && !Character.isLetter(c)) {
                return false;
            }
        }

        return true;
    }

    public LicenseLookupResult lookupLicense(String serial)
    {
        // Linux and Windows are detected; any other system is treated as OSX.
        LicensePlatform platform = PlatformUtils.isLinux() ? LicensePlatform.LIN :
            PlatformUtils.isWindows() ? LicensePlatform.WIN : LicensePlatform.OSX;

        return licenseService.lookupLicense(serial, platform);
    }

    public void extendLicense(String id, long num_seats)
        throws ActivationFileException, ExtensionFailedException, LicenseConnectionException, ExtensionRefusedException, UnmappedServiceException
    {
        try {
            // Unlike activate, the activation file is written after every successful extension,
            // without consulting needsServerCheck.
            licenseService.extendLicense(id, num_seats);
        }
        catch (UnmappedServiceException e) {
            Diagnostics.feature.warn("unmapped service exception thrown with error code", e);
            throw e;
        }
        finally {
            updateLicenseState();
        }

        try {
            licenseService.writeActivationFile(activationFile);
        }
        catch (IOException e) {
            throw new ActivationFileException(e);
        }
    }

    public void loadLicense(File in)
    {
        licenseService.load(in);
    }

    public void saveLicense(File out)
    {
        licenseService.writeLicense(out);
    }

    public void installLicenseFile(File licFile)
    {
        assert Diagnostics.requireOther(licFile != null);
        try {
            // Checked exceptions from the inner steps reach the caller unchanged through
            // sneakyThrow, since the method declares none.
            try {
                licenseService.installLicenseFile(licFile);
                updateLicenseState();
            } catch (InvalidLicenseFileException e) {
                // A rejected file is removed from disk and the service emptied before the
                // exception goes on.
                licenseService.clear();
                FileUtils.deleteQuietly(licFile);
                throw e;
                
            } catch (IOException e) {
                throw new LicenseFileReadException(e);
            }

            // A license that does not list this host is treated like an invalid one: the service
            // is cleared and the file deleted.
            if (!licenseService.isHostListed()) {
                licenseService.clear();
                FileUtils.deleteQuietly(licFile);
                throw new InvalidHostException();
            }

            try {
                licenseService.writeActivationFile(activationFile);
            }
            catch (IOException e) {
                throw new ActivationFileException(e);
            }
            updateLicenseState();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void resetActivation()
    {
        // The file is deleted before the service is cleared, and the state is then republished
        // from the emptied service.
        activationFile.delete();
        licenseService.clear();
        updateLicenseState();
    }

    public void installLicenseFiles(Collection files)
    {
        try {
            try {
                // An existing activation file takes precedence; the given files are read only when
                // it is missing.
                if (activationFile.exists()) {
                    licenseService.readLicenseFile(activationFile);
                } else {
                    try {
                        LicenseFileLoadException lastFailure = null;
                        for (Object object : files) {
                            File licFile = (File)object;
                            try {
                                licenseService.readLicenseFile(licFile);
                            } catch (LicenseFileLoadException e) {
                                // Skippable failures let the loop try the remaining files and only
                                // the last one is thrown after all were tried; a non-skippable
                                // failure stops the loop at once.
                                if (e.isSkippable()) {
                                    lastFailure = e;
                                } else {
                                    throw e;
                                }
                            }
                        }
                        if (lastFailure != null) {
                            throw lastFailure;
                        }
                    } finally {
                        licenseService.clear();
                    }
                }
            } catch (IOException e) {
                throw new LicenseFilesLoadException(e);
            } finally {
                // State is republished whether reading succeeded or failed.
                updateLicenseState();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void refresh()
        throws ActivationFileException, LicenseRejectedException, LicenseConnectionException, RefreshFailedException, RefreshRejectedException, UnmappedServiceException
    {
        // The activation file is written only after validation succeeds; unmapped service errors
        // are logged, then rethrown unchanged.
        try {
            licenseService.validate();
            try {
                licenseService.writeActivationFile(activationFile);
            } catch (IOException e) {
                throw new ActivationFileException(e);
            }
        } catch (UnmappedServiceException e) {
            Diagnostics.feature.warn("unmapped service exception thrown with error code", e);
            throw e;
        }
    }

    public void startRefreshThread()
    {
        // A refresh thread that is still alive is kept, so repeated calls do not start a second
        // one.
        if (refreshThread != null && refreshThread.isAlive()) {
            return;
        }

        // The service heartbeat runs on the calling thread before the new refresh thread starts.
        licenseService.heartbeat();
        refreshThread = new RefreshThread(this);
        refreshThread.start();
    }

    public void stopRefreshThread()
    {
        if (refreshThread != null) {
            refreshThread.requestStop();

            // When the activation file cannot be deleted now, deletion is left to JVM exit.
            if (!activationFile.delete()) {
                activationFile.deleteOnExit();
            }

            try {
                // Waits at most one second for the refresh thread to end.
                refreshThread.join(1000);
            } catch (InterruptedException e) {
            }
        }
        // The scheduler is shut down even when no refresh thread was started, and a shut-down
        // executor cannot run the periodic check again.
        scheduler.shutdownNow();
    }
    
    public AuthorizationResult authorize(String activationCode, String hostId) throws AuthorizationException
    {
        try {
            // Same platform choice as lookupLicense; every service failure becomes
            // AuthorizationException, with unmapped errors also logged.
            final LicensePlatform platform = PlatformUtils.isLinux() ? LicensePlatform.LIN :
                    PlatformUtils.isWindows() ? LicensePlatform.WIN : LicensePlatform.OSX;

            return licenseService.authorize(platform, activationCode, hostId);
        }
        catch (final ServiceCallException e) {
            throw new AuthorizationException(e);
        }
        catch (final AuthorizationDeniedException e) {
            throw new AuthorizationException(e);
        }
        catch (final UnmappedServiceException e) {
            Diagnostics.feature.warn("unmapped service exception thrown with error code", e);
            throw new AuthorizationException(e);
        }
    }
    
    public void validate() throws DeactivationException
    {
        // Deactivates with the license service; each of its failures becomes DeactivationException
        // and skips the state update.
        try {
            licenseService.deactivate();
        } catch (ServiceCallException e) {
            throw new DeactivationException(e);
        } catch (LicenseConnectionException e) {
            throw new DeactivationException(e);
        }catch (UnmappedServiceException e) {
            throw new DeactivationException(e);
        } catch (LicenseRejectedException e) {
            throw new DeactivationException(e);
        }
        
        updateLicenseState();
        if (needsServerCheck()) {
            try {
                licenseService.writeActivationFile(activationFile);
            }
            catch (IOException e) {
                throw new DeactivationException(e);
            }
        }
    }

    public boolean waitForActivation(int timeout)
    {
        // The semaphore starts with no permits, so success needs a release from the launch refresh
        // thread within timeout seconds; otherwise false is returned.
        final Semaphore sema = new Semaphore(0);
        final LaunchRefreshThread refresh = new LaunchRefreshThread(this, "Refresh Licenses", sema);
        refresh.start();

        try {
            if (!sema.tryAcquire(timeout, TimeUnit.SECONDS)) {
                return false;
            }
            updateLicenseState();
            if (needsServerCheck()) {
                licenseService.writeActivationFile(activationFile);
            }
            return true;
        } catch (Exception e) {
            Diagnostics.feature.warn("Failed updating activation state during application launch", e);
            return false;
        }
    }

    public void updateLicenseState()
    {
        final MergedProperties properties = new MergedProperties();
        final List ownPlugins = licenseService.getPlugins();
        final List list = new ArrayList();
        final List extensions = licenseService.getExtensions();
        boolean onlyLic = true;

        // A plugin without an extension requirement always counts; one that needs an extension
        // counts only when an extension has the same id, the same version and lists this product
        // family. Example: plugin P version 3 counts with extension P version 3 whose product
        // versions contain the family, but not with P version 2.
        for (LicensedPlugin plugin : (List<LicensedPlugin>) ownPlugins) {
            if(plugin.requiresExtension()) {
                boolean license = true;
                for (LicenseExtension extension : (List<LicenseExtension>) extensions) {
                    if (extension.getId().equals(plugin.getId())
                            && extension.getVersion() == plugin.getVersion()
                            && matchesProductVersion(extension))
                    {
                        license = false;
                        break;
                    }
                }
                if(!license) {
                    list.add(plugin);
                }
                onlyLic &= license;
            } else {
                list.add(plugin);
                onlyLic = false;
            }
        }
        
        Iterator it = list.iterator();
        while ( it.hasNext() ) {
            properties.mergeFrom((LicensedPlugin)it.next());
        }
        // The licensed flag is true when at least one plugin counted.
        licensedFlag.setBoolValue(!list.isEmpty());
        reportProperty.setValue(properties);
        
        // The report file mirrors the merged properties on every state update.
        writeStateFile(properties);
    }

    private boolean matchesProductVersion(LicenseExtension extension)
    {
        return extension.getProductVersions().contains(productFamily());
    }
    
    private String productFamily()
    {
        // Names without a space are cut to their first two dot-separated parts when there are at
        // least three: "5.2.1" becomes "5.2", while "5.2" and any name with a space stay as they
        // are.
        String result = productName;

        if (!result.contains(" ")) {
            String parts[] = result.split("[\\.\\s]", 3);

            if (parts.length > 2) {
                result = parts[0] + "." + parts[1];
            }
        }
        return result;
    }

    private void writeStateFile(MergedProperties props)
    {
        String reportText = props.getReportText();
        // Without report text the report file is removed; otherwise it is rewritten in UTF-8 with
        // the platform's line endings, and write errors are only logged.
        if (reportText == null) {
            reportFile.delete();
        } else {
            try {
                FileUtils2.writeText(reportText, reportFile, "UTF8", LineFormat.PLATFORM);
            } catch (IOException e) {
                Diagnostics.feature.error(e);
            }
        }
    }

    public int getActivationStatus() {
        return licenseService.getLicenseVersion();
    }

    public Listenable getLicenseProperty() {
        return licensedFlag;
    }

    public boolean needsServerCheck() {
        // A server check is due only while the license lists this host and the state property
        // holds STOPPED, its initial value.
        return licenseService.isHostListed() && state.getTypedValue() == ClipEventCore.STOPPED;
    }
    
    public boolean checkRenewal()
    {
        return licenseService.hasLicense();
    }
    
    public ObjectSetting getReportProperty() {
        return reportProperty;
    }    

    public ObjectValueProperty getStateProperty() {
        return state;
    }
    
    public String getActivationFilePath() 
    {
        return activationFile != null ? activationFile.getAbsolutePath() : null;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original throwable is thrown unchanged; callers write
        // throw sneakyThrow(e) only for flow analysis, as nothing is ever returned.
        throw (T) thrown;
    }
    
    /**
     * Starts at STOPPED, which needsServerCheck requires.
     */
    final ObjectValueProperty state = new ObjectValueProperty(ClipEventCore.STOPPED);
    final ActivationListener listener;
    final String displayName;
    private final String productName;
    private final File activationFile;
    final LicenseManager licenseService;
    /**
     * False until updateLicenseState finds a counting plugin.
     */
    final BooleanSetting2 licensedFlag = new BooleanSetting2(false);
    final ObjectSetting reportProperty = new ObjectSetting(new
            MergedProperties());
    /**
     * Single thread for the periodic check; shut down by stopRefreshThread.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    boolean suspended = false;
    private final Runnable refreshTask = new PeriodicCheckTask(this);
    private final File reportFile;
    private RefreshThread refreshThread;
    private static final Pattern VERSION_PATTERN = Pattern.compile("(?<major>\\d+)(?<minor>\\.\\d+)?(?<bugfix>\\.\\d+)?(?<revision>\\s.*)?", Pattern.CASE_INSENSITIVE);

    /**
     * Activates with the user's account: the login and password go to the license service like a
     * serial and its user. A refused login becomes InvalidCredentialsException, an unreachable
     * server ServerUnreachableException; the published state follows the service either way.
     */
    public void activateWithCredentials(String login, String password)
        throws WrappedException, HostDisabledException, InvalidCredentialsException, ActivationException
    {
        try {
            // The login and password fill the activation code and API key positions of the service
            // call.
            licenseService.activate(login, password);
        }
        catch (AuthenticationFailedException e) {
            throw new InvalidCredentialsException(e);
        }
        catch (ServerUnavailableException | LicenseServerException e) {
            // Both server-side failure types become ServerUnreachableException.
            throw new ServerUnreachableException(e);
        }
        finally {
            updateLicenseState();
        }
        // As with activate, the activation file is written only when a server check is due.
        if (needsServerCheck()) {
            try {
                licenseService.writeActivationFile(activationFile);
            }
            catch (IOException e) {
                throw new WrappedException(e);
            }
        }
    }

    /** How many hosts the current license may be activated on: the hosts it lists, 0 without a license. */
    public int getMaxActivations() {
        return licenseService.getHostCount();
    }
}
