/*
 * Robolectric tests that drive the tiles of a person's recovery tab and check what each screen
 * shows or sends to the stub server. A test opens a tile with tile(), and for history lists it
 * opens the add form with add(). It fills the form with pickDate() and type(), submits, and then
 * calls back() to hand the form's result to the list so the test can wait for the new row. setUp
 * runs PersonManageTest.begin before StubServer.reset for every test. Tests edit stub tables in
 * place with StubServer.table, and the reset lets each test start from the same table contents.
 */
package com.eltarix.quitcrackserver.view.main.person;

import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.list;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.positive;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.row;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.rows;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.toast;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.person.recovery.RecoveryProcessDetailActivity;
import com.eltarix.quitcrackserver.view.main.person.recovery.UrineTestDetailActivity;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    @Before
    public void setUp() throws Exception {
        PersonManageTest.begin();
        StubServer.reset();
    }

    /** Taps a tile of the recovery tab and opens its screen. */
    static Activity tile(String name, int id) throws Exception {
        // Opens the named person's detail screen; id picks which recovery tile (ll_1 to ll_7) is
        // tapped, and AppRun.next returns the activity that tap started.
        PersonManageDetailActivity d = PersonManageTest.detail(name);
        d.findViewById(id).performClick();
        return AppRun.next(d);
    }

    /** Taps the add button of a history list and opens its form. */
    private static Activity add(Activity list) throws Exception {
        // right_image is the add button of the list's title bar; the talks and leaves lists hide
        // it, so this helper is only used on lists that allow adding.
        list.findViewById(R.id.right_image).performClick();
        return AppRun.next(list);
    }

    /** Hands what the finished form returned back to the list. */
    private static void back(Activity list, Activity form) {
        // The form must already have finished, or its result code and intent would not be final
        // when they are handed over.
        assertTrue(form.isFinishing());
        // The intent is the one the list itself started for a result, so the list's result handler
        // sees its own request and can reload its rows.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /**
     * Taps a date field and picks the same fixed day through the dialog. Every form that needs two
     * dates therefore gets equal start and end dates.
     */
    private static void pickDate(Activity a, int field) {
        a.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the month argument 0 is the first month; the
        // assessment test later finds this day printed with a midnight time.
        d.updateDate(2030, 0, 15);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the dialog's callback write the chosen date into the field
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets the text; nothing is checked until the form's submit runs its own field checks.
     */
    private static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    @Test
    public void agreementsOpenTheirImagesOrThePlaceholder() throws Exception {
        Activity agreements = tile("王强", R.id.ll_1);
        waitRows(list(agreements), 1);
        row(list(agreements), 0).performClick();
        Activity images = AppRun.next(agreements);
        // The title counter shows the first of two images for this person's agreement.
        assertEquals("协议详情(1/2)", ((TextView) images.findViewById(R.id.title)).getText().toString());
        // The image loads asynchronously, so the test waits until a drawable is set rather than
        // checking it at once.
        AppRun.waitFor(() -> ((ImageView) images.findViewById(R.id.touch_img)).getDrawable() != null);

        // The second person's agreement opens RecoveryProcessDetailActivity instead, with its img
        // view visible; the test name calls this the placeholder.
        Activity none = tile("李娟", R.id.ll_1);
        waitRows(list(none), 1);
        row(list(none), 0).performClick();
        Activity empty = AppRun.next(none);
        assertEquals(RecoveryProcessDetailActivity.class, empty.getClass());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.img).getVisibility());
    }

    @Test
    public void anAgreementImageThatCannotBeLoadedShowsThePlaceholder() throws Exception {
        // Points the first agreement's first image at another path on the stub server, so the
        // image screen must still end with a drawable and leave no dialog showing.
        StubServer.table("agreements").get(0).getAsJsonArray("images").set(0, new JsonPrimitive("/files/lost.jpg"));
        Activity agreements = tile("王强", R.id.ll_1);
        waitRows(list(agreements), 1);
        row(list(agreements), 0).performClick();
        Activity images = AppRun.next(agreements);
        AppRun.waitFor(() -> ((ImageView) images.findViewById(R.id.touch_img)).getDrawable() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void urineTestsOpenTheirResultsAndPictures() throws Exception {
        Activity tests = tile("王强", R.id.ll_2);
        RecyclerView rv = list(tests);
        waitRows(rv, 3);
        // The detail opens from the row's textView4, not from the row itself; row 2 is the third
        // of the three tests.
        row(rv, 2).findViewById(R.id.textView4).performClick();
        Activity detail = AppRun.next(tests);
        assertEquals(UrineTestDetailActivity.class, detail.getClass());
        AppRun.waitFor(() -> AppRun.texts(detail).contains("姓名：王强"));
        assertEquals(2, ((BGANinePhotoLayout) detail.findViewById(R.id.npl_photos)).getItemCount());
        assertTrue(AppRun.texts(detail).contains("甲基安非他明"));
    }

    @Test
    public void anAddedExhortationShowsInTheHistory() throws Exception {
        Activity history = tile("王强", R.id.ll_3);
        waitRows(list(history), 1);
        Activity form = add(history);
        // The form is ready once the exhortation-person spinner holds three entries; the witness
        // name field is then already filled in.
        AppRun.waitFor(() -> ((Spinner) form.findViewById(R.id.sp_exhortation_person)).getCount() == 3);
        assertEquals("王建国", ((EditText) form.findViewById(R.id.ce_witness_name)).getText().toString());
        form.findViewById(R.id.submit).performClick();
        // Submitting is asynchronous, so the toast and the result are only checked after the form
        // finishes.
        AppRun.waitFor(form::isFinishing);
        assertEquals("添加成功", toast());
        back(history, form);
        waitRows(list(history), 2);
        assertTrue(AppRun.texts(history).contains("劝诫原因：未按时报到"));
    }

    @Test
    public void anAddedAssessmentShowsInTheHistory() throws Exception {
        Activity history = tile("王强", R.id.ll_5);
        waitRows(list(history), 1);
        Activity form = add(history);
        pickDate(form, R.id.tv_start_time);
        pickDate(form, R.id.tv_end_time);
        type(form, R.id.et_assessment_suggest, "表现稳定");
        type(form, R.id.et_station_suggest, "继续康复");
        form.findViewById(R.id.submit).performClick();
        // Submitting an assessment asks for confirmation first; positive() taps that dialog's
        // confirming button.
        positive();
        AppRun.waitFor(form::isFinishing);
        back(history, form);
        waitRows(list(history), 2);
        assertTrue(AppRun.texts(history).contains("2030-01-15 00:00:00"));
    }

    @Test
    public void anAddedPlaceChangeShowsInTheHistoryAndASecondOneIsRefused() throws Exception {
        Activity history = tile("王强", R.id.ll_7);
        RecyclerView rv = list(history);
        // The always-true condition lets AppRun.waitFor do one pass of its waiting before the
        // empty history is counted, since there is no row count to wait for.
        AppRun.waitFor(() -> true);
        assertEquals(0, rows(rv));
        // The same person gets two place changes: the first is stored and listed, and the second
        // is refused with the up_data_fail toast while the form stays open.
        for (int attempt = 0; attempt < 2; attempt++) {
            Activity form = placeChange(history, 2);
            if (attempt == 0) {
                AppRun.waitFor(form::isFinishing);
                back(history, form);
                waitRows(rv, 1);
                assertTrue(AppRun.texts(history).contains("变更后执行地：西城社区康复工作站"));
            } else {
                AppRun.waitFor(() -> form.getString(R.string.up_data_fail).equals(toast()));
                assertFalse(form.isFinishing());
            }
        }
    }

    /** Fills and sends a place change to the second centre, once the form has the person's relationships. */
    private static Activity placeChange(Activity history, int relationships) throws Exception {
        Activity form = add(history);
        // The loaded centres are read from the form's private serviceList field, because the form
        // shows nothing that tells when they have arrived.
        java.lang.reflect.Field places = form.getClass().getDeclaredField("serviceList");
        places.setAccessible(true);
        AppRun.waitFor(() -> !((java.util.List<?>) places.get(form)).isEmpty());
        // The relationship spinner is checked only after the centres have loaded, with the count
        // the caller expects for this person.
        assertEquals(relationships, ((Spinner) form.findViewById(R.id.sp_relationship)).getCount());
        form.findViewById(R.id.tv_place).performClick();
        // tv_place opens a dialog with a list; findList locates it in the dialog's views, and item
        // 1 selects the second centre.
        shadowOf(findList(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(1);
        pickDate(form, R.id.tv_time);
        type(form, R.id.et_reason, "工作调动");
        form.findViewById(R.id.submit).performClick();
        // Returns right after confirming without waiting, so each caller decides whether to expect
        // success or refusal.
        positive();
        return form;
    }

    @Test
    public void aPersonWithNoRelationshipsGetsAPlaceChange() throws Exception {
        // With zero relationships the spinner is empty, yet the place change must still be
        // accepted and listed.
        Activity history = tile("赵磊", R.id.ll_7);
        Activity form = placeChange(history, 0);
        AppRun.waitFor(form::isFinishing);
        back(history, form);
        waitRows(list(history), 1);
    }

    /**
     * Depth-first search of a view tree; returns the first ListView found, or null when the tree
     * holds none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void talksAndLeavesAreOnlyListed() throws Exception {
        Activity talks = tile("王强", R.id.ll_4);
        waitRows(list(talks), 2);
        // The talk duration is printed as minutes and seconds, here thirty minutes and zero
        // seconds.
        assertTrue(AppRun.texts(talks).contains("谈话时长：30分0秒"));
        // With the add button gone these lists can only be read, which is what the test name means
        // by only listed.
        assertEquals(View.GONE, talks.findViewById(R.id.right_image).getVisibility());

        Activity leaves = tile("王强", R.id.ll_6);
        waitRows(list(leaves), 2);
        assertEquals(View.GONE, leaves.findViewById(R.id.right_image).getVisibility());
    }

    @Test
    public void formsRefuseMissingFields() throws Exception {
        Activity exhortations = tile("王强", R.id.ll_3);
        Activity form = add(exhortations);
        Spinner witness = form.findViewById(R.id.sp_witness);
        // Waits until the witness spinner has three entries and the exhortation text is filled, so
        // the later check fails on the witness name alone.
        AppRun.waitFor(() -> witness.getCount() == 3 && ((TextView) form.findViewById(R.id.ce_exhortation)).length() > 0);
        // With the third witness entry selected and no witness name typed, submit stops at the
        // witness-name check.
        witness.setSelection(2);
        AppRun.waitFor(() -> true);
        form.findViewById(R.id.submit).performClick();
        assertEquals("请填写见证人姓名", toast());

        Activity assessments = tile("王强", R.id.ll_5);
        Activity assessment = add(assessments);
        // An empty assessment form stops at its first check, the start time; after both dates are
        // picked it stops at the assessment opinion.
        assessment.findViewById(R.id.submit).performClick();
        assertEquals("请选择评估开始时间", toast());
        pickDate(assessment, R.id.tv_start_time);
        pickDate(assessment, R.id.tv_end_time);
        assessment.findViewById(R.id.submit).performClick();
        assertEquals("请填写评估意见", toast());

        Activity changes = tile("王强", R.id.ll_7);
        Activity change = add(changes);
        // An empty place-change form stops first at the missing service centre.
        change.findViewById(R.id.submit).performClick();
        assertEquals("请选择服务中心", toast());

        StubServer.table("persons").removeIf(p -> p.get("managepersonid").getAsInt() == 1001); // his witness list now fails
        Activity noWitness = add(exhortations);
        // The exhortation-person spinner still loads its three entries, so the only thing missing
        // on submit is the witness selection.
        AppRun.waitFor(() -> ((Spinner) noWitness.findViewById(R.id.sp_exhortation_person)).getCount() == 3);
        noWitness.findViewById(R.id.submit).performClick();
        assertEquals("请选择见证人", toast());
    }
}
