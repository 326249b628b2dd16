/*
 * Model with one constructor taking amount, merchant id and order id strings.
 */
package app.model;

public class RequestParams {

    public RequestParams(String amount, String merchant_id, String order_id) {
    }
}
