package app.databinding;

public final class Prize {
    public String label;
    public int code;

    public Prize(String label, int code) {
        this.label = label;
        this.code = code;
    }

}
