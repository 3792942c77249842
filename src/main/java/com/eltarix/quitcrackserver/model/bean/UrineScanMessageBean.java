/*
 * Models a scanned QR code: a code type plus a list of urine messages, each naming a site, an
 * event, an event type and a managed person. Only getters are declared; no code here assigns the
 * fields.
 */
package com.eltarix.quitcrackserver.model.bean;

import java.util.List;

public class UrineScanMessageBean {
    private String qrcodetype;

    private List<UrineMessage> parameter;


    public String getQrcodetype() {
        return qrcodetype;
    }

    public List<UrineMessage> getParameter() {
        return parameter;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing UrineScanMessageBean.
     */
    public class UrineMessage {
        private String servicecenterid; //场所ID
        private String eventid; //事件标识

        private int eventtype;//事件类型
        private String managepersonid; // 管控人员标识

        public String getEventid() {
            return eventid;
        }

        public String getManagepersonid() {
            return managepersonid;
        }

        public String getServicecenterid() {
            return servicecenterid;
        }

        public int getEventtype() {
            return eventtype;
        }

    }
}
