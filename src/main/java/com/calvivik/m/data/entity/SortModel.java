package com.calvivik.m.data.entity;

/** Base of the records that lists sort and group by letter. */
public class SortModel {
}
