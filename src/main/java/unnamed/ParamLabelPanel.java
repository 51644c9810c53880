/*
 * Lays a module graph in the middle, with one stack of labels on each of its four sides, and draws
 * a line from each label to its graph item. Label stacks are created empty in init and filled on
 * the first layout, once the graph items have bounds to sort by. createParamEntry records each
 * label's content in itemLabels, and paint later reads those bounds to draw the connectors. The
 * label panels and the connector code depend on each other only through the itemLabels and
 * sidePanels maps.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Span2D;
import com.drarovan.graphics.GraphicsContext;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Panel showing a module graph with a label for each of its items. Labels are
 * placed on the item's side and connected to the item by a line.
 */
public class ParamLabelPanel extends BaseModelPanel {
    private ScaleLayout rootLayout;
    private ModuleGraphView graph;
    /**
     * Maps each GraphLabelItem to the content stack of its label; drawConnector looks labels up
     * here, so an item with a side but no entry has no label bounds to draw from.
     */
    private Map itemLabels = new HashMap();
    private StackPanel rootPanel;
    /**
     * Set after the first layout so the labels are added only once; later layouts would otherwise
     * append duplicate entries.
     */
    private boolean sidesLaidOut = false;
    /**
     * Keyed by LabelSide, holding the StackPanel for that side as made by createSidePanel.
     */
    private HashMap sidePanels = new HashMap();

    
    public static ParamLabelPanel create(ModuleModel module) {
        ParamLabelPanel item = new ParamLabelPanel();
        item.init(module);
        // Activation runs onModelAttached for the module set in init, so init must come first.
        item.activate();
        assert AssertUtil.isTrue(item.isConsistent());
        return item;   
    }
    
    protected ParamLabelPanel() {}
    
    protected final void init(ModuleModel module) {
        super.initialize();
        setModel(module);
        
        graph = ModuleGraphView.forModule(module);
        // The graph takes the module's preferred size as a fixed size; ScaleLayout then scales it
        // inside the space left between the side panels.
        graph.setWidth(new FixedSize(module.getPreferredWidth()));
        graph.setHeight(new FixedSize(module.getPreferredHeight()));
        
        rootLayout = ScaleLayout.create();
        double expansion = 1.0;
        
        // Modules smaller than 120 get a 1.5 expansion, e.g. a size of 100 gives 1.5, while 120 or
        // more keeps 1.0.
        if (module.getSize() < 120) {
            expansion = 1.5;
        }
        
        rootLayout.setExpansion(expansion);
        rootLayout.setChild(graph);
        rootLayout.setAnchor(Anchor.CENTER);
        
        // The same 64 gap is used between the side panels and the graph, both across and down.
        final int dist = 64;
        StackPanel row = StackPanel.horizontal(dist, 
                new Component[] {createSidePanel(LabelSide.LEFT), 
                        rootLayout, 
                        createSidePanel(LabelSide.RIGHT)});
        row.setStretchPolicy(StretchPolicy.fill());
        rootPanel = StackPanel.vertical(dist, 
                new Component[] {createSidePanel(LabelSide.TOP),
                        row, 
                        createSidePanel(LabelSide.BOTTOM)});
        rootPanel.setAlignment(0.5f);
        rootPanel.setAnchor(Anchor.CENTER);
        
        setContent(rootPanel);
    }
    
    private Component createSidePanel(LabelSide dir) {
        // Orientation.of gets true for TOP and BOTTOM and false for LEFT and RIGHT; layoutSide
        // derives it the same way.
        Orientation o = Orientation.of(dir == LabelSide.TOP 
                || dir == LabelSide.BOTTOM);
        StackPanel column = StackPanel.create(o);
        column.setSpacing(12);
        // The panel is registered under its side so layoutSide can find it again.
        sidePanels.put(dir, column);
        
        // Rows above and below the graph get a size limit
        if (o.isHorizontal()) {
            column.setWidth(new SizeLimit(220));
        } 
        
        return column;
    }
    
    private void layoutSide(LabelSide dir) {
        Orientation o = Orientation.of(dir == LabelSide.TOP 
                || dir == LabelSide.BOTTOM);
        StackPanel column = (StackPanel) sidePanels.get(dir);

        // Maps each item to its component in the graph
        Map<GraphLabelItem, Component> comps = graph.getItemComponents();
        // Only the items of this side are taken, sorted by their graph component's position along
        // the panel's orientation, so labels run in the same order as their items.
        comps.keySet().stream()
            .filter(v -> v.getSide() == dir)
            .sorted(Comparator.comparingLong(k -> HitTester.getPosition((Component) comps.get(k), 0, this, o)))
            .forEachOrdered(item -> {
                // Each entry is added in order; its hover is bound to the graph component so
                // hovering the label highlights the item.
                Component wrapper = createParamEntry(item, o);
                linkHover(wrapper.getHoverSource(), ((Component)comps.get(item)).getHoverTarget());
                column.add(wrapper);
            });
        
        // An empty horizontal row gets an auto-width spacer so it still takes part in the layout.
        if (o.isHorizontal() && column.getChildCount() == 0) {
            Spacer spacer = Spacer.create();
            spacer.setWidth(AutoSize.get());
            column.add(spacer);
        }
    }
    
