/*
 * Captures List<GoodsDetails> as a Gson type, so stored JSON can be parsed into that typed list.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.module.shopping.bean.GoodsDetails;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GoodsDetailsListToken extends TypeToken<List<GoodsDetails>> {}
