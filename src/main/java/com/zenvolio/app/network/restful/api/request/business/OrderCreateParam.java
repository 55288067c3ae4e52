/*
 * Builds the order-creation request for /shop/indentV1/add, with OrderCreateResponse as its reply
 * type. Every setter goes through the inherited setParam. Numbers are written as decimal text, the
 * address is packed into one JSON string, and ridKey is made by encrypting rid and iid joined
 * together. The optional coupon and remark are added only when they are non-empty.
 */
package com.zenvolio.app.network.restful.api.request.business;

import android.text.TextUtils;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.BaseApiParam;

import org.json.JSONException;
import org.json.JSONObject;

//创建订单参数
public class OrderCreateParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return OrderCreateResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/indentV1/add";
    }

    public void setKey(String key) {
        setParam("key", key);
    }

    public void setProperty(String property) {
        setParam("property", property);
    }

    /**
     * 节点id
     * @param iid
     */
    public void setIid(long iid) {
        setParam("iid",String.valueOf(iid));
    }

    /**
     * 用户id
     * @param rid
     */
    public void setRid(long rid) {
        setParam("rid",String.valueOf(rid));
    }

    /**
     * 购买数量
     * @param num
     */
    public void setNum(int num) {
        setParam("num",String.valueOf(num));
    }

    /**
     * 姓名
     * @param name
     */
    public void setName(String name) {
        setParam("name",name);
    }

    /**
     * 电话
     * @param phone
     */
    public void setPhone(String phone) {
        setParam("phone",phone);
    }

    /**
     * 快递地址 格式为json,包括(省、市、县、详细地址）
     * @param province,city,county,detail
     */
    public void setAddress(String province, String city, String county, String detail) {
        // Android's org.json removes a key whose value is null, so a missing part drops out of the
        // JSON; for example, a null county yields only province, city and detail.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("province",province);
            jsonObject.put("city",city);
            jsonObject.put("county",county);
            jsonObject.put("detail",detail);
        } catch (JSONException e) {
            // On failure the stack trace is printed, and the partly filled object is still sent on
            // the next line.
            e.printStackTrace();
        }
        setParam("address",jsonObject.toString());
    }

    /**
     * 类型
     * @param type
     */
    public void setType(int type) {
        setParam("type",String.valueOf(type));
    }

    /**
     * 以“@SHOPPAY@”拼接rid与iid后加密
     * @param rid
     * @param iid
     */
    public void setRidKey(long rid, long iid) {
        try {
            // With rid 12 and iid 3 the text to encrypt is "12@SHOPPAY@3". If encrypt throws, the
            // trace is printed and no ridKey is set at all.
            setParam("ridKey", GoodsHelper.encrypt(rid+"@SHOPPAY@"+iid,"YOUR_RIDKEY_SECRET"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 优惠券
     */
    public void setCouponId(String couponId) {
        // TextUtils.isEmpty is true for both null and "", so an absent coupon leaves the key out
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(couponId)){
            setParam("couponId",couponId);
        }

    }

    /**
     * 留言
     */
    public void setRemark(String s) {
        // The same emptiness check means a blank remark is never sent.
        if (!TextUtils.isEmpty(s)){
            setParam("remark",s);
        }
    }
}
