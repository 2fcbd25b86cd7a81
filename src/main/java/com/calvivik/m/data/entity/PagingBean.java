package com.calvivik.m.data.entity;

/** Paging of a product page. */
public class PagingBean {
}
