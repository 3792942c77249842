package com.eltarix.quitcrackserver.model.bean;

import java.io.Serializable;

/**
 * One news item. newscontents is HTML whose image paths are relative to the server.
 */
public class NewsBean implements Serializable {
    private String newstitle;
    private String releasetime;
    private String newscontents;

    public String getNewstitle() {
        return newstitle;
    }

    public String getReleasetime() {
        return releasetime;
    }

    public String getNewscontents() {
        return newscontents;
    }
}
