// Stand-in for the app's server: one handler per endpoint (POST /{sc|gz}/api/NAME, NAME = the ConstantUrl constant),
// working on StubServer's in-memory tables. Field names are the JSON names of the app's beans.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

final class Api {
    /** eventtype of a scanned QR code (1 urine test, 2 agreement, 3 legal document, 4 talk) -> table, photo limit. */
    private static final String[] EVENT_TABLES = {"", "urinetests", "agreements", "lawdocs", "talks"};
    private static final int[] EVENT_MAX_PICTURES = {0, 3, 5, 5, 5};
    private static final String[] MANAGE_TYPES = {"社区戒毒", "社区康复", "一般管控", "自愿戒毒"};
    /** Shown by the recovery lists: leave isagree 0/1/2, place-change state 0..4. */
    private static final String[] LEAVE_STATES = {"不同意", "同意", "待审批"};
    private static final String[] CHANGE_STATES = {"待审批", "已批准，待接收", "已接收", "未批准", "未接收"};

    private Api() {
    }

    private static void on(String name, Handler h) {
        API.put(name, h);
    }

    static void register() {
        // ---- login, counts, logs, account ----
        on("LOGIN_URL", r -> {
            JsonObject u = find("users", "username", r.need("username"));
            if (u == null || !s(u, "password").equalsIgnoreCase(r.need("password"))) throw new Refused("用户名或密码错误");
            u.addProperty("lastlogintime", now());
            u.addProperty("applastlogintime", now());
            JsonObject o = u.deepCopy();
            o.remove("password");
            o.addProperty("servicecentername", centreName(s(u, "servicecenterid")));
            return o;
        });
        on("GET_AMOUNT_URL", r -> {
            JsonObject u = need("users", "id", r.need("id"));
            String id = s(u, "id"), sc = r.get("servicecenterid").isEmpty() ? s(u, "servicecenterid") : r.get("servicecenterid");
            List<JsonObject> mine = mine(id);
            return obj("HighRiskCount", risk(mine, 0), "MediumRiskCount", risk(mine, 1), "LowRiskCount", risk(mine, 2),
                    "MonthWaitUrineCount", monthWait(id).size(), "ThreeNoUrineCount", threeNo(sc).size(),
                    "WaitRiskCount", waitRisk(sc).size(), "WaitPerfectCount", waitPerfect(sc).size(),
                    "WaitReportCount", waitReport(sc).size(), "ReceiveChangeCount", toReceive(sc).size(),
                    "WaitReceiverCount", toSign(sc).size(), "HelpApplyCount", plans(id, 0).size(),
                    "HelpIngCount", plans(id, 1).size(), "HelpAssessCount", plans(id, 2).size(),
                    "HelpEndCount", plans(id, 3).size(), "NotSignCount", notSigned(id).size(),
                    "OverdueUrineCount", overdue(ids(mine)).size(), "LeaveApproveCount", pendingLeaves(id).size(),
                    "PlaceChangeCount", toApprove(id).size(), "TuPersonCount", mine.size(),
                    "PersonHelpCount", ids(where("helpplans", eq("staffid", id))).size());
        });
        for (String name : new String[]{"UPLOAD_EXCEPTION_LOG", "UPLOAD_LOGIN_LOG"}) {
            on(name, r -> {
                JsonObject o = r.json();
                o.addProperty("received", now());
                log(name, o);
                return obj();
            });
        }
        on("RESET_PASSWORD", r -> {
            JsonObject u = need("users", "id", r.need("id"));
            if (!s(u, "username").equals(r.need("username"))) throw new Refused("用户名不符");
            if (!s(u, "password").equalsIgnoreCase(r.need("oldpassword"))) throw new Refused("原密码错误");
            u.addProperty("password", r.need("newpassword").toUpperCase());
            return obj("id", n(u, "id"));
        });
        on("SEND_VERIFY_CODE", r -> {
            need("users", "phonenumber", r.need("phonenumber"));
            log("SEND_VERIFY_CODE", obj("phonenumber", r.get("phonenumber"), "code",
                    String.format("%06d", new Random().nextInt(1000000)), "time", now()));
            return obj("phonenumber", r.get("phonenumber"));
        });
        on("FIND_BACK_PASSWORD", r -> {
            JsonObject u = need("users", "phonenumber", r.need("phonenumber"));
            List<JsonObject> sent = LOGS.getOrDefault("SEND_VERIFY_CODE", Collections.emptyList()).stream()
                    .filter(eq("phonenumber", r.get("phonenumber"))).collect(Collectors.toList());
            if (sent.isEmpty() || !s(sent.get(sent.size() - 1), "code").equals(r.need("verifycode"))) throw new Refused("验证码错误");
            String pw = r.need("newpassword");
            u.addProperty("password", pw.matches("[0-9A-Fa-f]{32}") ? pw.toUpperCase() : md5(pw));
            return obj("id", n(u, "id"));
        });
        on("CHANGE_USER_ICON", r -> {
            JsonObject u = need("users", "id", r.need("id"));
            u.addProperty("photo", r.need("photo"));
            return obj("id", n(u, "id"));
        });
        on("UPDATE_URL", r -> {
            JsonObject v = table("appversion").get(0).deepCopy();
            v.addProperty("url", r.base + s(v, "url"));
            return v;
        });

        // ---- managed persons ----
        on("GET_MANAGE_PERSON_URL", r -> {
            List<JsonObject> l = r.need("id").equals("0")
                    ? where("persons", p -> s(p, "servicecenterid").equals(r.need("servicecenterid")) && n(p, "signed") == 1)
                    : mine(r.get("id"));
            return r.page(map(search(l, r.get("parameter")), Api::view));
        });
        on("GET_MANAGE_PERSON_DETAIL_URL", r -> {
            JsonObject p = person(r.need("managepersonid")), o = view(p);
            String id = s(p, "managepersonid");
            latest(o, "assessmentendtime", "assessments", id, "assessmentendtime");
            latest(o, "talkendtime", "talks", id, "talkendtime");
            latest(o, "exhorttime", "exhortations", id, "exhorttime");
            latest(o, "risktime", "riskassess", id, "writetime");
            latest(o, "leavestarttime", "leaves", id, "leavestarttime");
            latest(o, "homevisitstime_max", "homevisits", id, "createtime");
            latest(o, "agreementtime", "agreements", id, "agreementtime");
            latest(o, "createtime", "placechanges", id, "createtime");
            List<String> tests = times("urinetests", id, "actualurinetesttime");
            if (tests.size() > 0) o.addProperty("actualurinetesttime_max", tests.get(0));
            if (tests.size() > 1) o.addProperty("actualurinetesttime_min", tests.get(1));
            return o;
        });
        on("getloadPersoninfo", r -> {
            JsonObject p = person(r.need("managepersonid"));
            String id = s(p, "managepersonid");
            int type = n(p, "managetype");
            return obj("managetype", type >= 0 && type < MANAGE_TYPES.length ? MANAGE_TYPES[type] : "",
                    "agreementstr", count("agreements", id) > 0 ? "已签订" : "未签订", "lawfilestr", count("lawdocs", id) + "份",
                    "actualurinetes", times("urinetests", id, "actualurinetesttime").size(),
                    "nourine", overdue(Collections.singleton(id)).size(), "leavecount", count("leaves", id),
                    "signstr", count("agreements", id), "regularassess", count("assessments", id),
                    "riskassess", count("riskassess", id), "talkcount", count("talks", id),
                    "exhortcount", count("exhortations", id), "changecount", count("placechanges", id));
        });
        on("SEND_PUSH_MESSAGE", r -> {
            String staff = s(need("users", "id", r.need("personid")), "id"), type = r.need("pushtype");
            if (type.equals("1")) return insert("spotchecks", push(person(r.need("alias")), staff, type, r));
            Collection<String> to = type.equals("2") ? ids(notSigned(staff)) : Arrays.asList(r.need("alias").split(","));
            String today = now().substring(0, 10);
            JsonArray sent = new JsonArray();
            for (String id : to) {
                JsonObject p = person(id.trim());
                if (where("spotchecks", c -> s(c, "managepersonid").equals(s(p, "managepersonid"))
                        && !s(c, "pushtype").equals("1") && s(c, "pushtime").startsWith(today)).isEmpty())
                    sent.add(insert("spotchecks", push(p, staff, type, r)));
            }
            if (sent.size() == 0) throw new Refused("今日已提醒");
            return sent;
        });
        on("SPOT_CHECKS", r -> r.page(map(desc(where("spotchecks",
                c -> s(c, "personid").equals(r.need("id")) && s(c, "pushtype").equals("1")), "pushtime"), Api::join)));
        on("GET_WAIT_TO_SIGNED_PERSONS", r -> r.page(map(search(toSign(r.need("servicecenterid")), r.get("parameter")), Api::view)));
        on("UP_WAIT_TO_SIGNED_PERSONS", r -> {
            JsonObject u = need("users", "id", r.need("id")), p = person(r.need("managepersonid"));
            if (n(p, "signed") == 1) throw new Refused("该人员已签收");
            if (!s(p, "servicecenterid").equals(s(u, "servicecenterid"))) throw new Refused("该人员不属于本服务站");
            p.addProperty("signed", 1);
            p.addProperty("staffid", n(u, "id"));
            work(p, "签收", "签收" + s(p, "idname"));
            return view(p);
        });

        // ---- recovery records of one person (RecoveryShowBean lists) ----
        recovery("GET_RECOVERY_AGREEMENT", "agreements", "agreementtime", a -> {
            JsonArray images = new JsonArray();
            for (JsonElement e : arr(a, "images")) images.add(obj("imageurl", e.getAsString()));
            JsonObject o = join(a);
            o.addProperty("imageurl", GSON.toJson(images));
            o.addProperty("managetype", MANAGE_TYPES[n(o, "managetype")]);
            return o;
        });
        recovery("GET_URINE_TEST", "urinetests", "planurinetesttime", Api::join);
        recovery("GET_EXHORT_URL", "exhortations", "exhorttime", Api::join);
        recovery("GET_TALKING_URL", "talks", "talkstarttime", Api::join);
        recovery("GET_ASSESSMENT_NORMAL_URL", "assessments", "assessmentstarttime", a -> {
            JsonObject o = join(a);
            o.addProperty("assessorname", userName(s(a, "assessor")));
            return o;
        });
        recovery("GET_LEAVE_URL", "leaves", "applytime", Api::leaveView);
        recovery("GET_MANAGE_PLACE_CHANGE_URL", "placechanges", "createtime", Api::changeView);
        on("GET_URINE_DETAIL", r -> urineView(need("urinetests", "id", r.need("id"))));

        // ---- adding records ----
        on("GET_EXHORTATION_REASON", r -> table("exhortreasons"));
        on("GET_RULE_REASON", r -> table("rules"));
        on("GET_WITNESS_PERSON", Api::relatives);
        on("GET_HELP_PERSON", Api::relatives);
        on("getloadhelpPersoninfo", Api::relatives);
        on("GET_TEST_PERSON", r -> where("testpersons", eq("servicecenterid", r.need("servicecenterid"))));
        on("GET_DRUG_TYPE", r -> table("drugtypes"));
        on("GET_SERVICE_CENTER", r -> table("servicecenters"));
        on("UP_EXHORTATION_MESSAGE", r -> {
            JsonObject b = r.json(), p = person(req(b, "managepersonid"));
            String reason = pick(b, "exhortreasonname", "reason");
            if (reason.isEmpty()) throw new Refused("缺少字段 exhortreasonname");
            String witness = pick(b, "witnessname");
            if (witness.isEmpty()) witness = s(find("helppersons", "id", pick(b, "witnessid")), "name");
            String exhorter = s(find("testpersons", "id", pick(b, "exhortpersonid", "exhorterid")), "TestPersName");
            JsonObject e = insert("exhortations", obj("managepersonid", n(p, "managepersonid"),
                    "exhorttime", pick(b, "exhorttime").isEmpty() ? now() : pick(b, "exhorttime"),
                    "exhortreasonname", reason, "violationrulename", pick(b, "violationrulename", "rule"),
                    "witnessname", witness, "witnessrelation", pick(b, "witnessrelation"), "witnessphone", pick(b, "witnessphone"),
                    "exhortname", exhorter.isEmpty() ? pick(b, "exhortname") : exhorter));
            work(p, "劝诫", "对" + s(p, "idname") + "进行劝诫：" + reason);
            return e;
        });
        on("UP_PERIODIC_ASSESSMENT", r -> {
            JsonObject b = r.json(), p = person(req(b, "managepersonid"));
            JsonObject a = insert("assessments", obj("managepersonid", n(p, "managepersonid"),
                    "assessmentstarttime", req(b, "assessmentstarttime"), "assessmentendtime", req(b, "assessmentendtime"),
                    "assessmenttype", "定期评估", "assessmentopinion", s(b, "assessmentopinion"),
                    "workstationopinion", s(b, "workstationopinion"), "assessor", s(b, "assessor")));
            work(p, "定期评估", "对" + s(p, "idname") + "进行定期评估");
            return a;
        });
        on("UP_PLACE_CHANGE", r -> {
            JsonObject b = r.json(), p = person(req(b, "managepersonid"));
            String to = s(need("servicecenters", "id", req(b, "newplaceid")), "id");
            if (to.equals(s(p, "servicecenterid"))) throw new Refused("新执行地与现执行地相同");
            if (!where("placechanges", c -> s(c, "managepersonid").equals(s(p, "managepersonid")) && n(c, "state") < 2).isEmpty())
                throw new Refused("该人员已有未办结的执行地变更");
            return insert("placechanges", obj("managepersonid", n(p, "managepersonid"), "nowplaceid", n(p, "servicecenterid"),
                    "newplaceid", Integer.parseInt(to), "changereason", req(b, "changereason"),
                    "relationshipid", s(b, "relationshipid"), "operatorid", s(b, "operatorid"), "operatorname", s(b, "operatorname"),
                    "reportendtime", req(b, "reportendtime"), "createtime", now(), "state", 0,
                    "groupopinion", "", "leaderopinion", ""));
        });
        on("UP_URINE_TEST_RESULT", r -> {
            JsonObject b = r.json();
            JsonArray rows = null;
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (e.getValue().isJsonArray()) rows = e.getValue().getAsJsonArray();
            if (rows == null || rows.size() == 0) throw new Refused("缺少尿检结果");
            JsonObject test = need("urinetests", "id", pick(rows.get(0).getAsJsonObject(), "urinetestid"));
            if (!s(test, "actualurinetesttime").isEmpty()) throw new Refused("该尿检已有结果");
            JsonArray results = new JsonArray();
            for (JsonElement e : rows) {
                JsonObject x = e.getAsJsonObject(), drug = need("drugtypes", "id", req(x, "drugtypeid"));
                String result = pick(x, "urinetestresult2", "urinetestresult");
                results.add(obj("drugtypeid", n(drug, "id"), "drugtypename", s(drug, "drupname"), "urinetestresult", result.isEmpty() ? "1" : result));
            }
            test.addProperty("actualurinetesttime", now());
            test.add("results", results);
            r.files("imageFiles").forEach(arr(test, "images")::add);
            JsonObject p = person(s(test, "managepersonid"));
            work(p, "尿检", "录入" + s(p, "idname") + "的尿检结果");
            return urineView(test);
        });
        on("addloadRiskAssess", r -> {
            JsonObject b = r.json(), p = person(req(b, "managepersonid"));
            JsonObject why = need("riskdescribes", "id", req(b, "riskaccording"));
            if (!s(why, "risktype").equals(req(b, "afterrisk"))) throw new Refused("评估依据与评估后风险等级不符");
            List<String> pictures = r.files("imageFiles");
            if (pictures.size() > 3) throw new Refused("最多上传3张照片");
            JsonObject a = insert("riskassess", obj("managepersonid", n(p, "managepersonid"), "beforerisk", n(b, "beforerisk"),
                    "afterrisk", n(b, "afterrisk"), "riskaccording", n(why, "id"), "changereason", s(b, "changereason"),
                    "writepersonid", s(b, "writepersonid"), "writepersonname", s(b, "writepersonname"), "auditstatus", 0,
                    "starttime", now(), "endtime", "", "writetime", now(), "images", strings(pictures)));
            work(p, "风险评估", "对" + s(p, "idname") + "进行风险评估");
            return riskView(a);
        });

        // ---- QR-code photo uploads ----
        on("GET_URINE_IMAGE_COUNT", r -> obj("countUrinePic", room(event(r.need("eventid"), r.need("managepersonid"), 1), 1)));
        on("GET_PERSON_BOOK_COUNT", r -> obj("countAgreementPic", room(event(r.need("eventid"), r.need("managepersonid"), 2), 2)));
        on("loadcountLawmentPic", r -> obj("countLawmentPic", room(event(r.need("eventid"), r.need("managepersonid"), 3), 3)));
        on("UPLOAD_URINE_IMAGE", r -> addPictures(r, 0));
        on("uploadTalkpic", r -> addPictures(r, 4));

        // ---- home visits ----
        on("GET_HOME_VISITS", r -> r.page(map(desc(where("homevisits",
                eq("managepersonid", s(person(r.need("managepersonid")), "managepersonid"))), "createtime"), Api::visitView)));
        on("UPLOAD_HOME_VISIT", r -> {
            JsonObject b = r.json(), p = person(req(b, "managepersonid"));
            JsonObject v = insert("homevisits", obj("managepersonid", n(p, "managepersonid"),
                    "createtime", pick(b, "createtime").isEmpty() ? now() : pick(b, "createtime"),
                    "talkcontent", req(b, "talkcontent"), "homevisitsaddress", s(b, "homevisitsaddress"),
                    "talkperson", s(b, "talkperson"), "images", strings(r.files("imageFiles")), "records", strings(r.files("recordFiles"))));
            work(p, "家访", "对" + s(p, "idname") + "进行家访");
            return visitView(v);
        });
        on("DEL_HOME_VISIT", r -> {
            JsonObject v = need("homevisits", "id", r.need("id"));
            table("homevisits").remove(v);
            return v;
        });

        // ---- warnings and pending items ----
        on("GET_WARNING_SIGNED", r -> r.page(map(notSigned(r.need("id")), Api::join)));
        on("GET_WARNING_URINE_TEST", r -> r.page(map(overdue(ids(mine(r.need("id")))), Api::urineView)));
        on("getloadMonthWaitUrine", r -> r.page(map(monthWait(r.need("id")), Api::join)));
        on("getloadThreeNoUrine", r -> r.page(map(threeNo(r.need("servicecenterid")), Api::view)));
        on("getloadWaitreport", r -> r.page(map(waitReport(r.need("servicecenterid")), Api::waitView)));
        on("getloadWaitRisk", r -> r.page(map(waitRisk(r.need("servicecenterid")), Api::waitView)));
        on("getloadWaitPerfect", r -> r.page(map(waitPerfect(r.need("servicecenterid")), Api::waitView)));
        on("getloadRiskGradePerson", r -> {
            int type = Integer.parseInt(r.need("type"));
            return r.page(map(mine(r.need("id")).stream().filter(p -> n(p, "persontype") == type).collect(Collectors.toList()), Api::view));
        });
        on("loadgetRiskAssess", r -> r.page(map(desc(where("riskassess",
                eq("managepersonid", s(person(r.need("managepersonid")), "managepersonid"))), "writetime"), Api::riskView)));
        on("loadgetRiskdescribe", r -> where("riskdescribes", eq("risktype", r.need("risktype"))));
        on("getloadWorkRecord", r -> r.page(map(desc(where("workrecords", eq("staffid", r.need("id"))), "logdate"), Api::join)));
        on("GET_APPROVAL_LEAVE", r -> r.page(map(pendingLeaves(r.need("id")), Api::leaveView)));
        on("GET_APPROVAL_PLACE_CHANGE", r -> r.page(map(toApprove(r.need("id")), Api::changeView)));
        on("GET_APPROVAL_PLACE_CHANGE_NEED_RECEIVE", r -> r.page(map(toReceive(r.need("servicecenterid")), Api::changeView)));
        on("UP_PLACE_CHANGE_DETAIL", r -> changeView(need("placechanges", "id", r.need("id"))));
        on("UP_APPROVAL_LEAVE", r -> {
            JsonObject l = need("leaves", "id", r.need("id"));
            String agree = r.need("isagree");
            if (n(l, "isagree") != 2) throw new Refused("该请假已审批");
            if (!agree.matches("[01]")) throw new Refused("isagree 应为 1（同意）或 0（不同意）");
            l.addProperty("isagree", Integer.parseInt(agree));
            l.addProperty("approvalopinion", r.get("approvalopinion"));
            l.addProperty("approvalperson", n(need("users", "id", r.need("approvalperson")), "id"));
            l.addProperty("approvaltime", now());
            return leaveView(l);
        });
        // place changes: state 0 awaiting approval -> 1 approved, awaiting receipt (3 refused) -> 2 received (4 refused)
        on("UP_APPROVAL_PLACE_CHANGE", r -> changeView(decide(r, 0, "workstationopinion", 1, 3)));
        on("UP_PLACE_CHANGE_NEED_RECEIVE", r -> {
            JsonObject c = decide(r, 1, "opinion", 2, 4);
            if (n(c, "state") == 2) {
                JsonObject p = person(s(c, "managepersonid"));
                p.addProperty("servicecenterid", n(c, "newplaceid"));
                p.addProperty("staffid", 0);
                p.addProperty("signed", 0);
            }
            return changeView(c);
        });

        // ---- help plans: m_assistopnion 0 awaiting approval, 1 ongoing, 2 awaiting summary/evaluation, 3 ended ----
        on("GET_HELP_NEED_DEAL", r -> r.page(map(plans(r.need("staffid"), 0), Api::join)));
        on("GET_HELP_LIST", r -> r.page(map(plans(r.need("staffid"), Integer.parseInt(r.need("m_assistopnion"))), Api::join)));
        on("GET_HELP_MESSAGE", r -> r.page(map(desc(where("helpplans", eq("staffid", r.need("id"))), "m_assiststarttime"), h -> {
            JsonObject o = join(h);
            JsonArray content = new JsonArray();
            for (JsonObject l : helpLogs(s(h, "id"), "")) content.add(obj("recodetime", s(l, "filltime"), "helpcontent", s(l, "assistdiary")));
            o.add("helpcontent", content);
            o.addProperty("recodetime", s(h, "m_assiststarttime"));
            return o;
        })));
        on("GET_HELP_TYPE", r -> table("helptypes"));
        on("UPLOAD_HELP_PLAN", r -> {
            JsonObject b = r.json(), h = plan(req(b, "m_applyid"), 0);
            JsonObject type = find("helptypes", "id", req(b, "s_assisttype"));
            for (String k : new String[]{"s_assistreason", "s_assistaim", "s_assiststarttime", "s_assistendtime", "s_assistcontnet", "s_linkednews", "s_assistplace"})
                h.addProperty(k, s(b, k));
            h.addProperty("s_assisttype", type == null ? s(b, "s_assisttype") : s(type, "assisttypename"));
            h.addProperty("s_assisthandle", 1);
            h.addProperty("m_assistopnion", 1);
            return join(h);
        });
        on("GET_HELP_ASSESS", r -> plan(r.need("id"), -1));
        on("ADD_HELP_SUMMARY", r -> {
            JsonObject b = r.json(), h = plan(req(b, "id"), 2);
            h.addProperty("isfinished", n(b, "isfinished"));
            h.addProperty("isaim", n(b, "isaim"));
            h.addProperty("notfinishedreason", req(b, "notfinishedreason"));
            h.addProperty("m_assistopnion", 3);
            return h;
        });
        on("ADD_HELP_ASSESS", r -> {
            JsonObject b = r.json(), h = plan(req(b, "id"), 2);
            int mark = n(b, "s_mark");
            if (mark < 1 || mark > 5) throw new Refused("评分应为1到5");
            h.addProperty("isfinished", n(b, "isfinished"));
            h.addProperty("isaim", n(b, "isaim"));
            h.addProperty("s_mark", mark);
            h.addProperty("s_markcomments", req(b, "s_markcomments"));
            h.addProperty("s_marktime", now());
            h.addProperty("notfinishedreason", s(b, "notfinishedreason"));
            h.addProperty("m_assistopnion", 3);
            return h;
        });
        on("GET_HELP_LOGS", r -> {
            plan(r.need("id"), -1);
            return map(helpLogs(r.get("id"), r.get("diarytype")), l -> {
                JsonObject o = l.deepCopy();
                o.add("helpurl", arr(l, "images"));
                return o;
            });
        });
        // not in ConstantUrl: the help-log upload HelpAddLogActivity implies (multipart or form)
        on("UPLOAD_HELP_LOG", r -> {
            JsonObject b = r.json(), h = plan(req(b, "id"), 1);
            return insert("helplogs", obj("helpid", n(h, "id"), "diarytype", pick(b, "diarytype").isEmpty() ? "0" : s(b, "diarytype"),
                    "assistdiary", req(b, "assistdiary"), "assistsign", s(b, "assistsign"),
                    "assistsigntime", pick(b, "assistsigntime").isEmpty() ? now() : s(b, "assistsigntime"),
                    "filltime", pick(b, "filltime").isEmpty() ? now() : s(b, "filltime"), "images", strings(r.files("imageFiles"))));
        });

        // ---- news ----
        on("GET_NEWS_LIST_URL", r -> r.page(desc(where("news",
                o -> r.get("id").matches("0?") || s(o, "newstype").equals(r.get("id"))), "releasetime")));
        on("GET_NEWS_BY_ID", r -> need("news", "id", r.need("id")));

        // ---- the H5 pages (h5/dengji.html, h5/auditinglist.html) ----
        on("h5Register", r -> {
            JsonObject u = need("users", "id", r.need("userid"));
            String card = r.need("idcardnumber");
            if (!card.matches("\\d{17}[\\dXx]")) throw new Refused("身份证号格式错误");
            JsonArray pictures = new JsonArray();
            if (!r.get("photos").isEmpty())
                for (JsonElement e : JsonParser.parseString(r.get("photos")).getAsJsonArray())
                    pictures.add(save("register.jpg", Base64.getMimeDecoder().decode(e.getAsString())));
            return insert("registrations", obj("idname", r.need("idname"), "idcardnumber", card, "phonenumber", r.get("phonenumber"),
                    "currentaddress", r.get("currentaddress"), "servicecenterid", n(u, "servicecenterid"), "staffid", n(u, "id"),
                    "createtime", now(), "auditstatus", 0, "images", pictures));
        });
        on("h5AuditList", r -> r.page(desc(where("registrations", eq("servicecenterid", r.need("servicecenterid"))), "createtime")));
    }

