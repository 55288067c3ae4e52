/*
 * Declares the callback SideLetterBar invokes with the label of the index slot that a touch has
 * just entered.
 */
package com.zenvolio.app.module.base.city.view;

public interface OnLetterChangedListener {
	public void onLetterChanged(String letter);
}
