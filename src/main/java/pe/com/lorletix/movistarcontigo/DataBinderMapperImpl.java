/*
 * Resolves Android layout resource IDs and root-view tags into concrete binding objects for 51
 * layouts, and supplies the name tables the data binding library asks a mapper for. A layout ID
 * first passes through a static SparseIntArray that turns it into a small dense code from 1 to 51.
 * That code picks a switch branch, which checks the root view's tag string and constructs the
 * matching binding class. getLayoutId runs in the opposite direction, turning a tag string back
 * into a layout resource ID through a HashMap, so a tag that getLayoutId accepts leads to the
 * getDataBinder branch that accepts the same tag. convertBrIdToString reads a three-entry table of
 * property names, collectDependencies hands back one further mapper, and the methods here only
 * read the static tables after class setup fills them.
 */
package pe.com.lorletix.movistarcontigo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pe.com.lorletix.movistarcontigo.databinding.ActivityDetailApproveVacationBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ActivitySuccessReportSymptomsBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ActivitySuccessReportSymptomsV2BindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ActivitySuccessReserverPlaceBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ActivitySuccessVacationBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ActivitySuccessVaccineBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.FragmentNewsDashboardBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemAnswersAmbassadorBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemApproveVacationBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemAttachmentsSamiBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemBlockOfficeBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemBoxBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemBoxDashboardBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemBoxTopChatBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemCalendarRetornoBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemChatAttachmentsBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemChatSuggestedBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemChatbotBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemChatbotPromptBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemConditionsBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemDateOfficeBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemExperienceLayoutBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemFloorOfficeBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemFrequentQueriesBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemHealthPlanBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemIndicationBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemIndicationCovid19BindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemListDashboardBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemModuleDashboardBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemMoreInfoBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemMyReservationBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemMyTeamsVacationBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemNoveltiesDashboardBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemQuestionsBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemQuestionsCovid19BindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemQuestionsFrequentBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemRatingRegisterCaseBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemReservationAppBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemRestrictionRetornoBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemSamiDashboardBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemSectionsInfoBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemSedeOfficeBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemSubModulesLayoutBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemSubtopicsSamiBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemSymptomLayoutBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemSymptomV2LayoutBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemTopicQualificationSamiBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemTypesTransportBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.ItemVacationDetailTeamBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.RowItemDialogBindingImpl;
import pe.com.lorletix.movistarcontigo.databinding.RowSedeDialogBindingImpl;