    /** Hovering a label marks the item it names: the item's hover follows the label's. */
    private void linkHover(Listenable source, BooleanSetting2 target) {
        bind(target, source);
    }

    private String buildTooltip(GraphLabelItem item) {
        // The description is looked up under the item id plus ".desc"; attenuator sources append a
        // second line with their range.
        String base = item.getId();
        String tooltip = AppContext.getText(base + ".desc");
        if (item instanceof SourcedValue) {
            ParameterOwner sch = ((SourcedValue)item).getSource();
            if (sch instanceof AttenuatorParameter) {
                AttenuatorParameter atten = (AttenuatorParameter) sch;
                AttenuatorRange arng = new AttenuatorRange(atten);
                tooltip += "\nAttenuator range: " + arng.describe();
            }
        }
        return tooltip;
    }
    
    private Component createParamEntry(GraphLabelItem item, Orientation o) {
        Component compTitle = buildTitleLabel(item);
        StackPanel content = StackPanel.vertical(2, new Component[] {compTitle});

        String key = buildTooltip(item);
        // A text over 50 characters or spanning lines goes into a TextBlock; for example, any
        // attenuator tooltip has a line break, so it always does.
        boolean useTooltip = key.length() > 50 || key.contains("\n");
        if (useTooltip) {
            TextBlock widg = TextBlocks.create(key);
            widg.setFont(getTheme().getDescriptionFont());
            content.add(widg);
        } else {
            content.add(TextLabel.createDescription(key));
        }
        
        // Labels above the graph anchor at their bottom and labels below at their top, so each
        // sits next to the graph; NONE leaves the default anchor.
        switch (item.getSide()) {
        case TOP:
            content.setAnchor(Anchor.BOTTOM);
            break;
        case BOTTOM:
            content.setAnchor(Anchor.TOP);
            break;
        case LEFT:
            content.setAnchor(Anchor.LEFT);
            break;
        case RIGHT:
            content.setAnchor(Anchor.LEFT);
            break;
        case NONE:
            // do nothing
        }
        
        // The content, not the wrapping row, is stored, so connectors start at the label text
        // itself.
        itemLabels.put(item, content);
        RowEditor row = RowEditor.wrap(content, true, o.isHorizontal());
        // Labels in a vertical stack get a fixed width of 180; other labels size themselves.
        row.setWidth(o.isVertical() ? new FixedSize(180) : AutoSize.get());
        return row;
    }
    
    private Component buildTitleLabel(GraphLabelItem item) {
        String id = item.getId() + ".title";
        // A text under item id plus ".title" wins; without it a ParameterValue falls back to its
        // parameter's name with a hint of its kind.
        String title = AppContext.findText(id, false);
        
        if (title == null && item instanceof ParameterValue) {
            ParameterOwner src = ((ParameterValue) item).getParameter();
            
            if (src != null) {
                title = (String) src.getNameProperty().getValue();
                
                if (src instanceof AttenuatorParameter) {
                    AttenuatorParameter atten = (AttenuatorParameter) src;
                    AttenuatorRange arng = new AttenuatorRange(atten);
                    title += " [" + arng.describe() + "]";
                } else if (src instanceof RangedParameter) {
                    ValueRange arng = ((RangedParameter) src).getRange();
                    // A range symmetric around zero is shown with a plus-minus sign: min -5 and
                    // max 5 gives " [±5]"; min 0 and max 10 gives " [0 to 10]".
                    if (-arng.getMin() == arng.getMax()) {
                        title += " [\u00b1" + arng.getMax() + "]";
                    } else {
                        title += " [" + arng.getMin() + " to " + arng.getMax() + "]";
                    }
                } else if (src instanceof ToggleParameter) {
                    title += " [toggle]";
                } else if (src instanceof SignalParameter) {
                    SignalParameter v =  (SignalParameter) src;
                    
                    switch (v.getSignalType()) {
                    case PURPLE:
                        title += " (Phase)";
                        break;
                    case ORANGE:
                        title += " (Pitch)";
                        break;
                    case YELLOW:
                        title += " (Logic)";
                        break;
                    default:
                        title += " (untyped)";
                        break;
                    }
                }
            }
        }
        
        // With no text and no parameter, the lookup id itself is shown, e.g. "x.title".
        if (title == null) {
            title = id;
        }
        
        return TextLabel.createTitle(title);
    }
    
