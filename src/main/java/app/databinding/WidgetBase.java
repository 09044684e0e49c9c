package app.databinding;

/**
 * Base of the layout widgets: four side anchors, also held in {@code anchors} by side
 * (0 left, 1 right, 2 top, 3 bottom), the parent, and the children a helper works over.
 */
public class WidgetBase {
    public WidgetAnchor leftAnchor = new WidgetAnchor(this);
    public WidgetAnchor rightAnchor = new WidgetAnchor(this);
    public WidgetAnchor topAnchor = new WidgetAnchor(this);
    public WidgetAnchor bottomAnchor = new WidgetAnchor(this);
    public WidgetAnchor[] anchors = {leftAnchor, rightAnchor, topAnchor, bottomAnchor};
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;
    public ConstraintWidget parent;

    /** Whether this widget takes part in the chains and barriers of a helper. */
    public boolean supportsChain() {
        return true;
    }

    /** Puts the anchors' nodes back to unresolved, with no target, offset or dependents. */
    public void reset() {
        for (WidgetAnchor anchor : anchors) {
            AnchorNode node = anchor.node;
            node.state = 0;
            node.type = 0;
            node.offset = 0.0f;
            node.target = null;
            node.dependents.clear();
        }
    }

    /** Called when a node of type 5 on this widget sees one of its dependencies resolve. */
    public void resolveChain() {
    }

    /** Adds this widget's rows to the system. A plain widget adds none. */
    public void applyChain(LinearSystem system) {
    }

    /** Links this widget's nodes to the ones they wait for. A plain widget links none. */
    public void collectChainAnchors(int orientation) {
    }
}
