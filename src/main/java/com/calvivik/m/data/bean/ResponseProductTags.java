package com.calvivik.m.data.bean;

import java.util.List;

/**
 * 获得产品的标签功能的响应参数
 */
public class ResponseProductTags {

    /**
     * Public, so callers can read or replace the list directly as well as through the accessors.
     */
    public List<ResponseProductTag> list;

    public List<ResponseProductTag> getList()
    {
        return list;
    }

    public void setList(List<ResponseProductTag> list){
        this.list = list;
    }
}
