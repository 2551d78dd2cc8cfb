/*
 * Turns a layout resource id and an inflated root view into that layout's binding object.
 * getDataBinder maps the id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 240,
 * requires the root view's tag to equal the layout's "layout/<name>_0" string, and constructs the
 * binding class the switch names, often unlike the layout's name. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup.sKeys, so both tables and the switch
 * must list the same layouts under the same tags. The view-array overload and convertBrIdToString
 * yield no binding or name; collectDependencies supplies the library's base-adapters mapper.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ActivityAboutBinding;
import app.databinding2.ActivityAccountCancelBinding;
import app.databinding2.ActivityAccountCancel2Binding;
import app.databinding2.ActivityAccountCancel3Binding;
import app.databinding2.ActivityActiveCourseBinding;
import app.databinding2.InvoiceTabBinding;
import app.databinding2.ActivityAuthManageBinding;
import app.databinding2.ActivityBindSuccessBinding;
import app.databinding2.ActivityCepingRecordListBinding;
import app.databinding2.ActivityCertificateBinding;
import app.databinding2.ActivityClassDetailBinding;
import app.databinding2.ActivityClassHistoryBinding;
import app.databinding2.ActivityClasscarBinding;
import app.databinding2.SelectVpBinding;
import app.databinding2.ActivityPickupDetailBindingImpl;
import app.databinding2.ActivityEmailBindBinding;
import app.databinding2.ActivityEmailRegisterBinding;
import app.databinding2.ActivityEmailtwoBindBinding;
import app.databinding2.ActivityErrorWebBinding;
import app.databinding2.ActivityExamBinding;
import app.databinding2.ActivityExcCourseBinding;
import app.databinding2.ActivityFeedBackBinding;
import app.databinding2.ActivityForgotPasswordBinding;
import app.databinding2.ActivityHisClasDetailBinding;
import app.databinding2.ActivityIndexCepingBinding;
import app.databinding2.ActivityIndexSearchBinding;
import app.databinding2.InfoUpdateBinding;
import app.databinding2.ActivitySharePosterBindingImpl;
import app.databinding2.ActivityLearnTravelBinding;
import app.databinding2.ActivityLiveHomeBinding;
import app.databinding2.ActivityLiveVideoplayBinding;
import app.databinding2.ActivityLiveWebBinding;
import app.databinding2.ActivityLoginBinding;
import app.databinding2.ActivityMainHBinding;
import app.databinding2.ActivityMakeAppointBinding;
import app.databinding2.ActivityMakeAppointnewBinding;
import app.databinding2.ActivityMemberActiveRecordBinding;
import app.databinding2.ActivityMemberBuyRecordBinding;
import app.databinding2.ActivityMemberCenterBinding;
import app.databinding2.MembersActivityBinding;
import app.databinding2.ActivityMessageDetailBindingImpl;
import app.databinding2.ActivityMianshouFeedbackBinding;
import app.databinding2.ActivityMultiExamBinding;
import app.databinding2.ActivityMyCardBinding;
import app.databinding2.ActivityMyCertificateBinding;
import app.databinding2.ActivityMyDiscussBinding;
import app.databinding2.ActivityMyMedalBinding;
import app.databinding2.ActivityMyMessageBinding;
import app.databinding2.ActivityMyMessageNewBinding;
import app.databinding2.ActivityMyNotebookBinding;
import app.databinding2.ActivityMyPayOrderBinding;
import app.databinding2.ActivityMyReportBinding;
import app.databinding2.PointsTabBinding;
import app.databinding2.ActivityMyLearningBindingImpl;
import app.databinding2.ActivityNoteDetailBinding;
import app.databinding2.ActivityOnlyXieyiBinding;
import app.databinding2.ActivityPaintPicBinding;
import app.databinding2.TitleBarContentBinding;
import app.databinding2.ActivityPayResultBinding;
import app.databinding2.ActivityPdfPlayBinding;
import app.databinding2.ActivityPdfShowBinding;
import app.databinding2.ActivityPicShowBinding;
import app.databinding2.ActivityProtocolBinding;
import app.databinding2.ActivityReportDetailBinding;
import app.databinding2.ActivitySafePayBinding2;
import app.databinding2.ScanBinding;
import app.databinding2.ActivityScoreBindingImpl;
import app.databinding2.ActivityScoreRuleBinding;
import app.databinding2.ActivitySettingHBinding;
import app.databinding2.CertificateBinding2;
import app.databinding2.ActivityShareInfo1Binding;
import app.databinding2.ActivityShareThreeBinding;
import app.databinding2.ActivityShoppingCartBinding;
import app.databinding2.ActivitySlicepdfPlayBinding;
import app.databinding2.ActivitySplashHBinding;
import app.databinding2.ActivitySuggestFeedbackBinding;
import app.databinding2.ActivityTeachPlanBinding;
import app.databinding2.ActivityTellPermissionBinding;
import app.databinding2.PlanDetailBinding;
import app.databinding2.ActivityTrainProjectDetailBinding;
import app.databinding2.ActivityTrainconfigSelectBinding;
import app.databinding2.ActivityTripBinding;
import app.databinding2.ActivityUniportalBinding;
import app.databinding2.UserInfoBinding;
import app.databinding2.ActivityUserNicknameBinding;
import app.databinding2.ActivityVersionRecordBinding;
import app.databinding2.ActivityVideoplayBinding;
import app.databinding2.ActivityWebBinding;
import app.databinding2.ActivityWechatBindBinding;
import app.databinding2.ActivityWechatGzhBinding;
import app.databinding2.ActivityWenjuandiaochaListBinding;
import app.databinding2.BookmarkEditBinding;
import app.databinding2.ActivityWriteDiscussBinding;
import app.databinding2.ActivityWriteNoteBinding;
import app.databinding2.ActivityXieyiWebBinding;
import app.databinding2.CourseTableContentBinding;
import app.databinding2.SingleLinearBinding;
import app.databinding2.DialogAcceptRejectTaskBinding;
import app.databinding2.DialogAppUpdateBinding;
import app.databinding2.DialogIndexXinfenBinding;
import app.databinding2.FragmentAccountLoginBinding;
import app.databinding2.FragmentAuthenticationBinding;
import app.databinding2.FragmentBookmarketBinding;
import app.databinding2.FragmentCepingreportBinding;
import app.databinding2.RootLinearBinding;
import app.databinding2.FragmentClassHistoryBinding;
import app.databinding2.FragmentCollectNotebookBinding;
import app.databinding2.FragmentCourseChildBinding;
import app.databinding2.FragmentCourseLearnDataBinding;
import app.databinding2.TabPagerBinding;
import app.databinding2.FragmentCourselistBinding;
import app.databinding2.FragmentCourselist2Binding;
import app.databinding2.FragmentDiscussBinding;
import app.databinding2.FragmentEcologicalBinding;
import app.databinding2.FragmentEnterpriseInvoiceBinding;
import app.databinding2.FragmentFaceChildBinding;
import app.databinding2.FragmentFaceRootBinding;
import app.databinding2.ClassHomeBinding;
import app.databinding2.FragmentFindRootBinding;
import app.databinding2.FragmentHomeBinding;
import app.databinding2.FragmentHomeTeacherBinding;
import app.databinding2.FragmentIndividualBillingBinding;
import app.databinding2.TransferFormBinding;
import app.databinding2.FragmentKechengxuexiBinding;
import app.databinding2.FragmentLaichengBinding;
import app.databinding2.FragmentLearnNotebookBinding;
import app.databinding2.FragmentMaintenanceBinding;
import app.databinding2.FragmentMemberCenterBinding;
import app.databinding2.FragmentMsgLoginBinding;
import app.databinding2.FragmentMyMsgBinding;
import app.databinding2.FragmentMyReplyDiscussBinding;
import app.databinding2.FragmentMySendDiscussBinding;
import app.databinding2.FragmentMylearningNewBinding;
import app.databinding2.FragmentMylearningRootBinding;
import app.databinding2.FragmentNotebookBinding;
import app.databinding2.RecyclerBinding;
import app.databinding2.FragmentQuchengBinding;
import app.databinding2.FragmentRecommendCourseBinding;
import app.databinding2.FragmentScoreDetailBinding;
import app.databinding2.FragmentScoreRuleBinding;
import app.databinding2.FragmentSelectionAreaBinding;
import app.databinding2.FragmentSelectionThemeBinding;
import app.databinding2.FragmentSelfassessmentBinding;
import app.databinding2.FragmentSongjiBinding;
import app.databinding2.FragmentTaskBinding;
import app.databinding2.FragmentTeamLearnBinding;
import app.databinding2.UserCenterBinding;
import app.databinding2.FragmentUsernewcenterBinding;
import app.databinding2.ListBinding;
import app.databinding2.FragmentVideoDetailBinding;
import app.databinding2.FragmentVpQuestionBinding;
import app.databinding2.ItemActiveCourseBinding;
import app.databinding2.ItemCateCourselistBinding;
import app.databinding2.ItemCateCourselist2Binding;
import app.databinding2.ItemCepingBinding;
import app.databinding2.ItemCeping2Binding;
import app.databinding2.ItemCepingRecordListBinding;
import app.databinding2.ItemCerItemBinding;
import app.databinding2.ItemCernificateBinding;
import app.databinding2.ItemChangjianWentiBinding;
import app.databinding2.ItemClassHistoryBinding;
import app.databinding2.CheckedCateBinding;
import app.databinding2.ItemCourseFaceBinding;
import app.databinding2.ItemCourseLearnDetailBinding;
import app.databinding2.CourseListItemBinding;
import app.databinding2.ItemDiaochawenjuanBinding;
import app.databinding2.ItemDiscussReplyBinding;
import app.databinding2.ItemEcologicalGerenhezuoBinding;
import app.databinding2.ItemEcologicalHezuoBinding;
import app.databinding2.ItemEcologicalQiyehezuoBinding;
import app.databinding2.ItemExpertAnswerBinding;
import app.databinding2.ItemHisclasBinding;
import app.databinding2.ItemHomeHighSolutionBinding;
import app.databinding2.ItemHomeHotcourseBinding;
import app.databinding2.ItemHomeHotcourseMemberBinding;
import app.databinding2.ItemHomeRenzhengBinding;
import app.databinding2.ItemHomeLiveBinding;
import app.databinding2.HotCourseBinding;
import app.databinding2.ItemHuiyuanquanyiBinding;
import app.databinding2.ItemIndexTaskBinding;
import app.databinding2.ItemLearnCollectNoteBinding;
import app.databinding2.ItemMemberBuyRecordBinding;
import app.databinding2.ItemMyExamBinding;
import app.databinding2.ItemMyMessageBinding;
import app.databinding2.ItemMyMessageNewBinding;
import app.databinding2.ItemMyMessageSubBinding;
import app.databinding2.ItemMycardBinding;
import app.databinding2.ItemMylearningBinding;
import app.databinding2.ItemMylearning2Binding;
import app.databinding2.ItemOrderMemberTypeBinding;
import app.databinding2.OrderItemBinding;
import app.databinding2.ItemReportDetailBinding;
import app.databinding2.ItemScoreItemBinding;
import app.databinding2.ItemScoreRuleBinding;
import app.databinding2.ItemSearchHistoryBinding;
import app.databinding2.ItemShoppingCarBinding;
import app.databinding2.ItemSlicePdfBinding;
import app.databinding2.ItemTeamLearnViewBinding;
import app.databinding2.ItemTrainFanganBinding;
import app.databinding2.ItemTrainLujingBinding;
import app.databinding2.ItemTrainNeirongBinding;
import app.databinding2.ItemTripBanchechufaBinding;
import app.databinding2.ItemTripChufaweiyuyueBinding;
import app.databinding2.ClassTimeItemBinding;
import app.databinding2.ItemTripFlightNumberBinding;
import app.databinding2.ItemTripHotelBinding;
import app.databinding2.ItemTripItem1Binding;
import app.databinding2.ItemTripItem2Binding;
import app.databinding2.ItemTripItem3Binding;
import app.databinding2.ClassAndTrainItemBinding;
import app.databinding2.ItemTripJieji1Binding;
import app.databinding2.ItemTripJieji2Binding;
import app.databinding2.ItemTripJinruyuanquBinding;
import app.databinding2.ItemTripKaibanBinding;
import app.databinding2.ItemTripKechengcontentBinding;
import app.databinding2.ItemTripKechengtitleBinding;
import app.databinding2.TeacherInfoBinding;
import app.databinding2.ItemTripShouhefangBinding;
import app.databinding2.ItemTripWenxintishiBinding;
import app.databinding2.ItemTripYongcanBinding;
import app.databinding2.ItemUserCenterBinding;
import app.databinding2.ItemUserVoiceBinding;
import app.databinding2.VersionUpdateItemBinding;
import app.databinding2.ItemVideoBookmarkBinding;
import app.databinding2.ItemVideoDiscussBinding;
import app.databinding2.ItemVideoNoteBinding;
import app.databinding2.LayoutDefaultTitlebarBinding;
import app.databinding2.LayoutDefaultTitlebar2Binding;
import app.databinding2.LayoutHiTipsBinding;
import app.databinding2.ClassDetailBinding;
import app.databinding2.LayoutMembersActiveBinding;
import app.databinding2.LayoutPrivacyBinding2;
import app.databinding2.LayoutShareDialogBinding2;
import app.databinding2.LayoutSsoHuakuaiBinding;
import app.databinding2.LayoutSsoPicverBinding;
import app.databinding2.UserCenterFragmentBinding;
import app.databinding2.ViewLearnTravel1Binding;
import app.databinding2.ViewLearnTravel2Binding;
import app.databinding2.ViewLearnTravel3Binding;
import app.databinding2.ViewPagerItemBinding;

import hw.code.HiTrainingAcademy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a resource id it does not hold,
   * and getDataBinder reads 0 as "not a layout of this mapper". Giving any layout the value 0
   * would make it unreachable: its lookup would look exactly like a miss, the tag would never be
   * checked and the method would return null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * The static block and the switch refer to these constants by name, so the numbers only have to
   * be positive and distinct. Two constants sharing a value would make the switch fail to compile
   * with a duplicate case label, so that mistake surfaces at build time rather than as a wrong
   * binding at run time.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCANCEL = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCEL2 = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCEL3 = 4;

  private static final int LAYOUT_ACTIVITYACTIVECOURSE = 5;

  /**
   * Local id 6 is named after the layout activity_apply_invoice, while its case constructs
   * InvoiceTabBinding. Searching the constants by binding class name will not find it; when
   * tracing which binding a screen gets, follow the layout name from the R field to this constant
   * and then to the case.
   */
  private static final int LAYOUT_ACTIVITYAPPLYINVOICE = 6;

  private static final int LAYOUT_ACTIVITYAUTHMANAGE = 7;

  private static final int LAYOUT_ACTIVITYBINDSUCCESS = 8;

  private static final int LAYOUT_ACTIVITYCEPINGRECORDLIST = 9;

  private static final int LAYOUT_ACTIVITYCERTIFICATE = 10;

  private static final int LAYOUT_ACTIVITYCLASSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYCLASSHISTORY = 12;

  /**
   * LAYOUT_ACTIVITYCLASSCAR (13) sits between the class-history constant (12) and the
   * course-selection constant (14) only because of resource-name order; nothing in the lookup
   * depends on neighbouring values, so inserting a layout in the middle would only require
   * renumbering to keep values distinct, not any change to the lookup logic.
   */
  private static final int LAYOUT_ACTIVITYCLASSCAR = 13;

  private static final int LAYOUT_ACTIVITYCOURSESELECTION = 14;

  private static final int LAYOUT_ACTIVITYDRIVEINFO = 15;

  private static final int LAYOUT_ACTIVITYEMAILBIND = 16;

  private static final int LAYOUT_ACTIVITYEMAILREGISTER = 17;

  private static final int LAYOUT_ACTIVITYEMAILTWOBIND = 18;

  private static final int LAYOUT_ACTIVITYERRORWEB = 19;

  private static final int LAYOUT_ACTIVITYEXAM = 20;

  private static final int LAYOUT_ACTIVITYEXCCOURSE = 21;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 22;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYHISCLASDETAIL = 24;

  private static final int LAYOUT_ACTIVITYINDEXCEPING = 25;

  private static final int LAYOUT_ACTIVITYINDEXSEARCH = 26;

  private static final int LAYOUT_ACTIVITYINFORUPDATE = 27;

  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 28;

  private static final int LAYOUT_ACTIVITYLEARNTRAVEL = 29;

  private static final int LAYOUT_ACTIVITYLIVEHOME = 30;

  private static final int LAYOUT_ACTIVITYLIVEVIDEOPLAY = 31;

  private static final int LAYOUT_ACTIVITYLIVEWEB = 32;

  private static final int LAYOUT_ACTIVITYLOGIN = 33;

  private static final int LAYOUT_ACTIVITYMAINH = 34;

  private static final int LAYOUT_ACTIVITYMAKEAPPOINT = 35;

  private static final int LAYOUT_ACTIVITYMAKEAPPOINTNEW = 36;

  private static final int LAYOUT_ACTIVITYMEMBERACTIVERECORD = 37;

  private static final int LAYOUT_ACTIVITYMEMBERBUYRECORD = 38;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 39;

  /**
   * Local id 40 belongs to activity_members, whose case builds MembersActivityBinding; the four
   * member constants before it (37 to 39 for records and the centre) each lead to bindings named
   * after their layouts, so this one is the member screen whose binding breaks the pattern.
   */
  private static final int LAYOUT_ACTIVITYMEMBERS = 40;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 41;

  private static final int LAYOUT_ACTIVITYMIANSHOUFEEDBACK = 42;

  private static final int LAYOUT_ACTIVITYMULTIEXAM = 43;

  private static final int LAYOUT_ACTIVITYMYCARD = 44;

  private static final int LAYOUT_ACTIVITYMYCERTIFICATE = 45;

  private static final int LAYOUT_ACTIVITYMYDISCUSS = 46;

  private static final int LAYOUT_ACTIVITYMYMEDAL = 47;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 48;

  private static final int LAYOUT_ACTIVITYMYMESSAGENEW = 49;

  private static final int LAYOUT_ACTIVITYMYNOTEBOOK = 50;

  private static final int LAYOUT_ACTIVITYMYPAYORDER = 51;

  private static final int LAYOUT_ACTIVITYMYREPORT = 52;

  private static final int LAYOUT_ACTIVITYMYSCORE = 53;

  /**
   * Local id 54 is the activity-level mylearning root; the fragment-level one is 134
   * (LAYOUT_FRAGMENTMYLEARNINGROOT). They are different resources with different tags, and the
   * switch returns ActivityMyLearningBindingImpl for 54 and FragmentMylearningRootBinding for 134.
   */
  private static final int LAYOUT_ACTIVITYMYLEARNINGROOT = 54;

  private static final int LAYOUT_ACTIVITYNOTEDETAIL = 55;

  private static final int LAYOUT_ACTIVITYONLYXIEYI = 56;

  private static final int LAYOUT_ACTIVITYPAINTPIC = 57;

  private static final int LAYOUT_ACTIVITYPARK = 58;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 59;

  private static final int LAYOUT_ACTIVITYPDFPLAY = 60;

  private static final int LAYOUT_ACTIVITYPDFSHOW = 61;

  private static final int LAYOUT_ACTIVITYPICSHOW = 62;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 63;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 64;

  private static final int LAYOUT_ACTIVITYSAFEPAY = 65;

  private static final int LAYOUT_ACTIVITYSCAN = 66;

  private static final int LAYOUT_ACTIVITYSCORE = 67;

  private static final int LAYOUT_ACTIVITYSCORERULE = 68;

  private static final int LAYOUT_ACTIVITYSETTINGH = 69;

  /**
   * activity_share_info (70) and activity_share_info1 (71) differ by one character in the layout
   * name, yet each has its own tag check. The tag "layout/activity_share_info_0" can never satisfy
   * case 71, since the comparison is exact string equality, not a prefix match, so the two screens
   * never get each other's binding.
   */
  private static final int LAYOUT_ACTIVITYSHAREINFO = 70;

  private static final int LAYOUT_ACTIVITYSHAREINFO1 = 71;

  private static final int LAYOUT_ACTIVITYSHARETHREE = 72;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 73;

  private static final int LAYOUT_ACTIVITYSLICEPDFPLAY = 74;

  private static final int LAYOUT_ACTIVITYSPLASHH = 75;

  private static final int LAYOUT_ACTIVITYSUGGESTFEEDBACK = 76;

  private static final int LAYOUT_ACTIVITYTEACHPLAN = 77;

  private static final int LAYOUT_ACTIVITYTELLPERMISSION = 78;

  /**
   * Local id 79 is activity_train_fangan_detail, bound by PlanDetailBinding; item_train_fangan has
   * its own id, 199, and its own ItemTrainFanganBinding, so the activity and the list item never
   * share a binding even though their layout names share a word.
   */
  private static final int LAYOUT_ACTIVITYTRAINFANGANDETAIL = 79;

  private static final int LAYOUT_ACTIVITYTRAINPROJECTDETAIL = 80;

  private static final int LAYOUT_ACTIVITYTRAINCONFIGSELECT = 81;

  private static final int LAYOUT_ACTIVITYTRIP = 82;

  private static final int LAYOUT_ACTIVITYUNIPORTAL = 83;

  private static final int LAYOUT_ACTIVITYUSERINFO = 84;

  private static final int LAYOUT_ACTIVITYUSERNICKNAME = 85;

  private static final int LAYOUT_ACTIVITYVERSIONRECORD = 86;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 87;

  private static final int LAYOUT_ACTIVITYWEB = 88;

  private static final int LAYOUT_ACTIVITYWECHATBIND = 89;

  private static final int LAYOUT_ACTIVITYWECHATGZH = 90;

  private static final int LAYOUT_ACTIVITYWENJUANDIAOCHALIST = 91;

  private static final int LAYOUT_ACTIVITYWRITEBOOKMARK = 92;

  private static final int LAYOUT_ACTIVITYWRITEDISCUSS = 93;

  private static final int LAYOUT_ACTIVITYWRITENOTE = 94;

  private static final int LAYOUT_ACTIVITYXIEYIWEB = 95;

  /**
   * Numbering just continues past the activity_ layouts into course_table, dialog, fragment, item,
   * layout and view layouts. The prefix of a layout name plays no part in lookup; only the
   * resource id key in INTERNAL_LAYOUT_ID_LOOKUP and the tag string compared in each case decide
   * which binding is built.
   */
  private static final int LAYOUT_COURSETABLECONTENT = 96;

  private static final int LAYOUT_COURSETABLETITLE = 97;

  private static final int LAYOUT_DIALOGACCEPTREJECTTASK = 98;

  private static final int LAYOUT_DIALOGAPPUPDATE = 99;

  private static final int LAYOUT_DIALOGINDEXXINFEN = 100;

  private static final int LAYOUT_FRAGMENTACCOUNTLOGIN = 101;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 102;

  private static final int LAYOUT_FRAGMENTBOOKMARKET = 103;

  private static final int LAYOUT_FRAGMENTCEPINGREPORT = 104;

  private static final int LAYOUT_FRAGMENTCIRCLE = 105;

  private static final int LAYOUT_FRAGMENTCLASSHISTORY = 106;

  private static final int LAYOUT_FRAGMENTCOLLECTNOTEBOOK = 107;

  private static final int LAYOUT_FRAGMENTCOURSECHILD = 108;

  private static final int LAYOUT_FRAGMENTCOURSELEARNDATA = 109;

  private static final int LAYOUT_FRAGMENTCOURSEROOT = 110;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 111;

  private static final int LAYOUT_FRAGMENTCOURSELIST2 = 112;

  private static final int LAYOUT_FRAGMENTDISCUSS = 113;

  private static final int LAYOUT_FRAGMENTECOLOGICAL = 114;

  private static final int LAYOUT_FRAGMENTENTERPRISEINVOICE = 115;

  private static final int LAYOUT_FRAGMENTFACECHILD = 116;

  private static final int LAYOUT_FRAGMENTFACEROOT = 117;

  private static final int LAYOUT_FRAGMENTFACETEACH = 118;

  private static final int LAYOUT_FRAGMENTFINDROOT = 119;

  private static final int LAYOUT_FRAGMENTHOME = 120;

  private static final int LAYOUT_FRAGMENTHOMETEACHER = 121;

  private static final int LAYOUT_FRAGMENTINDIVIDUALBILLING = 122;

  private static final int LAYOUT_FRAGMENTJIEJI = 123;

  private static final int LAYOUT_FRAGMENTKECHENGXUEXI = 124;

  private static final int LAYOUT_FRAGMENTLAICHENG = 125;

  private static final int LAYOUT_FRAGMENTLEARNNOTEBOOK = 126;

  private static final int LAYOUT_FRAGMENTMAINTENANCE = 127;

  private static final int LAYOUT_FRAGMENTMEMBERCENTER = 128;

  private static final int LAYOUT_FRAGMENTMSGLOGIN = 129;

  private static final int LAYOUT_FRAGMENTMYMSG = 130;

  private static final int LAYOUT_FRAGMENTMYREPLYDISCUSS = 131;

  private static final int LAYOUT_FRAGMENTMYSENDDISCUSS = 132;

  private static final int LAYOUT_FRAGMENTMYLEARNINGNEW = 133;

  private static final int LAYOUT_FRAGMENTMYLEARNINGROOT = 134;

  private static final int LAYOUT_FRAGMENTNOTEBOOK = 135;

  private static final int LAYOUT_FRAGMENTPAYORDERCHILD = 136;

  private static final int LAYOUT_FRAGMENTQUCHENG = 137;

  private static final int LAYOUT_FRAGMENTRECOMMENDCOURSE = 138;

  private static final int LAYOUT_FRAGMENTSCOREDETAIL = 139;

  private static final int LAYOUT_FRAGMENTSCORERULE = 140;

  private static final int LAYOUT_FRAGMENTSELECTIONAREA = 141;

  private static final int LAYOUT_FRAGMENTSELECTIONTHEME = 142;

  private static final int LAYOUT_FRAGMENTSELFASSESSMENT = 143;

  private static final int LAYOUT_FRAGMENTSONGJI = 144;

  private static final int LAYOUT_FRAGMENTTASK = 145;

  private static final int LAYOUT_FRAGMENTTEAMLEARN = 146;

  /**
   * fragment_usercenter (147) and fragment_usernewcenter (148) are neighbouring but separate
   * layouts; 148 gets FragmentUsernewcenterBinding, while 147 gets UserCenterBinding as its case
   * explains, so a change to one of these cases leaves the other untouched.
   */
  private static final int LAYOUT_FRAGMENTUSERCENTER = 147;

  private static final int LAYOUT_FRAGMENTUSERNEWCENTER = 148;

  private static final int LAYOUT_FRAGMENTVIDEOCATEGORY = 149;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 150;

  private static final int LAYOUT_FRAGMENTVPQUESTION = 151;

  private static final int LAYOUT_ITEMACTIVECOURSE = 152;

  private static final int LAYOUT_ITEMCATECOURSELIST = 153;

  private static final int LAYOUT_ITEMCATECOURSELIST2 = 154;

  private static final int LAYOUT_ITEMCEPING = 155;

  private static final int LAYOUT_ITEMCEPING2 = 156;

  private static final int LAYOUT_ITEMCEPINGRECORDLIST = 157;

  private static final int LAYOUT_ITEMCERITEM = 158;

  private static final int LAYOUT_ITEMCERNIFICATE = 159;

  private static final int LAYOUT_ITEMCHANGJIANWENTI = 160;

  private static final int LAYOUT_ITEMCLASSHISTORY = 161;

  private static final int LAYOUT_ITEMCOURSECATEGORY = 162;

  private static final int LAYOUT_ITEMCOURSEFACE = 163;

  private static final int LAYOUT_ITEMCOURSELEARNDETAIL = 164;

  private static final int LAYOUT_ITEMDAIKAISHI = 165;

  private static final int LAYOUT_ITEMDIAOCHAWENJUAN = 166;

  private static final int LAYOUT_ITEMDISCUSSREPLY = 167;

  private static final int LAYOUT_ITEMECOLOGICALGERENHEZUO = 168;

  private static final int LAYOUT_ITEMECOLOGICALHEZUO = 169;

  private static final int LAYOUT_ITEMECOLOGICALQIYEHEZUO = 170;

  private static final int LAYOUT_ITEMEXPERTANSWER = 171;

  private static final int LAYOUT_ITEMHISCLAS = 172;

  private static final int LAYOUT_ITEMHOMEHIGHSOLUTION = 173;

  private static final int LAYOUT_ITEMHOMEHOTCOURSE = 174;

  private static final int LAYOUT_ITEMHOMEHOTCOURSEMEMBER = 175;

  private static final int LAYOUT_ITEMHOMERENZHENG = 176;

  private static final int LAYOUT_ITEMHOMELIVE = 177;

  /**
   * Local id 178 leads to HotCourseBinding, not to a class named after its layout; the hot-course
   * item proper is 174 with ItemHomeHotcourseBinding, so two class names that sound alike belong
   * to two different home-screen item layouts.
   */
  private static final int LAYOUT_ITEMHOMEONLINEEVALUTION = 178;

  private static final int LAYOUT_ITEMHUIYUANQUANYI = 179;

  private static final int LAYOUT_ITEMINDEXTASK = 180;

  private static final int LAYOUT_ITEMLEARNCOLLECTNOTE = 181;

  private static final int LAYOUT_ITEMMEMBERBUYRECORD = 182;

  private static final int LAYOUT_ITEMMYEXAM = 183;

  private static final int LAYOUT_ITEMMYMESSAGE = 184;

  private static final int LAYOUT_ITEMMYMESSAGENEW = 185;

  private static final int LAYOUT_ITEMMYMESSAGESUB = 186;

  private static final int LAYOUT_ITEMMYCARD = 187;

  private static final int LAYOUT_ITEMMYLEARNING = 188;

  private static final int LAYOUT_ITEMMYLEARNING2 = 189;

  private static final int LAYOUT_ITEMORDERMEMBERTYPE = 190;

  private static final int LAYOUT_ITEMORDERTYPE = 191;

  private static final int LAYOUT_ITEMREPORTDETAIL = 192;

  private static final int LAYOUT_ITEMSCOREITEM = 193;

  private static final int LAYOUT_ITEMSCORERULE = 194;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 195;

  private static final int LAYOUT_ITEMSHOPPINGCAR = 196;

  private static final int LAYOUT_ITEMSLICEPDF = 197;

  private static final int LAYOUT_ITEMTEAMLEARNVIEW = 198;

  private static final int LAYOUT_ITEMTRAINFANGAN = 199;

  private static final int LAYOUT_ITEMTRAINLUJING = 200;

  private static final int LAYOUT_ITEMTRAINNEIRONG = 201;

  private static final int LAYOUT_ITEMTRIPBANCHECHUFA = 202;

  private static final int LAYOUT_ITEMTRIPCHUFAWEIYUYUE = 203;

  private static final int LAYOUT_ITEMTRIPCHUFAYUYUE = 204;

  private static final int LAYOUT_ITEMTRIPFLIGHTNUMBER = 205;

  private static final int LAYOUT_ITEMTRIPHOTEL = 206;

  private static final int LAYOUT_ITEMTRIPITEM1 = 207;

  private static final int LAYOUT_ITEMTRIPITEM2 = 208;

  private static final int LAYOUT_ITEMTRIPITEM3 = 209;

  /**
   * Local id 210 is the fourth trip item. Ids 207 to 209 return ItemTripItem1Binding through
   * ItemTripItem3Binding, but 210 returns ClassAndTrainItemBinding, so code that expects all four
   * trip items to follow one class naming scheme must special-case this one.
   */
  private static final int LAYOUT_ITEMTRIPITEM4 = 210;

  private static final int LAYOUT_ITEMTRIPJIEJI1 = 211;

  private static final int LAYOUT_ITEMTRIPJIEJI2 = 212;

  private static final int LAYOUT_ITEMTRIPJINRUYUANQU = 213;

  private static final int LAYOUT_ITEMTRIPKAIBAN = 214;

  private static final int LAYOUT_ITEMTRIPKECHENGCONTENT = 215;

  private static final int LAYOUT_ITEMTRIPKECHENGTITLE = 216;

  private static final int LAYOUT_ITEMTRIPLIANXIREN = 217;

  private static final int LAYOUT_ITEMTRIPSHOUHEFANG = 218;

  private static final int LAYOUT_ITEMTRIPWENXINTISHI = 219;

  private static final int LAYOUT_ITEMTRIPYONGCAN = 220;

  private static final int LAYOUT_ITEMUSERCENTER = 221;

  private static final int LAYOUT_ITEMUSERVOICE = 222;

  private static final int LAYOUT_ITEMVERSIONRECORD = 223;

  private static final int LAYOUT_ITEMVIDEOBOOKMARK = 224;

  private static final int LAYOUT_ITEMVIDEODISCUSS = 225;

  private static final int LAYOUT_ITEMVIDEONOTE = 226;

  private static final int LAYOUT_LAYOUTDEFAULTTITLEBAR = 227;

  private static final int LAYOUT_LAYOUTDEFAULTTITLEBAR2 = 228;

  private static final int LAYOUT_LAYOUTHITIPS = 229;

  private static final int LAYOUT_LAYOUTHISCLASHEADER = 230;

  private static final int LAYOUT_LAYOUTMEMBERSACTIVE = 231;

  private static final int LAYOUT_LAYOUTPRIVACY = 232;

  private static final int LAYOUT_LAYOUTSHAREDIALOG = 233;

  private static final int LAYOUT_LAYOUTSSOHUAKUAI = 234;

  private static final int LAYOUT_LAYOUTSSOPICVER = 235;

  private static final int LAYOUT_LAYOUTUSERCENTERHEADER = 236;

  private static final int LAYOUT_VIEWLEARNTRAVEL1 = 237;

  private static final int LAYOUT_VIEWLEARNTRAVEL2 = 238;

  private static final int LAYOUT_VIEWLEARNTRAVEL3 = 239;

  /**
   * 240 is the highest local id and also the initial capacity handed to both the SparseIntArray
   * and the HashMap in InnerLayoutIdLookup. Those capacities are sizing hints, not limits, so
   * adding a layout means adding constant 241, one put in each table and one switch case; nothing
   * stops working at 240 entries.
   */
  private static final int LAYOUT_VIEWPAGERITEM = 240;

  // Maps layout resource ids to the local ids used in the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(240);

  static {
    // Keys are R.layout resource ids and values are the local constants. SparseIntArray.put
    // replaces the value when a key is already present, so listing the same R.layout field twice
    // would leave only the later local id reachable from getDataBinder and the earlier case could
    // no longer be entered.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel, LAYOUT_ACTIVITYACCOUNTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel2, LAYOUT_ACTIVITYACCOUNTCANCEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel3, LAYOUT_ACTIVITYACCOUNTCANCEL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_course, LAYOUT_ACTIVITYACTIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_invoice, LAYOUT_ACTIVITYAPPLYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_manage, LAYOUT_ACTIVITYAUTHMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_success, LAYOUT_ACTIVITYBINDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ceping_record_list, LAYOUT_ACTIVITYCEPINGRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate, LAYOUT_ACTIVITYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_detail, LAYOUT_ACTIVITYCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_history, LAYOUT_ACTIVITYCLASSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classcar, LAYOUT_ACTIVITYCLASSCAR);
    // activity_course_selection resolves to 14, whose case returns SelectVpBinding. The resource
    // name and the binding name share no word, so this put together with case 14 is where the two
    // are linked; renaming the layout means updating this R reference, the tag literal in case 14
    // and the sKeys entry together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_selection, LAYOUT_ACTIVITYCOURSESELECTION);
    // activity_driveinfo resolves to 15, whose case builds ActivityPickupDetailBindingImpl. A
    // search for a binding named after this layout finds nothing; in this mapper the pairing is
    // made by this put and case 15, so both must change together if either name changes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driveinfo, LAYOUT_ACTIVITYDRIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_bind, LAYOUT_ACTIVITYEMAILBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_register, LAYOUT_ACTIVITYEMAILREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emailtwo_bind, LAYOUT_ACTIVITYEMAILTWOBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_web, LAYOUT_ACTIVITYERRORWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam, LAYOUT_ACTIVITYEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exc_course, LAYOUT_ACTIVITYEXCCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_his_clas_detail, LAYOUT_ACTIVITYHISCLASDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_ceping, LAYOUT_ACTIVITYINDEXCEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_search, LAYOUT_ACTIVITYINDEXSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_infor_update, LAYOUT_ACTIVITYINFORUPDATE);
    // activity_invite_friend maps to 28, and case 28 constructs ActivitySharePosterBindingImpl. No
    // other case in the switch constructs that class, so every ActivitySharePosterBindingImpl this
    // mapper hands out comes from a root inflated from activity_invite_friend.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_travel, LAYOUT_ACTIVITYLEARNTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_home, LAYOUT_ACTIVITYLIVEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_videoplay, LAYOUT_ACTIVITYLIVEVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_web, LAYOUT_ACTIVITYLIVEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_h, LAYOUT_ACTIVITYMAINH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_appoint, LAYOUT_ACTIVITYMAKEAPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_appointnew, LAYOUT_ACTIVITYMAKEAPPOINTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_active_record, LAYOUT_ACTIVITYMEMBERACTIVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_buy_record, LAYOUT_ACTIVITYMEMBERBUYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_members, LAYOUT_ACTIVITYMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mianshou_feedback, LAYOUT_ACTIVITYMIANSHOUFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_exam, LAYOUT_ACTIVITYMULTIEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_card, LAYOUT_ACTIVITYMYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_certificate, LAYOUT_ACTIVITYMYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_discuss, LAYOUT_ACTIVITYMYDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_medal, LAYOUT_ACTIVITYMYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message_new, LAYOUT_ACTIVITYMYMESSAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notebook, LAYOUT_ACTIVITYMYNOTEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_pay_order, LAYOUT_ACTIVITYMYPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_report, LAYOUT_ACTIVITYMYREPORT);
    // activity_my_score maps to 53, and case 53 returns PointsTabBinding. A root tagged
    // "layout/activity_score_0" but passed with this resource id is still rejected with
    // IllegalArgumentException, because case 53 checks for "layout/activity_my_score_0" only; the
    // resource id picks the case and the tag only confirms it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_score, LAYOUT_ACTIVITYMYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mylearning_root, LAYOUT_ACTIVITYMYLEARNINGROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_detail, LAYOUT_ACTIVITYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_only_xieyi, LAYOUT_ACTIVITYONLYXIEYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paint_pic, LAYOUT_ACTIVITYPAINTPIC);
    // activity_park maps to 58, whose case returns TitleBarContentBinding. Neither name mentions
    // the other, so the local id 58 is the only link; a text search for activity_park finds this
    // put, the case literal and the sKeys key, but not the binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_park, LAYOUT_ACTIVITYPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_play, LAYOUT_ACTIVITYPDFPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_show, LAYOUT_ACTIVITYPDFSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_show, LAYOUT_ACTIVITYPICSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_detail, LAYOUT_ACTIVITYREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe_pay, LAYOUT_ACTIVITYSAFEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score, LAYOUT_ACTIVITYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score_rule, LAYOUT_ACTIVITYSCORERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_h, LAYOUT_ACTIVITYSETTINGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_info, LAYOUT_ACTIVITYSHAREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_info1, LAYOUT_ACTIVITYSHAREINFO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_three, LAYOUT_ACTIVITYSHARETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slicepdf_play, LAYOUT_ACTIVITYSLICEPDFPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_h, LAYOUT_ACTIVITYSPLASHH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggest_feedback, LAYOUT_ACTIVITYSUGGESTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teach_plan, LAYOUT_ACTIVITYTEACHPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tell_permission, LAYOUT_ACTIVITYTELLPERMISSION);
    // activity_train_fangan_detail maps to 79. The resource id is what the caller passes in; the
    // concrete type the caller can cast the returned ViewDataBinding to, PlanDetailBinding, is
    // decided only by case 79.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_fangan_detail, LAYOUT_ACTIVITYTRAINFANGANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_project_detail, LAYOUT_ACTIVITYTRAINPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trainconfig_select, LAYOUT_ACTIVITYTRAINCONFIGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip, LAYOUT_ACTIVITYTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uniportal, LAYOUT_ACTIVITYUNIPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_nickname, LAYOUT_ACTIVITYUSERNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_record, LAYOUT_ACTIVITYVERSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videoplay, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_bind, LAYOUT_ACTIVITYWECHATBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_gzh, LAYOUT_ACTIVITYWECHATGZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wenjuandiaocha_list, LAYOUT_ACTIVITYWENJUANDIAOCHALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_bookmark, LAYOUT_ACTIVITYWRITEBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_discuss, LAYOUT_ACTIVITYWRITEDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_note, LAYOUT_ACTIVITYWRITENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xieyi_web, LAYOUT_ACTIVITYXIEYIWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_table_content, LAYOUT_COURSETABLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_table_title, LAYOUT_COURSETABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_accept_reject_task, LAYOUT_DIALOGACCEPTREJECTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_index_xinfen, LAYOUT_DIALOGINDEXXINFEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_login, LAYOUT_FRAGMENTACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarket, LAYOUT_FRAGMENTBOOKMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cepingreport, LAYOUT_FRAGMENTCEPINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle, LAYOUT_FRAGMENTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_history, LAYOUT_FRAGMENTCLASSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_notebook, LAYOUT_FRAGMENTCOLLECTNOTEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_child, LAYOUT_FRAGMENTCOURSECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_learn_data, LAYOUT_FRAGMENTCOURSELEARNDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_root, LAYOUT_FRAGMENTCOURSEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courselist, LAYOUT_FRAGMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courselist2, LAYOUT_FRAGMENTCOURSELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discuss, LAYOUT_FRAGMENTDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ecological, LAYOUT_FRAGMENTECOLOGICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enterprise_invoice, LAYOUT_FRAGMENTENTERPRISEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_child, LAYOUT_FRAGMENTFACECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_root, LAYOUT_FRAGMENTFACEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_teach, LAYOUT_FRAGMENTFACETEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_root, LAYOUT_FRAGMENTFINDROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_teacher, LAYOUT_FRAGMENTHOMETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_individual_billing, LAYOUT_FRAGMENTINDIVIDUALBILLING);
    // fragment_jieji maps to 123, whose case builds TransferFormBinding. The layout name, not the
    // binding name, appears in the tag check and in the exception message, so a log line about a
    // bad tag will say fragment_jieji; search for that name to reach this entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jieji, LAYOUT_FRAGMENTJIEJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kechengxuexi, LAYOUT_FRAGMENTKECHENGXUEXI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_laicheng, LAYOUT_FRAGMENTLAICHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_notebook, LAYOUT_FRAGMENTLEARNNOTEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance, LAYOUT_FRAGMENTMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_center, LAYOUT_FRAGMENTMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_login, LAYOUT_FRAGMENTMSGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_msg, LAYOUT_FRAGMENTMYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_reply_discuss, LAYOUT_FRAGMENTMYREPLYDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_send_discuss, LAYOUT_FRAGMENTMYSENDDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mylearning_new, LAYOUT_FRAGMENTMYLEARNINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mylearning_root, LAYOUT_FRAGMENTMYLEARNINGROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notebook, LAYOUT_FRAGMENTNOTEBOOK);
    // fragment_payorder_child maps to 136, whose case builds RecyclerBinding, a class name that
    // does not mention the layout. The error message for a wrong tag still says
    // fragment_payorder_child, which is the name to search for when such an error is reported.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payorder_child, LAYOUT_FRAGMENTPAYORDERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qucheng, LAYOUT_FRAGMENTQUCHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_course, LAYOUT_FRAGMENTRECOMMENDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_score_detail, LAYOUT_FRAGMENTSCOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_score_rule, LAYOUT_FRAGMENTSCORERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection_area, LAYOUT_FRAGMENTSELECTIONAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection_theme, LAYOUT_FRAGMENTSELECTIONTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfassessment, LAYOUT_FRAGMENTSELFASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_songji, LAYOUT_FRAGMENTSONGJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_learn, LAYOUT_FRAGMENTTEAMLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usercenter, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usernewcenter, LAYOUT_FRAGMENTUSERNEWCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_category, LAYOUT_FRAGMENTVIDEOCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vp_question, LAYOUT_FRAGMENTVPQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_course, LAYOUT_ITEMACTIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cate_courselist, LAYOUT_ITEMCATECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cate_courselist2, LAYOUT_ITEMCATECOURSELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ceping, LAYOUT_ITEMCEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ceping2, LAYOUT_ITEMCEPING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ceping_record_list, LAYOUT_ITEMCEPINGRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cer_item, LAYOUT_ITEMCERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cernificate, LAYOUT_ITEMCERNIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_changjian_wenti, LAYOUT_ITEMCHANGJIANWENTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_history, LAYOUT_ITEMCLASSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_category, LAYOUT_ITEMCOURSECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_face, LAYOUT_ITEMCOURSEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_learn_detail, LAYOUT_ITEMCOURSELEARNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daikaishi, LAYOUT_ITEMDAIKAISHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diaochawenjuan, LAYOUT_ITEMDIAOCHAWENJUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discuss_reply, LAYOUT_ITEMDISCUSSREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ecological_gerenhezuo, LAYOUT_ITEMECOLOGICALGERENHEZUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ecological_hezuo, LAYOUT_ITEMECOLOGICALHEZUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ecological_qiyehezuo, LAYOUT_ITEMECOLOGICALQIYEHEZUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expert_answer, LAYOUT_ITEMEXPERTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hisclas, LAYOUT_ITEMHISCLAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_high_solution, LAYOUT_ITEMHOMEHIGHSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hotcourse, LAYOUT_ITEMHOMEHOTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hotcourse_member, LAYOUT_ITEMHOMEHOTCOURSEMEMBER);
    // This resource name carries an extra word that neither LAYOUT_ITEMHOMERENZHENG nor
    // ItemHomeRenzhengBinding contains. A text search for the full resource name finds this put,
    // the tag literal in case 176 and the sKeys key, but not the constant or the binding class, so
    // a rename has to update all of them deliberately.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_huawei_renzheng, LAYOUT_ITEMHOMERENZHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_live, LAYOUT_ITEMHOMELIVE);
    // item_home_online_evalution maps to 178, and case 178 returns HotCourseBinding, which is not
    // the binding of item_home_hotcourse (174, ItemHomeHotcourseBinding). The two similar class
    // names lead to different layouts and cannot be swapped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_online_evalution, LAYOUT_ITEMHOMEONLINEEVALUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_huiyuanquanyi, LAYOUT_ITEMHUIYUANQUANYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_task, LAYOUT_ITEMINDEXTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_collect_note, LAYOUT_ITEMLEARNCOLLECTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_buy_record, LAYOUT_ITEMMEMBERBUYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_exam, LAYOUT_ITEMMYEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_message, LAYOUT_ITEMMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_message_new, LAYOUT_ITEMMYMESSAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_message_sub, LAYOUT_ITEMMYMESSAGESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycard, LAYOUT_ITEMMYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mylearning, LAYOUT_ITEMMYLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mylearning2, LAYOUT_ITEMMYLEARNING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_member_type, LAYOUT_ITEMORDERMEMBERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_type, LAYOUT_ITEMORDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_detail, LAYOUT_ITEMREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_item, LAYOUT_ITEMSCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_rule, LAYOUT_ITEMSCORERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_car, LAYOUT_ITEMSHOPPINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slice_pdf, LAYOUT_ITEMSLICEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_learn_view, LAYOUT_ITEMTEAMLEARNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_fangan, LAYOUT_ITEMTRAINFANGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_lujing, LAYOUT_ITEMTRAINLUJING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_neirong, LAYOUT_ITEMTRAINNEIRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_banchechufa, LAYOUT_ITEMTRIPBANCHECHUFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_chufaweiyuyue, LAYOUT_ITEMTRIPCHUFAWEIYUYUE);
    // item_trip_chufayuyue maps to 204, whose case returns ClassTimeItemBinding, while its
    // neighbour item_trip_chufaweiyuyue (203) keeps ItemTripChufaweiyuyueBinding; the two resource
    // names differ only in the middle, so a wrong R field here would silently route to the other
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_chufayuyue, LAYOUT_ITEMTRIPCHUFAYUYUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_flight_number, LAYOUT_ITEMTRIPFLIGHTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_hotel, LAYOUT_ITEMTRIPHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_item1, LAYOUT_ITEMTRIPITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_item2, LAYOUT_ITEMTRIPITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_item3, LAYOUT_ITEMTRIPITEM3);
    // item_trip_item4 maps to 210 and its case returns ClassAndTrainItemBinding, although items 1
    // to 3 (207 to 209) return ItemTripItem1Binding to ItemTripItem3Binding; a caller casting
    // every trip item binding by numbered name would fail with ClassCastException on this one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_item4, LAYOUT_ITEMTRIPITEM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_jieji1, LAYOUT_ITEMTRIPJIEJI1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_jieji2, LAYOUT_ITEMTRIPJIEJI2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_jinruyuanqu, LAYOUT_ITEMTRIPJINRUYUANQU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_kaiban, LAYOUT_ITEMTRIPKAIBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_kechengcontent, LAYOUT_ITEMTRIPKECHENGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_kechengtitle, LAYOUT_ITEMTRIPKECHENGTITLE);
    // item_trip_lianxiren maps to 217, whose case returns TeacherInfoBinding. The exception text
    // for a wrong tag names item_trip_lianxiren, which is the name to search for when such an
    // error is logged, since the binding class name gives no hint of it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_lianxiren, LAYOUT_ITEMTRIPLIANXIREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_shouhefang, LAYOUT_ITEMTRIPSHOUHEFANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_wenxintishi, LAYOUT_ITEMTRIPWENXINTISHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_yongcan, LAYOUT_ITEMTRIPYONGCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_center, LAYOUT_ITEMUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_voice, LAYOUT_ITEMUSERVOICE);
    // item_version_record maps to 223, whose case returns VersionUpdateItemBinding, whereas
    // activity_version_record (86) keeps ActivityVersionRecordBinding; the item and the screen
    // that share a layout name stem end up with unrelated class names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_version_record, LAYOUT_ITEMVERSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_bookmark, LAYOUT_ITEMVIDEOBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_discuss, LAYOUT_ITEMVIDEODISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_note, LAYOUT_ITEMVIDEONOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_titlebar, LAYOUT_LAYOUTDEFAULTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_titlebar2, LAYOUT_LAYOUTDEFAULTTITLEBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hi_tips, LAYOUT_LAYOUTHITIPS);
    // layout_hisclas_header maps to 230. The tag literal in its case spells "hisclas" as
    // item_hisclas (172) does, while activity_his_clas_detail (24) has an underscore inside; the
    // exact string comparison treats all three as unrelated, so each must be spelled precisely as
    // its resource is.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hisclas_header, LAYOUT_LAYOUTHISCLASHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_members_active, LAYOUT_LAYOUTMEMBERSACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy, LAYOUT_LAYOUTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_dialog, LAYOUT_LAYOUTSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sso_huakuai, LAYOUT_LAYOUTSSOHUAKUAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sso_picver, LAYOUT_LAYOUTSSOPICVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_usercenter_header, LAYOUT_LAYOUTUSERCENTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_learn_travel1, LAYOUT_VIEWLEARNTRAVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_learn_travel2, LAYOUT_VIEWLEARNTRAVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_learn_travel3, LAYOUT_VIEWLEARNTRAVEL3);
    // The last put stores 240, the top local id. Any R.layout id not listed in this block reads
    // back as 0, and getDataBinder then returns null for it without looking at the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager_item, LAYOUT_VIEWPAGERITEM);
  }

  /**
   * Returns the binding for a single root view. The resource id is translated to a local id; a
   * miss (0) skips everything and yields null; a hit requires a non-null tag, then the switch
   * accepts only the one tag string that matches the layout and constructs its binding. A wrong
   * tag throws IllegalArgumentException, a missing one RuntimeException. Example: layoutId
   * R.layout.activity_exam gives 20, the tag "layout/activity_exam_0" passes, and a new
   * ActivityExamBinding built from component and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for an absent key, which is why local ids
    // begin at 1. A layoutId from another module, or any int that is not one of the R.layout ids
    // put in the static block, reads as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup runs before the tag is read, so an unknown layout returns null even when its view
    // has no tag at all; only layouts this mapper owns are held to the tag rule below.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view that was passed in. The switch compares it with string
      // literals, so whatever set the tag must have stored the exact String; an object whose
      // toString merely prints the same characters does not match.
      final Object tag = view.getTag();
      // A null tag throws here, before the switch, rather than falling into a case and reporting
      // "is invalid. Received: null". RuntimeException is unchecked, so callers are not forced to
      // catch it, and it propagates out of the mapper unless someone higher up handles it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one shape: compare the tag with "layout/<layout name>_0", return a new
      // binding on a match, otherwise throw. The switch has no default branch; a local id without
      // a case would fall out of the switch to the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so the tag is compared without any cast; a tag
          // of another type, or a String with any difference in case, prefix or suffix, simply
          // fails and reaches the throw.
          if ("layout/activity_about_0".equals(tag)) {
            // component is passed through unchanged and is not checked by this method; the new
            // binding receives both it and the tagged root view, and each call creates a fresh
            // binding object.
            return new ActivityAboutBinding(component, view);
          }
          // IllegalArgumentException extends RuntimeException, so a caller catching
          // RuntimeException sees both failure kinds. The message joins the layout name with the
          // tag's string form; for a tag "layout-land/activity_about_0" it reads "The tag for
          // activity_about is invalid. Received: layout-land/activity_about_0".
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCEL: {
          if ("layout/activity_account_cancel_0".equals(tag)) {
            return new ActivityAccountCancelBinding(component, view);
          }
          // Also reached when the tag belongs to a different layout: a root tagged
          // "layout/activity_about_0" passed with R.layout.activity_account_cancel lands here,
          // because the resource id, not the tag, picks the case, and the mismatch is reported
          // rather than silently building the wrong binding.
          throw new IllegalArgumentException("The tag for activity_account_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCEL2: {
          // Exact equality keeps the three account-cancel layouts apart: a root tagged
          // "layout/activity_account_cancel_0" fails here in case 3 and throws, even though its
          // first characters match the expected "layout/activity_account_cancel2_0".
          if ("layout/activity_account_cancel2_0".equals(tag)) {
            return new ActivityAccountCancel2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCEL3: {
          if ("layout/activity_account_cancel3_0".equals(tag)) {
            return new ActivityAccountCancel3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVECOURSE: {
          if ("layout/activity_active_course_0".equals(tag)) {
            // activity_active_course (5) and item_active_course (152) are separate resources; this
            // case only accepts the activity tag, and the item layout's root, tagged
            // "layout/item_active_course_0", would throw here if passed with this resource id.
            return new ActivityActiveCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYINVOICE: {
          if ("layout/activity_apply_invoice_0".equals(tag)) {
            // The caller receives this object typed as ViewDataBinding. Casting it to anything
            // other than InvoiceTabBinding or one of its supertypes throws ClassCastException, so
            // code using activity_apply_invoice must cast to this class, not to one named after
            // the layout.
            return new InvoiceTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHMANAGE: {
          if ("layout/activity_auth_manage_0".equals(tag)) {
            return new ActivityAuthManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSUCCESS: {
          if ("layout/activity_bind_success_0".equals(tag)) {
            return new ActivityBindSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCEPINGRECORDLIST: {
          if ("layout/activity_ceping_record_list_0".equals(tag)) {
            return new ActivityCepingRecordListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ceping_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATE: {
          if ("layout/activity_certificate_0".equals(tag)) {
            // ActivityCertificateBinding serves activity_certificate only; activity_share_info is
            // bound by CertificateBinding2 in case 70 and activity_my_certificate by
            // ActivityMyCertificateBinding in case 45, so the three certificate-like classes are
            // not interchangeable.
            return new ActivityCertificateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSDETAIL: {
          if ("layout/activity_class_detail_0".equals(tag)) {
            // ActivityClassDetailBinding here is for activity_class_detail (11); the similarly
            // named ClassDetailBinding is returned only for layout_hisclas_header (230), and
            // activity_his_clas_detail (24) has ActivityHisClasDetailBinding, so three
            // class-detail names lead to three layouts.
            return new ActivityClassDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSHISTORY: {
          if ("layout/activity_class_history_0".equals(tag)) {
            // activity_class_history (12), fragment_class_history (106) and item_class_history
            // (161) each have their own case and binding; because the tag carries the full layout
            // name, a fragment root passed with the activity's resource id is rejected here.
            return new ActivityClassHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSCAR: {
          if ("layout/activity_classcar_0".equals(tag)) {
            return new ActivityClasscarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classcar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESELECTION: {
          if ("layout/activity_course_selection_0".equals(tag)) {
            // Only the tag "layout/activity_course_selection_0" yields a SelectVpBinding; no other
            // case constructs this class, so every SelectVpBinding from this mapper comes from a
            // root inflated from activity_course_selection.
            return new SelectVpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVEINFO: {
          if ("layout/activity_driveinfo_0".equals(tag)) {
            // The class constructed here ends in Impl and is built directly; for
            // activity_driveinfo this mapper never builds any other class, so callers get exactly
            // this concrete type and must cast to it or one of its supertypes.
            return new ActivityPickupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driveinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILBIND: {
          if ("layout/activity_email_bind_0".equals(tag)) {
            return new ActivityEmailBindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILREGISTER: {
          if ("layout/activity_email_register_0".equals(tag)) {
            return new ActivityEmailRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILTWOBIND: {
          if ("layout/activity_emailtwo_bind_0".equals(tag)) {
            // activity_emailtwo_bind (18) is distinct from activity_email_bind (16); the tag
            // literals differ in the middle, and exact comparison means a root from one of them
            // always throws when passed with the other's resource id.
            return new ActivityEmailtwoBindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emailtwo_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORWEB: {
          if ("layout/activity_error_web_0".equals(tag)) {
            return new ActivityErrorWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAM: {
          if ("layout/activity_exam_0".equals(tag)) {
            return new ActivityExamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCCOURSE: {
          if ("layout/activity_exc_course_0".equals(tag)) {
            return new ActivityExcCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exc_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            // activity_feed_back (22), activity_mianshou_feedback (42) and
            // activity_suggest_feedback (76) are three separate layouts with three bindings; note
            // the underscore in feed_back here, which the tag literal, the R field and the sKeys
            // key must all reproduce.
            return new ActivityFeedBackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISCLASDETAIL: {
          if ("layout/activity_his_clas_detail_0".equals(tag)) {
            return new ActivityHisClasDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_his_clas_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDEXCEPING: {
          if ("layout/activity_index_ceping_0".equals(tag)) {
            return new ActivityIndexCepingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_index_ceping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDEXSEARCH: {
          if ("layout/activity_index_search_0".equals(tag)) {
            return new ActivityIndexSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_index_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORUPDATE: {
          if ("layout/activity_infor_update_0".equals(tag)) {
            // InfoUpdateBinding is constructed for activity_infor_update (27). The layout's
            // spelling in this tag literal, in the sKeys key and in R.layout.activity_infor_update
            // must stay identical, or getLayoutId returns an id for a tag that this case then
            // rejects.
            return new InfoUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_infor_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new ActivitySharePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNTRAVEL: {
          if ("layout/activity_learn_travel_0".equals(tag)) {
            return new ActivityLearnTravelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_travel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEHOME: {
          if ("layout/activity_live_home_0".equals(tag)) {
            return new ActivityLiveHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEVIDEOPLAY: {
          if ("layout/activity_live_videoplay_0".equals(tag)) {
            // activity_live_videoplay (31) and activity_videoplay (87) are different layouts with
            // ActivityLiveVideoplayBinding and ActivityVideoplayBinding; the tag here must include
            // the live_ part, so a plain videoplay root passed with this id throws.
            return new ActivityLiveVideoplayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_videoplay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEWEB: {
          if ("layout/activity_live_web_0".equals(tag)) {
            return new ActivityLiveWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINH: {
          if ("layout/activity_main_h_0".equals(tag)) {
            return new ActivityMainHBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_h is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEAPPOINT: {
          if ("layout/activity_make_appoint_0".equals(tag)) {
            return new ActivityMakeAppointBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_appoint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEAPPOINTNEW: {
          if ("layout/activity_make_appointnew_0".equals(tag)) {
            return new ActivityMakeAppointnewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_appointnew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERACTIVERECORD: {
          if ("layout/activity_member_active_record_0".equals(tag)) {
            return new ActivityMemberActiveRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_active_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERBUYRECORD: {
          if ("layout/activity_member_buy_record_0".equals(tag)) {
            return new ActivityMemberBuyRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_buy_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERS: {
          if ("layout/activity_members_0".equals(tag)) {
            // MembersActivityBinding is built for activity_members (40).
            // activity_member_active_record, activity_member_buy_record and activity_member_center
            // (37 to 39) keep bindings that follow their layout names, and layout_members_active
            // (231) has its own LayoutMembersActiveBinding.
            return new MembersActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_members is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            // ActivityMessageDetailBindingImpl is built directly; the neighbouring my_message
            // layouts (48, 49) get ActivityMyMessageBinding and ActivityMyMessageNewBinding, so
            // among the message screens only this one hands back an Impl-suffixed class.
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIANSHOUFEEDBACK: {
          if ("layout/activity_mianshou_feedback_0".equals(tag)) {
            return new ActivityMianshouFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mianshou_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIEXAM: {
          if ("layout/activity_multi_exam_0".equals(tag)) {
            return new ActivityMultiExamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCARD: {
          if ("layout/activity_my_card_0".equals(tag)) {
            return new ActivityMyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCERTIFICATE: {
          if ("layout/activity_my_certificate_0".equals(tag)) {
            return new ActivityMyCertificateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDISCUSS: {
          if ("layout/activity_my_discuss_0".equals(tag)) {
            return new ActivityMyDiscussBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMEDAL: {
          if ("layout/activity_my_medal_0".equals(tag)) {
            return new ActivityMyMedalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGE: {
          if ("layout/activity_my_message_0".equals(tag)) {
            return new ActivityMyMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGENEW: {
          if ("layout/activity_my_message_new_0".equals(tag)) {
            return new ActivityMyMessageNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYNOTEBOOK: {
          if ("layout/activity_my_notebook_0".equals(tag)) {
            // activity_my_notebook (50) is one of several notebook layouts; fragment_notebook
            // (135), fragment_learn_notebook (126) and fragment_collect_notebook (107) each have
            // their own case, and each checks its own full tag.
            return new ActivityMyNotebookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_notebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPAYORDER: {
          if ("layout/activity_my_pay_order_0".equals(tag)) {
            return new ActivityMyPayOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_pay_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYREPORT: {
          if ("layout/activity_my_report_0".equals(tag)) {
            return new ActivityMyReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSCORE: {
          if ("layout/activity_my_score_0".equals(tag)) {
            // Round trip: getLayoutId("layout/activity_my_score_0") gives
            // R.layout.activity_my_score; passing that id to this method reaches case 53, the tag
            // matches and a PointsTabBinding is returned.
            return new PointsTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLEARNINGROOT: {
          if ("layout/activity_mylearning_root_0".equals(tag)) {
            // ActivityMyLearningBindingImpl is built for activity_mylearning_root (54), while
            // fragment_mylearning_root (134) returns FragmentMylearningRootBinding; the class name
            // here drops "root" and differs in capitalisation, so search by layout name to find
            // this case.
            return new ActivityMyLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mylearning_root is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEDETAIL: {
          if ("layout/activity_note_detail_0".equals(tag)) {
            return new ActivityNoteDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLYXIEYI: {
          if ("layout/activity_only_xieyi_0".equals(tag)) {
            return new ActivityOnlyXieyiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_only_xieyi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINTPIC: {
          if ("layout/activity_paint_pic_0".equals(tag)) {
            return new ActivityPaintPicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARK: {
          if ("layout/activity_park_0".equals(tag)) {
            // TitleBarContentBinding is chosen by resource id first: a root arrives here only when
            // the caller passed R.layout.activity_park, and it is accepted only if its tag is the
            // activity_park tag, whatever its view tree looks like.
            return new TitleBarContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_park is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPLAY: {
          if ("layout/activity_pdf_play_0".equals(tag)) {
            // activity_pdf_play (60), activity_pdf_show (61) and activity_slicepdf_play (74) are
            // three distinct layouts; each case tests its own tag, so bindings for PDF screens
            // never substitute for one another.
            return new ActivityPdfPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFSHOW: {
          if ("layout/activity_pdf_show_0".equals(tag)) {
            return new ActivityPdfShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICSHOW: {
          if ("layout/activity_pic_show_0".equals(tag)) {
            return new ActivityPicShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAIL: {
          if ("layout/activity_report_detail_0".equals(tag)) {
            return new ActivityReportDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFEPAY: {
          if ("layout/activity_safe_pay_0".equals(tag)) {
            // The class constructed here is ActivitySafePayBinding2; no class named
            // ActivitySafePayBinding is referenced anywhere in this mapper, so the suffix is part
            // of the type callers must use.
            return new ActivitySafePayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            // ScanBinding is constructed only in this case, so every ScanBinding from this mapper
            // comes from a root tagged "layout/activity_scan_0".
            return new ScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        // activity_score is bound by ActivityScoreBindingImpl, separate from PointsTabBinding used for
        // activity_my_score.
        case  LAYOUT_ACTIVITYSCORE: {
          if ("layout/activity_score_0".equals(tag)) {
            return new ActivityScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCORERULE: {
          if ("layout/activity_score_rule_0".equals(tag)) {
            // activity_score_rule (68), fragment_score_rule (140) and item_score_rule (194) each
            // have their own case and binding; the tag must match the full layout name, so a
            // fragment or item root passed with this id throws.
            return new ActivityScoreRuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGH: {
          if ("layout/activity_setting_h_0".equals(tag)) {
            return new ActivitySettingHBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_h is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREINFO: {
          if ("layout/activity_share_info_0".equals(tag)) {
            // CertificateBinding2 is built for activity_share_info (70), while
            // activity_share_info1 (71, just below) gets ActivityShareInfo1Binding; a caller that
            // treats both share screens alike must cast each result to its own class.
            return new CertificateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREINFO1: {
          if ("layout/activity_share_info1_0".equals(tag)) {
            return new ActivityShareInfo1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_info1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARETHREE: {
          if ("layout/activity_share_three_0".equals(tag)) {
            return new ActivityShareThreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLICEPDFPLAY: {
          if ("layout/activity_slicepdf_play_0".equals(tag)) {
            return new ActivitySlicepdfPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slicepdf_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHH: {
          if ("layout/activity_splash_h_0".equals(tag)) {
            // activity_splash_h (75) pairs with ActivitySplashHBinding, following the same naming
            // as activity_main_h and activity_setting_h; the trailing h is part of each resource
            // name and of each tag literal.
            return new ActivitySplashHBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_h is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTFEEDBACK: {
          if ("layout/activity_suggest_feedback_0".equals(tag)) {
            return new ActivitySuggestFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggest_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHPLAN: {
          if ("layout/activity_teach_plan_0".equals(tag)) {
            return new ActivityTeachPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teach_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTELLPERMISSION: {
          if ("layout/activity_tell_permission_0".equals(tag)) {
            return new ActivityTellPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tell_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINFANGANDETAIL: {
          if ("layout/activity_train_fangan_detail_0".equals(tag)) {
            // PlanDetailBinding is built here for activity_train_fangan_detail; a root tagged for
            // activity_train_project_detail (80) passed with this resource id throws instead of
            // producing a PlanDetailBinding.
            return new PlanDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_fangan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINPROJECTDETAIL: {
          if ("layout/activity_train_project_detail_0".equals(tag)) {
            return new ActivityTrainProjectDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_project_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINCONFIGSELECT: {
          if ("layout/activity_trainconfig_select_0".equals(tag)) {
            return new ActivityTrainconfigSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trainconfig_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIP: {
          if ("layout/activity_trip_0".equals(tag)) {
            return new ActivityTripBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNIPORTAL: {
          if ("layout/activity_uniportal_0".equals(tag)) {
            return new ActivityUniportalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uniportal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            // UserInfoBinding is built for activity_user_info (84); activity_user_nickname (85)
            // keeps ActivityUserNicknameBinding, so the two user-profile screens have differently
            // styled class names.
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERNICKNAME: {
          if ("layout/activity_user_nickname_0".equals(tag)) {
            return new ActivityUserNicknameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONRECORD: {
          if ("layout/activity_version_record_0".equals(tag)) {
            return new ActivityVersionRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_videoplay_0".equals(tag)) {
            return new ActivityVideoplayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videoplay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATBIND: {
          if ("layout/activity_wechat_bind_0".equals(tag)) {
            return new ActivityWechatBindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATGZH: {
          if ("layout/activity_wechat_gzh_0".equals(tag)) {
            return new ActivityWechatGzhBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_gzh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWENJUANDIAOCHALIST: {
          if ("layout/activity_wenjuandiaocha_list_0".equals(tag)) {
            return new ActivityWenjuandiaochaListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wenjuandiaocha_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEBOOKMARK: {
          if ("layout/activity_write_bookmark_0".equals(tag)) {
            // BookmarkEditBinding is built for activity_write_bookmark (92), while the sibling
            // write layouts (93, 94) return ActivityWriteDiscussBinding and
            // ActivityWriteNoteBinding; item_video_bookmark (224) is a separate layout with
            // ItemVideoBookmarkBinding.
            return new BookmarkEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEDISCUSS: {
          if ("layout/activity_write_discuss_0".equals(tag)) {
            return new ActivityWriteDiscussBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITENOTE: {
          if ("layout/activity_write_note_0".equals(tag)) {
            return new ActivityWriteNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIEYIWEB: {
          if ("layout/activity_xieyi_web_0".equals(tag)) {
            // activity_xieyi_web (95) and activity_only_xieyi (56) are distinct layouts with their
            // own bindings; activity_protocol (63) is a third, unrelated resource, and each case
            // checks only its own tag.
            return new ActivityXieyiWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xieyi_web is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETABLECONTENT: {
          if ("layout/course_table_content_0".equals(tag)) {
            // course_table_content keeps CourseTableContentBinding while course_table_title in the
            // next case gets SingleLinearBinding, so the two course-table layouts do not share a
            // naming scheme for their bindings.
            return new CourseTableContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_table_content is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETABLETITLE: {
          if ("layout/course_table_title_0".equals(tag)) {
            return new SingleLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_table_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCEPTREJECTTASK: {
          if ("layout/dialog_accept_reject_task_0".equals(tag)) {
            // The three dialog layouts (98 to 100) are handled like every screen: the resource id
            // selects the case and the root tag must match exactly; a dialog root inflated without
            // a tag fails with RuntimeException before reaching here.
            return new DialogAcceptRejectTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_accept_reject_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINDEXXINFEN: {
          if ("layout/dialog_index_xinfen_0".equals(tag)) {
            return new DialogIndexXinfenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_index_xinfen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTLOGIN: {
          if ("layout/fragment_account_login_0".equals(tag)) {
            return new FragmentAccountLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATION: {
          if ("layout/fragment_authentication_0".equals(tag)) {
            return new FragmentAuthenticationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKET: {
          if ("layout/fragment_bookmarket_0".equals(tag)) {
            return new FragmentBookmarketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCEPINGREPORT: {
          if ("layout/fragment_cepingreport_0".equals(tag)) {
            return new FragmentCepingreportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cepingreport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLE: {
          if ("layout/fragment_circle_0".equals(tag)) {
            // RootLinearBinding for fragment_circle (105) is constructed nowhere else in this
            // switch; the tag must still be "layout/fragment_circle_0", so a root from any other
            // layout is rejected even if its view structure is alike.
            return new RootLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSHISTORY: {
          if ("layout/fragment_class_history_0".equals(tag)) {
            return new FragmentClassHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTNOTEBOOK: {
          if ("layout/fragment_collect_notebook_0".equals(tag)) {
            return new FragmentCollectNotebookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_notebook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSECHILD: {
          if ("layout/fragment_course_child_0".equals(tag)) {
            return new FragmentCourseChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELEARNDATA: {
          if ("layout/fragment_course_learn_data_0".equals(tag)) {
            return new FragmentCourseLearnDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_learn_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEROOT: {
          if ("layout/fragment_course_root_0".equals(tag)) {
            // TabPagerBinding is built for fragment_course_root (110), while fragment_courselist
            // and fragment_courselist2 (111, 112) keep bindings that follow their layout names, so
            // the course root is the one course fragment with a differently named class.
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELIST: {
          if ("layout/fragment_courselist_0".equals(tag)) {
            return new FragmentCourselistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courselist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELIST2: {
          if ("layout/fragment_courselist2_0".equals(tag)) {
            return new FragmentCourselist2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courselist2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCUSS: {
          if ("layout/fragment_discuss_0".equals(tag)) {
            return new FragmentDiscussBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECOLOGICAL: {
          if ("layout/fragment_ecological_0".equals(tag)) {
            return new FragmentEcologicalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ecological is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERPRISEINVOICE: {
          if ("layout/fragment_enterprise_invoice_0".equals(tag)) {
            return new FragmentEnterpriseInvoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enterprise_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACECHILD: {
          if ("layout/fragment_face_child_0".equals(tag)) {
            return new FragmentFaceChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACEROOT: {
          if ("layout/fragment_face_root_0".equals(tag)) {
            return new FragmentFaceRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACETEACH: {
          if ("layout/fragment_face_teach_0".equals(tag)) {
            // ClassHomeBinding is built for fragment_face_teach (118), while fragment_face_child
            // and fragment_face_root (116, 117) get FragmentFaceChildBinding and
            // FragmentFaceRootBinding; only this face fragment uses a name unlike its layout.
            return new ClassHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_teach is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDROOT: {
          if ("layout/fragment_find_root_0".equals(tag)) {
            return new FragmentFindRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home (120) and fragment_home_teacher (121) are separate layouts; a
            // teacher-home root tagged "layout/fragment_home_teacher_0" passed with
            // R.layout.fragment_home throws here, because the literal lacks the _teacher part.
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETEACHER: {
          if ("layout/fragment_home_teacher_0".equals(tag)) {
            return new FragmentHomeTeacherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDIVIDUALBILLING: {
          if ("layout/fragment_individual_billing_0".equals(tag)) {
            return new FragmentIndividualBillingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_individual_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJIEJI: {
          if ("layout/fragment_jieji_0".equals(tag)) {
            return new TransferFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jieji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKECHENGXUEXI: {
          if ("layout/fragment_kechengxuexi_0".equals(tag)) {
            return new FragmentKechengxuexiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kechengxuexi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAICHENG: {
          if ("layout/fragment_laicheng_0".equals(tag)) {
            return new FragmentLaichengBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_laicheng is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNNOTEBOOK: {
          if ("layout/fragment_learn_notebook_0".equals(tag)) {
            return new FragmentLearnNotebookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_notebook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTENANCE: {
          if ("layout/fragment_maintenance_0".equals(tag)) {
            return new FragmentMaintenanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERCENTER: {
          if ("layout/fragment_member_center_0".equals(tag)) {
            return new FragmentMemberCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSGLOGIN: {
          if ("layout/fragment_msg_login_0".equals(tag)) {
            return new FragmentMsgLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMSG: {
          if ("layout/fragment_my_msg_0".equals(tag)) {
            return new FragmentMyMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREPLYDISCUSS: {
          if ("layout/fragment_my_reply_discuss_0".equals(tag)) {
            return new FragmentMyReplyDiscussBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_reply_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSENDDISCUSS: {
          if ("layout/fragment_my_send_discuss_0".equals(tag)) {
            return new FragmentMySendDiscussBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_send_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLEARNINGNEW: {
          if ("layout/fragment_mylearning_new_0".equals(tag)) {
            return new FragmentMylearningNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mylearning_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLEARNINGROOT: {
          if ("layout/fragment_mylearning_root_0".equals(tag)) {
            return new FragmentMylearningRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mylearning_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTEBOOK: {
          if ("layout/fragment_notebook_0".equals(tag)) {
            return new FragmentNotebookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notebook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYORDERCHILD: {
          if ("layout/fragment_payorder_child_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payorder_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUCHENG: {
          if ("layout/fragment_qucheng_0".equals(tag)) {
            return new FragmentQuchengBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qucheng is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDCOURSE: {
          if ("layout/fragment_recommend_course_0".equals(tag)) {
            return new FragmentRecommendCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCOREDETAIL: {
          if ("layout/fragment_score_detail_0".equals(tag)) {
            return new FragmentScoreDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCORERULE: {
          if ("layout/fragment_score_rule_0".equals(tag)) {
            return new FragmentScoreRuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIONAREA: {
          if ("layout/fragment_selection_area_0".equals(tag)) {
            return new FragmentSelectionAreaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selection_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIONTHEME: {
          if ("layout/fragment_selection_theme_0".equals(tag)) {
            return new FragmentSelectionThemeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selection_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFASSESSMENT: {
          if ("layout/fragment_selfassessment_0".equals(tag)) {
            return new FragmentSelfassessmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selfassessment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGJI: {
          if ("layout/fragment_songji_0".equals(tag)) {
            // fragment_songji (144), fragment_qucheng (137) and fragment_laicheng (125) each keep
            // a binding named after the layout; only fragment_jieji (123) among these route
            // fragments uses a differently named class, TransferFormBinding.
            return new FragmentSongjiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_songji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMLEARN: {
          if ("layout/fragment_team_learn_0".equals(tag)) {
            return new FragmentTeamLearnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_usercenter_0".equals(tag)) {
            // UserCenterBinding serves fragment_usercenter; UserCenterFragmentBinding,
            // with a similar name, is used for layout_usercenter_header.
            return new UserCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERNEWCENTER: {
          if ("layout/fragment_usernewcenter_0".equals(tag)) {
            return new FragmentUsernewcenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usernewcenter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCATEGORY: {
          if ("layout/fragment_video_category_0".equals(tag)) {
            // ListBinding is built for fragment_video_category (149); fragment_video_detail (150)
            // and the item_video layouts (224 to 226) keep class names that follow their layouts,
            // so this video fragment is the one whose binding name gives no hint of it.
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAIL: {
          if ("layout/fragment_video_detail_0".equals(tag)) {
            return new FragmentVideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVPQUESTION: {
          if ("layout/fragment_vp_question_0".equals(tag)) {
            return new FragmentVpQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vp_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVECOURSE: {
          if ("layout/item_active_course_0".equals(tag)) {
            return new ItemActiveCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATECOURSELIST: {
          if ("layout/item_cate_courselist_0".equals(tag)) {
            return new ItemCateCourselistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cate_courselist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATECOURSELIST2: {
          if ("layout/item_cate_courselist2_0".equals(tag)) {
            return new ItemCateCourselist2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cate_courselist2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCEPING: {
          if ("layout/item_ceping_0".equals(tag)) {
            return new ItemCepingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ceping is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCEPING2: {
          if ("layout/item_ceping2_0".equals(tag)) {
            // item_ceping2 (156) differs from item_ceping (155) only by a digit before _0; the
            // comparison is exact, so each item layout gets only its own binding.
            return new ItemCeping2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ceping2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCEPINGRECORDLIST: {
          if ("layout/item_ceping_record_list_0".equals(tag)) {
            return new ItemCepingRecordListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ceping_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCERITEM: {
          if ("layout/item_cer_item_0".equals(tag)) {
            return new ItemCerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCERNIFICATE: {
          if ("layout/item_cernificate_0".equals(tag)) {
            return new ItemCernificateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cernificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGJIANWENTI: {
          if ("layout/item_changjian_wenti_0".equals(tag)) {
            return new ItemChangjianWentiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_changjian_wenti is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSHISTORY: {
          if ("layout/item_class_history_0".equals(tag)) {
            return new ItemClassHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSECATEGORY: {
          if ("layout/item_course_category_0".equals(tag)) {
            // CheckedCateBinding is built for item_course_category (162); item_cate_courselist and
            // item_cate_courselist2 (153, 154) are separate layouts with their own bindings,
            // despite the shared "cate" in their names.
            return new CheckedCateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEFACE: {
          if ("layout/item_course_face_0".equals(tag)) {
            return new ItemCourseFaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELEARNDETAIL: {
          if ("layout/item_course_learn_detail_0".equals(tag)) {
            return new ItemCourseLearnDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_learn_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAIKAISHI: {
          if ("layout/item_daikaishi_0".equals(tag)) {
            // CourseListItemBinding is built for item_daikaishi (165); despite its class name, it
            // is not the binding of item_cate_courselist, fragment_courselist or
            // fragment_courselist2, each of which has a class named after its own layout.
            return new CourseListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daikaishi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIAOCHAWENJUAN: {
          if ("layout/item_diaochawenjuan_0".equals(tag)) {
            return new ItemDiaochawenjuanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diaochawenjuan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCUSSREPLY: {
          if ("layout/item_discuss_reply_0".equals(tag)) {
            return new ItemDiscussReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discuss_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMECOLOGICALGERENHEZUO: {
          if ("layout/item_ecological_gerenhezuo_0".equals(tag)) {
            return new ItemEcologicalGerenhezuoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ecological_gerenhezuo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMECOLOGICALHEZUO: {
          if ("layout/item_ecological_hezuo_0".equals(tag)) {
            return new ItemEcologicalHezuoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ecological_hezuo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMECOLOGICALQIYEHEZUO: {
          if ("layout/item_ecological_qiyehezuo_0".equals(tag)) {
            return new ItemEcologicalQiyehezuoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ecological_qiyehezuo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERTANSWER: {
          if ("layout/item_expert_answer_0".equals(tag)) {
            return new ItemExpertAnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expert_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISCLAS: {
          if ("layout/item_hisclas_0".equals(tag)) {
            return new ItemHisclasBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hisclas is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHIGHSOLUTION: {
          if ("layout/item_home_high_solution_0".equals(tag)) {
            return new ItemHomeHighSolutionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_high_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOTCOURSE: {
          if ("layout/item_home_hotcourse_0".equals(tag)) {
            return new ItemHomeHotcourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hotcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOTCOURSEMEMBER: {
          if ("layout/item_home_hotcourse_member_0".equals(tag)) {
            return new ItemHomeHotcourseMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hotcourse_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERENZHENG: {
          if ("layout/item_home_huawei_renzheng_0".equals(tag)) {
            return new ItemHomeRenzhengBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_huawei_renzheng is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVE: {
          if ("layout/item_home_live_0".equals(tag)) {
            return new ItemHomeLiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEONLINEEVALUTION: {
          if ("layout/item_home_online_evalution_0".equals(tag)) {
            return new HotCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_online_evalution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHUIYUANQUANYI: {
          if ("layout/item_huiyuanquanyi_0".equals(tag)) {
            return new ItemHuiyuanquanyiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_huiyuanquanyi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXTASK: {
          if ("layout/item_index_task_0".equals(tag)) {
            return new ItemIndexTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCOLLECTNOTE: {
          if ("layout/item_learn_collect_note_0".equals(tag)) {
            return new ItemLearnCollectNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learn_collect_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERBUYRECORD: {
          if ("layout/item_member_buy_record_0".equals(tag)) {
            return new ItemMemberBuyRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_buy_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYEXAM: {
          if ("layout/item_my_exam_0".equals(tag)) {
            return new ItemMyExamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYMESSAGE: {
          if ("layout/item_my_message_0".equals(tag)) {
            return new ItemMyMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYMESSAGENEW: {
          if ("layout/item_my_message_new_0".equals(tag)) {
            return new ItemMyMessageNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_message_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYMESSAGESUB: {
          if ("layout/item_my_message_sub_0".equals(tag)) {
            return new ItemMyMessageSubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_message_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCARD: {
          if ("layout/item_mycard_0".equals(tag)) {
            return new ItemMycardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mycard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYLEARNING: {
          if ("layout/item_mylearning_0".equals(tag)) {
            return new ItemMylearningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mylearning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYLEARNING2: {
          if ("layout/item_mylearning2_0".equals(tag)) {
            return new ItemMylearning2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mylearning2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERMEMBERTYPE: {
          if ("layout/item_order_member_type_0".equals(tag)) {
            return new ItemOrderMemberTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_member_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERTYPE: {
          if ("layout/item_order_type_0".equals(tag)) {
            // OrderItemBinding is built for item_order_type (191), while item_order_member_type
            // (190) gets ItemOrderMemberTypeBinding; the two order item layouts therefore cast to
            // unrelated class names.
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTDETAIL: {
          if ("layout/item_report_detail_0".equals(tag)) {
            return new ItemReportDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCOREITEM: {
          if ("layout/item_score_item_0".equals(tag)) {
            return new ItemScoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORERULE: {
          if ("layout/item_score_rule_0".equals(tag)) {
            return new ItemScoreRuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGCAR: {
          if ("layout/item_shopping_car_0".equals(tag)) {
            return new ItemShoppingCarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLICEPDF: {
          if ("layout/item_slice_pdf_0".equals(tag)) {
            return new ItemSlicePdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slice_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMLEARNVIEW: {
          if ("layout/item_team_learn_view_0".equals(tag)) {
            return new ItemTeamLearnViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_learn_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINFANGAN: {
          if ("layout/item_train_fangan_0".equals(tag)) {
            return new ItemTrainFanganBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_fangan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINLUJING: {
          if ("layout/item_train_lujing_0".equals(tag)) {
            return new ItemTrainLujingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_lujing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINNEIRONG: {
          if ("layout/item_train_neirong_0".equals(tag)) {
            return new ItemTrainNeirongBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_neirong is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPBANCHECHUFA: {
          if ("layout/item_trip_banchechufa_0".equals(tag)) {
            return new ItemTripBanchechufaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_banchechufa is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPCHUFAWEIYUYUE: {
          if ("layout/item_trip_chufaweiyuyue_0".equals(tag)) {
            return new ItemTripChufaweiyuyueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_chufaweiyuyue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPCHUFAYUYUE: {
          if ("layout/item_trip_chufayuyue_0".equals(tag)) {
            return new ClassTimeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_chufayuyue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPFLIGHTNUMBER: {
          if ("layout/item_trip_flight_number_0".equals(tag)) {
            return new ItemTripFlightNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_flight_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPHOTEL: {
          if ("layout/item_trip_hotel_0".equals(tag)) {
            return new ItemTripHotelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_hotel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPITEM1: {
          if ("layout/item_trip_item1_0".equals(tag)) {
            // The four trip item layouts differ only by the digit before _0;
            // "layout/item_trip_item1_0" passes only this case and throws in case 208, 209 or 210
            // if a wrong resource id is supplied.
            return new ItemTripItem1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPITEM2: {
          if ("layout/item_trip_item2_0".equals(tag)) {
            return new ItemTripItem2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPITEM3: {
          if ("layout/item_trip_item3_0".equals(tag)) {
            return new ItemTripItem3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_item3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPITEM4: {
          if ("layout/item_trip_item4_0".equals(tag)) {
            return new ClassAndTrainItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_item4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPJIEJI1: {
          if ("layout/item_trip_jieji1_0".equals(tag)) {
            return new ItemTripJieji1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_jieji1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPJIEJI2: {
          if ("layout/item_trip_jieji2_0".equals(tag)) {
            return new ItemTripJieji2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_jieji2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPJINRUYUANQU: {
          if ("layout/item_trip_jinruyuanqu_0".equals(tag)) {
            return new ItemTripJinruyuanquBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_jinruyuanqu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPKAIBAN: {
          if ("layout/item_trip_kaiban_0".equals(tag)) {
            return new ItemTripKaibanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_kaiban is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPKECHENGCONTENT: {
          if ("layout/item_trip_kechengcontent_0".equals(tag)) {
            return new ItemTripKechengcontentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_kechengcontent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPKECHENGTITLE: {
          if ("layout/item_trip_kechengtitle_0".equals(tag)) {
            return new ItemTripKechengtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_kechengtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPLIANXIREN: {
          if ("layout/item_trip_lianxiren_0".equals(tag)) {
            return new TeacherInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_lianxiren is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPSHOUHEFANG: {
          if ("layout/item_trip_shouhefang_0".equals(tag)) {
            return new ItemTripShouhefangBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_shouhefang is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPWENXINTISHI: {
          if ("layout/item_trip_wenxintishi_0".equals(tag)) {
            return new ItemTripWenxintishiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_wenxintishi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPYONGCAN: {
          if ("layout/item_trip_yongcan_0".equals(tag)) {
            return new ItemTripYongcanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_yongcan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERCENTER: {
          if ("layout/item_user_center_0".equals(tag)) {
            return new ItemUserCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERVOICE: {
          if ("layout/item_user_voice_0".equals(tag)) {
            return new ItemUserVoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERSIONRECORD: {
          if ("layout/item_version_record_0".equals(tag)) {
            return new VersionUpdateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_version_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOBOOKMARK: {
          if ("layout/item_video_bookmark_0".equals(tag)) {
            return new ItemVideoBookmarkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEODISCUSS: {
          if ("layout/item_video_discuss_0".equals(tag)) {
            return new ItemVideoDiscussBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEONOTE: {
          if ("layout/item_video_note_0".equals(tag)) {
            return new ItemVideoNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFAULTTITLEBAR: {
          if ("layout/layout_default_titlebar_0".equals(tag)) {
            // layout_default_titlebar (227) and layout_default_titlebar2 (228) are separate
            // resources with separate bindings; the digit makes the tag strings unequal, so the
            // two title bars cannot be bound through each other's case.
            return new LayoutDefaultTitlebarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFAULTTITLEBAR2: {
          if ("layout/layout_default_titlebar2_0".equals(tag)) {
            return new LayoutDefaultTitlebar2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_titlebar2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHITIPS: {
          if ("layout/layout_hi_tips_0".equals(tag)) {
            return new LayoutHiTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hi_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISCLASHEADER: {
          if ("layout/layout_hisclas_header_0".equals(tag)) {
            return new ClassDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hisclas_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEMBERSACTIVE: {
          if ("layout/layout_members_active_0".equals(tag)) {
            return new LayoutMembersActiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_members_active is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVACY: {
          if ("layout/layout_privacy_0".equals(tag)) {
            // The trailing 2 is part of the imported class name LayoutPrivacyBinding2, as with
            // LayoutShareDialogBinding2 in the next case; this mapper references no unsuffixed
            // class for either layout.
            return new LayoutPrivacyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREDIALOG: {
          if ("layout/layout_share_dialog_0".equals(tag)) {
            return new LayoutShareDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSSOHUAKUAI: {
          if ("layout/layout_sso_huakuai_0".equals(tag)) {
            // layout_sso_huakuai (234) and layout_sso_picver (235) share the layout_sso prefix but
            // are distinct keys, tags and bindings; the prefix gives them no shared handling here.
            return new LayoutSsoHuakuaiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sso_huakuai is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSSOPICVER: {
          if ("layout/layout_sso_picver_0".equals(tag)) {
            return new LayoutSsoPicverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sso_picver is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERCENTERHEADER: {
          if ("layout/layout_usercenter_header_0".equals(tag)) {
            // layout_usercenter_header is bound by UserCenterFragmentBinding, not by
            // UserCenterBinding, which belongs to fragment_usercenter.
            return new UserCenterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_usercenter_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEARNTRAVEL1: {
          if ("layout/view_learn_travel1_0".equals(tag)) {
            // The three travel views (237 to 239) and activity_learn_travel (29) each have their
            // own binding; a root inflated from view_learn_travel2 passed with the id of
            // view_learn_travel1 throws here, and the message shows the received tag.
            return new ViewLearnTravel1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_learn_travel1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEARNTRAVEL2: {
          if ("layout/view_learn_travel2_0".equals(tag)) {
            return new ViewLearnTravel2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_learn_travel2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEARNTRAVEL3: {
          if ("layout/view_learn_travel3_0".equals(tag)) {
            return new ViewLearnTravel3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_learn_travel3 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGERITEM: {
          if ("layout/view_pager_item_0".equals(tag)) {
            // This is the case with the highest local id, 240; a layout added after it needs a new
            // constant above 240, a new put in each table and a new case of the same shape.
            return new ViewPagerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pager_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup missed. Returning null rather than throwing is what lets a mapper
    // that merges several mappers move on to another one that knows the layout.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. A null or empty array returns null at
   * once; for a layout this mapper owns, it only insists that the first view has a tag. Every path
   * that does not throw returns null, so none of the layouts in the switch above is ever produced
   * through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length before indexing views[0] keeps an empty array from raising
    // ArrayIndexOutOfBoundsException; a null array returns null the same way, before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same rule as the single-view overload: 0 means the layout is not this
    // mapper's, and in that case the views are never touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; later elements are never read, and a null element at index 0
      // throws NullPointerException from getTag.
      final Object tag = views[0].getTag();
      // Same exception type and message as the single-view overload, so a missing tag fails
      // identically whichever overload the caller used.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged view of a known layout and an unknown layout both end here, so this method never
    // returns a non-null binding.
    return null;
  }

  /**
   * Translates a root view's tag string back into a layout resource id. A null tag and an unknown
   * tag both give 0, which no Android resource id uses, so callers can treat 0 as "not found".
   * Example: "layout/activity_exam_0" gives R.layout.activity_exam, while "layout/activity_exam"
   * without the _0 suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is read means a null tag never looks at InnerLayoutIdLookup at all;
    // HashMap would also accept a null key, but the result would be the same 0.
    if (tag == null) {
      return 0;
    }
    // get returns a boxed Integer that is null for an absent tag. Keys are compared with
    // String.equals, so the lookup is case-sensitive: "Layout/activity_exam_0" misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, which is why the null test comes
    // before the value is returned as int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The bindings pass their variable ids as plain numbers and no BR class names them, so this
   * mapper has no names to give; null lets MergedDataBinderMapper ask the next mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The argument is not examined; every localId, including 0 and negative values, gives null.
    return null;
  }

  /**
   * Builds a new list on every call, sized for its one entry, so each caller gets its own list
   * and changes to it do not carry over to later calls. The only dependency is the base-adapters
   * mapper of databinding-adapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency's class has the same simple name, DataBinderMapperImpl, as the class declared
    // here, so it has to be written fully qualified; importing it would clash with this
    // declaration and fail to compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-resource-id table in its own class so the table is built only when getLayoutId
   * first reads it. Every key here must be the same literal the matching case in the switch tests,
   * or the tag lookup and the view overload disagree about which layouts exist.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings and values are R.layout ids boxed as Integer. The 240 passed
     * to the constructor is only an initial-capacity hint; the map grows as needed, so no entry is
     * dropped however many are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(240);

    static {
      // Each tag maps to the same resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id,
      // so getLayoutId(tag) followed by the view overload lands in the case that accepts that very tag. A
      // second put with the same key would keep only the later value.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      // "layout/activity_account_cancel_0" and the next two keys differ only by a digit before _0;
      // HashMap compares whole strings, so each resolves to its own resource id and none shadows
      // another.
      sKeys.put("layout/activity_account_cancel_0", R.layout.activity_account_cancel);
      sKeys.put("layout/activity_account_cancel2_0", R.layout.activity_account_cancel2);
      sKeys.put("layout/activity_account_cancel3_0", R.layout.activity_account_cancel3);
      sKeys.put("layout/activity_active_course_0", R.layout.activity_active_course);
      // Round trip: getLayoutId("layout/activity_apply_invoice_0") returns
      // R.layout.activity_apply_invoice, which INTERNAL_LAYOUT_ID_LOOKUP turns into 6, and case 6
      // builds InvoiceTabBinding once the view's tag matches the same literal.
      sKeys.put("layout/activity_apply_invoice_0", R.layout.activity_apply_invoice);
      sKeys.put("layout/activity_auth_manage_0", R.layout.activity_auth_manage);
      sKeys.put("layout/activity_bind_success_0", R.layout.activity_bind_success);
      sKeys.put("layout/activity_ceping_record_list_0", R.layout.activity_ceping_record_list);
      sKeys.put("layout/activity_certificate_0", R.layout.activity_certificate);
      sKeys.put("layout/activity_class_detail_0", R.layout.activity_class_detail);
      sKeys.put("layout/activity_class_history_0", R.layout.activity_class_history);
      sKeys.put("layout/activity_classcar_0", R.layout.activity_classcar);
      sKeys.put("layout/activity_course_selection_0", R.layout.activity_course_selection);
      sKeys.put("layout/activity_driveinfo_0", R.layout.activity_driveinfo);
      sKeys.put("layout/activity_email_bind_0", R.layout.activity_email_bind);
      sKeys.put("layout/activity_email_register_0", R.layout.activity_email_register);
      sKeys.put("layout/activity_emailtwo_bind_0", R.layout.activity_emailtwo_bind);
      sKeys.put("layout/activity_error_web_0", R.layout.activity_error_web);
      sKeys.put("layout/activity_exam_0", R.layout.activity_exam);
      sKeys.put("layout/activity_exc_course_0", R.layout.activity_exc_course);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_his_clas_detail_0", R.layout.activity_his_clas_detail);
      sKeys.put("layout/activity_index_ceping_0", R.layout.activity_index_ceping);
      sKeys.put("layout/activity_index_search_0", R.layout.activity_index_search);
      // The key spells activity_infor_update exactly as the case literal does; changing one and
      // not the other makes getLayoutId return an id for a tag that the switch then rejects with
      // IllegalArgumentException.
      sKeys.put("layout/activity_infor_update_0", R.layout.activity_infor_update);
      sKeys.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
      sKeys.put("layout/activity_learn_travel_0", R.layout.activity_learn_travel);
      sKeys.put("layout/activity_live_home_0", R.layout.activity_live_home);
      sKeys.put("layout/activity_live_videoplay_0", R.layout.activity_live_videoplay);
      sKeys.put("layout/activity_live_web_0", R.layout.activity_live_web);
      // Keys carry the "layout/" prefix and the "_0" suffix exactly as the tag does; a bare
      // resource name such as "activity_login" is not a key and yields 0 from getLayoutId.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_h_0", R.layout.activity_main_h);
      sKeys.put("layout/activity_make_appoint_0", R.layout.activity_make_appoint);
      sKeys.put("layout/activity_make_appointnew_0", R.layout.activity_make_appointnew);
      sKeys.put("layout/activity_member_active_record_0", R.layout.activity_member_active_record);
      sKeys.put("layout/activity_member_buy_record_0", R.layout.activity_member_buy_record);
      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
      sKeys.put("layout/activity_members_0", R.layout.activity_members);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_mianshou_feedback_0", R.layout.activity_mianshou_feedback);
      sKeys.put("layout/activity_multi_exam_0", R.layout.activity_multi_exam);
      sKeys.put("layout/activity_my_card_0", R.layout.activity_my_card);
      sKeys.put("layout/activity_my_certificate_0", R.layout.activity_my_certificate);
      sKeys.put("layout/activity_my_discuss_0", R.layout.activity_my_discuss);
      sKeys.put("layout/activity_my_medal_0", R.layout.activity_my_medal);
      sKeys.put("layout/activity_my_message_0", R.layout.activity_my_message);
      sKeys.put("layout/activity_my_message_new_0", R.layout.activity_my_message_new);
      sKeys.put("layout/activity_my_notebook_0", R.layout.activity_my_notebook);
      sKeys.put("layout/activity_my_pay_order_0", R.layout.activity_my_pay_order);
      sKeys.put("layout/activity_my_report_0", R.layout.activity_my_report);
      // Passing R.layout.activity_my_score to getDataBinder with a root tagged
      // "layout/activity_score_0" throws, because case 53 checks its own tag; going through
      // getLayoutId first avoids that, since the tag itself selects the resource id.
      sKeys.put("layout/activity_my_score_0", R.layout.activity_my_score);
      sKeys.put("layout/activity_mylearning_root_0", R.layout.activity_mylearning_root);
      sKeys.put("layout/activity_note_detail_0", R.layout.activity_note_detail);
      sKeys.put("layout/activity_only_xieyi_0", R.layout.activity_only_xieyi);
      sKeys.put("layout/activity_paint_pic_0", R.layout.activity_paint_pic);
      sKeys.put("layout/activity_park_0", R.layout.activity_park);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_pdf_play_0", R.layout.activity_pdf_play);
      sKeys.put("layout/activity_pdf_show_0", R.layout.activity_pdf_show);
      sKeys.put("layout/activity_pic_show_0", R.layout.activity_pic_show);
      sKeys.put("layout/activity_protocol_0", R.layout.activity_protocol);
      sKeys.put("layout/activity_report_detail_0", R.layout.activity_report_detail);
      sKeys.put("layout/activity_safe_pay_0", R.layout.activity_safe_pay);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_score_0", R.layout.activity_score);
      sKeys.put("layout/activity_score_rule_0", R.layout.activity_score_rule);
      sKeys.put("layout/activity_setting_h_0", R.layout.activity_setting_h);
      // "layout/activity_share_info_0" is a key on its own; HashMap keys match only as whole
      // strings, so it does not shadow "layout/activity_share_info1_0" on the next line, and each
      // leads to its own case.
      sKeys.put("layout/activity_share_info_0", R.layout.activity_share_info);
      sKeys.put("layout/activity_share_info1_0", R.layout.activity_share_info1);
      sKeys.put("layout/activity_share_three_0", R.layout.activity_share_three);
      sKeys.put("layout/activity_shopping_cart_0", R.layout.activity_shopping_cart);
      sKeys.put("layout/activity_slicepdf_play_0", R.layout.activity_slicepdf_play);
      sKeys.put("layout/activity_splash_h_0", R.layout.activity_splash_h);
      sKeys.put("layout/activity_suggest_feedback_0", R.layout.activity_suggest_feedback);
      sKeys.put("layout/activity_teach_plan_0", R.layout.activity_teach_plan);
      sKeys.put("layout/activity_tell_permission_0", R.layout.activity_tell_permission);
      sKeys.put("layout/activity_train_fangan_detail_0", R.layout.activity_train_fangan_detail);
      sKeys.put("layout/activity_train_project_detail_0", R.layout.activity_train_project_detail);
      sKeys.put("layout/activity_trainconfig_select_0", R.layout.activity_trainconfig_select);
      sKeys.put("layout/activity_trip_0", R.layout.activity_trip);
      sKeys.put("layout/activity_uniportal_0", R.layout.activity_uniportal);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_user_nickname_0", R.layout.activity_user_nickname);
      sKeys.put("layout/activity_version_record_0", R.layout.activity_version_record);
      sKeys.put("layout/activity_videoplay_0", R.layout.activity_videoplay);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_wechat_bind_0", R.layout.activity_wechat_bind);
      sKeys.put("layout/activity_wechat_gzh_0", R.layout.activity_wechat_gzh);
      sKeys.put("layout/activity_wenjuandiaocha_list_0", R.layout.activity_wenjuandiaocha_list);
      sKeys.put("layout/activity_write_bookmark_0", R.layout.activity_write_bookmark);
      sKeys.put("layout/activity_write_discuss_0", R.layout.activity_write_discuss);
      sKeys.put("layout/activity_write_note_0", R.layout.activity_write_note);
      sKeys.put("layout/activity_xieyi_web_0", R.layout.activity_xieyi_web);
      sKeys.put("layout/course_table_content_0", R.layout.course_table_content);
      // Round trip: "layout/course_table_title_0" gives R.layout.course_table_title,
      // INTERNAL_LAYOUT_ID_LOOKUP gives 97, and case 97 returns SingleLinearBinding for a root
      // carrying that tag.
      sKeys.put("layout/course_table_title_0", R.layout.course_table_title);
      sKeys.put("layout/dialog_accept_reject_task_0", R.layout.dialog_accept_reject_task);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_index_xinfen_0", R.layout.dialog_index_xinfen);
      sKeys.put("layout/fragment_account_login_0", R.layout.fragment_account_login);
      sKeys.put("layout/fragment_authentication_0", R.layout.fragment_authentication);
      sKeys.put("layout/fragment_bookmarket_0", R.layout.fragment_bookmarket);
      sKeys.put("layout/fragment_cepingreport_0", R.layout.fragment_cepingreport);
      sKeys.put("layout/fragment_circle_0", R.layout.fragment_circle);
      sKeys.put("layout/fragment_class_history_0", R.layout.fragment_class_history);
      sKeys.put("layout/fragment_collect_notebook_0", R.layout.fragment_collect_notebook);
      sKeys.put("layout/fragment_course_child_0", R.layout.fragment_course_child);
      sKeys.put("layout/fragment_course_learn_data_0", R.layout.fragment_course_learn_data);
      sKeys.put("layout/fragment_course_root_0", R.layout.fragment_course_root);
      sKeys.put("layout/fragment_courselist_0", R.layout.fragment_courselist);
      sKeys.put("layout/fragment_courselist2_0", R.layout.fragment_courselist2);
      sKeys.put("layout/fragment_discuss_0", R.layout.fragment_discuss);
      sKeys.put("layout/fragment_ecological_0", R.layout.fragment_ecological);
      sKeys.put("layout/fragment_enterprise_invoice_0", R.layout.fragment_enterprise_invoice);
      sKeys.put("layout/fragment_face_child_0", R.layout.fragment_face_child);
      sKeys.put("layout/fragment_face_root_0", R.layout.fragment_face_root);
      // Round trip: "layout/fragment_face_teach_0" gives R.layout.fragment_face_teach, which maps
      // to 118, and case 118 returns ClassHomeBinding, not a class named after the face-teach
      // layout.
      sKeys.put("layout/fragment_face_teach_0", R.layout.fragment_face_teach);
      sKeys.put("layout/fragment_find_root_0", R.layout.fragment_find_root);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_teacher_0", R.layout.fragment_home_teacher);
      sKeys.put("layout/fragment_individual_billing_0", R.layout.fragment_individual_billing);
      sKeys.put("layout/fragment_jieji_0", R.layout.fragment_jieji);
      sKeys.put("layout/fragment_kechengxuexi_0", R.layout.fragment_kechengxuexi);
      sKeys.put("layout/fragment_laicheng_0", R.layout.fragment_laicheng);
      sKeys.put("layout/fragment_learn_notebook_0", R.layout.fragment_learn_notebook);
      sKeys.put("layout/fragment_maintenance_0", R.layout.fragment_maintenance);
      sKeys.put("layout/fragment_member_center_0", R.layout.fragment_member_center);
      sKeys.put("layout/fragment_msg_login_0", R.layout.fragment_msg_login);
      sKeys.put("layout/fragment_my_msg_0", R.layout.fragment_my_msg);
      sKeys.put("layout/fragment_my_reply_discuss_0", R.layout.fragment_my_reply_discuss);
      sKeys.put("layout/fragment_my_send_discuss_0", R.layout.fragment_my_send_discuss);
      sKeys.put("layout/fragment_mylearning_new_0", R.layout.fragment_mylearning_new);
      sKeys.put("layout/fragment_mylearning_root_0", R.layout.fragment_mylearning_root);
      sKeys.put("layout/fragment_notebook_0", R.layout.fragment_notebook);
      sKeys.put("layout/fragment_payorder_child_0", R.layout.fragment_payorder_child);
      sKeys.put("layout/fragment_qucheng_0", R.layout.fragment_qucheng);
      sKeys.put("layout/fragment_recommend_course_0", R.layout.fragment_recommend_course);
      sKeys.put("layout/fragment_score_detail_0", R.layout.fragment_score_detail);
      sKeys.put("layout/fragment_score_rule_0", R.layout.fragment_score_rule);
      sKeys.put("layout/fragment_selection_area_0", R.layout.fragment_selection_area);
      sKeys.put("layout/fragment_selection_theme_0", R.layout.fragment_selection_theme);
      sKeys.put("layout/fragment_selfassessment_0", R.layout.fragment_selfassessment);
      sKeys.put("layout/fragment_songji_0", R.layout.fragment_songji);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/fragment_team_learn_0", R.layout.fragment_team_learn);
      sKeys.put("layout/fragment_usercenter_0", R.layout.fragment_usercenter);
      sKeys.put("layout/fragment_usernewcenter_0", R.layout.fragment_usernewcenter);
      sKeys.put("layout/fragment_video_category_0", R.layout.fragment_video_category);
      sKeys.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_vp_question_0", R.layout.fragment_vp_question);
      sKeys.put("layout/item_active_course_0", R.layout.item_active_course);
      sKeys.put("layout/item_cate_courselist_0", R.layout.item_cate_courselist);
      sKeys.put("layout/item_cate_courselist2_0", R.layout.item_cate_courselist2);
      sKeys.put("layout/item_ceping_0", R.layout.item_ceping);
      sKeys.put("layout/item_ceping2_0", R.layout.item_ceping2);
      sKeys.put("layout/item_ceping_record_list_0", R.layout.item_ceping_record_list);
      sKeys.put("layout/item_cer_item_0", R.layout.item_cer_item);
      sKeys.put("layout/item_cernificate_0", R.layout.item_cernificate);
      sKeys.put("layout/item_changjian_wenti_0", R.layout.item_changjian_wenti);
      sKeys.put("layout/item_class_history_0", R.layout.item_class_history);
      // Round trip: "layout/item_course_category_0" gives R.layout.item_course_category, local id
      // 162, and case 162 builds CheckedCateBinding.
      sKeys.put("layout/item_course_category_0", R.layout.item_course_category);
      sKeys.put("layout/item_course_face_0", R.layout.item_course_face);
      sKeys.put("layout/item_course_learn_detail_0", R.layout.item_course_learn_detail);
      sKeys.put("layout/item_daikaishi_0", R.layout.item_daikaishi);
      sKeys.put("layout/item_diaochawenjuan_0", R.layout.item_diaochawenjuan);
      sKeys.put("layout/item_discuss_reply_0", R.layout.item_discuss_reply);
      sKeys.put("layout/item_ecological_gerenhezuo_0", R.layout.item_ecological_gerenhezuo);
      sKeys.put("layout/item_ecological_hezuo_0", R.layout.item_ecological_hezuo);
      sKeys.put("layout/item_ecological_qiyehezuo_0", R.layout.item_ecological_qiyehezuo);
      sKeys.put("layout/item_expert_answer_0", R.layout.item_expert_answer);
      sKeys.put("layout/item_hisclas_0", R.layout.item_hisclas);
      sKeys.put("layout/item_home_high_solution_0", R.layout.item_home_high_solution);
      sKeys.put("layout/item_home_hotcourse_0", R.layout.item_home_hotcourse);
      sKeys.put("layout/item_home_hotcourse_member_0", R.layout.item_home_hotcourse_member);
      sKeys.put("layout/item_home_huawei_renzheng_0", R.layout.item_home_huawei_renzheng);
      sKeys.put("layout/item_home_live_0", R.layout.item_home_live);
      sKeys.put("layout/item_home_online_evalution_0", R.layout.item_home_online_evalution);
      sKeys.put("layout/item_huiyuanquanyi_0", R.layout.item_huiyuanquanyi);
      sKeys.put("layout/item_index_task_0", R.layout.item_index_task);
      sKeys.put("layout/item_learn_collect_note_0", R.layout.item_learn_collect_note);
      sKeys.put("layout/item_member_buy_record_0", R.layout.item_member_buy_record);
      sKeys.put("layout/item_my_exam_0", R.layout.item_my_exam);
      sKeys.put("layout/item_my_message_0", R.layout.item_my_message);
      sKeys.put("layout/item_my_message_new_0", R.layout.item_my_message_new);
      sKeys.put("layout/item_my_message_sub_0", R.layout.item_my_message_sub);
      sKeys.put("layout/item_mycard_0", R.layout.item_mycard);
      sKeys.put("layout/item_mylearning_0", R.layout.item_mylearning);
      sKeys.put("layout/item_mylearning2_0", R.layout.item_mylearning2);
      sKeys.put("layout/item_order_member_type_0", R.layout.item_order_member_type);
      sKeys.put("layout/item_order_type_0", R.layout.item_order_type);
      sKeys.put("layout/item_report_detail_0", R.layout.item_report_detail);
      sKeys.put("layout/item_score_item_0", R.layout.item_score_item);
      sKeys.put("layout/item_score_rule_0", R.layout.item_score_rule);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_shopping_car_0", R.layout.item_shopping_car);
      sKeys.put("layout/item_slice_pdf_0", R.layout.item_slice_pdf);
      sKeys.put("layout/item_team_learn_view_0", R.layout.item_team_learn_view);
      sKeys.put("layout/item_train_fangan_0", R.layout.item_train_fangan);
      sKeys.put("layout/item_train_lujing_0", R.layout.item_train_lujing);
      sKeys.put("layout/item_train_neirong_0", R.layout.item_train_neirong);
      sKeys.put("layout/item_trip_banchechufa_0", R.layout.item_trip_banchechufa);
      sKeys.put("layout/item_trip_chufaweiyuyue_0", R.layout.item_trip_chufaweiyuyue);
      sKeys.put("layout/item_trip_chufayuyue_0", R.layout.item_trip_chufayuyue);
      sKeys.put("layout/item_trip_flight_number_0", R.layout.item_trip_flight_number);
      sKeys.put("layout/item_trip_hotel_0", R.layout.item_trip_hotel);
      sKeys.put("layout/item_trip_item1_0", R.layout.item_trip_item1);
      sKeys.put("layout/item_trip_item2_0", R.layout.item_trip_item2);
      sKeys.put("layout/item_trip_item3_0", R.layout.item_trip_item3);
      sKeys.put("layout/item_trip_item4_0", R.layout.item_trip_item4);
      sKeys.put("layout/item_trip_jieji1_0", R.layout.item_trip_jieji1);
      sKeys.put("layout/item_trip_jieji2_0", R.layout.item_trip_jieji2);
      sKeys.put("layout/item_trip_jinruyuanqu_0", R.layout.item_trip_jinruyuanqu);
      sKeys.put("layout/item_trip_kaiban_0", R.layout.item_trip_kaiban);
      sKeys.put("layout/item_trip_kechengcontent_0", R.layout.item_trip_kechengcontent);
      sKeys.put("layout/item_trip_kechengtitle_0", R.layout.item_trip_kechengtitle);
      sKeys.put("layout/item_trip_lianxiren_0", R.layout.item_trip_lianxiren);
      sKeys.put("layout/item_trip_shouhefang_0", R.layout.item_trip_shouhefang);
      sKeys.put("layout/item_trip_wenxintishi_0", R.layout.item_trip_wenxintishi);
      sKeys.put("layout/item_trip_yongcan_0", R.layout.item_trip_yongcan);
      sKeys.put("layout/item_user_center_0", R.layout.item_user_center);
      sKeys.put("layout/item_user_voice_0", R.layout.item_user_voice);
      // Round trip: "layout/item_version_record_0" gives R.layout.item_version_record, local id
      // 223, and case 223 builds VersionUpdateItemBinding; "layout/activity_version_record_0" on a
      // neighbouring line leads instead to case 86.
      sKeys.put("layout/item_version_record_0", R.layout.item_version_record);
      sKeys.put("layout/item_video_bookmark_0", R.layout.item_video_bookmark);
      sKeys.put("layout/item_video_discuss_0", R.layout.item_video_discuss);
      sKeys.put("layout/item_video_note_0", R.layout.item_video_note);
      sKeys.put("layout/layout_default_titlebar_0", R.layout.layout_default_titlebar);
      sKeys.put("layout/layout_default_titlebar2_0", R.layout.layout_default_titlebar2);
      sKeys.put("layout/layout_hi_tips_0", R.layout.layout_hi_tips);
      sKeys.put("layout/layout_hisclas_header_0", R.layout.layout_hisclas_header);
      sKeys.put("layout/layout_members_active_0", R.layout.layout_members_active);
      sKeys.put("layout/layout_privacy_0", R.layout.layout_privacy);
      sKeys.put("layout/layout_share_dialog_0", R.layout.layout_share_dialog);
      sKeys.put("layout/layout_sso_huakuai_0", R.layout.layout_sso_huakuai);
      sKeys.put("layout/layout_sso_picver_0", R.layout.layout_sso_picver);
      sKeys.put("layout/layout_usercenter_header_0", R.layout.layout_usercenter_header);
      sKeys.put("layout/view_learn_travel1_0", R.layout.view_learn_travel1);
      sKeys.put("layout/view_learn_travel2_0", R.layout.view_learn_travel2);
      sKeys.put("layout/view_learn_travel3_0", R.layout.view_learn_travel3);
      // The last entry. Both tables have to list the same layouts: one added only here gets a
      // resource id from its tag that getDataBinder then treats as unknown and answers with null,
      // while one added only to INTERNAL_LAYOUT_ID_LOOKUP and the switch works when called with a
      // resource id but can never be reached from its tag through getLayoutId.
      sKeys.put("layout/view_pager_item_0", R.layout.view_pager_item);
    }
  }
}
