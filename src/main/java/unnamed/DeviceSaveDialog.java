/*
 * Builds and drives a dialog for saving a device. create assembles a three-column layout whose
 * rows depend on what the device source offers, and save validates the document's source and hands
 * the device to a saver chosen by its type. The layout starts with a Save button bound to a
 * window-toggle action. It then adds spreadsheet rows when a resource source is present, sleep and
 * header controls for show devices, polyphony flags for expression-aware devices, and finally
 * context menu and inspector rows. A DeviceSaveException during save is logged and shown to the
 * user instead of propagating.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.ramona.core.Reference;

import java.util.HashMap;
import java.util.Map;

public class DeviceSaveDialog extends DialogBase
{
    /**
     * Fills the layout and content first, then finishes creation. The validity check runs only
     * when assertions are enabled.
     */
    public static DeviceSaveDialog create(DeviceSource deviceSource)
    {
        DeviceSaveDialog deviceSaveDialog = new DeviceSaveDialog();
        deviceSaveDialog.initFrom(deviceSource);
        deviceSaveDialog.finishCreate();
        assert Assertions3.check(deviceSaveDialog.isValid());
        return deviceSaveDialog;
    }

    protected DeviceSaveDialog()
    {
    }

    protected final void initFrom(DeviceSource deviceSource)
    {
        super.initialize();
        setSource(deviceSource);
        // Rows appear in the order they are added. The two getSource checks are therefore split,
        // placing the spreadsheet row first and the context menu and inspector rows last.
        ColumnLayout mainColumnLayout = ColumnLayout.withColumns(3);
        mainColumnLayout.setSpacing(3L);
        mainColumnLayout.setFill(true);
        mainColumnLayout.setBackground(Styles.defaultStyle());
        mainColumnLayout.setWeight(0.5F);
        ButtonBuilder saveButtonBuilder = ButtonBuilder.create("Save");
        ToggleWindowAction toggleAction = new ToggleWindowAction("Save device");
        saveButtonBuilder.setItem((Item) ItemBinding.bind(toggleAction, getHost()));
        saveButtonBuilder.setIcon("add_to_library.svg");
        saveButtonBuilder.setConstraint(Sizing.defaultSize());
        saveButtonBuilder.setAlignment(Alignment.center());
        mainColumnLayout.add(saveButtonBuilder);
        mainColumnLayout.add(Spacers.create());
        deviceSource.getSource().ifPresent((resourceSource) ->
        {
            ChoiceBuilder choiceBuilder = ChoiceBuilder.create();
            choiceBuilder.setLabel("Excel 97");
            choiceBuilder.setConstraint(Sizing.defaultSize());
            choiceBuilder.setAlignment(Alignment.center());
            createLabeledWidget(choiceBuilder.getLabel(), resourceSource.getCore().getSheet());
            mainColumnLayout.add(createLabeledWidget("Spreadsheet", choiceBuilder));
            mainColumnLayout.add(Spacers.create());
        });
        if (deviceSource instanceof ShowDevice)
        {
            ShowState showState = ((ShowDevice) deviceSource).getShowState();
            ChoiceBuilder choiceBuilder = ChoiceBuilder.create();
            choiceBuilder.setLabel("Show");
            choiceBuilder.setConstraint(Sizing.defaultSize());
            choiceBuilder.setAlignment(Alignment.center());
            createLabeledWidget(choiceBuilder.getLabel(), showState.getCore().getExecOrder());
            mainColumnLayout.add(createLabeledWidget("Exec order", choiceBuilder));
            mainColumnLayout.add(Spacers.create());
            ParameterBuilder parameterBuilder = ParameterBuilder.create();
            parameterBuilder.setAlignment(Alignment.center());
            // The sleep threshold ranges from -160 to -60 decibels; the timeout below spans 0 to 1
            // seconds on a linear curve.
            parameterBuilder.setMin(-160.0);
            parameterBuilder.setMax(-60.0);
            parameterBuilder.setFormat(new ValueFormat(CurveType.DECIBEL, NumericUnit.DECIBEL, "Sleep Threshold"));
            bindParameter(parameterBuilder.build(), showState.getSleepThreshold());
            ParameterBuilder parameterBuilder2 = ParameterBuilder.create();
            parameterBuilder2.setAlignment(Alignment.center());
            parameterBuilder2.setMin(0.0);
            parameterBuilder2.setMax(1.0);
            parameterBuilder2.setFormat(new ValueFormat(CurveType.LINEAR, NumericUnit.SECONDS, "Sleep Timeout"));
            bindParameter(parameterBuilder2.build(), showState.getSleepTimeout());
            mainColumnLayout.add(createLabeledWidget("Threshold", parameterBuilder));
            mainColumnLayout.add(createLabeledWidget("Timeout", parameterBuilder2));
            mainColumnLayout.add(Spacers.create());
            mainColumnLayout.add(createLabeledWidget("Header", showState.getHeader()));
            mainColumnLayout.add(createLabeledWidget("Maximized", showState.isMaximized()));
        }
        // A source may be both a show device and expression-aware, since the two checks are
        // independent. In that case both groups of rows appear, show rows first.
        if (deviceSource instanceof ExpressionAwareTarget)
        {
            PolyphonyInfo polyphonyInfo = ((ExpressionAwareTarget) deviceSource).getInfo();
            mainColumnLayout.add(createLabeledWidget("Detail", polyphonyInfo.getDetail()));
            mainColumnLayout.add(ButtonWidget.createNamedForDevice("Can be polyphonic", polyphonyInfo.isPolyphonic()));
            mainColumnLayout.add(ButtonWidget.createNamedForDevice("Should be polyphonic by default", polyphonyInfo.isDefaultPolyphonic()));
        }
        deviceSource.getSource().ifPresent((resourceSource) ->
        {
            mainColumnLayout.add(createLabeledWidget("Context menu", resourceSource.getContextMenu()));
            mainColumnLayout.add(createLabeledWidget("Inspector", resourceSource.getInspector()));
        });
        mainColumnLayout.finish();
        PanelWrapper panelWrapper = PanelWrapper.wrap(mainColumnLayout);
        panelWrapper.setExpanded(true);
        panelWrapper.setScrollable(false);
        setContent((DialogContentPane) panelWrapper);
    }

    /**
     * Pairs a text label, padded by the margins 2, 8, 0, 0, with the panel in a two-column row,
     * and fixes the panel's width at 68.
     */
    private Component createLabeledWidget(String label, Component panel)
    {
        ColumnLayout columnLayout = ColumnLayout.of(2, PaddedBox.forNodeWithMargins(TextLabel.create(label), 2, 8, 0, 0), panel);
        panel.setConstraint(new FixedWidth(68L));
        columnLayout.setConstraint(Styles.defaultStyle());
        return columnLayout;
    }

    /**
     * Wraps the reference in a header panel anchored at its start edge, then lays it out like any
     * other labeled row.
     */
    private Component createLabeledWidget(String label, Reference reference)
    {
        Component widget = PanelFactory.createHeaderPanel(reference);
        widget.setAnchor(Anchor.START);
        return createLabeledWidget(label, widget);
    }

    /**
     * Any entry that collectIds leaves in the map aborts the save, so an empty map is the only
     * passing result. Each entry becomes a line of key and value, with an empty value shown as
     * ID_MISSING; for example, key osc with value "" gives the line osc : ID_MISSING.
     */
    private void validateUniqueIds(ResourceSource resourceSource) throws DeviceSaveException
    {
        Map uniqueIdsMap = new HashMap();
        resourceSource.collectIds(false, uniqueIdsMap);
        if (uniqueIdsMap.size() > 0)
        {
            String errorMessage = "Error saving device.\n\nDuplicate IDs:\n";
            for (Object mapEntryObj : uniqueIdsMap.entrySet())
            {
                Map.Entry mapEntry = (Map.Entry) mapEntryObj;
                String value = (String) mapEntry.getValue();
                errorMessage += mapEntry.getKey().toString() + " : " + (value.isEmpty() ? "ID_MISSING" : value) + "\n";
            }
            throw new DeviceSaveException(errorMessage);
        }
    }

    /**
     * Does nothing when the document has no source. Type checks run in order and the first match
     * wins, so a device that is both a show device and expression-aware goes to ShowSaver. A
     * device of none of the three types is validated but not saved.
     */
    public void save()
    {
        getDocument().getSource().ifPresent((source) ->
        {
            try
            {
                validateUniqueIds(source);
                DeviceSource deviceSource = (DeviceSource) source.getObject(DeviceSource.class);
                if (deviceSource instanceof ShowDevice)
                {
                    ShowSaver.save((ShowDevice) deviceSource, null, this);
                } else if (deviceSource instanceof ExpressionAwareTarget)
                {
                    ExpressionSaver.save((ExpressionAwareTarget) deviceSource, null, this);
                } else if (deviceSource instanceof ItemDevice)
                {
                    ItemSaver.save((ItemDevice) deviceSource, null, this);
                }
            } catch (DeviceSaveException e)
            {
                // A DeviceSaveException from validation or from a saver is logged, then shown
                // under the save_device_error message with its localized text.
                Assertions3.LOGGER.report(e);
                StudioApplication.getInstance().showMessage("save_device_error", new Object[]{ e.getLocalizedMessage() });
            }
        });
    }
}