    // ---- queries shared by lists and counts ----

    static JsonObject person(String id) {
        return need("persons", "managepersonid", id);
    }

    /** Signed persons a worker manages. */
    static List<JsonObject> mine(String staff) {
        return where("persons", p -> s(p, "staffid").equals(staff) && n(p, "signed") == 1);
    }

    static List<JsonObject> inCentre(String sc) {
        return where("persons", eq("servicecenterid", sc));
    }

    static Set<String> ids(List<JsonObject> l) {
        return l.stream().map(o -> s(o, "managepersonid")).collect(Collectors.toSet());
    }

    static int risk(List<JsonObject> l, int type) {
        return (int) l.stream().filter(p -> n(p, "persontype") == type).count();
    }

    static int count(String t, String person) {
        return where(t, eq("managepersonid", person)).size();
    }

    static List<JsonObject> search(List<JsonObject> l, String q) {
        return l.stream().filter(p -> q.isEmpty() || s(p, "idname").contains(q) || s(p, "idcardnumber").contains(q)
                || s(p, "phonenumber").contains(q)).collect(Collectors.toList());
    }

    static List<JsonObject> overdue(Set<String> persons) {
        String t = now();
        return desc(where("urinetests", u -> persons.contains(s(u, "managepersonid")) && s(u, "actualurinetesttime").isEmpty()
                && s(u, "planurinetesttime").compareTo(t) < 0), "planurinetesttime");
    }

