/*
 * Builds the activation screen: a grid holding username and password fields, a login button, a
 * guest-mode checkbox, footer links, and a demo message with its own button. Submitting a field or
 * pressing login checks the input on the UI thread, shows a spinner box and hands the credentials
 * to a LoginThread. activate then picks guest or permanent activation from the checkbox, and each
 * path turns the activation manager's exceptions into localized error messages. The build methods
 * create the widgets and store them in fields, so initialize must run them before wireListeners
 * and before the card stack is assembled.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

/**
 * Activation panel. The user can either log in with an account to activate
 * permanently, or tick the guest mode option to activate as guest.
 * A demo can be started as well.
 */
public class ActivationPanel extends BasePanel
{

    /**
     * Shared by the text fields, both main buttons and the demo message, so changing it restyles
     * all of them at once.
     */
    private static final Style
        DEFAULT_FIELD_STYLE = new FlagStyle(0x101L);

    private TextInput usernameField;
    private ReportPanel passwordField;
    private ButtonWidget guestModeCheckbox;
    private TextButton loginButton;
    /**
     * Card stack holding the form grid and, during a login attempt, the spinner box; unlike the
     * other fields it is package-visible.
     */
    CardStack mainColumn;
    private CellGrid formGrid;
    /**
     * Fetched once in initialize from the running application, then used by both the guest and the
     * permanent activation paths.
     */
    private ActivationManager activationManager;


    /**
     * Instances come only from here because the constructor is protected; initialize and
     * completeInitialization must both run before the assert checks the initialization state.
     */
    public static ActivationPanel create()
    {
        final ActivationPanel activationPanel = new ActivationPanel();
        activationPanel.initialize();
        activationPanel.completeInitialization();
        assert Assertions2.isInitialized(activationPanel.getInitializationState());
        return activationPanel;
    }


    protected ActivationPanel()
    {
    }


    /**
     * Order matters here: buildLayout fills the widget fields that wireListeners reads, and
     * mainColumn needs the finished formGrid, so moving these steps around would leave null
     * fields.
     */
    protected final void initialize()
    {
        super.initializePanel();
        installDefaults();
        activationManager = StudioApplication.getInstance().Zcf();
        buildLayout();
        wireListeners();
        mainColumn = CardStack.create();
        mainColumn.add(formGrid);
        // The form is the card shown first; attemptLogin later adds the spinner box to this same
        // stack and shows it.
        mainColumn.show((WidgetNode) formGrid);
        mainColumn.setFillAvailable(true);
        mainColumn.setStyle(FillStyle.create());
        mainColumn.setHorizontalAlignment(0.5f);
        setContent((WidgetNode) mainColumn);
        setOpaque(true);
        setPadding(4);
    }


    /**
     * The first grid index separates the login controls (0) from the demo controls (1), and the
     * second orders them from 0 to 3. The grid is both stored in formGrid and returned.
     */
    private CellGrid buildLayout()
    {
        formGrid = CellGrid.create();
        formGrid.getRowSpacing().set(7);
        formGrid.getColumnSpacing().set(65);

        formGrid.place(buildCredentialsSection(), 0, 0);
        formGrid.place(buildLoginButton(), 0, 1);
        formGrid.place(buildGuestModeOption(), 0, 2);
        formGrid.place(buildFooterLinks(), 0, 3);
        formGrid.place(buildDemoMessage(), 1, 0);
        formGrid.place(buildDemoButton(), 1, 1);

        formGrid.setHorizontalAlignment(0.5f);
        return formGrid;
    }


    private void wireListeners()
    {
        // Submitting either text field starts the login; focus cycles through the form
        usernameField.setNextFocus(passwordField);
        // Deferred with invokeLater so attemptLogin runs as a later UI-thread task, which its
        // UI-thread assertion requires.
        usernameField.setSubmitAction(event -> invokeLater(this::attemptLogin));
        passwordField.setNextFocus(guestModeCheckbox);
        passwordField.setSubmitAction(event -> invokeLater(this::attemptLogin));
        guestModeCheckbox.setNextFocus(loginButton);
        // Closes the focus cycle: username, password, guest checkbox, login button, then back to
        // username.
        loginButton.setNextFocus(usernameField);
    }


    private Component buildCredentialsSection()
    {
        // The seven-unit gap between the two fields matches the grid's row spacing.
        final Box credentials = Box.vertical(7);

        usernameField = TextInput.create();
        usernameField.setPlaceholder(Localization.text("activation.login.username"));
        usernameField.setStyle(DEFAULT_FIELD_STYLE);
        usernameField.setHighlightStyle(ActivationView.accentStyle);
        credentials.add(usernameField);

        // The password input is a ReportPanel built with default settings, then styled the same
        // way as the username field.
        passwordField = ReportPanel.createDefault();
        passwordField.setStyle(DEFAULT_FIELD_STYLE);
        passwordField.setPlaceholder(Localization.text("activation.login.password"));
        passwordField.setHighlightStyle(ActivationView.accentStyle);
        credentials.add(passwordField);
        credentials.setHorizontalAlignment(0.5f);
        return credentials;
    }


