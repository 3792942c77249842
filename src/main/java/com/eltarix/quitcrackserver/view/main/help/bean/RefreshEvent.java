package com.eltarix.quitcrackserver.view.main.help.bean;

/**
 * Posted through EventBus to ask a screen to reload. title holds the class name of the screen
 * that should refresh.
 */
public class RefreshEvent {
    private String title;

    public RefreshEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
