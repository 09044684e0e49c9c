package app.databinding;

import java.util.ArrayList;

/**
 * Holds the variables and rows (constraints) it is given. It does not solve them.
 */
public class LinearSystem {
    /** Counters of the resolution work; kept only while metrics is set. */
    public static final class Metrics {
        public long resolvedBarriers;
    }

    static Metrics metrics;
    final ArrayList<SolverVariable> variables = new ArrayList<>();
    final ArrayList<SolverRow> rows = new ArrayList<>();

    public static Metrics getMetrics() {
        return metrics;
    }

    /** The anchor's variable, made on first use. */
    public SolverVariable createVariable(WidgetAnchor anchor) {
        if (anchor.variable == null) {
            anchor.variable = new SolverVariable();
            this.variables.add(anchor.variable);
        }
        return anchor.variable;
    }

    public SolverRow createRow() {
        return new SolverRow();
    }

    public SolverVariable createSlackVariable() {
        SolverVariable slack = new SolverVariable();
        this.variables.add(slack);
        return slack;
    }

    /** Adds to row a new error variable of the given strength, with value sign. */
    public void addError(SolverRow row, int sign, int strength) {
        SolverVariable error = new SolverVariable();
        error.strength = strength;
        this.variables.add(error);
        row.variables.values.put(error, (float) sign);
    }

    public void addRow(SolverRow row) {
        this.rows.add(row);
    }

    /** a &gt;= b + margin; strength 6 is fixed, any other strength adds an error to the row. */
    public void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        SolverRow row = createRow();
        SolverVariable slack = createSlackVariable();
        slack.strength = 0;
        row.setGreaterThan(a, b, slack, margin);
        if (strength != 6) {
            addError(row, (int) (row.variables.getValue(slack) * -1.0f), strength);
        }
        addRow(row);
    }
}
