/*
 * A UI controller that holds nothing: its constructor takes the activity holder and discards it.
 */
package lib.ui.browser.controller.impl;

import app.browser.core.ActivityHolder;
import lib.ui.UiController;

/**
 * The browser's UI controller. Nothing reads it, so the activity it is made for is not kept.
 */
public class DefaultUiController implements UiController {
    public DefaultUiController(ActivityHolder holder) {
    }
}
