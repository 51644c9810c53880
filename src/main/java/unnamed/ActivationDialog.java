/*
 * Builds and runs the licence activation dialog: a title header above a grid with an optional demo
 * row, a serial entry with a register button, and a buy row. create() runs initLayout and then
 * finishBuild. initLayout subscribes licenceListener to the application's licence properties so
 * the dialog message follows licence changes, and release() unsubscribes it. Typing a serial
 * enables the register button only while the activation manager accepts it. Pressing the button
 * looks the licence up, handles the upgrade, other-build and error cases with messages or a
 * chooser, and otherwise hands off to a background ActivationThread behind a loading widget.
 */
package unnamed;

import com.drarovan.flt.app.LicenceProperties;
import com.drarovan.flt.app.StudioApplication;
import java.util.List;

public class ActivationDialog extends BaseDialog
{
    private static final Alpha FULL_ALPHA = new FixedAlpha(255L);
    /**
     * Runs on every change of licenceProperties; it is kept in a field so release() removes the
     * same instance that initLayout added.
     */
    private Runnable licenceListener = () -> ActivationDialog.this
        .updateLicenceText();
    ActivationManager licenseServer;

    /**
     * Set in initLayout and cleared in release(); null means the listener is no longer registered.
     */
    private LicenceProperties licenceProperties;
    SerialField serialField = SerialField.create();

    private Label titleLabel;
    Button registerButton;
    /**
     * Wraps registerButton so that startLogin can swap its content for a loading widget while
     * activation runs.
     */
    AbstractTimelineBase registerPanel;

    /**
     * Fixes the build order: layout first, then finishBuild, with the root checked only when
     * assertions are on; inEvaluation decides whether the demo row appears.
     */
    public static ActivationDialog create(boolean inEvaluation)
    {
        final ActivationDialog dialog = new ActivationDialog();
        dialog.initLayout(inEvaluation);
        dialog.finishBuild();
        assert Assertions3.isValidRoot(dialog.getRootNode());
        return dialog;
    }

    protected ActivationDialog()
    {
    }

    final protected void initLayout(final boolean inEvaluation)
    {
        // The base dialog is initialised and the window set up before any content or listener is
        // attached.
        super.initialize();
        setupWindow();

        final StudioApplication app = StudioApplication.getInstance();
        licenceProperties = app.testServiceConnection();
        licenceProperties.addListener(licenceListener);

        this.licenseServer = app.Zcf();

        final PanelContext context = getPanelContext();
        final Style rootStyle = context.getStyle();

        final Component header = buildHeader();
        final Component container = buildPlanPanel(inEvaluation);
        container.setBackground(rootStyle);
        final Box list = Box.create(1);
        list.setWeight(.5f);
        list.setBackground(context.getBackgroundColor());
        list.add(header);
        list.add(container);
        final PaddedBox widget = PaddedBox.forNodeWithMargins(list, 10, 10, 0, 0);
        widget.setClipped(true);
        setContent(widget);
    }

    @Override
    public void release()
    {
        // The null check lets release() run more than once without failing.
        if (licenceProperties != null) {
            licenceProperties.removeListener(licenceListener);
            licenceProperties = null;
        }
        super.release();
    }

    private Component buildHeader()
    {
        this.titleLabel = Label.create(getTitleValue());
        this.titleLabel.setStyle((TextStyle) getDialogContext().getStyles()
            .getStyle("Title"));

        final PaddedBox widget = PaddedBox.forNodeWithMargins(this.titleLabel, 0, 0, 0, 10);
        widget.setClipped(true);
        widget.setBackground(getRootStyle());
        return widget;
    }

