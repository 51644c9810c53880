/*
 * Builds an inspector section for one ClipModel, showing a stack of rows chosen by the clip's
 * isAudio, isPitched and isReadOnly flags. create() initializes the section with the clip, runs
 * postInit, then checks the root. Each build*Row method reads the clip through getClip(), which
 * casts the host set by setupClip. It then lays out controls bound to the clip's parameters, using
 * the inherited create* and addToLayout helpers. Buttons in the edit row change the source and
 * pitch parameters directly, inside beginEdit/endEdit pairs. getHost and getHostModel both hand
 * back the same clip.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.ValueModel;

public class ClipInspectorSection extends InspectorSectionBase {

    /**
     * Construct, initialize with the clip, then postInit. The root check is a Java assert, so it
     * runs only when assertions are enabled.
     */
    public static ClipInspectorSection create(
            ClipModel clip,
            boolean editable, ProjectDocument projectDocument) {
        ClipInspectorSection section = new ClipInspectorSection();
        section.initialize(clip, editable, projectDocument);

        section.postInit();
        assert Assertions3.check(section.getRoot());
        return section;
    }

    protected ClipInspectorSection() {
        super();
    }

    protected final void initialize(
            ClipModel clip, boolean editable, ProjectDocument projectDocument) {
        // The flag is set first, so anything read during setupClip or buildSections already sees
        // the new value.
        this.editable = editable;
        super.setupClip(clip, editable, projectDocument);
        buildSections();
    }


    public ClipModel getClip() {
        // Calls super.getHost(), not the getHost override below, so the two do not recurse into
        // each other. A host that is not a ClipModel throws ClassCastException.
        return (ClipModel) super.getHost();
    }


    @Override
    protected boolean hasFooter() {
        return true;
    }


    @Override
    protected MeterSource getMeterSource() {
        // No meter source is supplied for a clip section.
        return null;
    }

    @Override
    protected void addExtraContent(LayoutRow row) {
        // Sections go in this order. Source and mute always come first. Display is added only for
        // pitched clips, and details and gain only for audio clips. The fade footer is added only
        // for audio clips that are not read-only, and edit always comes last. For example, a
        // read-only audio clip that is not pitched gets four sections: source/mute, details, gain
        // and edit.
        addSection(row, new Component[]{buildSourceRow(), buildMuteRow()});
        if (getClip().isPitched()) {
            addSection(row, new Component[]{buildDisplayRow()});
        }
        if (getClip().isAudio()) {
            addSection(row, new Component[]{buildDetailsRow()});
            addSection(row, new Component[]{buildGainRow()});
            if (!getClip().isReadOnly()) {
                addSection(row, new Component[]{buildFooterRow()});
            }
        }

        addSection(row, new Component[]{buildEditRow()});
    }


    protected Component buildGainRow() {
        ClipModel clip = getClip();
        LayoutRow row = createRow();
        // The slider spans 20 to 9999 and uses the theme accent colour. Its value binds to the
        // clip value's state and its label to that value's name.
        SliderBuilder slider = SliderBuilder.create();
        slider.setMin(20.0);
        slider.setMax(9999.0);
        slider.setPalette(getTheme().getColors().getAccent());
        slider.bind(slider.valueTarget(), clip.getValue().getState());
        slider.bind(slider.labelParam(), clip.getValue().getName());
        // Starting a slider drag calls clip.onReset().
        EventListener onStart = event -> clip.onReset();
        EventListener onStop = event -> clip.getParamContext();
        slider.setOnStart(onStart);
        slider.setOnStop(onStop);

        addToLayout(row, slider);

        return row;
    }


    protected Component buildMuteRow() {
        ClipModel clip = getClip();
        LayoutRow row = createRow();
        // The mute toggle uses the mute.svg icon and the section's shared defaultStyle.
        ControlPainter muteButton = createPropertyRow("mute.svg", clip.getMuteParam());
        muteButton.setStyle(defaultStyle);
        addToLayout(row, muteButton);
        return row;
    }


    protected Component buildSourceRow() {
        ClipModel clip = getClip();
        LayoutRow row = createRow();
        String name = clip.isAudio() ? "audio_event" : "note";
        // Read-only clips skip this first clip row, so they show only the labelled row added
        // below.
        if (!getClip().isReadOnly()) {
            addToLayout(row, createClipRow(clip, true));
        }
        // getBehavior may return null; the label then shows a DefaultSourceView over
        // defaultSource() instead of the warp mode's own ClipSource. Apart from the view, both
        // branches pass identical LabelConfig settings.
        WarpMode2 warpMode = (WarpMode2) clip.getBehavior(WarpMode2.class);
        LabelConfig labelConfig;
        if (warpMode != null) {
            ClipSource source = warpMode.getSource();
            ClipSourceView sourceView = new ClipSourceView(source);
            labelConfig = new LabelConfig(FillMode.REMAINDER, 2, true, sourceView, null);
        } else {
            DefaultSourceView sourceView = new DefaultSourceView(defaultSource());
            labelConfig = new LabelConfig(FillMode.REMAINDER, 2, true, sourceView, null);
        }

        addToLayout(row, createClipRow(clip, true, labelConfig));
        if (clip.isAudio()) {}
        return row;
    }


    protected Component buildDisplayRow() {
        ClipModel clip = getClip();
        LayoutRow row = createRow();
        addToLayout(row, createPropertyRow(clip.getTitle(), null));

        // When getMode() and getName() return the same reference, only the start value gets a
        // slider. Otherwise the start and end fields sit side by side, each with 4 digits and
        // padding 4.
        if (clip.getMode() == clip.getName()) {
            addToLayout(row, createParameterSliderWithLabel(clip.getStartValue(), LabelFormat.create()));
        } else {
            ValueField startField = createParameterSliderWithLabel(clip.getStartValue(), LabelFormat.create());
            ValueField endField = createParameterSliderWithLabel(clip.getEndValue(), LabelFormat.create());
            startField.setDigits(4);
            endField.setDigits(4);
            startField.setPadding(4);
            endField.setPadding(4);

            LayoutRow rangeRow;
            rangeRow = LayoutRow.empty();
            rangeRow.add(startField);
            rangeRow.finish();
            rangeRow.add(endField);

            addToLayout(row, rangeRow);
        }
        // Loop and warp controls follow the value fields in both branches.
        addToLayout(row, createParameterControl(clip.getLoopRow(), false));
        addToLayout(row, createParameterControl(clip.getWarpRow(), false));
        return row;
    }

    private Component buildFooterRow() {
        ClipModel clip = getClip();
        // createFadeSection takes its six parameters by position: fade-in param, fade-out param,
        // fade-in curve, fade-out param2, fade-in param2, fade-out curve. Swapping two arguments
        // hands each one to the other's slot.
        return createFadeSection(clip.getFadeInParam(), clip.getFadeOutParam(), clip.getFadeInCurve(), clip.getFadeOutParam2(), clip.getFadeInParam2(), clip.getFadeOutCurve());
    }


    protected Component buildDetailsRow() {
        ClipModel clip = getClip();
        // Only layoutRow is returned. It holds the track field and an EditorStyle made from row,
        // so everything added to row and row1 reaches the layout only through that wrapper.
        LayoutRow layoutRow = createRow();
        LayoutRow row = createRow();

        Color2 speakerColor = new Color2(19L);

        LayoutRow row1 = createRow();
        Component onsetField = createIconValueField(clip.getOnset(), new OnsetIconProvider(this));
        Component volumeField = createPropertyRow("speaker.svg", clip.getVolume());
        volumeField.setStyle(speakerColor);
        SliderRow contextSlider = createMixedValueField(clip.getContext());

        ProjectTrack track = clip.getTrack();
        // The track field is built from the track's owner cast to MeterSource. It shows the fixed
        // text "(mixed)", cannot be edited and is labelled with the track name.
        MixedValueField trackField = MixedValueField.create((MeterSource) track.getOwner(), true);
        trackField.setText("(mixed)");
        trackField.setEditable(false);
        trackField.setTextStyle(getLabelStyle());

        setLabelText(trackField.getLabelSlot(), track.getName());

        addToLayout(layoutRow, trackField);

        row.setSpacing(0.0F);
        EditorStyle editorStyle = EditorStyle.create(row, true, true);
        editorStyle.setColor(new Color2(69L));
        layoutRow.add(editorStyle);

        addToLayout(row1, createIconValueField(clip.getPitch(), new GrainSizeIconProvider(this)));

        // A three-column row holding the onset and volume fields; it is placed in row1.
        LayoutRow columns = LayoutRow.ofColumns(3);
        columns.add(onsetField);
        columns.add(volumeField);

        setLabelText(addToLayout(row1, columns).getValueSlot(), clip.getContext().getName());
        setLabelText(row1.getValueSlot(), clip.getPitch().getName());

        row.add(row1);


        setLabelText(addToLayout(row, contextSlider).getValueSlot(), clip.getContext().getName());
        setLabelText(addToLayout(row, createMixedValueField(clip.getAudioSlot())).getValueSlot(), clip.getAudioSlot().getName());

        if (clip.isAudio()) {
            LayoutRow fadeRow = createRow();

            SliderBuilder timelineSlider = createBasicSlider(clip.getTimeline());
            timelineSlider.setStyle(ColorStyles.create());

            ControlPainter fadeButton = createPropertyRow("fades/sample_stop_fade_out.svg", clip.getMode2());
            fadeButton.setStyle(PaintStyles.FADE);

            ClipGroup fadeGroup = ClipGroup.create();
            fadeGroup.add(timelineSlider);
            fadeGroup.add(fadeButton);
            fadeGroup.setStyle(defaultStyle);

            addToLayout(fadeRow, fadeGroup);
            setLabelText(fadeRow.getValueSlot(), clip.getTimeline().getName());

            row.add(fadeRow);
        }

        // The blank display button goes first in the group. It gets its text, style, icon and
        // labels only after the group is laid out. The group's layout hint comes from TimeUnit for
        // the time parameter.
        Component timeControl = createParameterControl(clip.getTimeParam(), true);
        ControlPainter displayButton = ControlPainter.createBlank();
        ClipGroup timeGroup = ClipGroup.create();
        timeGroup.add(displayButton);
        timeGroup.add(timeControl);
        setLabelText(addToLayout(row, timeGroup, TimeUnit.create(clip.getTimeParam()).getLayoutHint()).getValueSlot(), clip.getTimeParam().getName());
        // The value setting's value is cast to ValueModel and shown with no formatter.
        setLabelText(addToLayout(row, createParameterSliderWithLabel((ValueModel) clip.getValueSetting().getValue(), (ValueFormatter) null)).getValueSlot(), clip.getValueSetting().getName());

        displayButton.setText("Display");
        displayButton.setStyle(PaintStyles.LABEL);
        displayButton.setTextStyle(PaintStyles.LABEL_TEXT);
        displayButton.setIcon("device/keytrack.svg");

        setLabelText(displayButton.getRow(), clip.getDisplayState().getLabel());
        setLabelText(displayButton.getSlot(), clip.getDisplayState().getValue());


        return layoutRow;
    }


    protected Component buildEditRow() {
        ClipModel clip = getClip();
        LayoutRow row = createRow();
        // The source parameter control comes first. For audio clips, four buttons follow that
        // adjust the source parameter by MathUtils.scale of -2, -1/3, +1/3 and +2.
        addToLayout(row, createParameterControl(clip.getSourceParam(), false));

        if (clip.isAudio()) {
            LayoutRow buttons = ClipGroup.create();

            buttons.add(createButton("inspector.actions.gain_down", (String) null, () -> {
                EditableParameter param = clip.getSourceParam();
                // Every button opens an edit, changes the parameter once and closes the edit, in
                // that order; new buttons should keep the change inside the beginEdit/endEdit
                // pair.
                param.beginEdit();
                param.adjust(MathUtils.scale(-2.0));
                param.endEdit();
            }));
            buttons.add(createButton("inspector.actions.gain_down_small", (String) null, () -> {
                EditableParameter param = clip.getSourceParam();
                param.beginEdit();
                param.adjust(MathUtils.scale(-0.3333333333333333));
                param.endEdit();
            }));
            buttons.add(createButton("inspector.actions.gain_up_small", (String) null, () -> {
                EditableParameter param = clip.getSourceParam();
                param.beginEdit();
                param.adjust(MathUtils.scale(0.3333333333333333));
                param.endEdit();
            }));
            buttons.add(createButton("inspector.actions.gain_up", (String) null, () -> {
                EditableParameter param = clip.getSourceParam();
                param.beginEdit();
                param.adjust(MathUtils.scale(2.0));
                param.endEdit();
            }));

            row.add(buttons);
        }


        addToLayout(row, createParameterControl(clip.getTransposeParam(), false));
        addToLayout(row, createParameterControl(clip.getPitchParam(), true));
        if (clip.isAudio()) {
            LayoutRow buttons = ClipGroup.create();

            // For audio clips, transpose buttons shift the pitch parameter by -12, -1, +1 and +12,
            // and the group is labelled with the pitch parameter's name.
            buttons.add(createButton("inspector.actions.transpose_down_octave", (String) null, () -> {
                EditableParameter param = clip.getPitchParam();
                param.beginEdit();
                param.shift(-12.0);
                param.endEdit();
            }));
            buttons.add(createButton("inspector.actions.transpose_down", (String) null, () -> {
                EditableParameter param = clip.getPitchParam();
                param.beginEdit();
                param.shift(-1.0);
                param.endEdit();
            }));
            buttons.add(createButton("inspector.actions.transpose_up", (String) null, () -> {
                EditableParameter param = clip.getPitchParam();
                param.beginEdit();
                param.shift(1.0);
                param.endEdit();
            }));
            buttons.add(createButton("inspector.actions.transpose_up_octave", (String) null, () -> {
                EditableParameter param = clip.getPitchParam();
                param.beginEdit();
                param.shift(12.0);
                param.endEdit();
            }));
            row.add(buttons);

            setLabelText(buttons.getLabelSlot(), clip.getPitchParam().getName());
        }
        if (clip.isPitched()) {
            // Pitched clips also get rate and volume controls at the end of the row.
            addToLayout(row, createParameterControl(clip.getRateParam(), false));
            addToLayout(row, createParameterControl(clip.getVolumeParam(), false));
        }
        return row;
    }


    /**
     * getHost and getHostModel both return the same clip object, typed as LayoutSpec and as
     * HostModel.
     */
    @Override
    public LayoutSpec getHost() {
        return getClip();
    }


    @Override
    public HostModel getHostModel() {
        return getClip();
    }
}