    static List<JsonObject> monthWait(String staff) {
        Set<String> ps = ids(mine(staff));
        String month = now().substring(0, 7);
        return desc(where("urinetests", u -> ps.contains(s(u, "managepersonid")) && s(u, "actualurinetesttime").isEmpty()
                && s(u, "planurinetesttime").startsWith(month)), "planurinetesttime");
    }

    static List<JsonObject> threeNo(String sc) {
        return where("persons", p -> s(p, "servicecenterid").equals(sc) && n(p, "signed") == 1
                && overdue(Collections.singleton(s(p, "managepersonid"))).size() >= 3);
    }

    static List<JsonObject> notSigned(String staff) {
        Set<String> ps = ids(mine(staff));
        return desc(where("signwarnings", w -> ps.contains(s(w, "managepersonid"))), "typename");
    }

    static List<JsonObject> waitReport(String sc) {
        return inCentre(sc).stream().filter(p -> n(p, "reported") == 0).collect(Collectors.toList());
    }

    static List<JsonObject> waitRisk(String sc) {
        Set<String> done = ids(table("riskassess"));
        return inCentre(sc).stream().filter(p -> !done.contains(s(p, "managepersonid"))).collect(Collectors.toList());
    }

    static List<JsonObject> waitPerfect(String sc) {
        return inCentre(sc).stream().filter(p -> pick(p, "phonenumber").isEmpty() || pick(p, "currentaddress").isEmpty()
                || pick(p, "householdregister").isEmpty() || pick(p, "idcardnumber").isEmpty()).collect(Collectors.toList());
    }

