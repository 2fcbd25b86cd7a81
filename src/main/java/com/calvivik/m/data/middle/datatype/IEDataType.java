package com.calvivik.m.data.middle.datatype;

/**
 * A typed node value: read from the JSON of the node's "value" and written back to it.
 */
public interface IEDataType {

    void fromJson(String json);

    String toJson();
}
