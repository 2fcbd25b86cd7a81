package com.calvivik.m.data.middle;

/**
 * The insured person a product is priced for. sex holds a number as text ("0" or "1"), as the
 * product's SexSet items and PISex node do; profession is the occupation category.
 */
public class InsuredPerson {
    public int age;
    public String sex;
    public int profession;
}
