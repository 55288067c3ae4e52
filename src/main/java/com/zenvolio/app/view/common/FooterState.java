/*
 * Display states of the loading footer: idle, loading, or end reached.
 */
package com.zenvolio.app.view.common;

public enum FooterState {
	Idle, Loading, TheEnd
}
