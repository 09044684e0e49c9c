/*
 * Checks that a helper spanning two child widgets resolves its own anchor nodes from the nodes its
 * children resolve to. Sides 0 and 2 take the smaller child offset, and sides 1 and 3 take the
 * larger. The helper stays unresolved while a child is still unresolved. Each test sets the side,
 * calls collectChainAnchors, and only then resolves the child nodes, so the helper has to react to
 * children resolving after collection.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

public class ChainHelperTest {
    private ConstraintContainer parent;
    private ConstraintWidget first;
    private ConstraintWidget second;
    private ChainHelper barrier;

    @Before
    public void setUp() {
        parent = new ConstraintContainer(2);
        first = new ConstraintWidget();
        second = new ConstraintWidget();
        barrier = new ChainHelper();
        // Parent, children and childCount are set directly rather than through a layout pass, so
        // every field the helper reads is given here.
        barrier.parent = parent;
        barrier.children = new ConstraintWidget[] {first, second};
        barrier.childCount = 2;
    }

    @Test
    public void leftAndTopBarriersResolveToSmallestChildOffset() {
        barrier.side = 0;
        // The index passed is 0 with the left/right sides (0 and 1) and 1 with the top/bottom
        // sides (2 and 3).
        barrier.collectChainAnchors(0);
        first.leftAnchor.node.resolve(parent.leftAnchor.node, 30);
        second.leftAnchor.node.resolve(parent.rightAnchor.node, 10);
        // First is 30 from the parent's left and second is 10 from the parent's right. Since 10 <
        // 30, second's result wins even though it hangs off the far edge, so only offset values
        // are compared. The left and right nodes both take it.
        assertResolved(barrier.leftAnchor.node, parent.rightAnchor.node, 10);
        assertResolved(barrier.rightAnchor.node, parent.rightAnchor.node, 10);

        // One helper is reused for the vertical case, so reset runs before the new side and
        // collection.
        barrier.reset();
        barrier.side = 2;
        barrier.collectChainAnchors(1);
        first.topAnchor.node.resolve(parent.topAnchor.node, 5);
        second.topAnchor.node.resolve(parent.bottomAnchor.node, 20);
        assertResolved(barrier.topAnchor.node, parent.topAnchor.node, 5);
        assertResolved(barrier.bottomAnchor.node, parent.topAnchor.node, 5);
    }

    @Test
    public void rightAndBottomBarriersResolveToLargestChildOffset() {
        barrier.side = 1;
        barrier.collectChainAnchors(0);
        first.rightAnchor.node.resolve(parent.leftAnchor.node, 30);
        second.rightAnchor.node.resolve(parent.rightAnchor.node, 10);
        // Max case: 30 from the left beats 10 from the right, so both barrier nodes take first's
        // target and offset.
        assertResolved(barrier.rightAnchor.node, parent.leftAnchor.node, 30);
        assertResolved(barrier.leftAnchor.node, parent.leftAnchor.node, 30);

        barrier.reset();
        barrier.side = 3;
        barrier.collectChainAnchors(1);
        first.bottomAnchor.node.resolve(parent.topAnchor.node, 5);
        second.bottomAnchor.node.resolve(parent.bottomAnchor.node, 20);
        assertResolved(barrier.bottomAnchor.node, parent.bottomAnchor.node, 20);
        assertResolved(barrier.topAnchor.node, parent.bottomAnchor.node, 20);
    }

    @Test
    public void barrierStaysUnresolvedWhileAChildIsUnresolved() {
        barrier.side = 0;
        barrier.collectChainAnchors(0);
        first.leftAnchor.node.resolve(parent.leftAnchor.node, 30);
        // A state of 0 means not resolved; one resolved child out of two is not enough.
        assertEquals(0, barrier.leftAnchor.node.state);
        assertEquals(0, barrier.rightAnchor.node.state);
    }

    /**
     * Resolved means state 1, the very same target object (identity, not equality) and the exact
     * offset with zero tolerance.
     */
    private static void assertResolved(AnchorNode node, AnchorNode target, float offset) {
        assertEquals(1, node.state);
        assertSame(target, node.target);
        assertEquals(offset, node.offset, 0.0f);
    }
}
