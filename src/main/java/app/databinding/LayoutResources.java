/*
 * Gives the layout classes one attribute array, ConstraintSet, plus a named index constant for
 * each entry, so code reading the TypedArray from obtainStyledAttributes can ask for an attribute
 * by position without counting.
 */
package app.databinding;

/**
 * Attribute arrays read by the layout classes, with the index of each attribute in its array.
 */
public final class LayoutResources {
    /**
     * Holds the array and its index constants side by side; the constants only mean something
     * against this exact array order.
     */
    public static final class Styleable {
        // Sorted by attribute id, as obtainStyledAttributes needs.
        public static final int[] ConstraintSet = {
                android.R.attr.alpha,
                android.R.attr.transformPivotX,
                android.R.attr.transformPivotY,
                android.R.attr.translationX,
                android.R.attr.translationY,
                android.R.attr.scaleX,
                android.R.attr.scaleY,
                android.R.attr.rotation,
                android.R.attr.rotationX,
                android.R.attr.rotationY,
                android.R.attr.translationZ,
                android.R.attr.elevation
        };
        /**
         * Each constant is its entry's position in ConstraintSet: alpha is first, so 0, and
         * elevation, the twelfth entry, is 11. Inserting or moving an entry means renumbering
         * every constant after it.
         */
        public static final int ConstraintSet_android_alpha = 0;
        public static final int ConstraintSet_android_transformPivotX = 1;
        public static final int ConstraintSet_android_transformPivotY = 2;
        public static final int ConstraintSet_android_translationX = 3;
        public static final int ConstraintSet_android_translationY = 4;
        public static final int ConstraintSet_android_scaleX = 5;
        public static final int ConstraintSet_android_scaleY = 6;
        public static final int ConstraintSet_android_rotation = 7;
        public static final int ConstraintSet_android_rotationX = 8;
        public static final int ConstraintSet_android_rotationY = 9;
        public static final int ConstraintSet_android_translationZ = 10;
        public static final int ConstraintSet_android_elevation = 11;
    }
}
