package app.customer.interaction;

/** A row that is handed its item whole (a CustomerDynamicJson) rather than through update(). */
public interface ItemBinder {
    void bind(Object object);
}
