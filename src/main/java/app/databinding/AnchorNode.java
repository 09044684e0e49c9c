package app.databinding;

import java.util.ArrayList;

/**
 * Resolution state of an anchor: state 1 once resolved to a target node and an offset. Nodes
 * added as dependents are told when this one resolves; a dependent of type 5 (a helper's side)
 * then asks its owner to resolve.
 */
public class AnchorNode {
    public int state = 0;
    public int type = 0;
    public float offset = 0.0f;
    public AnchorNode target;
    final WidgetBase owner;
    final ArrayList<AnchorNode> dependents = new ArrayList<>();

    public AnchorNode(WidgetBase owner) {
        this.owner = owner;
    }

    /** Resolves to target and offset, unless already resolved to the same. */
    public void resolve(AnchorNode target, float offset) {
        if (this.state != 1 || this.target != target || this.offset != offset) {
            this.target = target;
            this.offset = offset;
            didResolve();
        }
    }

    /** Marks this node resolved and tells its dependents. */
    public void didResolve() {
        this.state = 1;
        for (int i = 0; i < this.dependents.size(); i++) {
            AnchorNode dependent = this.dependents.get(i);
            if (dependent.type == 5 && dependent.state != 1) {
                dependent.owner.resolveChain();
            }
        }
    }

    public void addDependent(AnchorNode node) {
        if (!this.dependents.contains(node)) {
            this.dependents.add(node);
        }
    }
}
