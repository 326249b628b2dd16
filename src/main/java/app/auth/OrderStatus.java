/*
 * Three states an order can be in: active, cancelled or completed.
 */
package app.auth;

public enum OrderStatus {
    Order_Active,
    Order_Cancelled,
    Order_Completed
}
