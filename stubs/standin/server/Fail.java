/*
 * Stand-in for the app's server (shipper backend): a refused request. The server answers it
 * with {"isSuccess": false, "message": ...}, the failure shape of both REST APIs.
 */
package standin.server;

/** Thrown by a handler to refuse a request with a message the app shows. */
final class Fail extends RuntimeException {
    Fail(String message) {
        super(message, null, false, false);
    }
}
