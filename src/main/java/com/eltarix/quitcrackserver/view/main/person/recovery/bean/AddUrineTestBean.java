package com.eltarix.quitcrackserver.view.main.person.recovery.bean;

import com.eltarix.quitcrackserver.model.bean.UrineTestResultBean;

import java.util.List;

/**
 * A urine test result for a warning, sent as JSON with the photos. The arguments come in the order
 * the add screen passes them: warning id, drug results, observer id, tester id, creating user id,
 * managed person id (the presenter's parameter names do not describe them).
 */
public class AddUrineTestBean {
    private String id;
    private List<UrineTestResultBean> urinetestresults;
    private String observepersonid;
    private String testpersonid;
    private String createpersonid;
    private String managepersonid;

    public AddUrineTestBean(String id, List<UrineTestResultBean> urinetestresults, String observepersonid,
                            String testpersonid, String createpersonid, String managepersonid) {
        this.id = id;
        this.urinetestresults = urinetestresults;
        this.observepersonid = observepersonid;
        this.testpersonid = testpersonid;
        this.createpersonid = createpersonid;
        this.managepersonid = managepersonid;
    }
}
