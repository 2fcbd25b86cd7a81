package app.shared.core.customer.item;

/** A row of a customer list: the customer it stands for. */
public interface CustomerItem {
    String getCustomerUuid();
}