    private Component buildGuestModeOption()
    {
        // Its selected state is read only in activate, where it chooses between guest and
        // permanent activation.
        guestModeCheckbox = ButtonWidget.createNamed(Localization.text("activation.login.guest_mode"));
        return guestModeCheckbox;
    }


    private Component buildLoginButton()
    {
        loginButton = TextButton.withText("LOG IN");
        loginButton.setHighlightStyle(ActivationView.accentStyle);
        loginButton.setStyle(DEFAULT_FIELD_STYLE);
        loginButton.setStyleName("Default");
        // Same handler as the text fields' submit actions, but called directly instead of through
        // invokeLater.
        loginButton.setAction(this::attemptLogin);
        loginButton.setHorizontalAlignment(0.5f);
        return loginButton;
    }


    private Component buildFooterLinks()
    {
        final Box footer = Box.horizontal(3);

        // The three footer entries are separated by "|" labels; the first opens a fixed web page
        // for recovering credentials.
        footer.add(LinkLabel.create(Localization.text("activation.login.recover_credentials"),"https://www.vendor.example/account/forgot-password"));
        footer.add(TextLabel.of("|"));
        final TextButton registerLink = TextButton.withText(Localization.text("activation.login.register"));
        registerLink.setStyleName("Text link");
        registerLink.setAction((Runnable) this::openRegistration);
        footer.add(registerLink);
        footer.add(TextLabel.of("|"));

        final TextButton offlineLink = TextButton.withText(Localization.text("activation.login.offline"));
        // The offline link takes the theme's "Text link" button style directly, while the register
        // link above sets the same style by name.
        offlineLink.setButtonStyle((ButtonLook) getTheme().getButtonStyles().get("Text link"));
        offlineLink.setStyle(LinkStyle.create());
        offlineLink.setAction(this::showOfflineActivation);
        footer.add(offlineLink);

        footer.setHorizontalAlignment(0.5f);
        footer.setVerticalAlignment(0.5f);
        footer.setStyle(RowStyle.create());
        // The footer row is returned inside a padded box with margins 3, 3, 17 and 3 rather than
        // on its own.
        return PaddedBox.forNodeWithMargins(footer, 3, 3, 17, 3);
    }


    private Component buildDemoMessage()
    {
        final TextLabel demoTitle = TextLabel.title(Localization.text("activation.demo.title"));
        demoTitle.setTextStyle((TextStyle) getTheme().getTextStyles().getTitle());
        demoTitle.setHorizontalAlignment(0.5f);

        final WrappingLabel demoMessage = WrappingLabel.create(Localization.text("activation.demo.message"));
        demoMessage.setHorizontalAlignment(0.5f);
        demoMessage.setTextAlignment(0.5f);
        demoMessage.setContentAlignment(0.5f);
        demoMessage.setStyle(DEFAULT_FIELD_STYLE);

        // Title sits above the centred message with no spacing between them.
        return Box.verticalOf(0, demoTitle, demoMessage);
    }


    private Component buildDemoButton()
    {
        final TextButton demoButton = TextButton.withText(Localization.text("activation.demo.button"));
        demoButton.setHighlightStyle(ActivationView.accentStyle);
        demoButton.setStyle(DEFAULT_FIELD_STYLE);
        demoButton.setStyleName("Default");
        demoButton.setHorizontalAlignment(0.5f);
        demoButton.setAction(this::startDemo);
        return demoButton;
    }


    /**
     * The username is checked before the password, so with both empty only the username message
     * appears; in either empty case no login starts.
     */
    private void attemptLogin()
    {
        assert Assert.check(isOnUiThread());

        final String username = usernameField.getText();
        final String password = passwordField.getText();

        if (username.isEmpty())
            showMessage("activation.enter_user_name_to_login");
        else if (password.isEmpty())
            showMessage("activation.enter_password_to_login");
        else
        {
            // The spinner box is centred both horizontally and vertically so it sits in the middle
            // of the card stack.
            final Box loginDialog = Box.create();
            loginDialog.setHorizontalAlignment(0.5F);
            loginDialog.setContentAlignment(0.5F);
            loginDialog.setCentered(true);
            loginDialog.setVerticalAlignment(0.5F);

            final LoadingWidget spinner = LoadingWidget.create();
            spinner.setPreferredWidth(IconSize.DEFAULT);
            spinner.setPreferredHeight(IconSize.DEFAULT);
            loginDialog.add(spinner);
            spinner.setSpinning(true);
            loginDialog.add(TextLabel.caption(Localization.text("logging_in")));
            // Added to mainColumn and shown there, the same way the form grid was shown in
            // initialize.
            mainColumn.add(loginDialog);
            mainColumn.show((WidgetNode) loginDialog);

            // The credentials are checked off the UI thread
            new LoginThread(this, "Login thread", username, password, loginDialog).start();
        }
    }