    static List<JsonObject> toSign(String sc) {
        return where("persons", p -> s(p, "servicecenterid").equals(sc) && n(p, "signed") == 0);
    }

    static List<JsonObject> pendingLeaves(String staff) {
        Set<String> ps = ids(mine(staff));
        return desc(where("leaves", l -> ps.contains(s(l, "managepersonid")) && n(l, "isagree") == 2), "applytime");
    }

    static List<JsonObject> toApprove(String staff) {
        Set<String> ps = ids(mine(staff));
        return desc(where("placechanges", c -> ps.contains(s(c, "managepersonid")) && n(c, "state") == 0), "createtime");
    }

    static List<JsonObject> toReceive(String sc) {
        return desc(where("placechanges", c -> s(c, "newplaceid").equals(sc) && n(c, "state") == 1), "createtime");
    }

    static List<JsonObject> plans(String staff, int state) {
        return desc(where("helpplans", h -> s(h, "staffid").equals(staff) && n(h, "m_assistopnion") == state), "m_assiststarttime");
    }

    static List<JsonObject> helpLogs(String plan, String type) {
        return desc(where("helplogs", l -> s(l, "helpid").equals(plan) && (type.isEmpty() || s(l, "diarytype").equals(type))), "filltime");
    }

    static JsonObject plan(String id, int state) {
        JsonObject h = need("helpplans", "id", id);
        if (state >= 0 && n(h, "m_assistopnion") != state) throw new Refused("该帮扶不在此状态");
        return h;
    }

