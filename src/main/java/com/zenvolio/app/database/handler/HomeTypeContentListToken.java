/*
 * Captures List<HomeTypeContent> as a Gson type for parsing outdoor home page JSON.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class HomeTypeContentListToken extends TypeToken<List<HomeTypeContent>> {}
