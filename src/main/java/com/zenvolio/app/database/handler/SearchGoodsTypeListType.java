/*
 * Gson type token for List<SearchGoodsTypeBean>; getSortPageGoods uses it to parse cached JSON.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SearchGoodsTypeListType extends TypeToken<List<SearchGoodsTypeBean>> {
}
