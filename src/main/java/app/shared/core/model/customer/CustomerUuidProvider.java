package app.shared.core.model.customer;

/** Something that belongs to one customer. */
public interface CustomerUuidProvider {
    String getCustomerUuid();
}
