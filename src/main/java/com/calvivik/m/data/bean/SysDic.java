/*
 * Models one dictionary entry as a mutable bean: an integer key with its text value, a type code,
 * a description, a sequence number, a numeric value and a default value.
 */
package com.calvivik.m.data.bean;

public class SysDic {
    private java.lang.Long id;
    private java.lang.Integer dicKey;
    private java.lang.String dicValue;
    /**
     * The Integer fields are boxed and null until set, so unboxing any of them, for example to
     * compare sequency values, needs a null check.
     */
    private java.lang.Integer type;
    private java.lang.String description;
    /**
     * The field is spelled sequency, and the getter and setter use the same spelling, so
     * name-based mapping must match it exactly.
     */
    private java.lang.Integer sequency;
    private java.lang.Integer value;
    private java.lang.Integer defaultValue;

    public SysDic() {
    }

    public java.lang.Integer getDefaultValue() {
        return this.defaultValue;
    }

    public java.lang.String getDescription() {
        return this.description;
    }

    public java.lang.Integer getDicKey() {
        return this.dicKey;
    }

    public java.lang.String getDicValue() {
        return this.dicValue;
    }

    public java.lang.Long getId() {
        return this.id;
    }

    public java.lang.Integer getSequency() {
        return this.sequency;
    }

    public java.lang.Integer getType() {
        return this.type;
    }

    public java.lang.Integer getValue() {
        return this.value;
    }

    public void setDefaultValue(java.lang.Integer defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public void setDicKey(java.lang.Integer dicKey) {
        this.dicKey = dicKey;
    }

    public void setDicValue(java.lang.String dicValue) {
        this.dicValue = dicValue;
    }

    public void setId(java.lang.Long id) {
        this.id = id;
    }

    public void setSequency(java.lang.Integer sequency) {
        this.sequency = sequency;
    }

    public void setType(java.lang.Integer type) {
        this.type = type;
    }

    public void setValue(java.lang.Integer value) {
        this.value = value;
    }

    /**
     * Copies all eight arguments in declaration order without checks. Neighbouring Integer
     * parameters, such as sequency, value and defaultValue, can be swapped by a caller with no
     * compile error.
     */
    public SysDic(Long id, Integer dicKey, String dicValue, Integer type, String description, Integer sequency, Integer value, Integer defaultValue) {
        this.id = id;
        this.dicKey = dicKey;
        this.dicValue = dicValue;
        this.type = type;
        this.description = description;
        this.sequency = sequency;
        this.value = value;
        this.defaultValue = defaultValue;
    }
}
