package app.databinding;

/**
 * One side of a widget: its resolution node and the solver variable made for it.
 */
public class WidgetAnchor {
    public final AnchorNode node;
    public SolverVariable variable;

    public WidgetAnchor(WidgetBase owner) {
        this.node = new AnchorNode(owner);
    }
}
