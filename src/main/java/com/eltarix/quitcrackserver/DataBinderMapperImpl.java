/*
 * Turns a layout resource id and an inflated root view into the binding object for that layout. It
 * also answers two reverse questions: which layout id a tag string names, and which variable name
 * a BR id stands for. getDataBinder first translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local id and reads the root view's tag. It then hands off
 * to one of two switch helpers, chosen by the block of fifty the local id falls in; the matching
 * case compares the tag with that layout's expected string and either builds the binding or
 * throws. getLayoutId reads InnerLayoutIdLookup and convertBrIdToString reads InnerBrLookup, and
 * every table is static and filled once, so instances hold no state of their own.
 */
package com.eltarix.quitcrackserver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.databinding.ActivityAddExhortationBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityAddPeriodicAssessment1BindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityAddPlaceChangeBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityAddUrineTestBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityForgetPasswordBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityHelpAddLogBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityHelpApprovalDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityHelpAssessAddBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityHelpAssessDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityHelpLogDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityHelpingBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityHomeVisitAddBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityHomeVisitDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityLeaveApprovalDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityLoginBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityManagePlaceChangeBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityMapPickerBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityMapPickerReceiveBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityMessageWarningBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityMineDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityMineScanBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityNewsDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityPersonManageDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityPushCheckDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityRecordAddBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityRecoveryProcessDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityResetPasswordBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivitySendFileBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivitySettingBindingImpl;
import com.eltarix.quitcrackserver.databinding.ActivityUrineTestDetailBindingImpl;
import com.eltarix.quitcrackserver.databinding.FragmentMainPageBindingImpl;
import com.eltarix.quitcrackserver.databinding.FragmentMineBindingImpl;
import com.eltarix.quitcrackserver.databinding.FragmentRecoveryProcessBindingImpl;
import com.eltarix.quitcrackserver.databinding.ViewManagePersonDrugMessageBindingImpl;
import com.eltarix.quitcrackserver.databinding.ViewManagePersonMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layout resource ids of this module to generated binding classes, and maps binding tags
 * and BR ids back to names and ids. Local ids run from 1 to 54 with gaps where layouts without a
 * binding were dropped, and the same set of layouts
 * appears in five places that must agree: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in one of the two helper switches, the tag check inside that case, and InnerLayoutIdLookup. A
 * layout added to only some of them either returns null or throws when it is inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids used as switch labels. Each must be unique and greater than zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats any value of 0 or less
   * as a layout it does not own.
   */
  private static final int LAYOUT_ACTIVITYADDEXHORTATION = 1;

  private static final int LAYOUT_ACTIVITYADDPERIODICASSESSMENT1 = 2;

  private static final int LAYOUT_ACTIVITYADDPLACECHANGE = 3;

  /**
   * The jump from 3 to 5 is harmless: the switches match exact values and the lookup maps straight
   * to them, so local ids need not be contiguous.
   */
  private static final int LAYOUT_ACTIVITYADDURINETEST = 5;

  /**
   * Ids 6 to 12 match no case, but INTERNAL_LAYOUT_ID_LOOKUP never yields them, so they never
   * reach a switch.
   */
  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYHELPADDLOG = 18;

  private static final int LAYOUT_ACTIVITYHELPAPPROVALDETAIL = 19;

  private static final int LAYOUT_ACTIVITYHELPASSESSADD = 20;

  private static final int LAYOUT_ACTIVITYHELPASSESSDETAIL = 21;

  private static final int LAYOUT_ACTIVITYHELPLOGDETAIL = 23;

  private static final int LAYOUT_ACTIVITYHELPING = 24;

  private static final int LAYOUT_ACTIVITYHOMEVISITADD = 25;

  private static final int LAYOUT_ACTIVITYHOMEVISITDETAIL = 26;

  private static final int LAYOUT_ACTIVITYLEAVEAPPROVALDETAIL = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYMANAGEPLACECHANGE = 29;

  private static final int LAYOUT_ACTIVITYMAPPICKER = 30;

  private static final int LAYOUT_ACTIVITYMAPPICKERRECEIVE = 31;

  private static final int LAYOUT_ACTIVITYMESSAGEWARNING = 33;

  private static final int LAYOUT_ACTIVITYMINEDETAIL = 34;

  private static final int LAYOUT_ACTIVITYMINESCAN = 35;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 36;

  private static final int LAYOUT_ACTIVITYPERSONMANAGEDETAIL = 38;

  private static final int LAYOUT_ACTIVITYPUSHCHECKDETAIL = 39;

  private static final int LAYOUT_ACTIVITYRECORDADD = 40;

  private static final int LAYOUT_ACTIVITYRECOVERYPROCESSDETAIL = 41;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 42;

  /**
   * Ids 43 to 46 are likewise absent from both the lookup and the switches, so no layout resolves
   * to them.
   */
  private static final int LAYOUT_ACTIVITYSENDFILE = 47;

  private static final int LAYOUT_ACTIVITYSETTING = 48;

  private static final int LAYOUT_ACTIVITYURINETESTDETAIL = 49;

  private static final int LAYOUT_FRAGMENTMAINPAGE = 50;

  /**
   * 51 is the first id of the second block, since (51 - 1) / 50 = 1, so its case must live in
   * internalGetViewDataBinding1. Placed in the first helper, it would never be reached and
   * getDataBinder would return null for fragment_mine.
   */
  private static final int LAYOUT_FRAGMENTMINE = 51;

  private static final int LAYOUT_FRAGMENTRECOVERYPROCESS = 52;

  private static final int LAYOUT_VIEWMANAGEPERSONDRUGMESSAGE = 53;

  private static final int LAYOUT_VIEWMANAGEPERSONMESSAGE = 54;

  /**
   * Keys are R.layout resource ids and values are the local ids 1 to 54.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Filled once when the class initializes, so every getDataBinder call on any instance reads
    // the same table. If two layouts were given the same local id, the single case for that id
    // would accept only one layout's tag and throw IllegalArgumentException for the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_exhortation, LAYOUT_ACTIVITYADDEXHORTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_periodic_assessment1, LAYOUT_ACTIVITYADDPERIODICASSESSMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_place_change, LAYOUT_ACTIVITYADDPLACECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_urine_test, LAYOUT_ACTIVITYADDURINETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_add_log, LAYOUT_ACTIVITYHELPADDLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_approval_detail, LAYOUT_ACTIVITYHELPAPPROVALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_assess_add, LAYOUT_ACTIVITYHELPASSESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_assess_detail, LAYOUT_ACTIVITYHELPASSESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_log_detail, LAYOUT_ACTIVITYHELPLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_helping, LAYOUT_ACTIVITYHELPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_visit_add, LAYOUT_ACTIVITYHOMEVISITADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_visit_detail, LAYOUT_ACTIVITYHOMEVISITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_approval_detail, LAYOUT_ACTIVITYLEAVEAPPROVALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_place_change, LAYOUT_ACTIVITYMANAGEPLACECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_picker, LAYOUT_ACTIVITYMAPPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_picker_receive, LAYOUT_ACTIVITYMAPPICKERRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_warning, LAYOUT_ACTIVITYMESSAGEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_detail, LAYOUT_ACTIVITYMINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_scan, LAYOUT_ACTIVITYMINESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_manage_detail, LAYOUT_ACTIVITYPERSONMANAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_check_detail, LAYOUT_ACTIVITYPUSHCHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_add, LAYOUT_ACTIVITYRECORDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recovery_process_detail, LAYOUT_ACTIVITYRECOVERYPROCESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_file, LAYOUT_ACTIVITYSENDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_urine_test_detail, LAYOUT_ACTIVITYURINETESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_page, LAYOUT_FRAGMENTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery_process, LAYOUT_FRAGMENTRECOVERYPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_person_drug_message, LAYOUT_VIEWMANAGEPERSONDRUGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_person_message, LAYOUT_VIEWMANAGEPERSONMESSAGE);
  }

  /**
   * Handles local ids 1 to 50. Each case accepts only the exact tag string recorded for its
   * layout, which ends in _0, and builds that layout's binding from component and view. A
   * mismatched tag throws IllegalArgumentException naming the layout and the tag received.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Java matches cases by value, so their ascending order here affects only reading, not which
    // case runs.
    switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYADDEXHORTATION: {
            // The literal is the receiver of equals, so a tag of any type is compared without a
            // cast. A non-String tag simply compares false and takes the throw path instead of
            // raising ClassCastException.
            if ("layout/activity_add_exhortation_0".equals(tag)) {
              return new ActivityAddExhortationBindingImpl(component, view);
            }
            // Throwing here, rather than returning null, keeps a known layout with a wrong tag
            // distinct from an unknown layout, which ends in null.
            throw new IllegalArgumentException("The tag for activity_add_exhortation is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYADDPERIODICASSESSMENT1: {
            if ("layout/activity_add_periodic_assessment1_0".equals(tag)) {
              return new ActivityAddPeriodicAssessment1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_periodic_assessment1 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYADDPLACECHANGE: {
            if ("layout/activity_add_place_change_0".equals(tag)) {
              return new ActivityAddPlaceChangeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_place_change is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYADDURINETEST: {
            if ("layout/activity_add_urine_test_0".equals(tag)) {
              return new ActivityAddUrineTestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_urine_test is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFORGETPASSWORD: {
            if ("layout/activity_forget_password_0".equals(tag)) {
              return new ActivityForgetPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELPADDLOG: {
            if ("layout/activity_help_add_log_0".equals(tag)) {
              return new ActivityHelpAddLogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_help_add_log is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELPAPPROVALDETAIL: {
            if ("layout/activity_help_approval_detail_0".equals(tag)) {
              return new ActivityHelpApprovalDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_help_approval_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELPASSESSADD: {
            if ("layout/activity_help_assess_add_0".equals(tag)) {
              return new ActivityHelpAssessAddBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_help_assess_add is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELPASSESSDETAIL: {
            if ("layout/activity_help_assess_detail_0".equals(tag)) {
              return new ActivityHelpAssessDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_help_assess_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELPLOGDETAIL: {
            if ("layout/activity_help_log_detail_0".equals(tag)) {
              return new ActivityHelpLogDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_help_log_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELPING: {
            if ("layout/activity_helping_0".equals(tag)) {
              return new ActivityHelpingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_helping is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHOMEVISITADD: {
            if ("layout/activity_home_visit_add_0".equals(tag)) {
              return new ActivityHomeVisitAddBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_home_visit_add is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHOMEVISITDETAIL: {
            if ("layout/activity_home_visit_detail_0".equals(tag)) {
              return new ActivityHomeVisitDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_home_visit_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLEAVEAPPROVALDETAIL: {
            if ("layout/activity_leave_approval_detail_0".equals(tag)) {
              return new ActivityLeaveApprovalDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_leave_approval_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMANAGEPLACECHANGE: {
            if ("layout/activity_manage_place_change_0".equals(tag)) {
              return new ActivityManagePlaceChangeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_manage_place_change is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAPPICKER: {
            if ("layout/activity_map_picker_0".equals(tag)) {
              return new ActivityMapPickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_map_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAPPICKERRECEIVE: {
            if ("layout/activity_map_picker_receive_0".equals(tag)) {
              return new ActivityMapPickerReceiveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_map_picker_receive is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMESSAGEWARNING: {
            if ("layout/activity_message_warning_0".equals(tag)) {
              return new ActivityMessageWarningBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_message_warning is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMINEDETAIL: {
            if ("layout/activity_mine_detail_0".equals(tag)) {
              return new ActivityMineDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mine_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMINESCAN: {
            if ("layout/activity_mine_scan_0".equals(tag)) {
              return new ActivityMineScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mine_scan is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNEWSDETAIL: {
            if ("layout/activity_news_detail_0".equals(tag)) {
              return new ActivityNewsDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPERSONMANAGEDETAIL: {
            if ("layout/activity_person_manage_detail_0".equals(tag)) {
              return new ActivityPersonManageDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_person_manage_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPUSHCHECKDETAIL: {
            if ("layout/activity_push_check_detail_0".equals(tag)) {
              return new ActivityPushCheckDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_push_check_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECORDADD: {
            if ("layout/activity_record_add_0".equals(tag)) {
              return new ActivityRecordAddBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_record_add is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECOVERYPROCESSDETAIL: {
            if ("layout/activity_recovery_process_detail_0".equals(tag)) {
              return new ActivityRecoveryProcessDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recovery_process_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPASSWORD: {
            if ("layout/activity_reset_password_0".equals(tag)) {
              return new ActivityResetPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSENDFILE: {
            if ("layout/activity_send_file_0".equals(tag)) {
              return new ActivitySendFileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_file is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTING: {
            if ("layout/activity_setting_0".equals(tag)) {
              return new ActivitySettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYURINETESTDETAIL: {
            if ("layout/activity_urine_test_detail_0".equals(tag)) {
              return new ActivityUrineTestDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_urine_test_detail is invalid. Received: " + tag);
          }
          // Local id 50 is the last value this helper accepts: subtracting 1 first gives (50 - 1)
          // / 50 = 0, whereas 50 / 50 would have sent it to the second helper.
          case  LAYOUT_FRAGMENTMAINPAGE: {
            if ("layout/fragment_main_page_0".equals(tag)) {
              return new FragmentMainPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_page is invalid. Received: " + tag);
          }
    }
    // getDataBinder sends only ids 1 to 50 here, and every such id in INTERNAL_LAYOUT_ID_LOOKUP
    // has a case above. This null is therefore reached only if the lookup gains an id in that
    // range without a matching case.
    return null;
  }

  /**
   * Handles local ids 51 to 54 with the same tag rule as the first helper.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The cases cover local ids 51 to 54. New layouts numbered 55 to 100 belong in this switch,
    // not in the first helper.
    switch(localizedLayoutId) {
          // Same tag rule as the first helper. Each literal here must equal the key for the same
          // layout in InnerLayoutIdLookup, or getLayoutId would name a layout whose tag this check
          // then rejects.
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentMineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECOVERYPROCESS: {
            if ("layout/fragment_recovery_process_0".equals(tag)) {
              return new FragmentRecoveryProcessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recovery_process is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWMANAGEPERSONDRUGMESSAGE: {
            if ("layout/view_manage_person_drug_message_0".equals(tag)) {
              return new ViewManagePersonDrugMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_manage_person_drug_message is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWMANAGEPERSONMESSAGE: {
            if ("layout/view_manage_person_message_0".equals(tag)) {
              return new ViewManagePersonMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_manage_person_message is invalid. Received: " + tag);
          }
    }
    // Reached only when no case matches, meaning the local id is outside 51 to 54.
    return null;
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. Trace: R.layout.fragment_mine gives local id 51, and (51 - 1) / 50
   * = 1, so internalGetViewDataBinding1 compares the tag with "layout/fragment_mine_0" and returns
   * a new FragmentMineBindingImpl. A null tag throws RuntimeException before any switch, and a
   * wrong non-null tag throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The incoming id is an R.layout resource id. It is translated to the local id 1 to 54 before
    // any switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A lookup result of 0 means the resource id is absent from the table, so the tag is never
    // read and the method falls through to return null.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is examined. The helpers compare it against the string for the
      // layout that layoutId names, so a view inflated from a different layout fails there.
      final Object tag = view.getTag();
      // A known layout with an untagged root fails loudly here instead of returning null, so it is
      // not mistaken for a layout this mapper does not own.
      if(tag == null) {
        // This is a plain RuntimeException, not IllegalArgumentException, so code that catches
        // only IllegalArgumentException for bad tags will not catch it.
        throw new RuntimeException("view must have a tag");
      }
      // Ids 1..50 go to the first helper, 51..100 to the second
      switch((localizedLayoutId - 1) / 50) {
        // Local ids 1 to 50 land here; for example 13 gives 12 / 50 = 0 and 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local ids 51 to 54 land here, since (54 - 1) / 50 = 1. No id in this class reaches 101,
        // so no case 2 exists. An id past 100 would match neither case and return null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // An unknown layoutId skips the block above and ends here with null, without any exception.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views. A null or empty array returns null
   * before any lookup. For a known layout id only views[0] is checked for a tag, and a missing tag
   * throws RuntimeException. None of the layouts here has a case in this method, so every other
   * path, known id or not, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check runs first so that views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as "layout/fragment_mine_0" back to its R.layout id through
   * InnerLayoutIdLookup. A null or unknown tag yields 0, the same value that means not found in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, since no null key is stored; the early
    // return just skips the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks localId up in InnerBrLookup and returns the variable name. Any id outside 0 to 7 gives
   * null, because SparseArray.get returns null for an absent key. For example, 5 gives "model" and
   * 7 gives "viewHolder".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list holding a new instance of the base adapters library's mapper.
   * Each call allocates both a new list and a new mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class shares this class's simple name,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are BR ids and values are variable names. As a nested class with its own static
   * initializer, it is built on the first call to convertBrIdToString rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Keys run from 0 to 7 with no gaps, and any id not listed here makes convertBrIdToString
      // return null.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "click");
      sKeys.put(3, "comment");
      sKeys.put(4, "itemEventHandler");
      sKeys.put(5, "model");
      sKeys.put(6, "user");
      sKeys.put(7, "viewHolder");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, read only by getLayoutId and, like
   * InnerBrLookup, built on first use. Its keys must be the same literals the switch cases compare
   * against, so that getLayoutId and getDataBinder agree on every layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 56 rounds up to a table of 64 buckets, which holds 48 entries before
     * resizing at HashMap's default 0.75 load factor, so the 35 entries here never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each value is the full R.layout id, not the local id 1 to 54, so a result of getLayoutId
      // can be passed straight into getDataBinder as its layoutId.
      sKeys.put("layout/activity_add_exhortation_0", com.eltarix.quitcrackserver.R.layout.activity_add_exhortation);
      sKeys.put("layout/activity_add_periodic_assessment1_0", com.eltarix.quitcrackserver.R.layout.activity_add_periodic_assessment1);
      sKeys.put("layout/activity_add_place_change_0", com.eltarix.quitcrackserver.R.layout.activity_add_place_change);
      sKeys.put("layout/activity_add_urine_test_0", com.eltarix.quitcrackserver.R.layout.activity_add_urine_test);
      sKeys.put("layout/activity_forget_password_0", com.eltarix.quitcrackserver.R.layout.activity_forget_password);
      sKeys.put("layout/activity_help_add_log_0", com.eltarix.quitcrackserver.R.layout.activity_help_add_log);
      sKeys.put("layout/activity_help_approval_detail_0", com.eltarix.quitcrackserver.R.layout.activity_help_approval_detail);
      sKeys.put("layout/activity_help_assess_add_0", com.eltarix.quitcrackserver.R.layout.activity_help_assess_add);
      sKeys.put("layout/activity_help_assess_detail_0", com.eltarix.quitcrackserver.R.layout.activity_help_assess_detail);
      sKeys.put("layout/activity_help_log_detail_0", com.eltarix.quitcrackserver.R.layout.activity_help_log_detail);
      sKeys.put("layout/activity_helping_0", com.eltarix.quitcrackserver.R.layout.activity_helping);
      sKeys.put("layout/activity_home_visit_add_0", com.eltarix.quitcrackserver.R.layout.activity_home_visit_add);
      sKeys.put("layout/activity_home_visit_detail_0", com.eltarix.quitcrackserver.R.layout.activity_home_visit_detail);
      sKeys.put("layout/activity_leave_approval_detail_0", com.eltarix.quitcrackserver.R.layout.activity_leave_approval_detail);
      sKeys.put("layout/activity_login_0", com.eltarix.quitcrackserver.R.layout.activity_login);
      sKeys.put("layout/activity_manage_place_change_0", com.eltarix.quitcrackserver.R.layout.activity_manage_place_change);
      sKeys.put("layout/activity_map_picker_0", com.eltarix.quitcrackserver.R.layout.activity_map_picker);
      sKeys.put("layout/activity_map_picker_receive_0", com.eltarix.quitcrackserver.R.layout.activity_map_picker_receive);
      sKeys.put("layout/activity_message_warning_0", com.eltarix.quitcrackserver.R.layout.activity_message_warning);
      sKeys.put("layout/activity_mine_detail_0", com.eltarix.quitcrackserver.R.layout.activity_mine_detail);
      sKeys.put("layout/activity_mine_scan_0", com.eltarix.quitcrackserver.R.layout.activity_mine_scan);
      sKeys.put("layout/activity_news_detail_0", com.eltarix.quitcrackserver.R.layout.activity_news_detail);
      sKeys.put("layout/activity_person_manage_detail_0", com.eltarix.quitcrackserver.R.layout.activity_person_manage_detail);
      sKeys.put("layout/activity_push_check_detail_0", com.eltarix.quitcrackserver.R.layout.activity_push_check_detail);
      sKeys.put("layout/activity_record_add_0", com.eltarix.quitcrackserver.R.layout.activity_record_add);
      sKeys.put("layout/activity_recovery_process_detail_0", com.eltarix.quitcrackserver.R.layout.activity_recovery_process_detail);
      sKeys.put("layout/activity_reset_password_0", com.eltarix.quitcrackserver.R.layout.activity_reset_password);
      sKeys.put("layout/activity_send_file_0", com.eltarix.quitcrackserver.R.layout.activity_send_file);
      sKeys.put("layout/activity_setting_0", com.eltarix.quitcrackserver.R.layout.activity_setting);
      sKeys.put("layout/activity_urine_test_detail_0", com.eltarix.quitcrackserver.R.layout.activity_urine_test_detail);
      sKeys.put("layout/fragment_main_page_0", com.eltarix.quitcrackserver.R.layout.fragment_main_page);
      sKeys.put("layout/fragment_mine_0", com.eltarix.quitcrackserver.R.layout.fragment_mine);
      sKeys.put("layout/fragment_recovery_process_0", com.eltarix.quitcrackserver.R.layout.fragment_recovery_process);
      sKeys.put("layout/view_manage_person_drug_message_0", com.eltarix.quitcrackserver.R.layout.view_manage_person_drug_message);
      // Insertion order does not affect lookups, since HashMap finds keys by hash. What matters is
      // that each key has a partner entry in INTERNAL_LAYOUT_ID_LOOKUP and a case in one of the
      // two helpers.
      sKeys.put("layout/view_manage_person_message_0", com.eltarix.quitcrackserver.R.layout.view_manage_person_message);
    }
  }
}
