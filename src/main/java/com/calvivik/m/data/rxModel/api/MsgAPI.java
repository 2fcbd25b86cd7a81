package com.calvivik.m.data.rxModel.api;

import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.msgnote.bean.MsgTypeBean;
import com.calvivik.m.msgnote.bean.ReadMsgBean;
import com.calvivik.m.msgnote.bean.TypeMsgItems;

import java.util.List;
import java.util.Map;

import l.r.f_2;
import l.r.p;
import l.r.t;
import l.r.u;

/**
 * 消息中心请求
 */

public interface MsgAPI {
    @f_2("/proposal/message/center/type/list")
    g.a.f_2<BaseDataResult<List<MsgTypeBean>>> getMsgCenterList(@t("version") Integer version);

    /**
     * Same path as getTypeMsgListV2. Only the declared result type differs: a list of TypeMsgItems
     * here.
     */
    @f_2("/proposal/message/center/content/list")
    g.a.f_2<BaseDataResult<List<TypeMsgItems>>> getTypeMsgList(@u Map<String,String> map);

    /**
     * Marks one message as read. Both id and sendFlag are sent along with it.
     */
    @p("/proposal/message/center/content/read")
    g.a.f_2<BaseDataResult<ReadMsgBean>> readMsg(@t("id") int id,@t("sendFlag") String sendFlag);

    @p("/proposal/message/center/content/allread")
    g.a.f_2<BaseDataResult<ReadMsgBean>> readMsgAll();

    /**
     * Same path and map as getTypeMsgList, but the result is parsed as a list of
     * TypeMsgItems.TypeMsg.
     */
    @f_2("/proposal/message/center/content/list")
    g.a.f_2<BaseDataResult<List<TypeMsgItems.TypeMsg>>> getTypeMsgListV2(@u Map<String,String> map);
}
