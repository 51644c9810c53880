/*
 * Menu model backed by a panel; by default its context is the panel from getPanel.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface PanelSource3 extends MenuModel
{
	TrackContainer getPanel();
	
	ParamSet getPanelSettings();
	
	void setPanelSettings(ParamSet settings);
	
	@Override
	default Context2 toContext()
	{
		return getPanel();
	}
}
