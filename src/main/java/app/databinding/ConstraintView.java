package app.databinding;

import android.content.Context;
import android.view.View;

/**
 * A child view of a constraint layout that draws nothing and only takes part in the constraints.
 */
public class ConstraintView extends View {
    public ConstraintView(Context context) {
        super(context);
    }
}
