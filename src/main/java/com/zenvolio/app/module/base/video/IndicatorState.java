/*
 * LIGHT draws the left indicator, DARK draws nothing, IDLE draws the bars.
 */
package com.zenvolio.app.module.base.video;

enum IndicatorState {
    LIGHT, DARK, IDLE
}
