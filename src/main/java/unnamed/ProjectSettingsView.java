/*
 * View contract combining a named value with a base view, adding an open check and a title setter.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.NamedValue;

public interface ProjectSettingsView extends NamedValue, BaseView {

    boolean isOpen();

    void setTitle(String value);
}
