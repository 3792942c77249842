/*
 * Checks server behaviour through the app's model classes rather than the UI. Every call goes
 * through run, which passes a MyCallBack that stores its result in a two-slot array, and waits
 * until either callback has fired. ok and refused assert which callback fired and return the value
 * or the message resource id. Each test starts from a reset stub and a logged-in user. It then
 * checks page sizes, search and filter results, refusals of bad or repeated requests, and how the
 * counts from getAmount move after approvals, signing and adds.
 */
package com.eltarix.quitcrackserver.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.CountBean;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.model.bean.UploadUrineImageBean;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.MD5Util;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.AddPlaceChangeBean;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.RecoveryShowBean;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** The server rules the jobs rest on, through the app's own models: paging, filters, refusals, counts after a change. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        StubServer.reset();
        // The login goes through ok, so a refused login fails the setup before any test runs.
        ok(cb -> new LoginModel().login(RuntimeEnvironment.getApplication(), "zhangsan", "123456", cb));
    }

    /** Runs one model call; returns {value or message id, success}. */
    private static Object[] run(Consumer<MyCallBack> request) {
        // Slot 1 stays null until a callback runs, and that is what the wait polls. Slot 0 then
        // holds the success value or the failure's message id.
        Object[] got = new Object[2];
        request.accept(new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                got[0] = o;
                got[1] = true;
            }

            @Override
            public void onFail(int id) {
                got[0] = id;
                got[1] = false;
            }
        });
        // waitFor pumps the main looper, so callbacks the model posts to it are delivered here.
        // After 15 seconds it fails the test.
        AppRun.waitFor(() -> got[1] != null);
        return got;
    }

    @SuppressWarnings("unchecked")
    private static <T> T ok(Consumer<MyCallBack> request) {
        Object[] got = run(request);
        assertEquals("call refused", true, got[1]);
        // The cast is unchecked: T comes from the caller's target type, so a wrong expected type
        // shows up as a ClassCastException at the call site.
        return (T) got[0];
    }

    private static int refused(Consumer<MyCallBack> request) {
        Object[] got = run(request);
        assertEquals("call accepted", false, got[1]);
        return (int) got[0];
    }

    private static CountBean counts() {
        // getAmount's success value is ignored; the counts are read from the application's
        // countBean, which the call is expected to fill.
        ok(new LoginModel()::getAmount);
        return CoreApplication.getInstance().countBean;
    }

    @Test
    public void listsPageFromOneInFixedSizesAndFollowTheRequest() {
        NewsModel news = new NewsModel();
        // News pages hold 10 items: page 1 is full, page 2 has the remaining 2, and page 3 comes
        // back as the literal empty array "[]".
        assertEquals(10, JsonParser.parseString(ok(cb -> news.getNewsMessage(0, 1, cb))).getAsJsonArray().size());
        assertEquals(2, JsonParser.parseString(ok(cb -> news.getNewsMessage(0, 2, cb))).getAsJsonArray().size());
        assertEquals("[]", ok(cb -> news.getNewsMessage(0, 3, cb)));

        PersonManageModel persons = new PersonManageModel();
        // The page and filter arguments pick different sets: 8 rows for this call, 2 on page 2 of
        // the next, one match for the name search, and 3 for filter value "3".
        List<PersonManageBean> mine = ok(cb -> persons.getManagePersons(1, 1, "1", "", cb));
        List<PersonManageBean> centre = ok(cb -> persons.getManagePersons(0, 2, "1", "", cb));
        List<PersonManageBean> found = ok(cb -> persons.getManagePersons(0, 1, "1", "王强", cb));
        List<PersonManageBean> otherCentre = ok(cb -> persons.getManagePersons(0, 1, "3", "", cb));
        assertEquals(8, mine.size());
        assertEquals(2, centre.size());
        assertEquals("1001", found.get(0).getManagepersonid());
        assertEquals(1, found.size());
        assertEquals(3, otherCentre.size());
    }

    @Test
    public void aWrongOldPasswordAnUnknownIdAndAMissingFieldAreRefused() {
        ForgetPasswordModel password = new ForgetPasswordModel();
        // A reset with the wrong old password is refused, and the new password does not log in
        // until a reset with the right old one succeeds. Passwords reach the model already hashed
        // with MD5Util.
        assertEquals(R.string.change_pwd_error, refused(cb -> password.resetPassword("1", "zhangsan",
                MD5Util.encodeByMD5("000000"), MD5Util.encodeByMD5("abcdef"), cb)));
        assertEquals(R.string.login_failed, refused(cb -> new LoginModel().login(RuntimeEnvironment.getApplication(), "zhangsan", "abcdef", cb)));
        ok(cb -> password.resetPassword("1", "zhangsan", MD5Util.encodeByMD5("123456"), MD5Util.encodeByMD5("abcdef"), cb));
        ok(cb -> new LoginModel().login(RuntimeEnvironment.getApplication(), "zhangsan", "abcdef", cb));

        // An unknown person id and an assessment carrying only a person id are each refused, with
        // their own message ids.
        assertEquals(R.string.get_message_fail, refused(cb -> new PersonManageDetailModel().getPersonDetail(9999, cb)));
        assertEquals(R.string.up_data_fail, refused(cb -> new AddAssessmentModel().addAssessment("{\"managepersonid\":\"1001\"}", cb)));
    }

    @Test
    public void approvalsSigningAndAddsChangeTheListsAndTheCounts() {
        CountBean before = counts();
        LeaveApproveModel approvals = new LeaveApproveModel();
        List<LeaveApproveBean> leaves = ok(cb -> approvals.getApproval("1", 1, ConstantUrl.GET_APPROVAL_LEAVE, cb));
        // The leave list's length must equal the count read before any change.
        assertEquals(before.getLeaveApproveCount(), leaves.size());
        ok(cb -> approvals.upLeaveApproval(leaves.get(0).getId(), 1, "同意", cb));
        // A second decision on the same request, with status 0 and an empty opinion, is refused.
        assertEquals(R.string.up_data_fail, refused(cb -> approvals.upLeaveApproval(leaves.get(0).getId(), 0, "", cb)));

        ToBeSignedModel signing = new ToBeSignedModel();
        ok(cb -> signing.signed(1, "1013", cb));
        // Signing the same person twice is refused the second time.
        assertEquals(R.string.signed_fail, refused(cb -> signing.signed(1, "1013", cb)));

        AddPlaceChangeBean change = new AddPlaceChangeBean();
        change.setManagepersonid("1002");
        change.setNowplaceid("1");
        change.setNewplaceid("2");
        change.setChangereason("迁居西城");
        change.setReportendtime("2030-01-01 23:59:59");
        PlaceChangeModel places = new PlaceChangeModel();
        ok(cb -> places.addPlaceChange(JsonUtil.toJson(change), cb));
        // Posting the same change again is refused, and the person's change history then starts
        // with the pending entry.
        assertEquals(R.string.up_data_fail, refused(cb -> places.addPlaceChange(JsonUtil.toJson(change), cb)));
        List<RecoveryShowBean> history = ok(cb -> new RecoveryProcessModel().getRecoveryMessage("1002", ConstantUrl.GET_MANAGE_PLACE_CHANGE_URL, 1, cb));
        assertEquals("待审批", history.get(0).getIsreceive());

        CountBean after = counts();
        // Each count moves by one: leave approvals and waiting receivers go down, the person count
        // and place changes go up, and the leave list shrinks by the approved request.
        assertEquals(before.getLeaveApproveCount() - 1, after.getLeaveApproveCount());
        assertEquals(before.getLeaveApproveCount() - 1, ((List<?>) ok(cb -> approvals.getApproval("1", 1, ConstantUrl.GET_APPROVAL_LEAVE, cb))).size());
        assertEquals(before.getWaitReceiverCount() - 1, after.getWaitReceiverCount());
        assertEquals(before.getTuPersonCount() + 1, after.getTuPersonCount());
        assertEquals(before.getPlaceChangeCount() + 1, after.getPlaceChangeCount());
    }

    @Test
    public void uploadedPhotosAreServedBackAndLowerThePhotosStillAllowed() throws Exception {
        UploadUrineImageModel photos = new UploadUrineImageModel();
        Consumer<MyCallBack> allowed = cb -> photos.getImageCount(ConstantUrl.GET_URINE_IMAGE_COUNT, "1", "1001", "1", cb);
        // At first, the stub allows one more photo for this person.
        assertEquals(1, JsonParser.parseString(ok(allowed)).getAsJsonObject().get("countUrinePic").getAsInt());

        File picture = File.createTempFile("urine", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        String bean = JsonUtil.toJson(new UploadUrineImageBean("1", "1001", "1", "1"));
        // Two files exceed that allowance and are refused. One file is accepted, after which the
        // allowance drops to 0.
        assertEquals(R.string.up_data_fail, refused(cb -> photos.uploadUrineImages("1", bean, Arrays.asList(picture, picture), (p, d) -> { }, cb)));
        ok(cb -> photos.uploadUrineImages("1", bean, Collections.singletonList(picture), (p, d) -> { }, cb));
        assertEquals(0, JsonParser.parseString(ok(allowed)).getAsJsonObject().get("countUrinePic").getAsInt());

        // The path stored in the stub's urine-test row is fetched with a plain OkHttp client from
        // ConstantUrl.URL, and the served bytes must equal the four bytes written.
        String path = StubServer.table("urinetests").get(0).getAsJsonArray("images").get(2).getAsString();
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(ConstantUrl.URL + path).build()).execute().body().bytes();
        assertArrayEquals(new byte[]{1, 2, 3, 4}, served);
    }
}
