/*
 * Gson type token capturing List<HomeTypeContent>, so list JSON parses with its element type.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;

import java.util.List;

final class HomeTypeContentListType extends com.google.gson.reflect.TypeToken<List<HomeTypeContent>> {
}
