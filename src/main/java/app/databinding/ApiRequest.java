package app.databinding;

/**
 * A request an ApiCallback executes, for an API of type T.
 */
public interface ApiRequest<T> {
}
