package unnamed;

import com.drarovan.flt.app.StudioApplication;

public abstract class UpdateNotification extends Notification
{

	private final String version;
	private final String url;

	/**
	 * @param version the version of the update.
	 * @param url the url from which to get the update
	 */
	protected UpdateNotification (final String version, final String url)
	{
		this.version = version;
		this.url = url;
		// Runs during construction, so an overriding showNotification or getUrl in a subclass sees
		// its own fields still unset.
		showNotification ();
	}

	protected void showNotification ()
	{
		final String url = getUrl ();
		// With no url nothing is posted, so no update dialog can be opened from this notification.
		if (url != null)
		{
			// The action reads the application instance only when invoked, not when posted.
			post (getVersionInfo (), () -> {
				final StudioApplication app = StudioApplication.getInstance ();
				app.showUpdate (app.getMainWindow (), url);
			});
		}
	}

	@Override
	public Severity getSeverity ()
	{
		return Severity.INFORMATION;
	}

	@Override
	public String getTitle ()
	{
		// The version is formatted into the localized title; a null version is passed through as
		// is.
		return AppContext.getFormattedString ("update_available.title", new Object[] {version});
	}

	@Override
	public boolean isDismissible ()
	{
		return true;
	}

	/**
	 * @return the version of the update.
	 */
	public String getVersion ()
	{
		return this.version;
	}

	/**
	 * @return the version info of the update.
	 */
	public String getVersionInfo ()
	{
		// Same localized text for every version; the version itself only reaches the title.
		return AppContext.getString ("update_available.version_info");
	}

	/**
	 * Get the url from which to get the update.  Can be null.
	 *
	 * @return the url or null if not known.
	 */
	public String getUrl ()
	{
		return this.url;
	}

}
