package app.databinding;

import java.util.LinkedHashMap;

/**
 * One row of the linear system: constant + sum of (value * variable) = 0.
 */
public class SolverRow {
    public final Terms variables = new Terms();
    float constant = 0.0f;

    /** The variables of a row and their values (0 for a variable not in the row). */
    public static final class Terms {
        final LinkedHashMap<SolverVariable, Float> values = new LinkedHashMap<>();

        public float getValue(SolverVariable variable) {
            Float value = this.values.get(variable);
            return value == null ? 0.0f : value;
        }
    }

    /** a &lt;= b + margin: a = b + margin - slack. */
    public void setLowerThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        this.constant = Math.abs(margin);
        float sign = margin < 0 ? -1.0f : 1.0f;
        this.variables.values.put(a, -sign);
        this.variables.values.put(b, sign);
        this.variables.values.put(slack, -sign);
    }

    /** a &gt;= b + margin: a = b + margin + slack. */
    public void setGreaterThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        this.constant = Math.abs(margin);
        float sign = margin < 0 ? -1.0f : 1.0f;
        this.variables.values.put(a, -sign);
        this.variables.values.put(b, sign);
        this.variables.values.put(slack, sign);
    }
}
