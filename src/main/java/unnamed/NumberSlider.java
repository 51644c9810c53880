package unnamed;

/**
 * A slider that edits a numeric setting, shown in its value format with or without a label. A click
 * on it starts typing a value in: the digits, point and minus typed make the number, Enter sets the
 * setting to it (a text that is no number leaves the setting), Escape drops it.
 */
public class NumberSlider extends Component {
    private NumberSetting numberSetting;
    private ValueFormat format;
    private Sizing layoutHint;
    private boolean editable;
    private boolean showsLabel = true;

    public NumberSlider() {
    }

    public NumberSlider(NumberSetting numberSetting) {
        setSetting(numberSetting);
    }

    public static NumberSlider create() {
        return new NumberSlider();
    }

    public static NumberSlider forSetting(NumberSetting numberSetting) {
        return new NumberSlider(numberSetting);
    }

    public void setSetting(NumberSetting setting) {
        this.numberSetting = setting;
        repaint();
    }


    public void setFormat(ValueFormat format) {
        this.format = format;
        repaint();
    }

    /** The text typed in since the click; null while none is typed. */
    private StringBuilder typed;

    /** The setting's value as the slider shows it, or the text being typed in. */
    public String getText() {
        if (typed != null) {
            return typed.toString();
        }
        if (numberSetting == null) {
            return "";
        }
        return format(numberSetting.getDoubleValue());
    }

    private String format(final double value) {
        return format != null ? format.format(value) : Double.toString(value);
    }

    /** As wide as the value's text at either end of the range (or the text typed), a line high. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        long width = measureText(getText()).getWidth();
        if (numberSetting != null) {
            width = Math.max(width, measureText(format(numberSetting.getMinimum())).getWidth());
            width = Math.max(width, measureText(format(numberSetting.getMaximum())).getWidth());
        }
        return new com.drarovan.base.geom.LongSize(width, measureText("").getHeight());
    }

    /** Draws the setting's level, as a slider does, and over it the value's text (or the text typed in). */
    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        if (numberSetting != null) {
            Slider.paintLevel(graphics, this, Slider.share(numberSetting.getDoubleValue(), numberSetting.getMinimum(),
                numberSetting.getMaximum()));
        }
        applyFont(graphics, null);
        TextRenderer.drawText(graphics, new com.drarovan.base.geom.DoubleRectangle(0.0, 0.0, getWidth(), getHeight()), getText(),
            getPalette().getValueTextColor().resolve(this), 0.5, 0.5);
    }

    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled() && numberSetting != null) {
            return ClickInteraction.running(this, () -> {
                typed = new StringBuilder();
                focus();
                repaint();
            });
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** Takes the keys typed while a value is typed in. */
    @Override
    protected boolean handleKey(InputEvent event) {
        if (typed == null || !(event instanceof KeyPressedEvent)) {
            return typed != null;
        }
        final KeySymbol key = ((KeyPressedEvent) event).getKeySymbol();
        if (key == Key.ENTER) {
            try {
                numberSetting.setDoubleValue(Double.parseDouble(typed.toString()));
            } catch (NumberFormatException e) {
                // not a number: the setting keeps its value
            }
            typed = null;
        } else if (key == Key.ESCAPE) {
            typed = null;
        } else if (key == Key.BACKSPACE && typed.length() > 0) {
            typed.setLength(typed.length() - 1);
        } else if (key.getName().length() == 1 && "0123456789.-".contains(key.getName())) {
            typed.append(key.getName());
        }
        repaint();
        return true;
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setLayoutHint(Sizing sizing) {
        this.layoutHint = sizing;
    }

    public void setShowsLabel(boolean showsLabel) {
        this.showsLabel = showsLabel;
        repaint();
    }
}
