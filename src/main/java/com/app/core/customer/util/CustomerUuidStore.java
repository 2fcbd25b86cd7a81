package com.app.core.customer.util;

import java.util.ArrayList;
import java.util.List;

/** The customers' uuids in the list's order, as last shown. */
public class CustomerUuidStore {
    private static final CustomerUuidStore INSTANCE = new CustomerUuidStore();
    private final List<String> uuids = new ArrayList<>();

    public static CustomerUuidStore getInstance() {
        return INSTANCE;
    }

    public synchronized void saveUuids(List<String> list) {
        uuids.clear();
        uuids.addAll(list);
    }
}
