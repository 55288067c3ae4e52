/*
 * Predicate on a string; accept returns true to keep the argument.
 */
package com.zenvolio.app.chat.callback;

public interface StringFilter {

	boolean accept(String argument);
}
