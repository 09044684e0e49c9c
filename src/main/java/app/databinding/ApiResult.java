package app.databinding;

/**
 * A result an ApiCallback delivers.
 */
public interface ApiResult {
}
