package lib.ui.browser.controller.impl;

import app.browser.core.ActivityHolder;
import lib.ui.UiController;

/**
 * The browser's UI controller: holds the activity it was made for.
 */
public class DefaultUiController implements UiController {
    public final ActivityHolder holder;

    public DefaultUiController(ActivityHolder holder) {
        this.holder = holder;
    }
}
