/*
 * Builds a fixed-size activation dialog that swaps several sub-panels (activation, dialog host,
 * register, trial, expiry notice) in and out of one content pane. Construction goes through
 * create, which runs initialize and then finishSetup. initialize wires each panel's listeners so
 * that its buttons either close the view with code 0 or 1 or call showPanel with another panel.
 * The first panel shown depends on checkRenewal of the application's activation manager, which is
 * resumed in onShow and suspended in onHide.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.theme.Theme;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ActivationView extends BasePanel2 {
    /**
     * One executor is shared by every instance, so tasks submitted to it run one at a time in
     * submission order.
     */
    final static Executor executor = Executors.newSingleThreadExecutor();

    public static final TextStyle titleStyle = StyleFactory.createStyle();
    public static final TextStyle accentStyle = Palette.accent;

    ActivationManager activation;
    private final AbstractTimelineBase contentPane = AbstractTimelineBase.create();
    private final DialogHostPanel dialogHost = DialogHostPanel.create();

    ActivationDialog registerPanel;
    private final TrialPanel trialPanel = TrialPanel.create();
    ActivationPanel activatePanel;

    private AccountCreationDialog expiryNotice = AccountCreationDialog.create(this);
    Component refreshBanner;

    public static ActivationView createDefault() {

        // Uses non-trial mode.
        return create(false);
    }

    /**
     * isTrial goes both to setTrialMode and to the register panel, so it affects the view and that
     * panel together.
     */
    public static ActivationView create(boolean isTrial) {
        ActivationView instance = new ActivationView();
        instance.initialize(isTrial);

        instance.finishSetup();
        assert (Assertions3.check(instance.isSetUp()));
        return instance;
    }

    protected ActivationView() {
    }

    protected final void initialize(boolean isTrial) {
        // The base-panel initialisation runs before any title, size, listener or body is set.
        super.initBase();

        setTrialMode(isTrial);
        setTitle("Activate Example Audio");

        // Comes from the application singleton; the listeners below, showLicensePanel,
        // showActivationPanel, onShow and onHide all read this field.
        activation = StudioApplication.getInstance().Zcf();

        activatePanel = ActivationPanel.create();
        // The close buttons use close code 0; the activated listener and onActivationRequired use
        // 1.
        activatePanel.setCloseListener(event -> close(0));
        activatePanel.setDialogHostListener(event -> showPanel(dialogHost));
        activatePanel.setActivatedListener(event -> close(1));
        activatePanel.setLicenseListener((EventHandler) event -> showLicensePanel());
        activatePanel.setExpiryListener(event -> showPanel(expiryNotice));

        // Back returns to the activation panel. Done goes through showActivationPanel, which picks
        // the trial panel instead when the license property is true.
        dialogHost.setBackListener((EventHandler) other -> showPanel(activatePanel));
        dialogHost.setDoneListener(other -> showActivationPanel());

        registerPanel = ActivationDialog.create(isTrial);
        registerPanel.setCloseListener(event -> close(0));
        // Opens a fixed shop address in the browser, passing the register panel as the first
        // argument.
        registerPanel.setShopListener(event -> AppContext.getBrowser().openUrl(registerPanel,
                                                       "https://www.shop.example/en/shop.html"));
        registerPanel.setTrialListener(other -> showPanel(trialPanel));
        // After registering, the view closes with code 0 if the license property is true and
        // otherwise returns to the activation panel. The assertion runs only when assertions are
        // enabled.
        registerPanel.setRegisteredListener(other -> {
            assert (Assertions3.checkWithMessage(activation.needsServerCheck(),
                                   "It is impossible to register a serial if the " +
                                   "account is not permanently activated."));
            if (activation.getLicenseProperty().getBoolValue()) {
                close(0);
            } else {
                showPanel(activatePanel);
            }
        });

        trialPanel.setCloseListener(other -> close(0));

        // Confirm and cancel on the expiry notice both lead back to the activation panel.
        expiryNotice.setConfirmListener(event -> showPanel(activatePanel));

        expiryNotice.setCancelListener(event -> showPanel(activatePanel));

        refreshBanner = buildRefreshBanner();

        // When checkRenewal is true, an ActivationRefresh is started for this view and no panel is
        // shown here. Otherwise the activation panel appears immediately.
        if (activation.checkRenewal()) {
            new ActivationRefresh(this, false).start();
        } else {
            showPanel(activatePanel);
        }

        // The layout stacks the banner above the content pane, which is padded uniformly by 12 on
        // every side.
        ContainerPanel panel = ContainerPanel.create();
        panel.add(buildActivationBanner());

        panel.add(PaddedBox.forNodeUniform(contentPane, 12));

        // Each range is given its starting size twice (540 wide, 460 high) and 2000 as the last
        // value. Together with setResizable(false) below, the user cannot drag the size.
        setWidthRange(new TimeRange(540, 540, 2000));

        setHeightRange(new TimeRange(460, 460, 2000));

        setBody((UiNode) panel);

        setResizable(false);
    }

    /**
     * Builds a centred vertical stack with an animating loading indicator above a translated
     * message. The animation starts as soon as the banner is built.
     */
    private Component buildRefreshBanner() {
        String message = AppContext.translate("activation.refresh_activation" +
                                        ".message");

        ContainerPanel wrapper = ContainerPanel.create();
        wrapper.setAlignX(0.5f);
        wrapper.setAlignY(0.5f);
        wrapper.setVertical(true);
        wrapper.setContentAlign(0.5f);

        LoadingWidget loadingWidget = LoadingWidget.create();
        loadingWidget.setNormalStyle(Palette.highlight);
        loadingWidget.setActiveStyle(Palette.highlight);
        wrapper.add(loadingWidget);
        loadingWidget.setAnimating(true);

        wrapper.add(TextLabel.create(message));

        return wrapper;
    }

    /**
     * This method and showActivationPanel read the same license property and both choose the trial
     * panel when it is true. They differ only in the fallback: the register panel here, the
     * activation panel there.
     */
    private void showLicensePanel() {
        if (activation.getLicenseProperty().getBoolValue()) {
            showPanel(trialPanel);
        } else {
            showPanel(registerPanel);
        }
    }

    private void showActivationPanel() {
        if (activation.getLicenseProperty().getBoolValue()) {
            showPanel(trialPanel);
        } else {
            showPanel(activatePanel);
        }
    }

    /**
     * Builds the title banner: a centred logo inside an editor-style box that takes its fill from
     * getColors().panelFill().
     */
    private Component buildActivationBanner() {
        Icon icon = Icon.load("logos/Activation banner.svg");
        icon.setAlignX(0.5f);
        icon.setAlignY(0.5f);

        EditorStyle titleBox = EditorStyle.create(icon, true, true);
        titleBox.setDecoration(Themes.standard());
        titleBox.setFill((Fill) getColors().panelFill());
        return titleBox;
    }

    @Override
    public void onActivationRequired() {
        close(1);
    }

    /**
     * Replaces the content pane's child and then moves focus to the new panel, so input goes to
     * the panel just shown.
     */
    private void showPanel(Component panel) {
        contentPane.setContent((UiNode) panel);
        panel.focus();
    }

    /**
     * The activation manager is resumed while the view is visible; onHide suspends it again.
     */
    @Override
    protected void onShow() {
        super.onShow();
        activation.resume();
    }

    @Override
    protected void onHide() {
        super.onHide();
        activation.suspend();
    }

    /**
     * Builds a left-arrow icon button that runs handler, followed by an upper-cased label in the
     * theme's "Title large" font. Both buttons states use the accent style.
     */
    public static Component createTitledButton(String label, Runnable handler) {
        Theme theme = StudioApplication.getInstance().getTheme();

        TextLabel labelComp = TextLabel.create(label.toUpperCase());
        labelComp.setAnchor(Anchor.LEFT);
        labelComp.setFont((FontStyle) theme.getFonts().get("Title large"));

        IconButton button = IconButton.create();
        button.setAction(handler);
        button.setNormalStyle(accentStyle);
        button.setActiveStyle(accentStyle);
        button.setIcon("fold_arrow_left_big.svg");

        return ContainerPanel.of(7, button, labelComp);
    }

    @Override
    public ViewStyle getStyle() {
        return StudioApplication.getInstance().getTheme().getViewStyles().getDefault();
    }
}
