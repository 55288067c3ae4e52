/*
 * One filter option, made of a label that drives its display text, a selected flag and a name.
 */
package com.zenvolio.app.module.outdoors.adapter;

public class SecondFilterItem {
	public String name, label;
	public boolean selected;
}
