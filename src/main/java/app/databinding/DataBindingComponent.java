package app.databinding;

/**
 * Component handed to every binding's bind(View, DataBindingComponent). No binding adapter here
 * needs an instance, so it declares nothing and callers may pass null.
 */
public interface DataBindingComponent {
}
