/*
 * Builds the header part of an arranger section: a vertical name label, a section icon, a two-line
 * title with a line on each side, a separator and three buttons. The static create runs init and
 * then postInit. init makes the child widgets and hands the model to initControlSection.
 * buildContent later arranges those same fields into two framed columns inside one box, so it
 * needs init to have run first.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.app.App;
import com.drarovan.flt.document.core.iface.ArrangerItem;

public class ArrangerSectionLabel extends ArrangerSectionLabelBase {
  protected TrackTitle titleText;
  protected SeparatorLine separator;

  /**
   * The constructor is protected, so callers come through here and init and postInit run in that
   * order. The lifecycle assertion is evaluated only when Java assertions are enabled.
   */
  public static ArrangerSectionLabel create(MidiNoteTarget model) {
    ArrangerSectionLabel sectionLabel = new ArrangerSectionLabel();
    sectionLabel.init(model);
    sectionLabel.postInit();
    assert Assertions3.isInitialized(sectionLabel.getLifecycleState());
    return sectionLabel;
  }

  protected ArrangerSectionLabel() {
  }

  protected final void init(MidiNoteTarget trackOrGroup) {
    this.nameLabel = TrackNameLabel.create(Orientation.VERTICAL);
    this.nameLabel.setPreferredHeight(FillSize.create());
    this.iconView = IconView.create(App.get().getResources().getIcons().getSectionIcon(), true);
    this.titleText = TrackTitle.create(trackOrGroup, false, true);
    this.titleText.setTextSize(26);
    this.titleText.setMaxLines(2);
    this.titleText.setStyle(TitleStyle.LINE_LEFT_AND_TEXT_AND_LINE_RIGHT);
    this.separator = SeparatorLine.create();
    // The second argument of bind is the source, as with the constant bound in the mixer section,
    // so the separator's visibility follows the title's visible value.
    this.bind(this.separator.getVisible(), this.titleText.getVisibleValue());
    // Passes false where the mixer section passes its group flag.
    super.initControlSection(trackOrGroup, false);
    this.initBase();
    // 9 + 176 gives a minimum height of 185.
    this.setMinimumHeight(new Height(9L + 176L));
  }

  @Override
  protected boolean usesCustomLayout() {
    return true;
  }

  @Override
  protected Component buildContent(ArrangerItem context) {
    LayoutBox mainPane = LayoutBox.create(0);

    LayoutBox labelWithButton = LayoutBox.column();
    labelWithButton.setVerticalAlignment(.5f);
    mainPane.setCrossAlignment(.5f);
    // The icon-and-buttons column is wrapped and added to mainPane while still empty. It is filled
    // further down through the same reference, so those later adds still show inside this frame.
    Frame labelContainer = Frame.withInsets(labelWithButton, 6, 6, 12, 6);
    Component labelArea = labelContainer;
    ((Frame) labelArea).setVisible(getTheme().getPreferences().getSectionLabelSetting().isEnabled());
    ((Frame) labelArea).setRounded(true);
    mainPane.add(labelArea);

    ((Frame) labelArea).setBackground((ColorSpec) getPalette().getHighlightColor());
    LayoutBox labelPane = LayoutBox.column();
    labelPane.setAlignment(0);
    labelPane.addSpacing(2L);
    labelPane.add(this.separator);
    labelPane.add(this.titleText);

    LayoutBox textCenterPane = LayoutBox.row();
    textCenterPane.setAlignment(3);

    Frame labelWithPadding = Frame.withInsets(this.nameLabel, 0, 0, 6, 6);
    textCenterPane.add(labelWithPadding);
    textCenterPane.add(labelPane);
    // Reassigning the local leaves the first frame in mainPane untouched; this second frame wraps
    // the name label and title row and gets the outline color.
    labelContainer = Frame.withInsets(textCenterPane, 6, 6, 1, 0);
    ((Frame) labelContainer).setBackground((ColorSpec) getPalette().getOutlineColor());
    // 9 + 84 gives the text column a preferred height of 93.
    labelContainer.setPreferredHeight(new Height(9 + 84L));
    mainPane.add(labelContainer);

    labelWithButton.setAlignment(3);
    labelWithButton.setChildAlignment(.5f);

    labelWithButton.add(this.iconView);
    this.iconView.setMinimumHeight(IconSize.create());
    this.iconView.setPreferredHeight(IconSize.create());
    labelWithButton.addSpring();
    labelWithButton.add(this.firstButton);
    labelWithButton.add(this.secondButton);
    labelWithButton.add(this.thirdButton);

    labelWithButton.setPreferredHeight(FillSize.create());
    // Buttons prefer 9 + 36 = 45 and may shrink to 9 + 18 = 27. For the third button, the minimum
    // is set on its content rather than on the button itself.
    Height buttonPref = new Height(9L + 36L);
    Height buttonMin = new Height(9 + 18L);
    this.thirdButton.setPreferredHeight(buttonPref);
    this.thirdButton.getContent().setMinimumHeight(buttonMin);
    this.thirdButton.setVerticalAlignment(.5f);
    this.secondButton.setPreferredHeight(buttonPref);
    this.secondButton.setMinimumHeight(buttonMin);
    this.secondButton.setVerticalAlignment(.5f);
    this.firstButton.setPreferredHeight(buttonPref);
    this.firstButton.setMinimumHeight(buttonMin);
    this.firstButton.setVerticalAlignment(.5f);
    return mainPane;
  }
}