    /**
     * Lays out a two-column grid with messages in column 0 and buttons in column 1. rowIndex is
     * incremented whatever canDo is, so the demo row is row 0 only when canDo is true, the
     * register row is always row 1 and the buy row is always row 2.
     */
    private Component buildPlanPanel(boolean canDo)
    {
        final CellGrid timer = CellGrid.create();
        timer.getColumns().setSpacing(7);
        timer.getRows().setSpacing(15);
        timer.setWeight(1.f);

        final Button buyButton = createButton(AppContext.getString("activation.plan.buy.button"), ActivationDialog.this::onBuyClicked);
        final Component buyMessage = createLabel(AppContext.getFormatted("activation.plan.buy.message", new Object[]{"Example DAW"}));

        int rowIndex = 0;
        if (canDo) {
            final Button startButton = createButton(AppContext.getString("activation.demo.button"), ActivationDialog.this::onDemoClicked);
            final Component startMessage = createLabel(AppContext.getString("activation.demo.message"));

            timer.add(startMessage, 0, rowIndex);
            timer.add(startButton, 1, rowIndex);
        }

        this.registerButton = createButton(AppContext.getString("activation.register_serial.title"), ActivationDialog.this::onRegisterClicked);
        this.registerButton.setStyle(ActivationView.accentStyle);
        this.registerButton.setTextStyle(ActivationView.titleStyle);
        this.registerButton.setStyleName("Default");
        this.registerPanel = AbstractTimelineBase.wrap(this.registerButton);
        this.serialField = SerialField.create();
        serialField.setAlignment(0.5f);
        this.serialField.setStyle(FieldStyles.DEFAULT);
        // Re-checks the serial on each value change; the value arrives as a ValuePair3 whose first
        // element is the field text, so the button is enabled only while isValidSerial accepts
        // that text.
        this.serialField.addListener((ValueListener) value -> ActivationDialog.this.registerButton.setEnabled(ActivationDialog.this.licenseServer.isValidSerial((String) ((ValuePair3) value).getFirst())));
        TextLabel registerMessage = TextLabel.create(AppContext.getString("activation.register_serial.message"));
        registerMessage.setAlignment(0.5f);
        Box typeSelection = Box.createSpaced(10);
        typeSelection.add(registerMessage);
        typeSelection.add(serialField);
        typeSelection.setWeight(1.f);
        typeSelection.setAlignment(0.5f);

        rowIndex++;
        timer.add(typeSelection, 0, rowIndex);
        timer.add(this.registerPanel, 1, rowIndex);

        rowIndex++;
        timer.add(buyMessage, 0, rowIndex);
        timer.add(buyButton, 1, rowIndex);

        final PaddedBox container = PaddedBox.forNodeWithMargins(timer, 0, 0, 10, 10);
        container.setClipped(true);
        container.setBackground(getRootStyle());
        container.setWeight(1.f);
        return container;
    }

    private void onBuyClicked()
    {
        openBuyPage();
    }

    private void onDemoClicked()
    {
        close();
    }

    /**
     * A null licence gets the same message as an unreachable server. An upgrade licence needs an
     * old licence id to upgrade from, and a licence for another build is refused with an error.
     * Any other licence is activated through startOffline, and each of the three exception types
     * maps to its own message.
     */
    private void onRegisterClicked()
    {
        try {
            LicenseInfo license = licenseServer.lookupLicense(serialField.getText());
            if (license == null) {
                StudioApplication.getInstance().showMessage(this, "activation.could_not_reach_server", new Object[]{"Example DAW"});
            } else if (license.isUpgrade()) {
                ChoiceHolder choiceHolder = new ChoiceHolder();
                // With more than one upgrade option the user picks one in a modal chooser, and
                // exactly one is used directly; with none, nothing happens and no message is
                // shown.
                final List list = license.getUpgradeOptions();
                if (list.size() > 1) {
                    final LicenseChoice choosePanel = LicenseChoice.create(choiceHolder, list.toArray());
                    // Labels each option as name plus build, e.g. "Pro (Linux)"; a null value
                    // stands for no selection yet.
                    choosePanel.setLabelProvider((LabelProvider) value -> {
                        LicenseInfo option = (LicenseInfo) value;
                        if (option != null) {
                            return new StringLabel(option.getName() + " (" + option.getBuildName() + ")");
                        }
                        return new StringLabel("Choose license ...");
                    });
                    final Owner dialog = Owner.create();
                    dialog.setTitle("Choose license to upgrade from");
                    dialog.setContent(choosePanel);
                    dialog.setModal(true);
                    dialog.setClosable(true);
                    dialog.setCloseOnEscape(false);
                    // Activation starts only on OK with an option chosen; any other close leaves
                    // the dialog as it was.
                    dialog.setResultHandler(result -> {
                        if (((DialogResult) result).getCode() == DialogButton.OK.ordinal()) {
                            LicenseInfo code = (LicenseInfo) choiceHolder.getValue();
                            if (code != null) {
                                startLogin(code.getId());
                            }
                        }
                    });
                    dialog.show(this);
                } else if (list.size() == 1) {
                    startLogin(((LicenseInfo) list.get(0)).getId());
                }
            } else if (!license.isCurrentBuild()) {
                if (license.getDownloadUrl() != null) {
                    // Passes an action that opens the licence's download URL through the
                    // application services.
                    ErrorDialogs.show(this, "activation.license_for_other_build", new Object[]{license.getBuildName(), "Example DAW"}, () -> AppContext.getServices().openUrl(ActivationDialog.this, license.getDownloadUrl()));
                } else {
                    ErrorDialogs.show(this, "activation.license_for_other_build_without_download", new Object[]{"Example DAW"});
                }
            } else {
                startOffline();
            }
        } catch (ServerUnreachableException ex) {
            StudioApplication.getInstance().showMessage(this, "activation.could_not_reach_server", new Object[]{"Example DAW"});
        } catch (UnknownServerException ex) {
            StudioApplication.getInstance().showMessage(this, "activation.unknown_error", new Object[]{"Example DAW"});
        } catch (InvalidSerialException ex) {
            // A non-blank exception message is shown inside the invalid-serial text; a null or
            // whitespace-only message falls back to the generic invalid-response text.
            String message = ex.getMessage();
            if (message != null && !message.trim().isEmpty()) {
                StudioApplication.getInstance().showMessage(this, "activation.invalid_serial", new Object[]{message, "Example DAW"});
            } else {
                StudioApplication.getInstance().showMessage(this, "activation.invalid_response", new Object[]{"Example DAW"});
            }
        }
    }