    static List<String> times(String t, String person, String k) {
        return where(t, eq("managepersonid", person)).stream().map(o -> s(o, k)).filter(x -> !x.isEmpty())
                .sorted(Comparator.reverseOrder()).collect(Collectors.toList());
    }

    static void latest(JsonObject o, String field, String t, String person, String k) {
        List<String> l = times(t, person, k);
        if (!l.isEmpty()) o.addProperty(field, l.get(0));
    }

    static List<JsonObject> relatives(Req r) {
        return where("helppersons", eq("managepersonid", s(person(r.need("managepersonid")), "managepersonid")));
    }

    static JsonObject decide(Req r, int from, String opinion, int agreed, int refused) {
        JsonObject c = need("placechanges", "id", r.need("id"));
        need("users", "id", r.need("personid"));
        String v = r.need("isreceive");
        if (n(c, "state") != from) throw new Refused("该变更不在待处理状态");
        if (!v.matches("[01]")) throw new Refused("isreceive 应为 0（同意）或 1（不同意）");
        c.addProperty("state", v.equals("0") ? agreed : refused);
        c.addProperty(opinion, r.get(opinion));
        return c;
    }

    static JsonObject event(String id, String person, int type) {
        if (type < 1 || type >= EVENT_TABLES.length) throw new Refused("未知的事件类型 " + type);
        JsonObject o = need(EVENT_TABLES[type], "id", id);
        if (!s(o, "managepersonid").equals(person)) throw new Refused("事件与人员不符");
        return o;
    }

