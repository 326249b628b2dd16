/*
 * Model with a single constructor that takes one string argument.
 */
package app.model;

public class ResponseHolder {

    public ResponseHolder(String generateSDKToken) {
    }
}
