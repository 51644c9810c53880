package unnamed;

/**
 * Makes the widget of one send in a send group: it shows the send's parameter holder and tells
 * whether clicks on it are ignored and whether it is drawn compact.
 */
public final class SendGroupWidgetFactory {

    private SendGroupWidgetFactory() {
    }

    public static Component createWidget(final ParameterHolder parameter, final boolean disabledClick,
            final boolean compact) {
        return new SendWidget(parameter, disabledClick, compact);
    }

    /** The widget of one send. */
    public static final class SendWidget extends Component {
        private final ParameterHolder parameter;
        private final boolean disabledClick;
        private final boolean compact;

        SendWidget(final ParameterHolder parameter, final boolean disabledClick, final boolean compact) {
            this.parameter = parameter;
            this.disabledClick = disabledClick;
            this.compact = compact;
        }

        public ParameterHolder getParameter() {
            return parameter;
        }

        /** The send it shows, as the selection item its holder stands for. */
        public SelectionItem getSource() {
            return parameter.getSource();
        }

        public boolean isClickDisabled() {
            return disabledClick;
        }

        public boolean isCompact() {
            return compact;
        }
    }
}
