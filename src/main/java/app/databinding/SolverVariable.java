package app.databinding;

/**
 * A variable of the linear system; strength weighs the errors it stands for.
 */
public class SolverVariable {
    public int strength = 0;
}
