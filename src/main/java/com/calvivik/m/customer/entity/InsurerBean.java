/*
 * Bean that links a named record (id and name) to a customer id through an int customerRelation
 * code, with every field accessed only through getters and setters.
 */
package com.calvivik.m.customer.entity;

public class InsurerBean {

    /**
     * Being a primitive int, customerRelation reads 0 until set, while the three string fields
     * read null.
     */
    private int customerRelation;
    private String id;
    private String name;
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public int getCustomerRelation() {
        return customerRelation;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerRelation(int customerRelation) {
        this.customerRelation = customerRelation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


}
