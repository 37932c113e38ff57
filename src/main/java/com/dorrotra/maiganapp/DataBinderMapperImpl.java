/*
 * Builds view-binding objects for the app's 124 data-bound layouts and translates between layout
 * resource IDs and the tag strings those layouts' root views carry. A layout resource ID first
 * goes through a sparse table that turns it into a dense number from 1 to 124. getDataBinder
 * splits that number into blocks of 50 and passes it to one of three creator methods. Each creator
 * method compares the root view's tag with the one string its layout expects, then either
 * constructs the paired binding class or throws. getLayoutId works in the other direction, mapping
 * a tag string back to a resource ID through a hash map in a nested class. collectDependencies
 * adds the base-adapters mapper from the androidx data binding library.
 */
package com.dorrotra.maiganapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBinding;
import app.databinding.ActivityKnowledgeListBinding;
import app.databinding.ActivityMedicationPlanEditTimeBinding;
import app.databinding.ActivityPersonalInfoBinding;
import app.databinding.ActivityPersonalInfoInitStartBinding;
import app.databinding.ActivitySetAbnormalRangeBinding;
import app.databinding.ActivitySettingSystemPermissionBinding;
import app.databinding.AccountSettingsBinding;
import app.databinding.AgreementBindingImpl;
import app.databinding.AlertBinding;
import app.databinding.BindPhoneBinding;
import app.databinding.BloodPressureBinding;
import app.databinding.BluetoothBinding;
import app.databinding.BluetoothConnectBindingImpl;
import app.databinding.BpListBinding;
import app.databinding.BraceletBindingImpl;
import app.databinding.CalendarBinding2;
import app.databinding.CalendarBinding4;
import app.databinding.CommentBinding;
import app.databinding.ContainerBinding2;
import app.databinding.ContainerFragmentBinding;
import app.databinding.DashboardBinding;
import app.databinding.DayRemainBinding;
import app.databinding.DeviceSettingsBindingImpl;
import app.databinding.EcgMeasureBinding;
import app.databinding.EcgPartDataBinding2;
import app.databinding.EditMessageBindingImpl;
import app.databinding.EmailCodeBinding;
import app.databinding.EmptyListBinding;
import app.databinding.FastingRecordBinding;
import app.databinding.FirmwareUpgradeBindingImpl;
import app.databinding.FontSizeBinding;
import app.databinding.FrameContainerBindingImpl;
import app.databinding.GifBinding2;
import app.databinding.GuideBindingImpl;
import app.databinding.GuideBindingImpl2;
import app.databinding.GuideBindingImpl3;
import app.databinding.GuideFragmentBinding;
import app.databinding.HabitQuestionBinding;
import app.databinding.HealthStatsBinding;
import app.databinding.HeightWeightBinding;
import app.databinding.HeightWeightScrollBinding;
import app.databinding.HelpBinding;
import app.databinding.HistoryBinding;
import app.databinding.HomeBinding2;
import app.databinding.HomeDashboardBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ListBinding;
import app.databinding.LoadingPageBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginPhoneBindingImpl;
import app.databinding.LoginQuickBinding;
import app.databinding.MainBottomBinding;
import app.databinding.MeMenuBinding;
import app.databinding.MeasureBinding;
import app.databinding.MeasureGuideBinding;
import app.databinding.MineBindingImpl;
import app.databinding.NoticeListBindingImpl;
import app.databinding.NotificationSettingsBinding;
import app.databinding.OneKeyLoginBindingImpl;
import app.databinding.PhoneBindBinding;
import app.databinding.PhoneInfoBinding;
import app.databinding.PhoneLoginBinding;
import app.databinding.PhoneLoginBinding2;
import app.databinding.PhoneLoginBindingImpl;
import app.databinding.PhoneVerifyBinding;
import app.databinding.PlanBinding;
import app.databinding.PlanDataBinding;
import app.databinding.PlanItemBinding;
import app.databinding.PrivacyDialogBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.ProgressPageBinding;
import app.databinding.ProgressRecyclerBinding;
import app.databinding.ProtocolBinding;
import app.databinding.PulseGuideBindingImpl;
import app.databinding.RealTimeBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.RefreshEmptyBinding;
import app.databinding.RefreshListBinding3;
import app.databinding.RefreshListBinding6;
import app.databinding.RefreshListBinding7;
import app.databinding.RefreshListBindingImpl;
import app.databinding.RefreshListBindingImpl2;
import app.databinding.RegisterBinding;
import app.databinding.ReminderSettingsBinding;
import app.databinding.RepeatScheduleBinding;
import app.databinding.ResultBinding;
import app.databinding.ResultPageBindingImpl;
import app.databinding.ReverseControlBinding;
import app.databinding.ScanGuideBindingImpl;
import app.databinding.ScanListBinding;
import app.databinding.ScanMeasureBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchListBinding2;
import app.databinding.SelectListBinding;
import app.databinding.ServiceCenterBinding;
import app.databinding.SetNoteBinding;
import app.databinding.SettingFragmentBinding;
import app.databinding.SettingsBinding2;
import app.databinding.ShareBindingImpl;
import app.databinding.SideBarListBinding;
import app.databinding.SideBarListBinding3;
import app.databinding.SideBarBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.StepBinding;
import app.databinding.StepStatisticsBinding;
import app.databinding.SuggestBindingImpl;
import app.databinding.TitleBarBinding;
import app.databinding.TitleBarBinding4;
import app.databinding.TitleContentBinding;
import app.databinding.TitleContentFragmentBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.UserInfoBinding;
import app.databinding.VerificationCodeBinding;
import app.databinding.VideoBinding;
import app.databinding.VideoPlayerBinding2;
import app.databinding.WarningSignBinding;
import app.databinding.WebBinding;
import app.databinding.WebBinding3;
import app.databinding.WebPageBindingImpl;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the three DataBinderMapper hooks: getDataBinder in both its single-view and view-array
 * forms, getLayoutId and collectDependencies. It has no instance fields, so all of its state is in
 * two static tables. Those tables are written only during class initialisation, and separate
 * instances of this mapper behave identically. Every binding it builds receives the
 * DataBindingComponent and root View that the caller passed in, unchanged.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Dense layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder treats 0 as "not one of these layouts", so no real layout may use that
   * value. The constants run without gaps from 1 to 124, in the alphabetical order of the layout
   * names they stand for.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 1;

  /**
   * Every constant is used in two places: as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case
   * label in one createBindingGroup method. Renumbering is only harmless if both places still
   * agree and the value stays inside the block its case lives in.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYADDBRACELETREMINDER = 3;

  private static final int LAYOUT_ACTIVITYAMBULATORYBP = 4;

  private static final int LAYOUT_ACTIVITYAMBULATORYBPPLAN = 5;

  private static final int LAYOUT_ACTIVITYAMBULATORYRECORDING = 6;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 7;

  private static final int LAYOUT_ACTIVITYBRACELETFIND = 8;

  private static final int LAYOUT_ACTIVITYBRACELETINFO = 9;

  private static final int LAYOUT_ACTIVITYBRACELETPAIR = 10;

  private static final int LAYOUT_ACTIVITYBRACELETREMINDER = 11;

  private static final int LAYOUT_ACTIVITYCALIBRATE = 12;

  private static final int LAYOUT_ACTIVITYCALIBRATEGUIDE = 13;

  private static final int LAYOUT_ACTIVITYCOMPANYSERVICE = 14;

  private static final int LAYOUT_ACTIVITYCOMPANYSERVICEAUTH = 15;

  private static final int LAYOUT_ACTIVITYECGDATADETAIL = 16;

  private static final int LAYOUT_ACTIVITYENTER = 17;

  private static final int LAYOUT_ACTIVITYEXCEPTIONRECORD = 18;

  private static final int LAYOUT_ACTIVITYEXPORTDATA = 19;

  private static final int LAYOUT_ACTIVITYEXPORTDATACHECKMAIL = 20;

  private static final int LAYOUT_ACTIVITYEXPORTDATACHECKPHONE = 21;

  private static final int LAYOUT_ACTIVITYEXPORTDATASUCCESS = 22;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE = 23;

  private static final int LAYOUT_ACTIVITYFRIENDADDLIST = 24;

  private static final int LAYOUT_ACTIVITYFRIENDADDPAGE = 25;

  private static final int LAYOUT_ACTIVITYFRIENDDEALREQUEST = 26;

  private static final int LAYOUT_ACTIVITYFRIENDINFORMATION = 27;

  private static final int LAYOUT_ACTIVITYFRIENDREMIND = 28;

  private static final int LAYOUT_ACTIVITYGLUCOSECALIBRATION = 29;

  private static final int LAYOUT_ACTIVITYGLUCOSEFEEDBACKJOINED = 30;

  private static final int LAYOUT_ACTIVITYGLUCOSEFEEDBACKJOINING = 31;

  private static final int LAYOUT_ACTIVITYGLUCOSEFEEDBACKNOTJOINPLAN = 32;

  private static final int LAYOUT_ACTIVITYGLUCOSEREQUESTAD = 33;

  private static final int LAYOUT_ACTIVITYGLUCOSESTATEMENT = 34;

  private static final int LAYOUT_ACTIVITYGUIDESHAREWEEKREPORT = 35;

  private static final int LAYOUT_ACTIVITYHEALTHKNOWLEDGE = 36;

  private static final int LAYOUT_ACTIVITYHISTORYECG = 37;

  private static final int LAYOUT_ACTIVITYHISTORYHEALTH = 38;

  private static final int LAYOUT_ACTIVITYHISTORYWEEKLYREPORT = 39;

  private static final int LAYOUT_ACTIVITYHOME = 40;

  private static final int LAYOUT_ACTIVITYKF = 41;

  private static final int LAYOUT_ACTIVITYKNOWLEDGELIST = 42;

  private static final int LAYOUT_ACTIVITYLOOKFORPULSE = 43;

  private static final int LAYOUT_ACTIVITYLOOKFORPULSEMETHOD = 44;

  private static final int LAYOUT_ACTIVITYLOOKFORPULSEPW = 45;

  private static final int LAYOUT_ACTIVITYMEASUREECG = 46;

  private static final int LAYOUT_ACTIVITYMEASUREECGRESULT = 47;

  private static final int LAYOUT_ACTIVITYMEASUREPW = 48;

  private static final int LAYOUT_ACTIVITYMEASUREPWRESULT = 49;

  /**
   * Value 50 is the last number sent to createBindingGroup1, since (50 - 1) / 50 = 0 in integer
   * division. If this layout were given a higher number, its case in the first group could no
   * longer be reached, and getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYMEASUREPWRESULTREMARK = 50;

  /**
   * Value 51 opens the second block, because (51 - 1) / 50 = 1 selects createBindingGroup2. For
   * that reason its case is written in that method and not in the first one.
   */
  private static final int LAYOUT_ACTIVITYMEASUREROUTINEPW = 51;

  private static final int LAYOUT_ACTIVITYMEDICATIONPLAN = 52;

  private static final int LAYOUT_ACTIVITYMEDICATIONPLANEDIT = 53;

  private static final int LAYOUT_ACTIVITYMEDICATIONPLANEDITDOSAGE = 54;

  private static final int LAYOUT_ACTIVITYMEDICATIONPLANEDITTIME = 55;

  private static final int LAYOUT_ACTIVITYMEDICATIONPLANHISTORY = 56;

  private static final int LAYOUT_ACTIVITYMEDICATIONREMINDER = 57;

  private static final int LAYOUT_ACTIVITYMOXIBUSTIONDETAIL = 58;

  private static final int LAYOUT_ACTIVITYMOXIBUSTIONHISTORY = 59;

  private static final int LAYOUT_ACTIVITYMOXIBUSTIONTEMPPLANLIST = 60;

  private static final int LAYOUT_ACTIVITYONEKEYLOGIN = 61;

  private static final int LAYOUT_ACTIVITYPERMISSIONPRIVACY = 62;

  private static final int LAYOUT_ACTIVITYPERMISSIONPROTOCOL = 63;

  private static final int LAYOUT_ACTIVITYPERMISSIONSERVICE = 64;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 65;

  private static final int LAYOUT_ACTIVITYPERSONALINFODISEASEUPDATE = 66;

  private static final int LAYOUT_ACTIVITYPERSONALINFOINIT = 67;

  private static final int LAYOUT_ACTIVITYPERSONALINFOINITSTART = 68;

  private static final int LAYOUT_ACTIVITYPHONE = 69;

  private static final int LAYOUT_ACTIVITYPHONEBIND = 70;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 71;

  private static final int LAYOUT_ACTIVITYPHONEUNBIND = 72;

  private static final int LAYOUT_ACTIVITYPRIVACY = 73;

  private static final int LAYOUT_ACTIVITYPRIVACYFRIEND = 74;

  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 75;

  private static final int LAYOUT_ACTIVITYREGISTER = 76;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 77;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRYCODE = 78;

  private static final int LAYOUT_ACTIVITYSELECTMEDICINE = 79;

  private static final int LAYOUT_ACTIVITYSELECTMEDICINESEARCH = 80;

  private static final int LAYOUT_ACTIVITYSETABNORMALRANGE = 81;

  private static final int LAYOUT_ACTIVITYSETCOUNTRY = 82;

  private static final int LAYOUT_ACTIVITYSETFONTSIZE = 83;

  private static final int LAYOUT_ACTIVITYSETTING = 84;

  private static final int LAYOUT_ACTIVITYSETTINGABOUT = 85;

  private static final int LAYOUT_ACTIVITYSETTINGAUTHMANAGEMENT = 86;

  private static final int LAYOUT_ACTIVITYSETTINGCONTACTUS = 87;

  private static final int LAYOUT_ACTIVITYSETTINGFEEDBACK = 88;

  private static final int LAYOUT_ACTIVITYSETTINGGENERAL = 89;

  private static final int LAYOUT_ACTIVITYSETTINGHELP = 90;

  private static final int LAYOUT_ACTIVITYSETTINGHELPANDFEEDBACK = 91;

  private static final int LAYOUT_ACTIVITYSETTINGPROTOCOL = 92;

  private static final int LAYOUT_ACTIVITYSETTINGPUSH = 93;

  private static final int LAYOUT_ACTIVITYSETTINGSYSTEMPERMISSION = 94;

  private static final int LAYOUT_ACTIVITYSMSVERIFICATIONCODE = 95;

  private static final int LAYOUT_ACTIVITYSPORT = 96;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 97;

  private static final int LAYOUT_ACTIVITYUNREGISTERDATACHECKPHONE = 98;

  private static final int LAYOUT_ACTIVITYUNREGISTERWARNING = 99;

  /**
   * Value 100 is the last number of the second block, because (100 - 1) / 50 = 1 still selects
   * createBindingGroup2.
   */
  private static final int LAYOUT_ACTIVITYVIDEO = 100;

  /**
   * Value 101 gives (101 - 1) / 50 = 2. This layout and every later one up to 124 are therefore
   * built by createBindingGroup3.
   */
  private static final int LAYOUT_ACTIVITYWEARGUIDE = 101;

  private static final int LAYOUT_ACTIVITYWEARGUIDEEXAMPLEMOVIE = 102;

  private static final int LAYOUT_ACTIVITYWEARGUIDERECOGNIZEPW = 103;

  private static final int LAYOUT_ACTIVITYWEARGUIDEWEARMETHOD = 104;

  private static final int LAYOUT_ACTIVITYWEEKLYREPORT = 105;

  private static final int LAYOUT_ACTIVITYWEIGHTHEIGHTUPDATE = 106;

  /**
   * Fragment layouts continue the same sequence straight after the activity layouts. The numbering
   * does not separate kinds of layout; only the position in the sorted list decides which group a
   * layout falls into.
   */
  private static final int LAYOUT_FRAGMENTCALIBRATEMEASURE = 107;

  private static final int LAYOUT_FRAGMENTFRIEND = 108;

  private static final int LAYOUT_FRAGMENTHEALTHMANAGER = 109;

  private static final int LAYOUT_FRAGMENTHISTORYHEALTHGRAPH = 110;

  private static final int LAYOUT_FRAGMENTHISTORYHEALTHLIST = 111;

  private static final int LAYOUT_FRAGMENTHOMENEW = 112;

  private static final int LAYOUT_FRAGMENTLOOKFORPULSEMEASURE = 113;

  private static final int LAYOUT_FRAGMENTMINE = 114;

  private static final int LAYOUT_FRAGMENTMOXIBUSTION = 115;

  private static final int LAYOUT_FRAGMENTPERSONALINFOPAGEBLOODSUGAR = 116;

  private static final int LAYOUT_FRAGMENTPERSONALINFOPAGEDISEASE = 117;

  private static final int LAYOUT_FRAGMENTPERSONALINFOPAGEHABIT = 118;

  private static final int LAYOUT_FRAGMENTPERSONALINFOPAGEHEIGHTWEIGHT = 119;

  private static final int LAYOUT_FRAGMENTPERSONALINFOPAGENECESSARY = 120;

  private static final int LAYOUT_FRAGMENTSETCOUNTRY = 121;

  /**
   * The three layout_* entries close the list at 122 to 124. Any number above 150 would give a
   * block index of 3. That index has no case in getDataBinder's switch, so such a layout would
   * need a fourth group to be built at all.
   */
  private static final int LAYOUT_LAYOUTBPRECORDINGNAME = 122;

  private static final int LAYOUT_LAYOUTSCANORDISCONNECT = 123;

  /**
   * 124 is both the highest dense number and the number of entries in each lookup table. The
   * SparseIntArray and the HashMap below are both sized with this same figure.
   */
  private static final int LAYOUT_LAYOUTSCANORDISCONNECTWITHREMOVEBTN = 124;

  /**
   * Maps an R.layout resource ID to the dense number above. SparseIntArray keeps its int keys
   * sorted and finds them by binary search, with no boxing of keys or values. A missing key reads
   * back as 0, which is why 0 signals an unknown layout. The constructor argument is only an
   * initial capacity. The field is private and is written only by the static block that follows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(124);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. Each put pairs one resource ID with its constant. If two puts used the
    // same resource ID, the later one would overwrite the earlier, and the first layout could
    // never be looked up.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bracelet_reminder, LAYOUT_ACTIVITYADDBRACELETREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ambulatory_bp, LAYOUT_ACTIVITYAMBULATORYBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ambulatory_bp_plan, LAYOUT_ACTIVITYAMBULATORYBPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ambulatory_recording, LAYOUT_ACTIVITYAMBULATORYRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bracelet_find, LAYOUT_ACTIVITYBRACELETFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bracelet_info, LAYOUT_ACTIVITYBRACELETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bracelet_pair, LAYOUT_ACTIVITYBRACELETPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bracelet_reminder, LAYOUT_ACTIVITYBRACELETREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calibrate, LAYOUT_ACTIVITYCALIBRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calibrate_guide, LAYOUT_ACTIVITYCALIBRATEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_service, LAYOUT_ACTIVITYCOMPANYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_service_auth, LAYOUT_ACTIVITYCOMPANYSERVICEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_data_detail, LAYOUT_ACTIVITYECGDATADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter, LAYOUT_ACTIVITYENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exception_record, LAYOUT_ACTIVITYEXCEPTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_data, LAYOUT_ACTIVITYEXPORTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_data_check_mail, LAYOUT_ACTIVITYEXPORTDATACHECKMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_data_check_phone, LAYOUT_ACTIVITYEXPORTDATACHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_data_success, LAYOUT_ACTIVITYEXPORTDATASUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_upgrade, LAYOUT_ACTIVITYFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_add_list, LAYOUT_ACTIVITYFRIENDADDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_add_page, LAYOUT_ACTIVITYFRIENDADDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_deal_request, LAYOUT_ACTIVITYFRIENDDEALREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_information, LAYOUT_ACTIVITYFRIENDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_remind, LAYOUT_ACTIVITYFRIENDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_glucose_calibration, LAYOUT_ACTIVITYGLUCOSECALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_glucose_feedback_joined, LAYOUT_ACTIVITYGLUCOSEFEEDBACKJOINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_glucose_feedback_joining, LAYOUT_ACTIVITYGLUCOSEFEEDBACKJOINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_glucose_feedback_not_join_plan, LAYOUT_ACTIVITYGLUCOSEFEEDBACKNOTJOINPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_glucose_request_ad, LAYOUT_ACTIVITYGLUCOSEREQUESTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_glucose_statement, LAYOUT_ACTIVITYGLUCOSESTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_share_week_report, LAYOUT_ACTIVITYGUIDESHAREWEEKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_knowledge, LAYOUT_ACTIVITYHEALTHKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_ecg, LAYOUT_ACTIVITYHISTORYECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_health, LAYOUT_ACTIVITYHISTORYHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_weekly_report, LAYOUT_ACTIVITYHISTORYWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kf, LAYOUT_ACTIVITYKF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_list, LAYOUT_ACTIVITYKNOWLEDGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_look_for_pulse, LAYOUT_ACTIVITYLOOKFORPULSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_look_for_pulse_method, LAYOUT_ACTIVITYLOOKFORPULSEMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_look_for_pulse_pw, LAYOUT_ACTIVITYLOOKFORPULSEPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_ecg, LAYOUT_ACTIVITYMEASUREECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_ecg_result, LAYOUT_ACTIVITYMEASUREECGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_pw, LAYOUT_ACTIVITYMEASUREPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_pw_result, LAYOUT_ACTIVITYMEASUREPWRESULT);
    // Dense number 50, the last entry that getDataBinder routes to createBindingGroup1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_pw_result_remark, LAYOUT_ACTIVITYMEASUREPWRESULTREMARK);
    // From this entry on, the dense numbers fall in the second block of 50, which runs from 51 to
    // 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_routine_pw, LAYOUT_ACTIVITYMEASUREROUTINEPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_plan, LAYOUT_ACTIVITYMEDICATIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_plan_edit, LAYOUT_ACTIVITYMEDICATIONPLANEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_plan_edit_dosage, LAYOUT_ACTIVITYMEDICATIONPLANEDITDOSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_plan_edit_time, LAYOUT_ACTIVITYMEDICATIONPLANEDITTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_plan_history, LAYOUT_ACTIVITYMEDICATIONPLANHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_reminder, LAYOUT_ACTIVITYMEDICATIONREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moxibustion_detail, LAYOUT_ACTIVITYMOXIBUSTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moxibustion_history, LAYOUT_ACTIVITYMOXIBUSTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moxibustion_temp_plan_list, LAYOUT_ACTIVITYMOXIBUSTIONTEMPPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_key_login, LAYOUT_ACTIVITYONEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_privacy, LAYOUT_ACTIVITYPERMISSIONPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_protocol, LAYOUT_ACTIVITYPERMISSIONPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_service, LAYOUT_ACTIVITYPERMISSIONSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_disease_update, LAYOUT_ACTIVITYPERSONALINFODISEASEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_init, LAYOUT_ACTIVITYPERSONALINFOINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_init_start, LAYOUT_ACTIVITYPERSONALINFOINITSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone, LAYOUT_ACTIVITYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_bind, LAYOUT_ACTIVITYPHONEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_unbind, LAYOUT_ACTIVITYPHONEUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_friend, LAYOUT_ACTIVITYPRIVACYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_country_code, LAYOUT_ACTIVITYSELECTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_medicine, LAYOUT_ACTIVITYSELECTMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_medicine_search, LAYOUT_ACTIVITYSELECTMEDICINESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_abnormal_range, LAYOUT_ACTIVITYSETABNORMALRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_country, LAYOUT_ACTIVITYSETCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_font_size, LAYOUT_ACTIVITYSETFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_about, LAYOUT_ACTIVITYSETTINGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_auth_management, LAYOUT_ACTIVITYSETTINGAUTHMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_contact_us, LAYOUT_ACTIVITYSETTINGCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_feedback, LAYOUT_ACTIVITYSETTINGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_general, LAYOUT_ACTIVITYSETTINGGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_help, LAYOUT_ACTIVITYSETTINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_help_and_feedback, LAYOUT_ACTIVITYSETTINGHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_protocol, LAYOUT_ACTIVITYSETTINGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_push, LAYOUT_ACTIVITYSETTINGPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_system_permission, LAYOUT_ACTIVITYSETTINGSYSTEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_verification_code, LAYOUT_ACTIVITYSMSVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport, LAYOUT_ACTIVITYSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregister_data_check_phone, LAYOUT_ACTIVITYUNREGISTERDATACHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregister_warning, LAYOUT_ACTIVITYUNREGISTERWARNING);
    // Dense number 100 closes the second block; the next entry moves to the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    // Dense numbers from here to the end of the block divide to index 2 and are built in
    // createBindingGroup3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_guide, LAYOUT_ACTIVITYWEARGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_guide_example_movie, LAYOUT_ACTIVITYWEARGUIDEEXAMPLEMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_guide_recognize_pw, LAYOUT_ACTIVITYWEARGUIDERECOGNIZEPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_guide_wear_method, LAYOUT_ACTIVITYWEARGUIDEWEARMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weekly_report, LAYOUT_ACTIVITYWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_height_update, LAYOUT_ACTIVITYWEIGHTHEIGHTUPDATE);
    // Fragment layouts are stored in the same table as activity layouts. Lookup is by resource ID
    // alone, with no notion of which kind of screen inflates the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_measure, LAYOUT_FRAGMENTCALIBRATEMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_manager, LAYOUT_FRAGMENTHEALTHMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_health_graph, LAYOUT_FRAGMENTHISTORYHEALTHGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_health_list, LAYOUT_FRAGMENTHISTORYHEALTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_look_for_pulse_measure, LAYOUT_FRAGMENTLOOKFORPULSEMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moxibustion, LAYOUT_FRAGMENTMOXIBUSTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info_page_blood_sugar, LAYOUT_FRAGMENTPERSONALINFOPAGEBLOODSUGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info_page_disease, LAYOUT_FRAGMENTPERSONALINFOPAGEDISEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info_page_habit, LAYOUT_FRAGMENTPERSONALINFOPAGEHABIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info_page_height_weight, LAYOUT_FRAGMENTPERSONALINFOPAGEHEIGHTWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info_page_necessary, LAYOUT_FRAGMENTPERSONALINFOPAGENECESSARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_country, LAYOUT_FRAGMENTSETCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bp_recording_name, LAYOUT_LAYOUTBPRECORDINGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scan_or_disconnect, LAYOUT_LAYOUTSCANORDISCONNECT);
    // Final entry, bringing the total to 124, which matches the 124 constants and the 124 strings
    // in InnerLayoutIdLookup. Adding a layout means adding to all three and writing its case in
    // the createBindingGroup method that its number selects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scan_or_disconnect_with_remove_btn, LAYOUT_LAYOUTSCANORDISCONNECTWITHREMOVEBTN);
  }

  /**
   * Lists the other mappers whose layouts can also be bound; here that is only the base-adapters
   * mapper from the androidx data binding library. A new list is built on every call, so a caller
   * that keeps or changes the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper shares its simple name with the enclosing class but is a different class, told
    // apart by its fully qualified package. A new instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. An unknown layoutId returns null. A known
   * one with a null tag throws RuntimeException, and a known one with any other wrong tag throws
   * IllegalArgumentException from the group method. A matching tag returns a newly constructed
   * binding. Nothing is cached, so two calls for the same view create two binding objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Turns the resource ID into the dense 1..124 number; an ID that is not in the table comes
    // back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test lets IDs that are not in the table skip the tag check entirely. An untagged
    // view from some other layout therefore gets null here instead of an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the group method, so the comparison there works on the
      // same object that passed the null check.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this fails
      // before any group is chosen. The exception is unchecked and is not caught anywhere in this
      // class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int localizedLayoutIndex = (localizedLayoutId - 1) / 50;
      // Worked example: 1 and 50 both give index 0; 51 and 100 both give 1; 101 and 124 both give
      // 2. The three cases below therefore cover every number the lookup table can return. An
      // index outside 0..2 matches no case and falls through to return null.
      switch(localizedLayoutIndex) {
        // Index 0 holds dense numbers 1 to 50.
        case  0: {
          return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Index 1 holds dense numbers 51 to 100.
        case  1: {
          return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Index 2 holds dense numbers 101 to 124, a partial block.
        case  2: {
          return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for IDs missing from the table (dense number 0) and for any index without a case.
    // Null is how this method reports a layout it does not handle, as distinct from the exceptions
    // thrown for bad tags on layouts it does handle.
    return null;
  }

  /**
   * Handles dense numbers 1 to 50. Every case uses the same pattern. It compares the tag with the
   * single string its layout expects and builds the paired binding class on a match. Otherwise it
   * throws IllegalArgumentException naming the layout and the tag it received. Binding class names
   * often differ from the layout names; activity_account_login, for example, pairs with
   * LoginBinding. The pairing therefore has to be read from the case, not inferred from a name.
   * The method is private and is called only from getDataBinder, after the null-tag check.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Switches on the dense number, so each case label must be the same constant that the lookup
    // table stores for its resource ID. A label whose value lies outside 1..50 still compiles
    // here, but getDataBinder would never deliver that value to this method.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
        // The literal sits on the left of equals. A tag that is not a String, or that differs in
        // any character (including case or the numeric suffix), compares false and leads to the
        // exception below, not to a ClassCastException.
        if ("layout/activity_account_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        // The tag has already been checked for null, so the message shows a real object through
        // its toString. The throw also ends the case, so control never falls through into the next
        // label.
        throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new AccountSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBRACELETREMINDER: {
        if ("layout/activity_add_bracelet_reminder_0".equals(tag)) {
          return new RepeatScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_bracelet_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAMBULATORYBP: {
        if ("layout/activity_ambulatory_bp_0".equals(tag)) {
          // activity_ambulatory_bp pairs with GuideFragmentBinding, another case where the
          // binding's name says nothing about the layout. Renaming that class means changing both
          // this constructor call and its import.
          return new GuideFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ambulatory_bp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAMBULATORYBPPLAN: {
        if ("layout/activity_ambulatory_bp_plan_0".equals(tag)) {
          return new ReminderSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ambulatory_bp_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAMBULATORYRECORDING: {
        if ("layout/activity_ambulatory_recording_0".equals(tag)) {
          // RefreshListBindingImpl, and later RefreshListBindingImpl2 and RefreshListBinding3, 6
          // and 7, are distinct imported classes. Each is constructed for exactly one layout in
          // this mapper.
          return new RefreshListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ambulatory_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new PhoneVerifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRACELETFIND: {
        if ("layout/activity_bracelet_find_0".equals(tag)) {
          return new BraceletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bracelet_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRACELETINFO: {
        if ("layout/activity_bracelet_info_0".equals(tag)) {
          return new DeviceSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bracelet_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRACELETPAIR: {
        if ("layout/activity_bracelet_pair_0".equals(tag)) {
          // GuideBindingImpl3 here, GuideBindingImpl for activity_enter and GuideBindingImpl2 for
          // activity_questionnaire are three separate classes. The numeric suffix is part of each
          // class name and does not link them to one another.
          return new GuideBindingImpl3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bracelet_pair is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRACELETREMINDER: {
        if ("layout/activity_bracelet_reminder_0".equals(tag)) {
          return new ScanListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bracelet_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALIBRATE: {
        if ("layout/activity_calibrate_0".equals(tag)) {
          return new StepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_calibrate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALIBRATEGUIDE: {
        if ("layout/activity_calibrate_guide_0".equals(tag)) {
          return new ResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_calibrate_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANYSERVICE: {
        if ("layout/activity_company_service_0".equals(tag)) {
          return new ProgressPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANYSERVICEAUTH: {
        if ("layout/activity_company_service_auth_0".equals(tag)) {
          return new PrivacyDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_service_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECGDATADETAIL: {
        if ("layout/activity_ecg_data_detail_0".equals(tag)) {
          return new ReverseControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ecg_data_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTER: {
        if ("layout/activity_enter_0".equals(tag)) {
          return new GuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCEPTIONRECORD: {
        if ("layout/activity_exception_record_0".equals(tag)) {
          return new SettingFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exception_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTDATA: {
        if ("layout/activity_export_data_0".equals(tag)) {
          return new ProgressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTDATACHECKMAIL: {
        if ("layout/activity_export_data_check_mail_0".equals(tag)) {
          return new EmailCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_data_check_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTDATACHECKPHONE: {
        if ("layout/activity_export_data_check_phone_0".equals(tag)) {
          // PhoneLoginBindingImpl for this layout, PhoneLoginBinding for activity_phone and
          // PhoneLoginBinding2 for activity_unregister_data_check_phone are different classes.
          // Swapping one for another in a case would attach the wrong binding type to that layout.
          return new PhoneLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_data_check_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTDATASUCCESS: {
        if ("layout/activity_export_data_success_0".equals(tag)) {
          return new ResultPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_data_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPGRADE: {
        if ("layout/activity_firmware_upgrade_0".equals(tag)) {
          return new FirmwareUpgradeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDADDLIST: {
        if ("layout/activity_friend_add_list_0".equals(tag)) {
          return new ProgressRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_add_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDADDPAGE: {
        if ("layout/activity_friend_add_page_0".equals(tag)) {
          return new EditMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_add_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDDEALREQUEST: {
        if ("layout/activity_friend_deal_request_0".equals(tag)) {
          // The tag literal and the error message both repeat the layout name. When a layout is
          // renamed, both strings, the constant, the lookup put and the InnerLayoutIdLookup key
          // must all change together.
          return new RefreshListBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_deal_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDINFORMATION: {
        if ("layout/activity_friend_information_0".equals(tag)) {
          return new SetNoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDREMIND: {
        if ("layout/activity_friend_remind_0".equals(tag)) {
          return new DashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGLUCOSECALIBRATION: {
        if ("layout/activity_glucose_calibration_0".equals(tag)) {
          return new FastingRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_glucose_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGLUCOSEFEEDBACKJOINED: {
        if ("layout/activity_glucose_feedback_joined_0".equals(tag)) {
          return new NoticeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_glucose_feedback_joined is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGLUCOSEFEEDBACKJOINING: {
        if ("layout/activity_glucose_feedback_joining_0".equals(tag)) {
          return new TitleContentFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_glucose_feedback_joining is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGLUCOSEFEEDBACKNOTJOINPLAN: {
        if ("layout/activity_glucose_feedback_not_join_plan_0".equals(tag)) {
          return new DayRemainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_glucose_feedback_not_join_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGLUCOSEREQUESTAD: {
        if ("layout/activity_glucose_request_ad_0".equals(tag)) {
          return new TitleContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_glucose_request_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGLUCOSESTATEMENT: {
        if ("layout/activity_glucose_statement_0".equals(tag)) {
          return new AgreementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_glucose_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDESHAREWEEKREPORT: {
        if ("layout/activity_guide_share_week_report_0".equals(tag)) {
          return new LoadingPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_share_week_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHKNOWLEDGE: {
        if ("layout/activity_health_knowledge_0".equals(tag)) {
          return new ShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_knowledge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYECG: {
        if ("layout/activity_history_ecg_0".equals(tag)) {
          // CalendarBinding4 here and CalendarBinding2 for fragment_history_health_list are
          // separate classes, each bound to its own layout.
          return new CalendarBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYHEALTH: {
        if ("layout/activity_history_health_0".equals(tag)) {
          return new FrameContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_health is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYWEEKLYREPORT: {
        if ("layout/activity_history_weekly_report_0".equals(tag)) {
          return new RefreshListBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_weekly_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new MainBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKF: {
        if ("layout/activity_kf_0".equals(tag)) {
          return new ServiceCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_kf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKNOWLEDGELIST: {
        if ("layout/activity_knowledge_list_0".equals(tag)) {
          // One of the few pairs whose binding class name follows the layout name. The tag check
          // works exactly as in the other cases.
          return new ActivityKnowledgeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_knowledge_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOOKFORPULSE: {
        if ("layout/activity_look_for_pulse_0".equals(tag)) {
          return new OneKeyLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_for_pulse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOOKFORPULSEMETHOD: {
        if ("layout/activity_look_for_pulse_method_0".equals(tag)) {
          return new ContainerFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_for_pulse_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOOKFORPULSEPW: {
        if ("layout/activity_look_for_pulse_pw_0".equals(tag)) {
          return new ContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_for_pulse_pw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASUREECG: {
        if ("layout/activity_measure_ecg_0".equals(tag)) {
          return new EcgMeasureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASUREECGRESULT: {
        if ("layout/activity_measure_ecg_result_0".equals(tag)) {
          return new EcgPartDataBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_ecg_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASUREPW: {
        if ("layout/activity_measure_pw_0".equals(tag)) {
          return new MeasureGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_pw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASUREPWRESULT: {
        if ("layout/activity_measure_pw_result_0".equals(tag)) {
          return new RefreshListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_pw_result is invalid. Received: " + tag);
      }
      // Dense number 50, the last case this method can receive. The next layout in the sequence is
      // handled in createBindingGroup2.
      case  LAYOUT_ACTIVITYMEASUREPWRESULTREMARK: {
        if ("layout/activity_measure_pw_result_remark_0".equals(tag)) {
          return new CommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_pw_result_remark is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case. Every value from 1 to 50 has a case above, so
    // getDataBinder's input never ends here; null remains the switch's fall-through result.
    return null;
  }

  /**
   * Handles dense numbers 51 to 100 with the same compare, build-or-throw pattern as the first
   * group. It is reached only through index 1 of getDataBinder's block split, so a layout's case
   * must be in this method exactly when its number lies in this range. The tag passed in is never
   * null, because the caller has already checked it.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Dense number 51, the first value for which (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYMEASUREROUTINEPW: {
        if ("layout/activity_measure_routine_pw_0".equals(tag)) {
          return new MeasureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_routine_pw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICATIONPLAN: {
        if ("layout/activity_medication_plan_0".equals(tag)) {
          return new HistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICATIONPLANEDIT: {
        if ("layout/activity_medication_plan_edit_0".equals(tag)) {
          return new ToolbarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_plan_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICATIONPLANEDITDOSAGE: {
        if ("layout/activity_medication_plan_edit_dosage_0".equals(tag)) {
          return new RecyclerPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_plan_edit_dosage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICATIONPLANEDITTIME: {
        if ("layout/activity_medication_plan_edit_time_0".equals(tag)) {
          return new ActivityMedicationPlanEditTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_plan_edit_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICATIONPLANHISTORY: {
        if ("layout/activity_medication_plan_history_0".equals(tag)) {
          return new RecyclerRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_plan_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICATIONREMINDER: {
        if ("layout/activity_medication_reminder_0".equals(tag)) {
          return new RefreshEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOXIBUSTIONDETAIL: {
        if ("layout/activity_moxibustion_detail_0".equals(tag)) {
          return new PlanDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_moxibustion_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOXIBUSTIONHISTORY: {
        if ("layout/activity_moxibustion_history_0".equals(tag)) {
          return new RefreshListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_moxibustion_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOXIBUSTIONTEMPPLANLIST: {
        if ("layout/activity_moxibustion_temp_plan_list_0".equals(tag)) {
          return new PlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_moxibustion_temp_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEKEYLOGIN: {
        if ("layout/activity_one_key_login_0".equals(tag)) {
          return new LoginQuickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_key_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONPRIVACY: {
        if ("layout/activity_permission_privacy_0".equals(tag)) {
          // WebPageBindingImpl, WebViewBinding, WebBinding3 and, in the third group, WebBinding
          // are four different classes, each used for exactly one layout.
          return new WebPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONPROTOCOL: {
        if ("layout/activity_permission_protocol_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONSERVICE: {
        if ("layout/activity_permission_service_0".equals(tag)) {
          return new WebBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFO: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFODISEASEUPDATE: {
        if ("layout/activity_personal_info_disease_update_0".equals(tag)) {
          return new HabitQuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_disease_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFOINIT: {
        if ("layout/activity_personal_info_init_0".equals(tag)) {
          return new TitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_init is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFOINITSTART: {
        if ("layout/activity_personal_info_init_start_0".equals(tag)) {
          return new ActivityPersonalInfoInitStartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_init_start is invalid. Received: " + tag);
      }
      // activity_phone pairs with PhoneLoginBinding, while activity_phone_login pairs with
      // LoginPhoneBindingImpl a few cases below. These near-mirror names belong to different
      // classes.
      case  LAYOUT_ACTIVITYPHONE: {
        if ("layout/activity_phone_0".equals(tag)) {
          return new PhoneLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEBIND: {
        if ("layout/activity_phone_bind_0".equals(tag)) {
          return new PhoneBindBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONELOGIN: {
        if ("layout/activity_phone_login_0".equals(tag)) {
          return new LoginPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEUNBIND: {
        if ("layout/activity_phone_unbind_0".equals(tag)) {
          return new BindPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_unbind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new MeMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYFRIEND: {
        if ("layout/activity_privacy_friend_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
        if ("layout/activity_questionnaire_0".equals(tag)) {
          // GuideBindingImpl2 is used only for this layout, separate from the other Guide binding
          // classes in the first group.
          return new GuideBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCOUNTRYCODE: {
        if ("layout/activity_select_country_code_0".equals(tag)) {
          // SideBarListBinding3 here, SideBarListBinding for activity_select_medicine and
          // SideBarBinding for fragment_set_country are three distinct classes.
          return new SideBarListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTMEDICINE: {
        if ("layout/activity_select_medicine_0".equals(tag)) {
          return new SideBarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_medicine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTMEDICINESEARCH: {
        if ("layout/activity_select_medicine_search_0".equals(tag)) {
          return new SearchListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_medicine_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETABNORMALRANGE: {
        if ("layout/activity_set_abnormal_range_0".equals(tag)) {
          return new ActivitySetAbnormalRangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_abnormal_range is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETCOUNTRY: {
        if ("layout/activity_set_country_0".equals(tag)) {
          return new SingleFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETFONTSIZE: {
        if ("layout/activity_set_font_size_0".equals(tag)) {
          return new FontSizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_font_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGABOUT: {
        if ("layout/activity_setting_about_0".equals(tag)) {
          return new AboutUsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGAUTHMANAGEMENT: {
        if ("layout/activity_setting_auth_management_0".equals(tag)) {
          return new EmptyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_auth_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGCONTACTUS: {
        if ("layout/activity_setting_contact_us_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGFEEDBACK: {
        if ("layout/activity_setting_feedback_0".equals(tag)) {
          return new SuggestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGGENERAL: {
        if ("layout/activity_setting_general_0".equals(tag)) {
          return new AlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_general is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGHELP: {
        if ("layout/activity_setting_help_0".equals(tag)) {
          return new TitleBarBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGHELPANDFEEDBACK: {
        if ("layout/activity_setting_help_and_feedback_0".equals(tag)) {
          return new HelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_help_and_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPROTOCOL: {
        if ("layout/activity_setting_protocol_0".equals(tag)) {
          return new ProtocolBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPUSH: {
        if ("layout/activity_setting_push_0".equals(tag)) {
          return new NotificationSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_push is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSYSTEMPERMISSION: {
        if ("layout/activity_setting_system_permission_0".equals(tag)) {
          return new ActivitySettingSystemPermissionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_system_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSVERIFICATIONCODE: {
        if ("layout/activity_sms_verification_code_0".equals(tag)) {
          return new VerificationCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_verification_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORT: {
        if ("layout/activity_sport_0".equals(tag)) {
          return new StepStatisticsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNREGISTER: {
        if ("layout/activity_unregister_0".equals(tag)) {
          return new PhoneInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNREGISTERDATACHECKPHONE: {
        if ("layout/activity_unregister_data_check_phone_0".equals(tag)) {
          return new PhoneLoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_unregister_data_check_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNREGISTERWARNING: {
        if ("layout/activity_unregister_warning_0".equals(tag)) {
          return new WarningSignBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_unregister_warning is invalid. Received: " + tag);
      }
      // Dense number 100, the last value routed to this method.
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new VideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only 51..100 here, and each of those values has a case above, so this
    // null is the switch's fall-through result for any other value.
    return null;
  }

  /**
   * Handles dense numbers 101 to 124, a partial block of 24 layouts. By the index arithmetic,
   * numbers 125 to 150 would also arrive here. No table entry produces them today, and with no
   * case they would return null. Any new layout numbered in that range gets its case added to this
   * method.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Dense number 101: (101 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYWEARGUIDE: {
        if ("layout/activity_wear_guide_0".equals(tag)) {
          return new PulseGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARGUIDEEXAMPLEMOVIE: {
        if ("layout/activity_wear_guide_example_movie_0".equals(tag)) {
          return new GifBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_guide_example_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARGUIDERECOGNIZEPW: {
        if ("layout/activity_wear_guide_recognize_pw_0".equals(tag)) {
          return new RealTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_guide_recognize_pw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARGUIDEWEARMETHOD: {
        if ("layout/activity_wear_guide_wear_method_0".equals(tag)) {
          return new VideoPlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_guide_wear_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEEKLYREPORT: {
        if ("layout/activity_weekly_report_0".equals(tag)) {
          return new WebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_weekly_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEIGHTHEIGHTUPDATE: {
        if ("layout/activity_weight_height_update_0".equals(tag)) {
          return new HeightWeightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_height_update is invalid. Received: " + tag);
      }
      // Fragment layouts are matched by the same tag rule as activity layouts: the layout name
      // prefixed with "layout/" and ending in "_0".
      case  LAYOUT_FRAGMENTCALIBRATEMEASURE: {
        if ("layout/fragment_calibrate_measure_0".equals(tag)) {
          return new ScanMeasureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIEND: {
        if ("layout/fragment_friend_0".equals(tag)) {
          // fragment_friend pairs with HomeBinding2. Here too, the binding name does not reflect
          // the layout it serves.
          return new HomeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHMANAGER: {
        if ("layout/fragment_health_manager_0".equals(tag)) {
          return new HealthStatsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYHEALTHGRAPH: {
        if ("layout/fragment_history_health_graph_0".equals(tag)) {
          return new HomeDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_health_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYHEALTHLIST: {
        if ("layout/fragment_history_health_list_0".equals(tag)) {
          return new CalendarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_health_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW: {
        if ("layout/fragment_home_new_0".equals(tag)) {
          return new HomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOOKFORPULSEMEASURE: {
        if ("layout/fragment_look_for_pulse_measure_0".equals(tag)) {
          return new ScanGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_look_for_pulse_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new MineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOXIBUSTION: {
        if ("layout/fragment_moxibustion_0".equals(tag)) {
          return new SelectListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moxibustion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFOPAGEBLOODSUGAR: {
        if ("layout/fragment_personal_info_page_blood_sugar_0".equals(tag)) {
          return new BpListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info_page_blood_sugar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFOPAGEDISEASE: {
        if ("layout/fragment_personal_info_page_disease_0".equals(tag)) {
          return new BloodPressureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info_page_disease is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFOPAGEHABIT: {
        if ("layout/fragment_personal_info_page_habit_0".equals(tag)) {
          return new ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info_page_habit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFOPAGEHEIGHTWEIGHT: {
        if ("layout/fragment_personal_info_page_height_weight_0".equals(tag)) {
          return new HeightWeightScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info_page_height_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFOPAGENECESSARY: {
        if ("layout/fragment_personal_info_page_necessary_0".equals(tag)) {
          return new UserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info_page_necessary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETCOUNTRY: {
        if ("layout/fragment_set_country_0".equals(tag)) {
          return new SideBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_country is invalid. Received: " + tag);
      }
      // The layout_* entries are dispatched exactly like activity and fragment layouts, with no
      // separate handling of any kind.
      case  LAYOUT_LAYOUTBPRECORDINGNAME: {
        if ("layout/layout_bp_recording_name_0".equals(tag)) {
          return new PlanItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bp_recording_name is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCANORDISCONNECT: {
        if ("layout/layout_scan_or_disconnect_0".equals(tag)) {
          return new BluetoothConnectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_scan_or_disconnect is invalid. Received: " + tag);
      }
      // Dense number 124, the highest value in the lookup table and the last case in the mapper.
      case  LAYOUT_LAYOUTSCANORDISCONNECTWITHREMOVEBTN: {
        if ("layout/layout_scan_or_disconnect_with_remove_btn_0".equals(tag)) {
          return new BluetoothBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_scan_or_disconnect_with_remove_btn is invalid. Received: " + tag);
      }
    }
    // Unreachable for the values getDataBinder sends (101..124 all have cases). It is the result
    // for any value outside them.
    return null;
  }

  /**
   * The multi-view form receives an array of root views for one layoutId. A null or empty array
   * returns null, and so does a layoutId missing from the table. A known layout whose first view
   * has a tag also returns null. The only outcome other than null is the RuntimeException for a
   * known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // These checks run first so that views[0] below can throw neither NullPointerException nor
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-for-unknown lookup as the single-view form, so the same layouts count as
    // known in both forms.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // Uses the same message and exception type as the single-view form, so callers see the same
      // failure for an untagged root in either form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch here builds a binding from several views, so every call that gets past the checks
    // above ends with null.
    return null;
  }

  /**
   * Reverse lookup: turns a tag such as "layout/activity_home_0" into the R.layout.activity_home
   * resource ID. It returns 0 when the tag is null or is not one of the 124 known strings. That is
   * the same value the SparseIntArray gives for a missing key, so both lookup directions use 0 to
   * mean absent.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key without error. Returning early here also avoids loading
    // InnerLayoutIdLookup for a call that cannot match, since the map holds no null key.
    if (tag == null) {
      return 0;
    }
    // Under Java's class-initialisation rules, the first access to sKeys runs
    // InnerLayoutIdLookup's static block. The map is therefore filled on the first non-null call,
    // not when the outer class is initialised. Matching is exact and case-sensitive, so
    // "layout/activity_home_1" and "Layout/activity_home_0" both miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives null from the map, and this line turns it into 0. The Integer is unboxed only
    // in the branch where it is known to be non-null, so this conditional cannot raise a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because it is a separate nested class, its 124 string entries are built only when getLayoutId
   * first reaches them. That happens apart from the SparseIntArray, which is filled when the outer
   * class is initialised.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that the createBindingGroup methods compare against, and
     * values are the R.layout IDs. The constructor argument is only an initial capacity; the map
     * grows as needed. The field is package-private, static and final, and in this file it is
     * written only by the block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // Each key repeats, character for character, the literal checked in the matching case above.
      // If the two drift apart, getLayoutId can return an ID for a tag that getDataBinder then
      // rejects, or return 0 for a tag that getDataBinder would accept.
      sKeys.put("layout/activity_account_login_0", R.layout.activity_account_login);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_add_bracelet_reminder_0", R.layout.activity_add_bracelet_reminder);
      sKeys.put("layout/activity_ambulatory_bp_0", R.layout.activity_ambulatory_bp);
      sKeys.put("layout/activity_ambulatory_bp_plan_0", R.layout.activity_ambulatory_bp_plan);
      sKeys.put("layout/activity_ambulatory_recording_0", R.layout.activity_ambulatory_recording);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bracelet_find_0", R.layout.activity_bracelet_find);
      sKeys.put("layout/activity_bracelet_info_0", R.layout.activity_bracelet_info);
      sKeys.put("layout/activity_bracelet_pair_0", R.layout.activity_bracelet_pair);
      sKeys.put("layout/activity_bracelet_reminder_0", R.layout.activity_bracelet_reminder);
      sKeys.put("layout/activity_calibrate_0", R.layout.activity_calibrate);
      sKeys.put("layout/activity_calibrate_guide_0", R.layout.activity_calibrate_guide);
      sKeys.put("layout/activity_company_service_0", R.layout.activity_company_service);
      sKeys.put("layout/activity_company_service_auth_0", R.layout.activity_company_service_auth);
      sKeys.put("layout/activity_ecg_data_detail_0", R.layout.activity_ecg_data_detail);
      sKeys.put("layout/activity_enter_0", R.layout.activity_enter);
      sKeys.put("layout/activity_exception_record_0", R.layout.activity_exception_record);
      sKeys.put("layout/activity_export_data_0", R.layout.activity_export_data);
      sKeys.put("layout/activity_export_data_check_mail_0", R.layout.activity_export_data_check_mail);
      sKeys.put("layout/activity_export_data_check_phone_0", R.layout.activity_export_data_check_phone);
      sKeys.put("layout/activity_export_data_success_0", R.layout.activity_export_data_success);
      sKeys.put("layout/activity_firmware_upgrade_0", R.layout.activity_firmware_upgrade);
      sKeys.put("layout/activity_friend_add_list_0", R.layout.activity_friend_add_list);
      sKeys.put("layout/activity_friend_add_page_0", R.layout.activity_friend_add_page);
      sKeys.put("layout/activity_friend_deal_request_0", R.layout.activity_friend_deal_request);
      sKeys.put("layout/activity_friend_information_0", R.layout.activity_friend_information);
      sKeys.put("layout/activity_friend_remind_0", R.layout.activity_friend_remind);
      sKeys.put("layout/activity_glucose_calibration_0", R.layout.activity_glucose_calibration);
      sKeys.put("layout/activity_glucose_feedback_joined_0", R.layout.activity_glucose_feedback_joined);
      sKeys.put("layout/activity_glucose_feedback_joining_0", R.layout.activity_glucose_feedback_joining);
      sKeys.put("layout/activity_glucose_feedback_not_join_plan_0", R.layout.activity_glucose_feedback_not_join_plan);
      sKeys.put("layout/activity_glucose_request_ad_0", R.layout.activity_glucose_request_ad);
      sKeys.put("layout/activity_glucose_statement_0", R.layout.activity_glucose_statement);
      sKeys.put("layout/activity_guide_share_week_report_0", R.layout.activity_guide_share_week_report);
      sKeys.put("layout/activity_health_knowledge_0", R.layout.activity_health_knowledge);
      sKeys.put("layout/activity_history_ecg_0", R.layout.activity_history_ecg);
      sKeys.put("layout/activity_history_health_0", R.layout.activity_history_health);
      sKeys.put("layout/activity_history_weekly_report_0", R.layout.activity_history_weekly_report);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_kf_0", R.layout.activity_kf);
      sKeys.put("layout/activity_knowledge_list_0", R.layout.activity_knowledge_list);
      sKeys.put("layout/activity_look_for_pulse_0", R.layout.activity_look_for_pulse);
      sKeys.put("layout/activity_look_for_pulse_method_0", R.layout.activity_look_for_pulse_method);
      sKeys.put("layout/activity_look_for_pulse_pw_0", R.layout.activity_look_for_pulse_pw);
      sKeys.put("layout/activity_measure_ecg_0", R.layout.activity_measure_ecg);
      sKeys.put("layout/activity_measure_ecg_result_0", R.layout.activity_measure_ecg_result);
      sKeys.put("layout/activity_measure_pw_0", R.layout.activity_measure_pw);
      sKeys.put("layout/activity_measure_pw_result_0", R.layout.activity_measure_pw_result);
      sKeys.put("layout/activity_measure_pw_result_remark_0", R.layout.activity_measure_pw_result_remark);
      sKeys.put("layout/activity_measure_routine_pw_0", R.layout.activity_measure_routine_pw);
      sKeys.put("layout/activity_medication_plan_0", R.layout.activity_medication_plan);
      sKeys.put("layout/activity_medication_plan_edit_0", R.layout.activity_medication_plan_edit);
      sKeys.put("layout/activity_medication_plan_edit_dosage_0", R.layout.activity_medication_plan_edit_dosage);
      sKeys.put("layout/activity_medication_plan_edit_time_0", R.layout.activity_medication_plan_edit_time);
      sKeys.put("layout/activity_medication_plan_history_0", R.layout.activity_medication_plan_history);
      sKeys.put("layout/activity_medication_reminder_0", R.layout.activity_medication_reminder);
      sKeys.put("layout/activity_moxibustion_detail_0", R.layout.activity_moxibustion_detail);
      sKeys.put("layout/activity_moxibustion_history_0", R.layout.activity_moxibustion_history);
      sKeys.put("layout/activity_moxibustion_temp_plan_list_0", R.layout.activity_moxibustion_temp_plan_list);
      sKeys.put("layout/activity_one_key_login_0", R.layout.activity_one_key_login);
      sKeys.put("layout/activity_permission_privacy_0", R.layout.activity_permission_privacy);
      sKeys.put("layout/activity_permission_protocol_0", R.layout.activity_permission_protocol);
      sKeys.put("layout/activity_permission_service_0", R.layout.activity_permission_service);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_personal_info_disease_update_0", R.layout.activity_personal_info_disease_update);
      sKeys.put("layout/activity_personal_info_init_0", R.layout.activity_personal_info_init);
      sKeys.put("layout/activity_personal_info_init_start_0", R.layout.activity_personal_info_init_start);
      sKeys.put("layout/activity_phone_0", R.layout.activity_phone);
      sKeys.put("layout/activity_phone_bind_0", R.layout.activity_phone_bind);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_phone_unbind_0", R.layout.activity_phone_unbind);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_privacy_friend_0", R.layout.activity_privacy_friend);
      sKeys.put("layout/activity_questionnaire_0", R.layout.activity_questionnaire);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_select_country_code_0", R.layout.activity_select_country_code);
      sKeys.put("layout/activity_select_medicine_0", R.layout.activity_select_medicine);
      sKeys.put("layout/activity_select_medicine_search_0", R.layout.activity_select_medicine_search);
      sKeys.put("layout/activity_set_abnormal_range_0", R.layout.activity_set_abnormal_range);
      sKeys.put("layout/activity_set_country_0", R.layout.activity_set_country);
      sKeys.put("layout/activity_set_font_size_0", R.layout.activity_set_font_size);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_about_0", R.layout.activity_setting_about);
      sKeys.put("layout/activity_setting_auth_management_0", R.layout.activity_setting_auth_management);
      sKeys.put("layout/activity_setting_contact_us_0", R.layout.activity_setting_contact_us);
      sKeys.put("layout/activity_setting_feedback_0", R.layout.activity_setting_feedback);
      sKeys.put("layout/activity_setting_general_0", R.layout.activity_setting_general);
      sKeys.put("layout/activity_setting_help_0", R.layout.activity_setting_help);
      sKeys.put("layout/activity_setting_help_and_feedback_0", R.layout.activity_setting_help_and_feedback);
      sKeys.put("layout/activity_setting_protocol_0", R.layout.activity_setting_protocol);
      sKeys.put("layout/activity_setting_push_0", R.layout.activity_setting_push);
      sKeys.put("layout/activity_setting_system_permission_0", R.layout.activity_setting_system_permission);
      sKeys.put("layout/activity_sms_verification_code_0", R.layout.activity_sms_verification_code);
      sKeys.put("layout/activity_sport_0", R.layout.activity_sport);
      sKeys.put("layout/activity_unregister_0", R.layout.activity_unregister);
      sKeys.put("layout/activity_unregister_data_check_phone_0", R.layout.activity_unregister_data_check_phone);
      sKeys.put("layout/activity_unregister_warning_0", R.layout.activity_unregister_warning);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_wear_guide_0", R.layout.activity_wear_guide);
      sKeys.put("layout/activity_wear_guide_example_movie_0", R.layout.activity_wear_guide_example_movie);
      sKeys.put("layout/activity_wear_guide_recognize_pw_0", R.layout.activity_wear_guide_recognize_pw);
      sKeys.put("layout/activity_wear_guide_wear_method_0", R.layout.activity_wear_guide_wear_method);
      sKeys.put("layout/activity_weekly_report_0", R.layout.activity_weekly_report);
      sKeys.put("layout/activity_weight_height_update_0", R.layout.activity_weight_height_update);
      // Fragment tags share the map with activity tags. A single lookup serves every kind of
      // layout, and each tag string must be unique across all of them.
      sKeys.put("layout/fragment_calibrate_measure_0", R.layout.fragment_calibrate_measure);
      sKeys.put("layout/fragment_friend_0", R.layout.fragment_friend);
      sKeys.put("layout/fragment_health_manager_0", R.layout.fragment_health_manager);
      sKeys.put("layout/fragment_history_health_graph_0", R.layout.fragment_history_health_graph);
      sKeys.put("layout/fragment_history_health_list_0", R.layout.fragment_history_health_list);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_look_for_pulse_measure_0", R.layout.fragment_look_for_pulse_measure);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_moxibustion_0", R.layout.fragment_moxibustion);
      sKeys.put("layout/fragment_personal_info_page_blood_sugar_0", R.layout.fragment_personal_info_page_blood_sugar);
      sKeys.put("layout/fragment_personal_info_page_disease_0", R.layout.fragment_personal_info_page_disease);
      sKeys.put("layout/fragment_personal_info_page_habit_0", R.layout.fragment_personal_info_page_habit);
      sKeys.put("layout/fragment_personal_info_page_height_weight_0", R.layout.fragment_personal_info_page_height_weight);
      sKeys.put("layout/fragment_personal_info_page_necessary_0", R.layout.fragment_personal_info_page_necessary);
      sKeys.put("layout/fragment_set_country_0", R.layout.fragment_set_country);
      sKeys.put("layout/layout_bp_recording_name_0", R.layout.layout_bp_recording_name);
      sKeys.put("layout/layout_scan_or_disconnect_0", R.layout.layout_scan_or_disconnect);
      // Last of the 124 entries. Because HashMap.put replaces an existing value, a later entry
      // with a duplicate key would overwrite an earlier one without any error.
      sKeys.put("layout/layout_scan_or_disconnect_with_remove_btn_0", R.layout.layout_scan_or_disconnect_with_remove_btn);
    }
  }
}
