package app.databinding;

/**
 * Receives the raw response text of an ApiCaller request, or the failure message.
 */
public interface ResponseListener {

    void onSuccess(String response);

    void onFailure(String response);
}
