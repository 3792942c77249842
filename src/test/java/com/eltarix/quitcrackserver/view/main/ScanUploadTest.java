/*
 * Robolectric tests of the urine photo upload reached by scanning a code on the home tab. setUp
 * signs in with HomeTest.signIn and starts MainActivity from the intent the login screen started.
 * scan then delivers a scanner result for a given urine test and waits for
 * UploadUrineImageActivity to fill its count tip, and pickAndUpload adds photos through the grid
 * and submits. The tests check the tip, the toasts, the dialog and how many images the urinetests
 * table holds afterwards.
 */
package com.eltarix.quitcrackserver.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.login.MainActivity;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScanUploadTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        StubServer.reset();
        main = AppRun.start(MainActivity.class, shadowOf(HomeTest.signIn("zhangsan", "123456")).getNextStartedActivity());
    }

    /** Taps scan on the home tab; the camera reads the code of urine test {@code eventid} and the capture screen returns it. */
    private UploadUrineImageActivity scan(String eventid, String person) throws Exception {
        // The scan result is a JSON string with qrcodetype "1" and one parameter object carrying
        // the eventid and managepersonid. Delivering it for the same intent as the scan request is
        // what makes MainActivity open the upload screen.
        main.findViewById(R.id.iv_scan_urine).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT,
                "{\"qrcodetype\":\"1\",\"parameter\":[{\"servicecenterid\":\"1\",\"eventid\":\"" + eventid
                        + "\",\"eventtype\":1,\"managepersonid\":\"" + person + "\"}]}"));
        UploadUrineImageActivity upload = (UploadUrineImageActivity) AppRun.next(main);
        // Waiting for a non-empty count tip makes the returned screen ready for the assertions on
        // that text.
        AppRun.waitFor(() -> ((TextView) upload.findViewById(R.id.tv_count_tip)).getText().length() > 0);
        return upload;
    }

    private static void pickAndUpload(UploadUrineImageActivity upload, String... photos) {
        HomeTest.tapAddPhoto(upload.findViewById(R.id.layout_photo));
        HomeTest.pick(upload, photos);
        upload.findViewById(R.id.tv_btn).performClick();
        // Waits until the screen finishes, which the tests take as the end of the upload before
        // they check toasts and tables.
        AppRun.waitFor(upload::isFinishing);
    }

    /**
     * Finds the urine test by id in urinetests and counts its images array; an unknown id fails
     * with AssertionError.
     */
    private static int images(int urineTest) {
        for (JsonObject t : StubServer.table("urinetests"))
            if (t.get("id").getAsInt() == urineTest) return t.getAsJsonArray("images").size();
        throw new AssertionError();
    }

    @Test
    public void aScannedUrineTestCodeOpensTheUploadWhichSendsThePickedPhotos() throws Exception {
        UploadUrineImageActivity upload = scan("3", "1001");
        assertEquals("上传尿检照片", ((TextView) upload.findViewById(R.id.title)).getText().toString());
        // Urine test 3 starts with no photos, so the tip allows 3. Uploading two photos must then
        // leave exactly 2 images stored.
        assertEquals("您本次可上传的尿检照片的数量为：3", ((TextView) upload.findViewById(R.id.tv_count_tip)).getText().toString());

        pickAndUpload(upload, HomeTest.photo("u1.jpg"), HomeTest.photo("u2.jpg"));
        assertEquals("上传照片成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, images(3));
    }

    @Test
    public void theUploadNeedsAPhotoAndClosesWhenNoMorePhotosAreAllowed() throws Exception {
        // urine test 1 already has 2 of its 3 photos
        UploadUrineImageActivity upload = scan("1", "1001");
        // 3 allowed minus 2 already stored leaves 1 for the tip, and one more photo brings the
        // stored count to 3.
        assertEquals("您本次可上传的尿检照片的数量为：1", ((TextView) upload.findViewById(R.id.tv_count_tip)).getText().toString());
        // Submitting with no photo picked only shows a toast; the screen stays open for the pick
        // that follows.
        upload.findViewById(R.id.tv_btn).performClick();
        assertEquals("请选择至少一张照片！", ShadowToast.getTextOfLatestToast());
        pickAndUpload(upload, HomeTest.photo("u3.jpg"));
        assertEquals(3, images(1));

        // Scanning the now full test again must disable the submit button and show a dialog;
        // confirming it finishes the screen.
        upload = scan("1", "1001");
        assertFalse(upload.findViewById(R.id.tv_btn).isEnabled());
        MaterialDialog tip = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.getContentView().getText().toString().contains("已经上传完所有尿检照片"));
        tip.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(upload.isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeReadIsReportedAndNothingIsSent() throws Exception {
        UploadUrineImageActivity upload = scan("3", "1001");
        // With the unreadable photo, the upload must end in the up_data_fail toast. The screen
        // stays open with no dialog showing, and test 3 keeps 0 images.
        HomeTest.pickUnreadablePhoto(upload, upload.findViewById(R.id.layout_photo));
        upload.findViewById(R.id.tv_btn).performClick();
        AppRun.waitFor(() -> upload.getString(R.string.up_data_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(upload.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, images(3));
    }
}
