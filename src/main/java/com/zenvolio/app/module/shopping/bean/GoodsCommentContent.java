/*
 * Holds a comment's text and image strings; the list starts empty, but setImage stores whatever is
 * passed, including null.
 */
package com.zenvolio.app.module.shopping.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentContent {
	String text;
	List<String> image=new ArrayList<String>();
	public List<String> getImage() {
		return image;
	}
	public String getText() {
		return text;
	}
	public void setImage(List<String> image) {
		this.image = image;
	}
	public void setText(String text) {
		this.text = text;
	}

}
