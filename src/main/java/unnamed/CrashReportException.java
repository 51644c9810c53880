/*
 * An error report whose title is the device's name followed by " crashed", for example "Synth
 * crashed".
 */
package unnamed;

import com.drarovan.flt.prefs.ProfileDevice;

public class CrashReportException extends ErrorReport {

	public CrashReportException(ProfileDevice device, ReportKind type, Throwable e) {
		super(device, type, e);
	}

	@Override
	public String getTitle() {
		return getDevice().getName() + " crashed";
	}

}
