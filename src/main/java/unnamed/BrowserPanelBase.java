/*
 * Abstract text panel titled "Browser"; initBrowser names it and runs initLayout, then turns the
 * header on and sets the browser icon.
 */
package unnamed;

public abstract class BrowserPanelBase extends TextPanelBase {


    protected BrowserPanelBase() {
        super();
    }


    protected final void initBrowser(final String name) {
        super.setName(name);
        initLayout();
        showHeader = true;
        iconPath = "browser.svg";
    }


    @Override
    public String getTitle() {
        return "Browser";
    }
}
