/*
 * Carries a refresh notice over EventBus: fromActivity names the sending class and content holds
 * the payload, which LocalRecordSelectActivity sets to the chosen audio file's path.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit.bean;

public class HomeVisitFreshEvent {
    public HomeVisitFreshEvent(String fromActivity, String content) {
        this.fromActivity = fromActivity;
        this.content = content;
    }

    private String fromActivity;
    private String content;

    public String getFromActivity() {
        return fromActivity;
    }

    public void setFromActivity(String fromActivity) {
        this.fromActivity = fromActivity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