    /**
     * Activates the entered licence itself, passing -1 in place of an upgrade source id.
     */
    private void startOffline()
    {
        startLogin(-1L);
    }

    /**
     * Puts a modal loading widget where the register button was before starting the login thread,
     * so the loading state is already shown when the thread begins its work.
     */
    private void startLogin(long id)
    {
        final LoadingWidget loadingPanel = LoadingWidget.create();
        loadingPanel.setTextStyle(ActivationView.accentStyle);
        loadingPanel.setStyle(ActivationView.accentStyle);
        loadingPanel.setModal(true);
        this.registerPanel.setContent(loadingPanel);

        new ActivationThread(this, "Login thread", id).start();
    }

    private Button createButton(String text, Runnable handler)
    {
        return createButton(text, handler, true);
    }

    /**
     * Gives every button the same accent and title styles, centred. With useStudio false the
     * action is removed and the button disabled; the two-argument overload always passes true.
     */
    private Button createButton(String text, Runnable handler, boolean useStudio)
    {
        Button button = Button.create(text, handler);
        button.setStyle(ActivationView.accentStyle);
        button.setTextStyle(ActivationView.titleStyle);
        button.setStyleName("Default");
        button.setAlignment(0.5F);

        if (!useStudio) {
            button.setAction(null);
            button.setEnabled(false);
        }
        return button;
    }

    /**
     * Wraps a centred label that grows, with weight 1, in an EditorStyle, so that message cells
     * stretch across the grid.
     */
    private Component createLabel(String text)
    {
        Label label = Label.forText(text);
        label.setGrow(1.f);
        label.setWeight(1.f);
        label.setAlignment(0.5f);
        EditorStyle wrapper = EditorStyle.create(label, true, false);
        wrapper.setWeight(1.f);
        wrapper.setAlignment(0.5f);
        return wrapper;
    }

    /**
     * Rebuilds the dialog message from the product name and the activation status; the status is
     * unboxed, so it must be a non-null Boolean.
     */
    private void updateLicenceText()
    {
        String name = (String) licenceProperties.getProductName().getValue();
        if ((Boolean) licenceProperties.getActivationStatus().getValue()) {
            setMessage(AppContext.getFormatted("activation.licence.valid", new Object[]{name}));
        } else {
            setMessage(AppContext.getFormatted("activation.licence.none", new Object[]{name}));
        }
    }

    private Style getRootStyle()
    {
        return getPanelContext().getStyle();
    }
}
