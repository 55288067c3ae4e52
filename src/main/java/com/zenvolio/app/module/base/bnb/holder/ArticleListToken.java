/*
 * Gson type token that lets FeatureHolder.parseArticles turn a JSON array into an ArrayList of
 * ArticleContent.
 */
package com.zenvolio.app.module.base.bnb.holder;

import com.zenvolio.app.module.outdoors.bean.ArticleContent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ArticleListToken extends TypeToken<ArrayList<ArticleContent>> {
}
