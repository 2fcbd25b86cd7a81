/*
 * Empty event class with no fields, so only its type can tell receivers anything.
 */
package com.calvivik.m.policy.bean;

public class EventOpenPolicyUrl {
}
