package app.databinding;

/**
 * A source that emits values of type S.
 */
public interface Observable<S> {
}
