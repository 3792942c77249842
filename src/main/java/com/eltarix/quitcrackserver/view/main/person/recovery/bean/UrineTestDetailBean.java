package com.eltarix.quitcrackserver.view.main.person.recovery.bean;

import java.util.List;

/**
 * One urine test: its photo paths (relative to the server) and the result per drug.
 */
public class UrineTestDetailBean {
    private List<String> urineurl;
    private List<UrineResult> urinetestresults;

    public List<String> getUrineurl() {
        return urineurl;
    }

    public List<UrineResult> getUrinetestresults() {
        return urinetestresults;
    }

    public static class UrineResult {
        private String drugtypename;
        private String urinetestresult;

        public String getDrugtypename() {
            return drugtypename;
        }

        public String getUrinetestresult() {
            return urinetestresult;
        }
    }
}
