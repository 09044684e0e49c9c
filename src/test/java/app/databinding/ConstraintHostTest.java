/*
 * Checks under Robolectric how ConstraintHost builds its ConstraintSet from its children. Children
 * that share an id leave one entry, and removing a child drops its entry. Transform attributes
 * from XML are copied, and a ReferencingView keeps its type and referenced ids. A child with no id
 * makes getConstraintSet throw. setUp makes a fresh host for each test, so no entries carry over.
 */
package app.databinding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintHostTest {
    private Context context;
    private ConstraintHost host;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        host = new ConstraintHost(context);
    }

    /**
     * The id is set before adding because the set's entries are keyed by view id.
     */
    private void addChild(View child, int id) {
        child.setId(id);
        host.addView(child, new ConstraintHost.ConstraintParams());
    }

    @Test
    public void keepsOneConstraintPerId() {
        addChild(new View(context), 5);
        addChild(new View(context), 5);
        addChild(new View(context), 6);
        ConstraintSet set = host.getConstraintSet();
        // Three children with ids 5, 5 and 6 give two entries, because the second id-5 child
        // shares the first one's key.
        assertEquals(2, set.constraints.size());
        assertEquals(6, set.constraints.get(6).viewId);

        // Index 2 is the third child (id 6). Asking for the set again afterwards shows that it
        // follows the current children.
        host.removeViewAt(2);
        assertFalse(host.getConstraintSet().constraints.containsKey(6));
    }

    @Test
    public void copiesTransformValuesFromXmlAttributes() {
        // layout_width and layout_height are given so generateLayoutParams can build params. Only
        // alpha, rotation and scaleX are the values under test.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(android.R.attr.alpha, "0.5")
                .addAttribute(android.R.attr.rotation, "45")
                .addAttribute(android.R.attr.scaleX, "2")
                .build();
        View child = new View(context);
        child.setId(7);
        host.addView(child, host.generateLayoutParams(attrs));

        ConstraintSet.Constraint constraint = host.getConstraintSet().constraints.get(7);
        assertEquals(0.5f, constraint.alpha, 0.0f);
        assertEquals(45f, constraint.rotation, 0.0f);
        assertEquals(2f, constraint.scaleX, 0.0f);
        // scaleY was not given, so it keeps 1. No elevation attribute leaves hasElevation false.
        assertEquals(1f, constraint.scaleY, 0.0f);
        assertFalse(constraint.hasElevation);
    }

    @Test
    public void keepsTypeAndReferencedIdsOfReferencingView() {
        addChild(new ReferencingView(context, 3, new int[] {5, 6}), 8);
        ConstraintSet.Constraint constraint = host.getConstraintSet().constraints.get(8);
        // A ReferencingView gives kind 1, and its constructor's 3 and {5, 6} come back as type and
        // referencedIds.
        assertEquals(1, constraint.kind);
        assertEquals(3, constraint.type);
        assertArrayEquals(new int[] {5, 6}, constraint.referencedIds);
    }

    @Test
    public void refusesChildWithoutId() {
        // The child never gets an id. The error shows up at getConstraintSet, not at addView.
        host.addView(new View(context), new ConstraintHost.ConstraintParams());
        try {
            host.getConstraintSet();
            // fail throws an AssertionError, which is not a RuntimeException, so the catch below
            // cannot swallow it.
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("must have ids"));
        }
    }
}
