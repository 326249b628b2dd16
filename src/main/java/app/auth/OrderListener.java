package app.auth;

public interface OrderListener {
    void onOrderPlaced(String id, String message, d.m.c.r payload, String extra);

    void onOrderStatus(String id, d.m.c.r payload);
}