    /**
     * Must run off the UI thread, as the assertion checks; it delegates to the manager's
     * credential activation and lets all four declared exceptions reach the caller.
     */
    private void performPermanentActivation(final String login, final String password)
        throws WrappedException, HostDisabledException, InvalidCredentialsException, ActivationException
    {
        assert Assert.check(!isOnUiThread());
        StudioApplication.getInstance().Zcf().activateWithCredentials(login, password);
    }


    /**
     * UI-thread only and package-visible; the guest checkbox alone decides which activation path
     * runs.
     */
    final void activate()
    {
        assert Assert.check(isOnUiThread());
        if (guestModeCheckbox.isSelected())
            activateAsGuest();
        else
            activatePermanently();
    }


    /**
     * msgKey is a localization key, shown as an error with the application name passed as an extra
     * argument.
     */
    private void showMessage(final String msgKey)
    {
        StudioApplication
            .getInstance()
            .showError(this, msgKey, "Audio Workbench");
    }


    /**
     * Invalid credentials and a disabled host get their own messages, an unreachable server raises
     * a warning rather than an error, and any other throwable falls to a generic error that
     * carries its localized message.
     */
    private void reportError(final Throwable exception)
    {
        assert Assert.check(isOnUiThread());
        if (exception instanceof InvalidCredentialsException)
            showMessage("activation.login.invalid_credentials");
        else if (exception instanceof HostDisabledException)
            showMessage("activation.login.host_disabled");
        else if (exception instanceof ServerUnreachableException)
            StudioApplication.getInstance().showWarning("activation.could_not_reach_server");
        else
            StudioApplication
                .getInstance()
                .showError(this, "activation.login.error",
                    exception.getLocalizedMessage(),
                    new Object[]{"Audio Workbench"});
    }


    /**
     * Reached from activate, so it runs on the UI thread. Invalid activation data shows an error
     * but still finishes activation, invalid credentials finish silently, and every other failure
     * shows a message and skips finishActivation. The last ActivationException clause takes any
     * activation failure the earlier clauses did not match.
     */
    private void activatePermanently()
    {
        try
        {
            activationManager.refresh();
            finishActivation();
        }
        catch (final InvalidActivationDataException e)
        {
            StudioApplication
                .getInstance()
                .showError(this, "activation.permanent_activation.invalid_activation_data",
                    "Audio Workbench");
            finishActivation();
        }
        catch (final InvalidCredentialsException e)
        {
            finishActivation();
        }
        catch (final ServerUnreachableException e)
        {
            StudioApplication
                .getInstance()
                .showError(this, "activation.could_not_reach_server",
                    "Audio Workbench");
        }
        catch (final WrappedException e)
        {
            StudioApplication
                .getInstance()
                .showError(this, "activation.permanent_activation.could_not_write_activation_file",
                    activationManager.getActivationFilePath(),
                    "Audio Workbench");
        }
        catch (final TooManyActivationsException e)
        {
            StudioApplication
                .getInstance()
                .showError(this, "activation.permanent_activation.too_many_activations",
                    activationManager.getMaxActivations(),
                    "Audio Workbench");
        }
        catch (final HostDisabledException e)
        {
            StudioApplication
                .getInstance()
                .showError(this, "activation.cannot_activate_permanently_host_disabled",
                    "Audio Workbench");
        }
        catch (final InvalidHostException e)
        {
            StudioApplication
                .getInstance()
                .showError(this, "activation.invalid_host",
                    "Audio Workbench");
        }
        catch (final InvalidActivationFileException e)
        {
            // An outdated file and an otherwise invalid file produce different messages.
            if (e.isOutdated())
                StudioApplication
                    .getInstance()
                    .showError(this, "activation.old_activation_file",
                        "Audio Workbench");
            else
                StudioApplication
                    .getInstance()
                    .showError(this, "activation.invalid_activation_file",
                        "Audio Workbench");
        }
        catch (final ActivationException e)
        {
            StudioApplication.getInstance().showError(this, "activation.unknown_error",
                "Audio Workbench");
        }
    }


    /**
     * Starts the manager's refresh thread and then finishes activation; if starting it throws, an
     * error is shown and finishActivation is not reached.
     */
    private void activateAsGuest()
    {
        assert Assert.check(isOnUiThread());
        try
        {
            activationManager.startRefreshThread();
            finishActivation();
        }
        catch (final ServerUnreachableException e)
        {
            StudioApplication
                .getInstance()
                .showError(this, "activation.could_not_reach_server",
                    "Audio Workbench");
        }
        catch (final ActivationException e)
        {
            StudioApplication
                .getInstance()
                .showError(this, "activation.unknown_error",
                    "Audio Workbench");
        }
    }


    /**
     * Wraps openRegistrationPage so it can be passed to the register link as a Runnable.
     */
    private void openRegistration()
    {
        openRegistrationPage();
    }
}