    static int room(JsonObject event, int type) {
        return Math.max(0, EVENT_MAX_PICTURES[type] - arr(event, "images").size());
    }

    static JsonObject addPictures(Req r, int type) {
        JsonObject b = r.json();
        int t = type == 0 ? n(b, "eventtype") : type;
        JsonObject o = event(req(b, "eventid"), req(b, "managepersonid"), t);
        List<String> pictures = r.files("imageFiles");
        if (pictures.isEmpty()) throw new Refused("没有照片");
        if (pictures.size() > room(o, t)) throw new Refused("照片数量超出限制");
        pictures.forEach(arr(o, "images")::add);
        return o;
    }

    static JsonObject push(JsonObject p, String staff, String type, Req r) {
        return obj("managepersonid", n(p, "managepersonid"), "personid", staff, "pushtype", type, "pushtime", now(),
                "signtime", "", "signaddress", "", "msg_content", r.get("msg_content"));
    }

    static void work(JsonObject p, String type, String info) {
        insert("workrecords", obj("staffid", n(p, "staffid"), "managepersonid", n(p, "managepersonid"), "logtype", type,
                "logdate", now(), "workinfo", info));
    }

    static void recovery(String name, String t, String time, Function<JsonObject, JsonObject> view) {
        on(name, r -> r.page(map(desc(where(t, eq("managepersonid", s(person(r.need("managepersonid")), "managepersonid"))), time), view)));
    }

