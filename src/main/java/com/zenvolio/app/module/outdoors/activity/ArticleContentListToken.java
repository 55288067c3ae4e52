/*
 * Gson type token that keeps the generic type ArrayList<ArticleContent>, so a JSON array can be
 * read into that list type.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.bean.ArticleContent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ArticleContentListToken extends TypeToken<ArrayList<ArticleContent>> {
    ArticleContentListToken() {
    }
}
