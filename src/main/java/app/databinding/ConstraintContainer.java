package app.databinding;

/**
 * The widget that holds the others. Its optimization level is a set of feature bits.
 */
public class ConstraintContainer extends ConstraintWidget {
    int optimizationLevel;

    public ConstraintContainer(int optimizationLevel) {
        this.optimizationLevel = optimizationLevel;
    }

    /** True when every bit of feature is in the optimization level. */
    public boolean isOptimizing(int feature) {
        return (this.optimizationLevel & feature) == feature;
    }
}
