/*
 * A ViewGroup whose children use ConstraintParams, layout params that read transform attributes
 * from XML as well as the ConstraintLayout ones. getConstraintSet snapshots the current children
 * into one cached ConstraintSet, with one Constraint per child id, copying each child's params and
 * any referenced ids. The view positions nothing itself, because onLayout is empty.
 */
package app.databinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class ConstraintHost extends ViewGroup {
    /**
     * Created lazily by getConstraintSet and reused afterwards. Its constraints map is cleared and
     * refilled on each call.
     */
    ConstraintSet constraintSet;

    /**
     * The defaults describe an untransformed view: alpha and scale are 1, and rotation, pivot,
     * translation and elevation are 0.
     */
    public static final class ConstraintParams extends ConstraintLayout.LayoutParams {
        public float elevation = 0.0f;
        public float rotation = 0.0f;
        public float alpha = 1.0f;
        /**
         * Set only when an elevation attribute is present, so an explicit 0 can be told apart from
         * an unset value.
         */
        public boolean hasElevation = false;
        public float rotationX = 0.0f;
        public float rotationY = 0.0f;
        public float scaleX = 1.0f;
        public float scaleY = 1.0f;
        public float pivotX = 0.0f;
        public float pivotY = 0.0f;
        public float translationX = 0.0f;
        public float translationY = 0.0f;
        public float translationZ = 0.0f;

        public ConstraintParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            // getIndexCount and getIndex visit only the attributes actually given, so each field
            // keeps its default unless its attribute appears. The array is recycled once the loop
            // is done.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, LayoutResources.Styleable.ConstraintSet);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == LayoutResources.Styleable.ConstraintSet_android_alpha) {
                    this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_elevation) {
                    this.elevation = obtainStyledAttributes.getFloat(index, this.elevation);
                    this.hasElevation = true;
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_rotationX) {
                    this.rotationX = obtainStyledAttributes.getFloat(index, this.rotationX);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_rotationY) {
                    this.rotationY = obtainStyledAttributes.getFloat(index, this.rotationY);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_rotation) {
                    this.rotation = obtainStyledAttributes.getFloat(index, this.rotation);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_scaleX) {
                    this.scaleX = obtainStyledAttributes.getFloat(index, this.scaleX);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_scaleY) {
                    this.scaleY = obtainStyledAttributes.getFloat(index, this.scaleY);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_transformPivotX) {
                    this.pivotX = obtainStyledAttributes.getFloat(index, this.pivotX);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_transformPivotY) {
                    this.pivotY = obtainStyledAttributes.getFloat(index, this.pivotY);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_translationX) {
                    this.translationX = obtainStyledAttributes.getFloat(index, this.translationX);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_translationY) {
                    this.translationY = obtainStyledAttributes.getFloat(index, this.translationY);
                } else if (index == LayoutResources.Styleable.ConstraintSet_android_translationZ) {
                    this.translationZ = obtainStyledAttributes.getFloat(index, this.translationZ);
                }
            }
            obtainStyledAttributes.recycle();
        }


        /**
         * Used for children added without params; both width and height are WRAP_CONTENT.
         */
        public ConstraintParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }
    }

    @Override
    protected final LayoutParams generateDefaultLayoutParams() {
        return new ConstraintParams();
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ConstraintParams(getContext(), attributeSet);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /**
     * Converting from other params yields a plain ConstraintLayout.LayoutParams rather than
     * ConstraintParams. getConstraintSet casts every child's params to ConstraintParams, so it
     * cannot read children that carry these.
     */
    @Override
    protected final LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new ConstraintLayout.LayoutParams(layoutParams);
    }

    protected ConstraintHost(Context context) {
        super(context);
    }

    /**
     * Returns the same set object on every call, rebuilt from the current children. A set returned
     * earlier therefore changes when this is called again.
     */
    public final ConstraintSet getConstraintSet() {
        if (this.constraintSet == null) {
            this.constraintSet = new ConstraintSet();
        }
        ConstraintSet constraintSet = this.constraintSet;
        int childCount = getChildCount();
        constraintSet.constraints.clear();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            ConstraintParams constraintParams = (ConstraintParams) childAt.getLayoutParams();
            int id = childAt.getId();
            // Constraints are keyed by view id, so every child must have one.
            if (id == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            // Two children with the same id share one Constraint, and the later child's params are
            // applied last.
            if (!constraintSet.constraints.containsKey(id)) {
                constraintSet.constraints.put(id, new ConstraintSet.Constraint((byte) 0));
            }
            ConstraintSet.Constraint constraint = constraintSet.constraints.get(id);
            // A ReferencingView also records kind 1, its type and its referenced ids, which the
            // later apply call does not overwrite.
            if (childAt instanceof ConstraintView) {
                ConstraintView constraintView = (ConstraintView) childAt;
                constraint.apply(id, constraintParams);
                if (constraintView instanceof ReferencingView) {
                    constraint.kind = 1;
                    ReferencingView referencingView = (ReferencingView) constraintView;
                    constraint.type = referencingView.getType();
                    constraint.referencedIds = referencingView.getReferencedIds();
                }
            }
            // Runs for every child, including ConstraintView children whose params were already
            // applied above.
            constraint.apply(id, constraintParams);
        }
        return this.constraintSet;
    }
}
