/*
 * Keeps a snapshot of each child's layout constraints in a HashMap keyed by view id, so a later
 * put for the same id replaces the earlier entry. Constraint.apply copies the params field by
 * field, so the Constraint holds values rather than a link, and later changes to the params do not
 * reach it. kind, type and referencedIds are not touched by apply and keep their defaults unless
 * set elsewhere.
 */
package app.databinding;

import java.util.HashMap;

/**
 * The constraints of a layout's children, by view id.
 */
public class ConstraintSet {
    /**
     * Public and mutable, so callers add and read entries directly.
     */
    public final HashMap<Integer, Constraint> constraints = new HashMap<>();

    /**
     * What one child's params hold. kind is 0 for a plain view and 1 for a ReferencingView, which
     * also keeps its type and referenced ids.
     */
    public static class Constraint {
        public int viewId;
        public int width;
        public int height;
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int leftToLeft;
        public int leftToRight;
        public int rightToLeft;
        public int rightToRight;
        public int topToTop;
        public int topToBottom;
        public int bottomToTop;
        public int bottomToBottom;
        public int baselineToBaseline;
        public int startToStart;
        public int startToEnd;
        public int endToStart;
        public int endToEnd;
        public float horizontalBias;
        public float verticalBias;
        public String dimensionRatio;
        /**
         * The transform fields start at identity values, with alpha and scale 1 and the rest 0, so
         * a Constraint that apply never filled describes an untransformed view.
         */
        public float alpha = 1.0f;
        public boolean hasElevation = false;
        public float elevation = 0.0f;
        public float rotation = 0.0f;
        public float rotationX = 0.0f;
        public float rotationY = 0.0f;
        public float scaleX = 1.0f;
        public float scaleY = 1.0f;
        public float pivotX = 0.0f;
        public float pivotY = 0.0f;
        public float translationX = 0.0f;
        public float translationY = 0.0f;
        public float translationZ = 0.0f;
        public int kind = 0;
        /**
         * Stays -1 until a type is set.
         */
        public int type = -1;
        public int[] referencedIds;

        // The byte only tells this constructor apart; it carries nothing.
        Constraint(byte unused) {
        }

        /** Copies the view id and the params' size, margins, connections, biases and transform. */
        public void apply(int id, ConstraintHost.ConstraintParams params) {
            // Each value is copied as it is, without checks; for example, a width of -2 in the
            // params is stored as -2.
            this.viewId = id;
            this.width = params.width;
            this.height = params.height;
            this.leftMargin = params.leftMargin;
            this.topMargin = params.topMargin;
            this.rightMargin = params.rightMargin;
            this.bottomMargin = params.bottomMargin;
            this.leftToLeft = params.leftToLeft;
            this.leftToRight = params.leftToRight;
            this.rightToLeft = params.rightToLeft;
            this.rightToRight = params.rightToRight;
            this.topToTop = params.topToTop;
            this.topToBottom = params.topToBottom;
            this.bottomToTop = params.bottomToTop;
            this.bottomToBottom = params.bottomToBottom;
            this.baselineToBaseline = params.baselineToBaseline;
            this.startToStart = params.startToStart;
            this.startToEnd = params.startToEnd;
            this.endToStart = params.endToStart;
            this.endToEnd = params.endToEnd;
            this.horizontalBias = params.horizontalBias;
            this.verticalBias = params.verticalBias;
            // Strings are immutable, so sharing the ratio with the params cannot let a later
            // change reach this copy.
            this.dimensionRatio = params.dimensionRatio;
            this.alpha = params.alpha;
            this.hasElevation = params.hasElevation;
            this.elevation = params.elevation;
            this.rotation = params.rotation;
            this.rotationX = params.rotationX;
            this.rotationY = params.rotationY;
            this.scaleX = params.scaleX;
            this.scaleY = params.scaleY;
            this.pivotX = params.pivotX;
            this.pivotY = params.pivotY;
            this.translationX = params.translationX;
            this.translationY = params.translationY;
            this.translationZ = params.translationZ;
        }
    }
}