    // ---- views: a row as the app's bean reads it ----

    static String centreName(String id) {
        return s(find("servicecenters", "id", id), "name");
    }

    static String userName(String id) {
        return s(find("users", "id", id), "idname");
    }

    /** A person as PersonManageBean / the newCom person models read it. */
    static JsonObject view(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("servicecentername", centreName(s(p, "servicecenterid")));
        o.addProperty("idCardnumber", s(p, "idcardnumber"));
        return o;
    }

    static JsonObject waitView(JsonObject p) {
        JsonObject o = view(p);
        o.addProperty("id", n(p, "managepersonid"));
        o.addProperty("createtimestr", s(p, "createtime"));
        return o;
    }

    /** A row with its person's fields (the row's own fields win). */
    static JsonObject join(JsonObject row) {
        JsonObject p = find("persons", "managepersonid", s(row, "managepersonid"));
        JsonObject o = p == null ? new JsonObject() : view(p);
        o.addProperty("personname", s(p, "idname"));
        o.addProperty("managepersonname", s(p, "idname"));
        for (Map.Entry<String, JsonElement> e : row.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static JsonObject urineView(JsonObject u) {
        JsonObject o = join(u);
        o.add("urineurl", arr(u, "images"));
        o.add("urinetestresults", arr(u, "results"));
        o.addProperty("typename", s(u, "planurinetesttime"));
        return o;
    }

    static JsonObject leaveView(JsonObject l) {
        JsonObject o = join(l);
        o.addProperty("sicklevetime", s(l, "sickleavetime"));
        o.addProperty("isagree", LEAVE_STATES[n(l, "isagree")]);
        o.addProperty("approvalname", userName(s(l, "approvalperson")));
        return o;
    }

    static JsonObject changeView(JsonObject c) {
        JsonObject o = join(c);
        int state = n(c, "state");
        o.addProperty("nowplacename", centreName(s(c, "nowplaceid")));
        o.addProperty("newplacename", centreName(s(c, "newplaceid")));
        o.addProperty("execute_now", centreName(s(c, "nowplaceid")));
        o.addProperty("execute_new", centreName(s(c, "newplaceid")));
        o.addProperty("endtime", s(c, "reportendtime"));
        o.addProperty("isreceive", CHANGE_STATES[state]);
        return o;
    }

    static JsonObject visitView(JsonObject v) {
        JsonObject o = join(v);
        o.addProperty("personname", userName(s(v, "talkperson")));
        o.add("homevisitspicurl", arr(v, "images"));
        o.add("homerecordurl", arr(v, "records"));
        return o;
    }

    static JsonObject riskView(JsonObject a) {
        JsonObject o = join(a);
        o.addProperty("riskaccord", s(find("riskdescribes", "id", s(a, "riskaccording")), "riskname"));
        if (arr(a, "images").size() > 0) o.add("riskpic", arr(a, "images"));
        return o;
    }
}
