package app.databinding;

import android.content.Context;

/**
 * A ConstraintView that refers to other views by id, with a type telling what it does with them.
 */
public class ReferencingView extends ConstraintView {
    private final int type;
    private final int[] referencedIds;

    public ReferencingView(Context context, int type, int[] referencedIds) {
        super(context);
        this.type = type;
        this.referencedIds = referencedIds;
    }

    public int getType() {
        return this.type;
    }

    /** A copy of the referenced ids. */
    public int[] getReferencedIds() {
        return this.referencedIds.clone();
    }
}
