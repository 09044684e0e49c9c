/*
 * Pairs a label with an int code, and both fields are public and mutable.
 */
package app.databinding;

public final class ColorChoice {
    public String label;
    public int code;

    public ColorChoice(String label, int code) {
        this.label = label;
        this.code = code;
    }

}
