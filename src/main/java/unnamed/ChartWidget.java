package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A component that draws the chart of a ChartBuilder over its whole size.
 */
public class ChartWidget extends Component {

    private final ChartBuilder chart;
    private Palette chartPalette = Palette.standard();

    protected ChartWidget(ChartBuilder chart) {
        this.chart = chart;
    }

    public static ChartWidget create(ChartBuilder chart) {
        return new ChartWidget(chart);
    }

    public ChartBuilder getChart() {
        return chart;
    }

    /** The palette the chart's background and frame colours come from. */
    public void setPalette(Palette palette) {
        this.chartPalette = palette;
    }

    public ChartBuilder.ChartColors getColor() {
        return new ChartBuilder.ChartColors(chartPalette);
    }

    @Override
    protected void paintContent(GraphicsContext graphics) {
        chart.paint(graphics, getWidth(), getHeight());
    }
}
