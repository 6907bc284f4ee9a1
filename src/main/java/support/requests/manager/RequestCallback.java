/*
 * RequestManager calls exactly one of these methods per request; when nothing is missing, it calls
 * onSuccess inside request itself.
 */
package support.requests.manager;

/**
 * Answer to a RequestManager request: onSuccess once every permission is held, otherwise
 * onFailure with the first permission that was refused.
 */
public interface RequestCallback {
    void onSuccess();

    void onFailure(String permission);
}