/**
 * Unknown keys give 0 or null rather than an exception; the only throws come after a layout has
 * been recognized and its root tag is absent or, in the single-view overload, different from the
 * expected string. Adding a layout means changing four places in step: a new LAYOUT_ constant, its
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the single-view getDataBinder, and an entry
 * in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so
   * code 0 always means the layout is not handled here. The codes are dense from 1 to 51 and each
   * must stay unique, or two case labels in the switch would collide and the class would not
   * compile.
   */
  private static final int LAYOUT_ACTIVITYDETAILAPPROVEVACATION = 1;

  private static final int LAYOUT_ACTIVITYSUCCESSREPORTSYMPTOMS = 2;

  /**
   * The v2 variant has its own code, resource ID and tag string; it is a separate layout to this
   * class, not an alias of code 2.
   */
  private static final int LAYOUT_ACTIVITYSUCCESSREPORTSYMPTOMSV2 = 3;

  private static final int LAYOUT_ACTIVITYSUCCESSRESERVERPLACE = 4;

  private static final int LAYOUT_ACTIVITYSUCCESSVACATION = 5;

  private static final int LAYOUT_ACTIVITYSUCCESSVACCINE = 6;

  private static final int LAYOUT_FRAGMENTNEWSDASHBOARD = 7;

  private static final int LAYOUT_ITEMANSWERSAMBASSADOR = 8;

  private static final int LAYOUT_ITEMAPPROVEVACATION = 9;

  private static final int LAYOUT_ITEMATTACHMENTSSAMI = 10;

  private static final int LAYOUT_ITEMBLOCKOFFICE = 11;

  /**
   * Code 12 is the one used in the worked example on getDataBinder: R.layout.item_box maps here,
   * and the case for 12 accepts only the tag layout/item_box_0.
   */
  private static final int LAYOUT_ITEMBOX = 12;

  private static final int LAYOUT_ITEMBOXDASHBOARD = 13;

  private static final int LAYOUT_ITEMBOXTOPCHAT = 14;

  private static final int LAYOUT_ITEMCALENDARRETORNO = 15;

  private static final int LAYOUT_ITEMCHATATTACHMENTS = 16;

  private static final int LAYOUT_ITEMCHATSUGGESTED = 17;

  private static final int LAYOUT_ITEMCHATBOT = 18;

  private static final int LAYOUT_ITEMCHATBOTPROMPT = 19;

  private static final int LAYOUT_ITEMCONDITIONS = 20;

  private static final int LAYOUT_ITEMDATEOFFICE = 21;

  private static final int LAYOUT_ITEMEXPERIENCELAYOUT = 22;

  private static final int LAYOUT_ITEMFLOOROFFICE = 23;

  private static final int LAYOUT_ITEMFREQUENTQUERIES = 24;

  private static final int LAYOUT_ITEMHEALTHPLAN = 25;

  private static final int LAYOUT_ITEMINDICATION = 26;

  private static final int LAYOUT_ITEMINDICATIONCOVID19 = 27;

  private static final int LAYOUT_ITEMLISTDASHBOARD = 28;

  private static final int LAYOUT_ITEMMODULEDASHBOARD = 29;

  private static final int LAYOUT_ITEMMOREINFO = 30;

  private static final int LAYOUT_ITEMMYRESERVATION = 31;

  private static final int LAYOUT_ITEMMYTEAMSVACATION = 32;

  private static final int LAYOUT_ITEMNOVELTIESDASHBOARD = 33;

  private static final int LAYOUT_ITEMQUESTIONS = 34;

  private static final int LAYOUT_ITEMQUESTIONSCOVID19 = 35;

  private static final int LAYOUT_ITEMQUESTIONSFREQUENT = 36;

  private static final int LAYOUT_ITEMRATINGREGISTERCASE = 37;

  private static final int LAYOUT_ITEMRESERVATIONAPP = 38;

  private static final int LAYOUT_ITEMRESTRICTIONRETORNO = 39;

  private static final int LAYOUT_ITEMSAMIDASHBOARD = 40;

  private static final int LAYOUT_ITEMSECTIONSINFO = 41;

  private static final int LAYOUT_ITEMSEDEOFFICE = 42;

  private static final int LAYOUT_ITEMSUBMODULESLAYOUT = 43;

  private static final int LAYOUT_ITEMSUBTOPICSSAMI = 44;

  private static final int LAYOUT_ITEMSYMPTOMLAYOUT = 45;

  private static final int LAYOUT_ITEMSYMPTOMV2LAYOUT = 46;

  private static final int LAYOUT_ITEMTOPICQUALIFICATIONSAMI = 47;

  private static final int LAYOUT_ITEMTYPESTRANSPORT = 48;

  private static final int LAYOUT_ITEMVACATIONDETAILTEAM = 49;

  private static final int LAYOUT_ROWITEMDIALOG = 50;

  /**
   * The highest code equals the number of handled layouts, which is why both lookup tables below
   * are created with a size of 51.
   */
  private static final int LAYOUT_ROWSEDEDIALOG = 51;

  /**
   * R.layout values are not under this class's control, so they are translated here into the dense
   * codes above, letting the switch branch on small compile-time constants. The initial capacity
   * of 51 matches the number of puts, so the backing arrays do not need to grow while the static
   * block fills them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // The static block runs once when the class is initialized, before any getDataBinder call can
    // read the table. Each put pairs a resource ID with its code. If two layouts ever shared a
    // resource ID, the later put would overwrite the earlier one and leave that earlier code
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.activity_detail_approve_vacation, LAYOUT_ACTIVITYDETAILAPPROVEVACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.activity_success_report_symptoms, LAYOUT_ACTIVITYSUCCESSREPORTSYMPTOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.activity_success_report_symptoms_v2, LAYOUT_ACTIVITYSUCCESSREPORTSYMPTOMSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.activity_success_reserver_place, LAYOUT_ACTIVITYSUCCESSRESERVERPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.activity_success_vacation, LAYOUT_ACTIVITYSUCCESSVACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.activity_success_vaccine, LAYOUT_ACTIVITYSUCCESSVACCINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.fragment_news_dashboard, LAYOUT_FRAGMENTNEWSDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_answers_ambassador, LAYOUT_ITEMANSWERSAMBASSADOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_approve_vacation, LAYOUT_ITEMAPPROVEVACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_attachments_sami, LAYOUT_ITEMATTACHMENTSSAMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_block_office, LAYOUT_ITEMBLOCKOFFICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_box, LAYOUT_ITEMBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_box_dashboard, LAYOUT_ITEMBOXDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_box_top_chat, LAYOUT_ITEMBOXTOPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_calendar_retorno, LAYOUT_ITEMCALENDARRETORNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_chat_attachments, LAYOUT_ITEMCHATATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_chat_suggested, LAYOUT_ITEMCHATSUGGESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_chatbot, LAYOUT_ITEMCHATBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_chatbot_prompt, LAYOUT_ITEMCHATBOTPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_conditions, LAYOUT_ITEMCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_date_office, LAYOUT_ITEMDATEOFFICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_experience_layout, LAYOUT_ITEMEXPERIENCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_floor_office, LAYOUT_ITEMFLOOROFFICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_frequent_queries, LAYOUT_ITEMFREQUENTQUERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_health_plan, LAYOUT_ITEMHEALTHPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_indication, LAYOUT_ITEMINDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_indication_covid19, LAYOUT_ITEMINDICATIONCOVID19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_list_dashboard, LAYOUT_ITEMLISTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_module_dashboard, LAYOUT_ITEMMODULEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_more_info, LAYOUT_ITEMMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_my_reservation, LAYOUT_ITEMMYRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_my_teams_vacation, LAYOUT_ITEMMYTEAMSVACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_novelties_dashboard, LAYOUT_ITEMNOVELTIESDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_questions, LAYOUT_ITEMQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_questions_covid19, LAYOUT_ITEMQUESTIONSCOVID19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_questions_frequent, LAYOUT_ITEMQUESTIONSFREQUENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_rating_register_case, LAYOUT_ITEMRATINGREGISTERCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_reservation_app, LAYOUT_ITEMRESERVATIONAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_restriction_retorno, LAYOUT_ITEMRESTRICTIONRETORNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_sami_dashboard, LAYOUT_ITEMSAMIDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_sections_info, LAYOUT_ITEMSECTIONSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_sede_office, LAYOUT_ITEMSEDEOFFICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_sub_modules_layout, LAYOUT_ITEMSUBMODULESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_subtopics_sami, LAYOUT_ITEMSUBTOPICSSAMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_symptom_layout, LAYOUT_ITEMSYMPTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_symptom_v2_layout, LAYOUT_ITEMSYMPTOMV2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_topic_qualification_sami, LAYOUT_ITEMTOPICQUALIFICATIONSAMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_types_transport, LAYOUT_ITEMTYPESTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.item_vacation_detail_team, LAYOUT_ITEMVACATIONDETAILTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.row_item_dialog, LAYOUT_ROWITEMDIALOG);
    // The order of the puts does not affect lookups, because SparseIntArray keeps its keys sorted
    // and searches them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pe.com.lorletix.movistarcontigo.R.layout.row_sede_dialog, LAYOUT_ROWSEDEDIALOG);
  }

  /**
   * Builds the binding for a layout with a single root view. The method translates layoutId to a
   * code and returns null when the code is 0. Otherwise it requires a non-null tag on the view and
   * lets the switch compare that tag with the one string the layout accepts. Example: layoutId
   * R.layout.item_box gives code 12. The tag must then be exactly "layout/item_box_0", and the
   * result is new ItemBoxBindingImpl(component, view). Any other tag throws an
   * IllegalArgumentException that names item_box and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put into the table yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes are handled. A 0 skips the tag read and the switch entirely and falls
    // through to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the comparison in whichever case runs.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch with a plain RuntimeException. A wrong tag
      // throws IllegalArgumentException instead, so a handler that catches only
      // IllegalArgumentException sees the wrong-tag case and not the missing-tag case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It calls equals on a fixed string literal, which also copes
      // with a tag that is not a String because such a tag simply fails to match, and then it
      // either constructs the binding or throws. No case falls through to the next, because each
      // branch ends in return or throw. The switch has no default branch, and only the static
      // block fills the private table, so no code outside 1 to 51 reaches here.
      switch(localizedLayoutId) {
        // Codes 1 to 6 are the layouts whose names begin with activity_. The switch treats them
        // exactly like the item_ and row_ layouts.
        case  LAYOUT_ACTIVITYDETAILAPPROVEVACATION: {
          // The match is exact and case-sensitive, so a tag that differs in spelling, letter case
          // or trailing digit is rejected.
          if ("layout/activity_detail_approve_vacation_0".equals(tag)) {
            return new ActivityDetailApproveVacationBindingImpl(component, view);
          }
          // String concatenation puts the received tag's toString form into the message, so the
          // log shows which tag the view actually carried next to the layout name that was
          // expected.
          throw new IllegalArgumentException("The tag for activity_detail_approve_vacation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSREPORTSYMPTOMS: {
          // The code comes from layoutId alone, so a view tagged for a different layout but passed
          // with this layoutId lands here and fails the equality test instead of being bound.
          if ("layout/activity_success_report_symptoms_0".equals(tag)) {
            return new ActivitySuccessReportSymptomsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_report_symptoms is invalid. Received: " + tag);
        }
        // The tag check is whole-string equality, not a prefix test. A view tagged
        // "layout/activity_success_report_symptoms_0" but passed with the v2 layoutId is therefore
        // rejected here.
        case  LAYOUT_ACTIVITYSUCCESSREPORTSYMPTOMSV2: {
          if ("layout/activity_success_report_symptoms_v2_0".equals(tag)) {
            return new ActivitySuccessReportSymptomsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_report_symptoms_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSRESERVERPLACE: {
          if ("layout/activity_success_reserver_place_0".equals(tag)) {
            return new ActivitySuccessReserverPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_reserver_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSVACATION: {
          if ("layout/activity_success_vacation_0".equals(tag)) {
            return new ActivitySuccessVacationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_vacation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSVACCINE: {
          if ("layout/activity_success_vaccine_0".equals(tag)) {
            return new ActivitySuccessVaccineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_vaccine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDASHBOARD: {
          if ("layout/fragment_news_dashboard_0".equals(tag)) {
            return new FragmentNewsDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERSAMBASSADOR: {
          if ("layout/item_answers_ambassador_0".equals(tag)) {
            return new ItemAnswersAmbassadorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answers_ambassador is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPROVEVACATION: {
          if ("layout/item_approve_vacation_0".equals(tag)) {
            return new ItemApproveVacationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_approve_vacation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHMENTSSAMI: {
          if ("layout/item_attachments_sami_0".equals(tag)) {
            return new ItemAttachmentsSamiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachments_sami is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKOFFICE: {
          if ("layout/item_block_office_0".equals(tag)) {
            return new ItemBlockOfficeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_office is invalid. Received: " + tag);
        }
        // item_box, item_box_dashboard and item_box_top_chat share a name prefix but are three
        // independent cases, and exact equality keeps their tags apart.
        case  LAYOUT_ITEMBOX: {
          if ("layout/item_box_0".equals(tag)) {
            return new ItemBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOXDASHBOARD: {
          if ("layout/item_box_dashboard_0".equals(tag)) {
            return new ItemBoxDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_box_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOXTOPCHAT: {
          if ("layout/item_box_top_chat_0".equals(tag)) {
            return new ItemBoxTopChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_box_top_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARRETORNO: {
          if ("layout/item_calendar_retorno_0".equals(tag)) {
            return new ItemCalendarRetornoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_retorno is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATATTACHMENTS: {
          if ("layout/item_chat_attachments_0".equals(tag)) {
            return new ItemChatAttachmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_attachments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSUGGESTED: {
          if ("layout/item_chat_suggested_0".equals(tag)) {
            return new ItemChatSuggestedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_suggested is invalid. Received: " + tag);
        }
        // item_chatbot and item_chatbot_prompt likewise have distinct codes (18 and 19) and
        // distinct tags, and neither case accepts the other's tag.
        case  LAYOUT_ITEMCHATBOT: {
          if ("layout/item_chatbot_0".equals(tag)) {
            return new ItemChatbotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chatbot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATBOTPROMPT: {
          if ("layout/item_chatbot_prompt_0".equals(tag)) {
            return new ItemChatbotPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chatbot_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONDITIONS: {
          if ("layout/item_conditions_0".equals(tag)) {
            return new ItemConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEOFFICE: {
          if ("layout/item_date_office_0".equals(tag)) {
            return new ItemDateOfficeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_office is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCELAYOUT: {
          if ("layout/item_experience_layout_0".equals(tag)) {
            return new ItemExperienceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experience_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOOROFFICE: {
          if ("layout/item_floor_office_0".equals(tag)) {
            return new ItemFloorOfficeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_floor_office is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREQUENTQUERIES: {
          if ("layout/item_frequent_queries_0".equals(tag)) {
            return new ItemFrequentQueriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_frequent_queries is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHPLAN: {
          if ("layout/item_health_plan_0".equals(tag)) {
            return new ItemHealthPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATION: {
          if ("layout/item_indication_0".equals(tag)) {
            return new ItemIndicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indication is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATIONCOVID19: {
          if ("layout/item_indication_covid19_0".equals(tag)) {
            return new ItemIndicationCovid19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indication_covid19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTDASHBOARD: {
          if ("layout/item_list_dashboard_0".equals(tag)) {
            return new ItemListDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODULEDASHBOARD: {
          if ("layout/item_module_dashboard_0".equals(tag)) {
            return new ItemModuleDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_module_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREINFO: {
          if ("layout/item_more_info_0".equals(tag)) {
            return new ItemMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRESERVATION: {
          if ("layout/item_my_reservation_0".equals(tag)) {
            return new ItemMyReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTEAMSVACATION: {
          if ("layout/item_my_teams_vacation_0".equals(tag)) {
            return new ItemMyTeamsVacationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_teams_vacation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOVELTIESDASHBOARD: {
          if ("layout/item_novelties_dashboard_0".equals(tag)) {
            return new ItemNoveltiesDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_novelties_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONS: {
          if ("layout/item_questions_0".equals(tag)) {
            return new ItemQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONSCOVID19: {
          if ("layout/item_questions_covid19_0".equals(tag)) {
            return new ItemQuestionsCovid19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_questions_covid19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONSFREQUENT: {
          if ("layout/item_questions_frequent_0".equals(tag)) {
            return new ItemQuestionsFrequentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_questions_frequent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATINGREGISTERCASE: {
          if ("layout/item_rating_register_case_0".equals(tag)) {
            return new ItemRatingRegisterCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_register_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESERVATIONAPP: {
          if ("layout/item_reservation_app_0".equals(tag)) {
            return new ItemReservationAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reservation_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTRICTIONRETORNO: {
          if ("layout/item_restriction_retorno_0".equals(tag)) {
            return new ItemRestrictionRetornoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restriction_retorno is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMIDASHBOARD: {
          if ("layout/item_sami_dashboard_0".equals(tag)) {
            return new ItemSamiDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sami_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONSINFO: {
          if ("layout/item_sections_info_0".equals(tag)) {
            return new ItemSectionsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sections_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEDEOFFICE: {
          if ("layout/item_sede_office_0".equals(tag)) {
            return new ItemSedeOfficeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sede_office is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBMODULESLAYOUT: {
          if ("layout/item_sub_modules_layout_0".equals(tag)) {
            return new ItemSubModulesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_modules_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBTOPICSSAMI: {
          if ("layout/item_subtopics_sami_0".equals(tag)) {
            return new ItemSubtopicsSamiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subtopics_sami is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYMPTOMLAYOUT: {
          if ("layout/item_symptom_layout_0".equals(tag)) {
            return new ItemSymptomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_symptom_layout is invalid. Received: " + tag);
        }
        // The v2 symptom layout is checked against its own tag, so a view carrying the tag for
        // code 45 cannot produce the binding for code 46.
        case  LAYOUT_ITEMSYMPTOMV2LAYOUT: {
          if ("layout/item_symptom_v2_layout_0".equals(tag)) {
            return new ItemSymptomV2LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_symptom_v2_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICQUALIFICATIONSAMI: {
          if ("layout/item_topic_qualification_sami_0".equals(tag)) {
            return new ItemTopicQualificationSamiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_qualification_sami is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPESTRANSPORT: {
          if ("layout/item_types_transport_0".equals(tag)) {
            return new ItemTypesTransportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_types_transport is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVACATIONDETAILTEAM: {
          if ("layout/item_vacation_detail_team_0".equals(tag)) {
            return new ItemVacationDetailTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vacation_detail_team is invalid. Received: " + tag);
        }
        // Codes 50 and 51 are the two layouts whose names begin with row_, and they follow the
        // same tag rule as every other case.
        case  LAYOUT_ROWITEMDIALOG: {
          if ("layout/row_item_dialog_0".equals(tag)) {
            return new RowItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_dialog is invalid. Received: " + tag);
        }
        // This is the last case. A new layout needs its own case added after this one, because a
        // code without a case skips the switch and returns null.
        case  LAYOUT_ROWSEDEDIALOG: {
          if ("layout/row_sede_dialog_0".equals(tag)) {
            return new RowSedeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sede_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Execution reaches this line only when the code is 0, that is, when layoutId is not one of
    // the 51 layouts handled here. Every handled code returns or throws inside its case.
    return null;
  }

  /**
   * Overload for a binding that is given several root views. It returns null for a null or empty
   * array, and it reads the tag of views[0] only. It throws a RuntimeException when a handled
   * layout's first view has no tag. When the tag is present, or when the layout is unknown, it
   * returns null, because no layout in this mapper has a construction branch here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes first so that the views[0] access below never indexes an empty array or a
    // null array reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null whether or not the layout was recognized, so a caller cannot tell those
    // two situations apart from the return value.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout ID, the inverse of the tag checks in
   * getDataBinder. Example: "layout/item_chatbot_0" returns R.layout.item_chatbot, and passing
   * that ID to getDataBinder with a view that carries the same tag builds ItemChatbotBindingImpl.
   * An unknown tag, or a tag that differs only in letter case, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, which also means InnerLayoutIdLookup is
    // not initialized by that call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer. The map is therefore built on the first lookup with a non-null tag, not when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is mapped to 0 instead of being unboxed into a
    // NullPointerException. 0 is not a valid Android resource ID, so it cannot be confused with a
    // real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property id to its name. Only three ids are known: 0 gives "_all", 1 gives "colorText"
   * and 2 gives "item". Any other id, including a negative one, returns null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The name table lives in a nested class, so it is filled on the first call to this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates a new list on every call, holding exactly one mapper: an instance of
   * androidx.databinding.library.baseAdapters.DataBinderMapperImpl. This class keeps no reference
   * to the list or to that instance after returning.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The property-name table sits in its own class so that it is built only when
   * convertBrIdToString first reads it. Keys are the ints passed as localId, and values are the
   * names returned.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The table only turns numbers into names and checks them against nothing else, so whatever
      // name is paired with an id here is exactly what convertBrIdToString returns for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "colorText");
      sKeys.put(2, "item");
    }
  }

  /**
   * Tag-to-resource map for getLayoutId, kept in a nested class so that it is filled on first use.
   * Its keys are the same strings the switch in getDataBinder compares against, and its values are
   * the same R.layout IDs put into INTERNAL_LAYOUT_ID_LOOKUP. The two tables must list the same
   * layouts for a tag to lead back to a binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The HashMap capacity is a starting size, not a limit. A request for 51 rounds up to 64
     * buckets with a resize threshold of 48 at the default load factor, so the 49th put doubles
     * the table to 128 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", identical to the literal
      // the matching switch case tests. This key and the case for code 1 use exactly the same
      // string.
      sKeys.put("layout/activity_detail_approve_vacation_0", pe.com.lorletix.movistarcontigo.R.layout.activity_detail_approve_vacation);
      sKeys.put("layout/activity_success_report_symptoms_0", pe.com.lorletix.movistarcontigo.R.layout.activity_success_report_symptoms);
      sKeys.put("layout/activity_success_report_symptoms_v2_0", pe.com.lorletix.movistarcontigo.R.layout.activity_success_report_symptoms_v2);
      sKeys.put("layout/activity_success_reserver_place_0", pe.com.lorletix.movistarcontigo.R.layout.activity_success_reserver_place);
      sKeys.put("layout/activity_success_vacation_0", pe.com.lorletix.movistarcontigo.R.layout.activity_success_vacation);
      sKeys.put("layout/activity_success_vaccine_0", pe.com.lorletix.movistarcontigo.R.layout.activity_success_vaccine);
      sKeys.put("layout/fragment_news_dashboard_0", pe.com.lorletix.movistarcontigo.R.layout.fragment_news_dashboard);
      sKeys.put("layout/item_answers_ambassador_0", pe.com.lorletix.movistarcontigo.R.layout.item_answers_ambassador);
      sKeys.put("layout/item_approve_vacation_0", pe.com.lorletix.movistarcontigo.R.layout.item_approve_vacation);
      sKeys.put("layout/item_attachments_sami_0", pe.com.lorletix.movistarcontigo.R.layout.item_attachments_sami);
      sKeys.put("layout/item_block_office_0", pe.com.lorletix.movistarcontigo.R.layout.item_block_office);
      // Key for the layout traced on getDataBinder: getLayoutId("layout/item_box_0") returns
      // R.layout.item_box, which the sparse table then turns into code 12.
      sKeys.put("layout/item_box_0", pe.com.lorletix.movistarcontigo.R.layout.item_box);
      sKeys.put("layout/item_box_dashboard_0", pe.com.lorletix.movistarcontigo.R.layout.item_box_dashboard);
      sKeys.put("layout/item_box_top_chat_0", pe.com.lorletix.movistarcontigo.R.layout.item_box_top_chat);
      sKeys.put("layout/item_calendar_retorno_0", pe.com.lorletix.movistarcontigo.R.layout.item_calendar_retorno);
      sKeys.put("layout/item_chat_attachments_0", pe.com.lorletix.movistarcontigo.R.layout.item_chat_attachments);
      sKeys.put("layout/item_chat_suggested_0", pe.com.lorletix.movistarcontigo.R.layout.item_chat_suggested);
      sKeys.put("layout/item_chatbot_0", pe.com.lorletix.movistarcontigo.R.layout.item_chatbot);
      sKeys.put("layout/item_chatbot_prompt_0", pe.com.lorletix.movistarcontigo.R.layout.item_chatbot_prompt);
      sKeys.put("layout/item_conditions_0", pe.com.lorletix.movistarcontigo.R.layout.item_conditions);
      sKeys.put("layout/item_date_office_0", pe.com.lorletix.movistarcontigo.R.layout.item_date_office);
      sKeys.put("layout/item_experience_layout_0", pe.com.lorletix.movistarcontigo.R.layout.item_experience_layout);
      sKeys.put("layout/item_floor_office_0", pe.com.lorletix.movistarcontigo.R.layout.item_floor_office);
      sKeys.put("layout/item_frequent_queries_0", pe.com.lorletix.movistarcontigo.R.layout.item_frequent_queries);
      sKeys.put("layout/item_health_plan_0", pe.com.lorletix.movistarcontigo.R.layout.item_health_plan);
      sKeys.put("layout/item_indication_0", pe.com.lorletix.movistarcontigo.R.layout.item_indication);
      sKeys.put("layout/item_indication_covid19_0", pe.com.lorletix.movistarcontigo.R.layout.item_indication_covid19);
      sKeys.put("layout/item_list_dashboard_0", pe.com.lorletix.movistarcontigo.R.layout.item_list_dashboard);
      sKeys.put("layout/item_module_dashboard_0", pe.com.lorletix.movistarcontigo.R.layout.item_module_dashboard);
      sKeys.put("layout/item_more_info_0", pe.com.lorletix.movistarcontigo.R.layout.item_more_info);
      sKeys.put("layout/item_my_reservation_0", pe.com.lorletix.movistarcontigo.R.layout.item_my_reservation);
      sKeys.put("layout/item_my_teams_vacation_0", pe.com.lorletix.movistarcontigo.R.layout.item_my_teams_vacation);
      sKeys.put("layout/item_novelties_dashboard_0", pe.com.lorletix.movistarcontigo.R.layout.item_novelties_dashboard);
      sKeys.put("layout/item_questions_0", pe.com.lorletix.movistarcontigo.R.layout.item_questions);
      sKeys.put("layout/item_questions_covid19_0", pe.com.lorletix.movistarcontigo.R.layout.item_questions_covid19);
      sKeys.put("layout/item_questions_frequent_0", pe.com.lorletix.movistarcontigo.R.layout.item_questions_frequent);
      sKeys.put("layout/item_rating_register_case_0", pe.com.lorletix.movistarcontigo.R.layout.item_rating_register_case);
      sKeys.put("layout/item_reservation_app_0", pe.com.lorletix.movistarcontigo.R.layout.item_reservation_app);
      sKeys.put("layout/item_restriction_retorno_0", pe.com.lorletix.movistarcontigo.R.layout.item_restriction_retorno);
      sKeys.put("layout/item_sami_dashboard_0", pe.com.lorletix.movistarcontigo.R.layout.item_sami_dashboard);
      sKeys.put("layout/item_sections_info_0", pe.com.lorletix.movistarcontigo.R.layout.item_sections_info);
      sKeys.put("layout/item_sede_office_0", pe.com.lorletix.movistarcontigo.R.layout.item_sede_office);
      sKeys.put("layout/item_sub_modules_layout_0", pe.com.lorletix.movistarcontigo.R.layout.item_sub_modules_layout);
      sKeys.put("layout/item_subtopics_sami_0", pe.com.lorletix.movistarcontigo.R.layout.item_subtopics_sami);
      sKeys.put("layout/item_symptom_layout_0", pe.com.lorletix.movistarcontigo.R.layout.item_symptom_layout);
      sKeys.put("layout/item_symptom_v2_layout_0", pe.com.lorletix.movistarcontigo.R.layout.item_symptom_v2_layout);
      sKeys.put("layout/item_topic_qualification_sami_0", pe.com.lorletix.movistarcontigo.R.layout.item_topic_qualification_sami);
      sKeys.put("layout/item_types_transport_0", pe.com.lorletix.movistarcontigo.R.layout.item_types_transport);
      sKeys.put("layout/item_vacation_detail_team_0", pe.com.lorletix.movistarcontigo.R.layout.item_vacation_detail_team);
      sKeys.put("layout/row_item_dialog_0", pe.com.lorletix.movistarcontigo.R.layout.row_item_dialog);
      // This is the last of the 51 keys. A key added here without a matching put and switch case
      // would make getLayoutId return an ID for which getDataBinder returns null.
      sKeys.put("layout/row_sede_dialog_0", pe.com.lorletix.movistarcontigo.R.layout.row_sede_dialog);
    }
  }
}