    @Override
    protected void onRefresh() {
        super.onRefresh();
        // A refresh only requests a layout; labels are not rebuilt, as onLayout builds them once.
        requestLayout();
    }
    
    @Override
    protected void onLayout() {
        super.onLayout();
        
        // Sides are filled on the first layout, when the graph components exist and their
        // positions can be used to sort the labels.
        if (!sidesLaidOut) {
            layoutSide(LabelSide.TOP);
            layoutSide(LabelSide.BOTTOM);
            layoutSide(LabelSide.LEFT);
            layoutSide(LabelSide.RIGHT);
            sidesLaidOut = true;
        }
    }
    
    @Override
    protected boolean paintsOverChildren() {
        // Returns true so the connectors are drawn above the graph and labels.
        return true;
    }
    
    @Override
    protected void paint(GraphicsContext sf) {
        super.paint(sf);
        
        Set comps = graph.getItemComponents().entrySet();
        
        double scl = sf.getScale();

        // The pen scale is twice the surface scale, so the connector width follows the zoom.
        sf.setPenScale(2d * scl);
        sf.setLineWidth(getTheme().getConnectorStyle().resolve(this));
        
        for (Object o : comps) {
            Map.Entry e = (Map.Entry) o;
            GraphLabelItem item = (GraphLabelItem) e.getKey();
            // Items with side NONE have no label and so no connector.
            if (item.getSide() != LabelSide.NONE) {
                drawConnector(sf, item, (Component) e.getValue());
            }
        }
        
        
        sf.restoreClip();
    }
    
    private void drawConnector(GraphicsContext sf, GraphLabelItem item, Component comp) {
        // Items whose component is hidden get no connector.
        if (!comp.isVisible()) {
            return;
        }

        // Bounds of the item's label
        LongRectangle area = HitTester.getBounds((Component) itemLabels.get(item), this);
        LongRectangle paramBox = getBoundsFor(item, comp);

        // Both boxes are grown, the label by 8 scaled units and the item by 4, so the line stops
        // short of each.
        area.grow(scaled(8));
        paramBox.grow(scaled(4));

        // The clip starts as the union of both boxes and is then narrowed to the gap between them
        // on the item's side.
        LongRectangle clipRect = new LongRectangle(
                Math.min(area.getX(), paramBox.getX()),
                Math.min(area.getY(), paramBox.getY()),
                0,
                0);

        clipRect.setMaxX(Math.max(area.getMaxX(), paramBox.getMaxX()));
        clipRect.setMaxY(Math.max(area.getMaxY(), paramBox.getMaxY()));

        LongPoint labelPoint = null, paramPoint = null;
        
        switch (item.getSide()) {
        case TOP:
            // For TOP the clip runs from the label's bottom down to the item's top, so only the
            // stretch between them is drawn.
            clipRect.setY(area.getMaxY());
            clipRect.setMaxY(paramBox.getY());
            labelPoint = area.getAnchorPoint(Anchor.BOTTOM);
            paramPoint = paramBox.getAnchorPoint(Anchor.TOP);
            break;
        case BOTTOM:
            clipRect.setY(paramBox.getMaxY());
            clipRect.setMaxY(area.getY());
            labelPoint = area.getAnchorPoint(Anchor.TOP);
            paramPoint = paramBox.getAnchorPoint(Anchor.BOTTOM); 
            break;
        case RIGHT:
            clipRect.setX(paramBox.getMaxX());
            clipRect.setMaxX(area.getX());
            labelPoint = area.getAnchorPoint(Anchor.LEFT);
            paramPoint = paramBox.getAnchorPoint(Anchor.RIGHT);
            break;
        case LEFT:
            clipRect.setX(area.getMaxX());
            clipRect.setMaxX(paramBox.getX());
            labelPoint = area.getAnchorPoint(Anchor.RIGHT);
            paramPoint = paramBox.getAnchorPoint(Anchor.LEFT);
            break;
        case NONE:
            break;
        }

        // Each endpoint is the midpoint of the edge anchor and the box centre: a bottom anchor at
        // (40, 100) and a centre at (40, 80) give (40, 90).
        labelPoint = labelPoint.plus(area.getAnchorPoint(Anchor.CENTER)).divide(2);
        paramPoint = paramPoint.plus(paramBox.getAnchorPoint(Anchor.CENTER)).divide(2);
        Span2D line = new Span2D(labelPoint.toDoublePoint(), paramPoint.toDoublePoint());

        // Clipping cuts the line to the gap; null means nothing is left inside it and no drawing
        // is done.
        line = Span2D.clip(line, clipRect);
        
        if (line != null) {
            sf.clipToSurface(line.getStart());
            sf.setTolerance(line.getEnd());
        }
    }
    
    private LongRectangle getBoundsFor(GraphLabelItem item, Component comp) {
        // The item is not used; the bounds come from the component alone, relative to this panel.
        return HitTester.getBounds(comp, this);
    }
}
