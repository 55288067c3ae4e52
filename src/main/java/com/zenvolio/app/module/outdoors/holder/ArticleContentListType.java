/*
 * Gson type token that lets JsonUtils deserialize a JSON array into ArrayList<ArticleContent>.
 */
package com.zenvolio.app.module.outdoors.holder;

import com.zenvolio.app.module.outdoors.bean.ArticleContent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ArticleContentListType extends TypeToken<ArrayList<ArticleContent>> {
}
