/*
 * Keeps the bottom action bar of VideoPlayActivity in step with the selected ViewPager page. On
 * each selection onPageSelected stores the position in activity.menuType. It then picks a layout
 * from the activity's own flags (signed up, paid, member strategy, VIP, bought) and the login flag
 * read through PreferenceUtil. Finally it sets the visibility of bottomLayout, signUpButton, three
 * tab buttons and up to three course tags through VideoPlayActivity.getBinding. The flags are only
 * read here, so the activity must set them before a page is selected for the layout to match.
 * Views that a branch does not touch keep whatever visibility an earlier selection or the activity
 * gave them.
 */
package app.activity.callbacks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;

/**
 * VideoPlayActivity的选项卡切换监听
 */
public class VideoPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity this listener reads its flags from and changes views on. It is held strongly
     * for the listener's whole life, and its menuType field is overwritten on each page selection.
     */
    public final VideoPlayActivity activity;

    /**
     * onPageSelected dereferences activity in its first statement, so a null passed here fails at
     * the first page selection rather than at construction.
     */
    public VideoPageChangeListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Called by ViewPager with the index of the newly selected page. In the branches below that
     * set the tab buttons, position 2 shows thirdTabButton and position 4 shows fifthTabButton,
     * and each such branch leaves at most one of the three visible. Before sign-up, positions 0,
     * 1, 3 and any other index share one default layout. After sign-up, when the membership test
     * is false, they split into 0 and 1, then 3, then the rest.
     */
    @Override
    public void onPageSelected(int position) {
        // Written before any test, so menuType tracks the page even on paths where no view
        // changes, such as a logged-in VIP course with neither VIP flag set.
        activity.menuType = position;
        // Anyone not signed up goes through the login, price and membership tests. Signed-up users
        // skip to the flat per-position layouts at the end, where neither the login flag,
        // isPaidCourse nor isMemberStrategy is read.
        if (!activity.isSignedUp) {//判断是否报名
            // The stored flag defaults to false, so a missing entry is treated as logged out and
            // takes the branch at the end of this block.
            if (PreferenceUtil.getBoolean("is_login", false)) {//判断是否登录
                // Price is tested before membership: on a paid course, the member and VIP flags
                // are not read at all for a logged-in user.
                if (activity.isPaidCourse) {//判断是否收费课程
                    // The bought and not-bought layouts share their tab-button rules and differ in
                    // one view: this one switches signUpButton, the other switches paidCourseTag.
                    if (activity.hasBoughtCourse) {//判断是否从视频详情过来的
                        if (position == 2) {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        } else if (position == 4) {
                            // Position 4 mirrors position 2 with fifthTabButton as the shown
                            // button. fourthTabButton is hidden on every page in this branch,
                            // since page 3 falls into the default.
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                        } else {
                            // Default for positions 0, 1, 3 and any other index: signUpButton is
                            // the only button shown. For example, selecting page 3 lands here, so
                            // fourthTabButton stays hidden for a user who is not signed up.
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        }
                    } else {//不是从视频详情过来的
                        // signUpButton is never set in this branch, so it keeps whatever
                        // visibility an earlier selection or the activity left. Only paidCourseTag
                        // follows the position here.
                        if (position == 2) {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).paidCourseTag.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        } else if (position == 4) {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            // Same tab rule as the bought case; paidCourseTag, not signUpButton,
                            // is the view hidden alongside.
                            VideoPlayActivity.getBinding(activity).paidCourseTag.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                        } else {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            // Example: logged in, paid course not bought, position 1 gives
                            // bottomLayout and paidCourseTag visible and all three tab buttons
                            // hidden.
                            VideoPlayActivity.getBinding(activity).paidCourseTag.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        }
                    }
                } else {//免费课程
                    if (activity.isMemberStrategy) {//判断是否vip课程
                        // isFreeMemberCourse is tested before isPaidMemberCourse, so it wins when
                        // both are set. With neither set, no branch below runs and every view keeps
                        // its previous visibility.
                        if (activity.isFreeMemberCourse) {//判断是否免费vip课程
                            // vipPaidTag is not touched anywhere in this free-VIP branch. For a
                            // VIP user vipFreeTag is hidden on every position; for other users it
                            // shows only on the default positions.
                            if (activity.isVip) {//判断是否为vip用户
                                if (position == 2) {
                                    VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                } else if (position == 4) {
                                    VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                                } else {
                                    // A VIP user still gets signUpButton on the default positions;
                                    // only the tag differs from the non-VIP layout.
                                    VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                }
                            } else {//不是vip用户
                                // Positions 2 and 4 here are the same as for a VIP user; the VIP
                                // check only matters on the default positions.
                                if (position == 2) {
                                    VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                } else if (position == 4) {
                                    VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                                } else {
                                    VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                                    // Only path for a logged-in user where vipFreeTag turns
                                    // visible: free VIP course, user not VIP, default position
                                    // such as 0 or 3.
                                    VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                }
                            }
                        } else if (activity.isPaidMemberCourse) {//判断是否收费vip课程
                            // Either flag is enough, so a non-VIP user who bought the course gets
                            // the same layout as a VIP. vipFreeTag is not touched in this paid-VIP
                            // branch.
                            if (activity.isVip || activity.hasBoughtMemberCourse) {//是不是vip用户或者已经购买过课程了
                                if (position == 2) {
                                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                } else if (position == 4) {
                                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                                } else {
                                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                                    // For an entitled user vipPaidTag stays hidden even on the
                                    // default positions, while signUpButton is still shown there.
                                    VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                }
                            } else {//不是该课程vip用户且未购买
                                // Positions 2 and 4 match the entitled layout above; the
                                // entitlement test only changes the default case.
                                if (position == 2) {
                                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                } else if (position == 4) {
                                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                                } else {
                                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                                    // Example: isVip=false, hasBoughtMemberCourse=false, position
                                    // 0 leaves signUpButton, bottomLayout and vipPaidTag visible
                                    // with no tab button.
                                    VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.VISIBLE);
                                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {//非vip的普通课程
                        // Plain free course: the same three layouts as a bought paid course, and
                        // no course tag is set, so the tags keep their earlier visibility.
                        if (position == 2) {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        } else if (position == 4) {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                        } else {
                            // Default page for a plain free course: signUpButton shown and no tab
                            // button.
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        }
                    }
                }
            } else {//没有登录
                // Set once ahead of all logged-out cases. The bar is therefore visible here even
                // on a VIP course with neither isFreeMemberCourse nor isPaidMemberCourse set,
                // where nothing else changes.
                VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                // hasBoughtCourse is not read when logged out. paidCourseTag and signUpButton are
                // toggled together.
                if (activity.isPaidCourse) {//是收费课程
                    if (position == 2) {
                        VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                        // Tab buttons follow the same page rule as when logged in, so logged-in
                        // and logged-out paid courses differ only in how the tag and signUpButton
                        // are handled.
                        VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                        VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.GONE);
                    } else if (position == 4) {
                        VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                        VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.GONE);
                    } else {
                        // Example: a logged-out user on page 3 of a paid course sees signUpButton
                        // and paidCourseTag with no tab button.
                        VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.VISIBLE);
                        VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.VISIBLE);
                    }
                } else {//免费课程
                    // isVip and hasBoughtMemberCourse are not read when logged out. The VIP tag shows on
                    // positions other than 2 and 4 whatever their values.
                    if (activity.isMemberStrategy) {//是vip课程
                        // Unlike the logged-in VIP layouts, each logged-out VIP case sets both
                        // vipFreeTag and vipPaidTag. The tag not meant for this course is
                        // therefore hidden even if an earlier state showed it.
                        if (activity.isFreeMemberCourse) {//是免费vip课程
                            if (position == 2) {
                                VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                                // Example: logged out, free VIP course, page 2 hides signUpButton
                                // and both VIP tags and shows thirdTabButton in the bar.
                                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(activity).vipFreeTag.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.GONE);
                            } else if (position == 4) {
                                VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                                VideoPlayActivity.getBinding(activity).vipFreeTag.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.GONE);
                            } else {
                                VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.VISIBLE);
                                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(activity).vipFreeTag.setVisibility(View.VISIBLE);
                                VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.GONE);
                            }
                        } else if (activity.isPaidMemberCourse) {//是收费vip课程
                            // Mirror of the free-VIP layout with vipFreeTag and vipPaidTag
                            // swapped: both are hidden on 2 and 4, and only vipPaidTag is shown
                            // otherwise.
                            if (position == 2) {
                                VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(activity).vipFreeTag.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.GONE);
                            } else if (position == 4) {
                                VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                                VideoPlayActivity.getBinding(activity).vipFreeTag.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.GONE);
                            } else {
                                VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.VISIBLE);
                                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(activity).vipFreeTag.setVisibility(View.GONE);
                                VideoPlayActivity.getBinding(activity).vipPaidTag.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {//是不是vip的普通免费课程
                        // Plain free course while logged out: only signUpButton and the tab
                        // buttons change, and no course tag is set.
                        if (position == 2) {
                            VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        } else if (position == 4) {
                            VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                        } else {
                            // Default page for a logged-out plain free course: signUpButton is the
                            // only button shown.
                            VideoPlayActivity.getBinding(activity).signUpButton.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else { //已经报名
            // && binds tighter than ||, so this reads (isFreeMemberCourse && !isVip) ||
            // (isPaidMemberCourse && !isVip && !hasBoughtMemberCourse). For example,
            // isPaidMemberCourse=true, isVip=false, hasBoughtMemberCourse=true gives false. A signed-up buyer then gets the per-position layouts below like any
            // other signed-up user.
            if (activity.isFreeMemberCourse && !activity.isVip || activity.isPaidMemberCourse && !activity.isVip && !activity.hasBoughtMemberCourse) {//vip课程且非vip用户未购买
                // Positions 2 and 4 in this branch give exactly the layouts of the plain signed-up
                // cases below; the membership test only changes what positions 0, 1 and 3 show.
                if (position == 2) {
                    // Every signed-up layout sets all three course tags, so a tag shown before
                    // sign-up cannot stay visible after this selection.
                    VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                } else if (position == 4) {
                    VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
                } else {
                    // Reached only with isFreeMemberCourse or isPaidMemberCourse true, so one of
                    // the two runs, isFreeMemberCourse first. Positions 0, 1 and 3 all land here, so fourthTabButton
                    // stays hidden. signUpButton is hidden on every position in this layout.
                    if (activity.isFreeMemberCourse) {
                        // Example: isFreeMemberCourse=true, isVip=false, page 0 leaves
                        // bottomLayout and vipFreeTag visible and every button hidden. With
                        // isFreeMemberCourse=false, isPaidMemberCourse=true and
                        // hasBoughtMemberCourse=false, vipPaidTag shows instead.
                        VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.VISIBLE);
                    } else if (activity.isPaidMemberCourse) {
                        VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.VISIBLE);
                        VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                    }
                    VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                    VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                    VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
                }
            } else if (position == 0 || position == 1) {
                // Signed up on page 0 or 1: the whole bar is hidden, the only place in this method
                // that sets bottomLayout to GONE. The other views are hidden as well, so they are
                // already off when a later page shows the bar again.
                VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
            } else if (position == 2) {
                VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
            } else if (position == 3) {
                // Only path that makes fourthTabButton visible: signed up, membership test false,
                // page 3.
                VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.GONE);
            } else {
                // Page 4 and every index not matched above, for example 5, take this layout with
                // fifthTabButton. In the not-signed-up branches, such indices get the default
                // layout instead.
                VideoPlayActivity.getBinding(this.activity).vipPaidTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).vipFreeTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).paidCourseTag.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).bottomLayout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(this.activity).signUpButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).thirdTabButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).fourthTabButton.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(this.activity).fifthTabButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Left empty: the bar changes only once a page is selected, not during the drag or settle that
     * leads to it.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Scroll state changes do not affect the bar either.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
