/*
 * Robolectric tests for the online education screens: course lists, joining and buying, course
 * detail, PDF resources, live lessons, and the study, course and order lists. setUp saves a token
 * and first-run flags, runs WelcomeActivity and launches the screen it starts, so each test begins
 * logged in on the main screen. The stub server is shared by the whole run, so seen records its
 * request count at setup and sent and last look only at later requests. server.answer overrides a
 * route's reply, and clearAnswers in setUp and tearDown keeps overrides from carrying into another
 * test. Views are located by their text through find, and tapped through click, which lets the
 * main looper run.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornevan.perinataldoctor.ui.activity.RadioActivity;
import com.nornevan.perinataldoctor.ui.activity.VedioActivity;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.WelcomeActivity;
import com.nornevan.perinataldoctor.ui.activity.course.MyCourseActivity;
import com.nornevan.perinataldoctor.ui.activity.liveVideo.LiveVideoListActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.EChargeActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.OrderListActivity;
import com.nornevan.perinataldoctor.ui.common.PdfViewerActivity;
import com.nornevan.perinataldoctor.ui.online.CourseDetailActivity;
import com.nornevan.perinataldoctor.ui.online.MyCourseDetailActivity;
import com.nornevan.perinataldoctor.ui.online.MyStudyActivity;
import com.nornevan.perinataldoctor.ui.online.OnlineTechFragment;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.text;
import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.reachable;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.server;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online courses, join/buy, course detail, PDF, live lessons, my study, my courses, orders. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCourseTest {

    /**
     * The screen WelcomeActivity starts; tabs are opened by tapping its views.
     */
    private Activity main;
    private int seen;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
        server.clearAnswers();
        seen = server.requests().size();
        // These flags skip the first-run and agreement screens. commit writes them at once, before
        // WelcomeActivity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("first_open", false).putBoolean("have_shown_user_agreement", true)
                .putBoolean("clearBeforeToken", true).commit();
        SharedPrefUtil.saveToken(RuntimeEnvironment.getApplication(), "tok123", "Bearer");
        // setup drives the welcome screen through to resumed; the screen it starts is then
        // launched as main.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        main = launch(nextStarted());
    }

    @After
    public void tearDown() {
        server.clearAnswers();
    }

    /** Taps the bottom tab "在线教育" and returns the tab's view once its course list is in. */
    private View openOnlineTab() throws Exception {
        // The tab's label is a TextView; its parent is the tab view that takes the tap.
        click((View) waitFor(() -> find(main.getWindow().getDecorView(), "在线教育")).getParent());
        View tab = waitFor(() -> {
            // The fragment's view exists only after the tab has been created, so this returns null
            // until then and waitFor retries.
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof OnlineTechFragment && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
        // The course title appears only once the list reply has been shown.
        waitFor(() -> find(tab, "产后出血的识别与处理"));
        return tab;
    }

    private Activity openCourseDetail() throws Exception {
        View tab = openOnlineTab();
        click(row(find(tab, "产后出血的识别与处理")));
        Intent detail = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = launch(detail);
        // The detail screen is ready once its first resource title is shown.
        waitFor(() -> find(screen.getWindow().getDecorView(), "第一节 产后出血概述"));
        return screen;
    }

    static View find(View v, String text) {
        // Depth-first search that returns the first TextView whose text equals the given string
        // exactly, or null. Callers wrap it in waitFor until the view appears.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of a RecyclerView) holding this view. */
    static View row(View v) {
        // A view outside any RecyclerView runs out of View parents, so the cast or the call fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps a view and lets the main thread run (ButterKnife ignores a second tap in the same frame). */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Requests of this test (the server is shared by the whole test run). */
    List<StubServer.Request> sent(String method, String path) {
        List<StubServer.Request> all = server.requests();
        List<StubServer.Request> out = new ArrayList<>();
        // Skips the requests recorded before this test's setUp.
        for (StubServer.Request r : all.subList(seen, all.size())) {
            if (r.method.equals(method) && r.path.endsWith(path)) {
                out.add(r);
            }
        }
        return out;
    }

    StubServer.Request last(String method, String path) throws Exception {
        return waitFor(() -> {
            List<StubServer.Request> all = sent(method, path);
            // Returning null while nothing matches makes waitFor keep polling.
            return all.isEmpty() ? null : all.get(all.size() - 1);
        });
    }

    static View popup() throws Exception {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Only a popup that is still showing counts, so one already dismissed is not returned.
            return p != null && p.isShowing() ? p.getContentView() : null;
        });
    }

    @Test
    public void onlineTabShowsServerCoursesFiltersByCategoryAndSortAndLikesOnOpen() throws Exception {
        View tab = openOnlineTab();
        // The hot courses and the live videos come in by requests of their own.
        waitFor(() -> find(tab, "妊娠期糖尿病营养指导"));
        waitFor(() -> find(tab, "高危妊娠早期筛查直播"));
        waitFor(() -> find(tab, "王丽华&陈晓"));
        // The more-live-videos link is visible once live videos are in.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_more_live_video).getVisibility());
        // The first list request asks for page 1 with 15 items and sort=1.
        assertTrue(last("GET", "/app-og/education/online/1/15").query.contains("sort=1"));
        assertTrue(last("GET", "/app-og/banner").query.contains("OG_ONLINE_LEARNING_MODULE"));

        click(tab.findViewById(R.id.btAll));
        View all = tab.findViewById(R.id.dropdownAll);
        assertEquals(View.VISIBLE, all.getVisibility());
        // Picking a category sends its ID with the list request and closes the dropdown.
        click(find(all, "新生儿"));
        waitFor(() -> last("GET", "/app-og/education/online/1/15").query.contains("categoryId=C12"));
        assertEquals(View.GONE, all.getVisibility());
        click(tab.findViewById(R.id.btPopular));
        click(find(tab.findViewById(R.id.dropdownPopular), "人气排序"));
        // Changing the sort keeps the chosen category: the query is exactly sort=2&categoryId=C12.
        waitFor(() -> last("GET", "/app-og/education/online/1/15").query.equals("sort=2&categoryId=C12"));

        // The banner's first child holds its pages; the test waits until there is more than one.
        ViewGroup pages = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pages.getChildCount() > 1);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            click(pages.getChildAt(i));
            Intent next = nextStarted();
            // Each page is recorded as its target class, course ID and URL. A page opens either a
            // course detail (URL null) or a web page (course ID null).
            opened.add(next.getComponent().getShortClassName() + " " + next.getStringExtra(CourseDetailActivity.COURSE_ID)
                    + " " + next.getStringExtra(WebActivity.PARAM_URL));
        }
        assertTrue(opened.toString(), opened.contains(".ui.online.CourseDetailActivity ML2002 null"));
        assertTrue(opened.toString(), opened.contains(".ui.activity.WebActivity null https://www.example.com/events/2026"));

        click(row(find(tab, "产后出血的识别与处理")));
        String like = last("PUT", "/app-og/statistic/lesson").body;
        // Opening a course from the list sends a lesson statistic of type 3 with its course ID.
        assertTrue(like, like.contains("\"moduleLessonId\":\"ML2002\"") && like.contains("\"statisticType\":3"));
        Intent detail = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ML2002", detail.getStringExtra(CourseDetailActivity.COURSE_ID));
    }

    @Test
    public void joiningAFreeCourseOpensItAndTurnsTheButtonToStudy() throws Exception {
        View tab = openOnlineTab();
        View item = row(find(tab, "妊娠期高血压的规范化管理"));
        assertEquals("加入学习", text(item, R.id.tv_study));
        click(item.findViewById(R.id.tv_study));
        String body = last("POST", "/app-og/lesson/operating/join_learning").body;
        // Joining sends both the course's module lesson ID and its lesson ID.
        assertTrue(body, body.contains("\"moduleLessonId\":\"ML2001\"") && body.contains("\"lessonId\":\"L1001\""));
        Intent detail = nextStarted();
        assertEquals("ML2001", detail.getStringExtra(CourseDetailActivity.COURSE_ID));
        assertEquals("加入学习成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> {
            View title = find(tab, "妊娠期高血压的规范化管理");
            // The row is found again on each poll because the list may rebuild its views after
            // joining; the button then reads 去学习.
            return title != null && "去学习".equals(text(row(title), R.id.tv_study));
        });
    }

    @Test
    public void paidCourseIsBoughtWhenTheBalanceCoversThePriceElseGoesToTopUp() throws Exception {
        View tab = openOnlineTab();
        // Code -82 tells the app the course must be bought. Here the balance 30.00 equals the sale
        // price 30.00, so the popup offers to pay.
        server.answer("POST", "/app-og/lesson/operating/join_learning",
                "{\"code\":-82,\"message\":\"课程需购买\",\"data\":{\"markedPrice\":\"60.00\",\"salePrice\":\"30.00\",\"useableMoney\":\"30.00\"}}");
        click(row(find(tab, "产后出血的识别与处理")).findViewById(R.id.tv_study));
        View pay = popup();
        assertEquals("30.00", text(pay, R.id.tv_balance));
        assertEquals("确认支付", text(pay, R.id.tv_pay));
        click(pay.findViewById(R.id.tv_pay));
        String body = last("POST", "/app-og/lesson/operating/pay").body;
        assertTrue(body, body.contains("\"moduleLessonId\":\"ML2002\""));
        // After paying, the course detail opens.
        assertEquals("ML2002", nextStarted().getStringExtra(CourseDetailActivity.COURSE_ID));

        // Removes the first override before setting the second, so only the new reply answers
        // join.
        server.clearAnswers();
        server.answer("POST", "/app-og/lesson/operating/join_learning",
                "{\"code\":-82,\"message\":\"课程需购买\",\"data\":{\"markedPrice\":\"60.00\",\"salePrice\":\"30.00\",\"useableMoney\":\"29.99\"}}");
        click(row(find(tab, "妊娠期高血压的规范化管理")).findViewById(R.id.tv_study));
        waitFor(() -> "默点不足，前往充值".equals(text(popup(), R.id.tv_pay)));
        click(popup().findViewById(R.id.tv_pay));
        assertEquals(EChargeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Only the first purchase sent a pay request; the top-up path sent none.
        assertEquals(1, sent("POST", "/app-og/lesson/operating/pay").size());
    }

    @Test
    public void courseDetailShowsTheLessonPlaysATrialLikesSharesAndJoinsFromALockedItem() throws Exception {
        Activity detail = openCourseDetail();
        View root = detail.getWindow().getDecorView();
        assertEquals("王丽华 | 主任医师  陈晓 | 副主任医师", text(root, R.id.tv_doctor));
        assertEquals("合作机构：市妇幼保健院", text(root, R.id.tv_institutions));
        assertEquals("862人学习", text(root, R.id.tv_learn_count));
        assertEquals("30.00", text(root, R.id.tv_sale_price));
        // Resources are requested for the lesson ID of the opened course.
        assertTrue(last("GET", "/app-og/lesson/operating/resources").query.contains("lessonId=L1002"));

        click(row(find(root, "第一节 产后出血概述")).findViewById(R.id.rl_top));
        // Opening the first resource sends a resource statistic and shows the video player.
        waitFor(() -> last("PUT", "/app-og/statistic/resource").body.contains("RB1"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.videoPlayer).getVisibility());

        click(detail.findViewById(R.id.iv_like));
        // Liking sends a lesson statistic of type 1, and the shown count rises to 129.
        waitFor(() -> last("PUT", "/app-og/statistic/lesson").body.contains("\"statisticType\":1"));
        waitFor(() -> "129".equals(text(root, R.id.tv_like_count)));

        click(detail.findViewById(R.id.iv_share));
        for (int id : new int[]{R.id.iv_wechat, R.id.iv_moment, R.id.iv_qq, R.id.iv_qzone}) {
            reachable(popup().findViewById(id));
        }
        click(popup().findViewById(R.id.tv_cancel));

        // Details are counted before the tap, so the wait below sees the reload that follows a
        // successful join.
        int detailLoads = sent("GET", "/app-og/lesson/operating/details").size();
        // The second section is locked, so tapping it joins the course rather than playing it.
        click(row(find(root, "第二节 宫缩乏力的处理")).findViewById(R.id.rl_top));
        assertTrue(last("POST", "/app-og/lesson/operating/join_learning").body.contains("ML2002"));
        waitFor(() -> "加入学习成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> sent("GET", "/app-og/lesson/operating/details").size() > detailLoads);
    }

    @Test
    public void courseDetailBuysAPaidCourseWithABalanceEqualToThePrice() throws Exception {
        Activity detail = openCourseDetail();
        // The balance text "30" differs from the price text "30.00" but equals it in value, and
        // the popup still offers payment.
        server.answer("POST", "/app-og/lesson/operating/join_learning",
                "{\"code\":-82,\"message\":\"课程需购买\",\"data\":{\"markedPrice\":\"60.00\",\"salePrice\":\"30.00\",\"useableMoney\":\"30\"}}");
        click(detail.findViewById(R.id.tv_attend));
        View pay = popup();
        assertEquals("确认支付", text(pay, R.id.tv_pay));
        click(pay.findViewById(R.id.tv_pay));
        assertTrue(last("POST", "/app-og/lesson/operating/pay").body.contains("\"lessonId\":\"L1002\""));
        waitFor(() -> "加入学习成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pdfResourceOpensInTheViewerAndADownloadFailureIsShown() throws Exception {
        Activity detail = openCourseDetail();
        click(row(find(detail.getWindow().getDecorView(), "课程讲义")).findViewById(R.id.rl_top));
        Intent pdf = nextStarted();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // Opening a PDF marks the resource with learn status 4.
        assertTrue(last("PUT", "/app-og/lesson/operating/resource/update").body.contains("\"resourceLearnStatus\":4"));
        Activity viewer = launch(pdf);
        assertEquals("课程讲义", text(viewer.getWindow().getDecorView(), R.id.tv_title));
        // The default resource URL cannot be downloaded, so the viewer shows its load-error toast.
        waitFor(() -> "加载PDF出错~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pdfResourceShowsEachPageOfTheDownloadedFile() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // Builds a three-page PDF in memory with every page filled black, so any page that is
        // drawn has a black centre.
        try (PDDocument made = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                PDPage page = new PDPage();
                made.addPage(page);
                try (PDPageContentStream draw = new PDPageContentStream(made, page)) {
                    draw.setNonStrokingColor(0, 0, 0);
                    draw.addRect(0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                    draw.fill();
                }
            }
            made.save(pdf);
        }
        MockWebServer files = new MockWebServer();
        // MockWebServer serves the PDF bytes once, and the stubbed resources list points the
        // handout's URL at it.
        files.enqueue(new MockResponse().setBody(new Buffer().write(pdf.toByteArray())));
        files.start();
        server.answer("GET", "/app-og/lesson/operating/resources", "{\"code\":0,\"message\":\"\",\"data\":["
                + "{\"resourceId\":\"R1\",\"resourceTitle\":\"第一节 产后出血概述\",\"resourceType\":\"PR_PS_VIDEO\",\"resourceUrl\":\"\"},"
                + "{\"resourceId\":\"R3\",\"resourceTitle\":\"课程讲义\",\"resourceType\":\"PR_PS_FILE_PDF\",\"isTryPlay\":1,"
                + "\"resourceUrl\":\"" + files.url("/pdf/three.pdf") + "\"}]}");
        Activity detail = openCourseDetail();
        click(row(find(detail.getWindow().getDecorView(), "课程讲义")).findViewById(R.id.rl_top));
        Activity viewer = launch(nextStarted());
        // The pager appears only after the file has been downloaded and opened. It is looked up by
        // the tv_update ID inside ll_container.
        ViewPager pager = waitFor(() -> viewer.<View>findViewById(R.id.ll_container).findViewById(R.id.tv_update));
        assertEquals(3, pager.getAdapter().getCount());
        // A ViewPager keeps one page on each side of the current one by default, so selecting page
        // 1 keeps pages 0, 1 and 2 attached.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getChildCount());
        for (int i = 0; i < 3; i++) {
            Bitmap page = ((BitmapDrawable) ((ImageView) pager.getChildAt(i)).getDrawable()).getBitmap();
            // The pixel at each page's centre must be black, which shows that each page was drawn
            // from the file.
            assertEquals(Color.BLACK, page.getPixel(page.getWidth() / 2, page.getHeight() / 2));
        }
        files.shutdown();
    }

    @Test
    public void liveLessonListOpensFromMoreAndAnItemOpensItsPage() throws Exception {
        View tab = openOnlineTab();
        click(tab.findViewById(R.id.tv_more_live_video));
        Intent live = nextStarted();
        assertEquals(LiveVideoListActivity.class.getName(), live.getComponent().getClassName());
        Activity list = launch(live);
        View item = waitFor(() -> find(list.getWindow().getDecorView(), "新生儿复苏要点"));
        assertEquals("在线直播列表", text(list.getWindow().getDecorView(), R.id.tv_title));
        click(row(item));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A live item opens a web page at its lesson URL.
        assertEquals("https://live.example.com/lesson/302", web.getStringExtra(WebActivity.PARAM_URL));
    }

    private Activity openFromMine(int id, Class<?> screen) throws Exception {
        // Taps the Mine tab, waits for the entry view to exist, taps it, checks which screen it
        // starts and launches that screen.
        click((View) waitFor(() -> find(main.getWindow().getDecorView(), "我的")).getParent());
        click(waitFor(() -> main.<View>findViewById(id)));
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    @Test
    public void myStudyListsCoursesAndDeletesTheCheckedOnes() throws Exception {
        Activity study = openFromMine(R.id.tv_my_study, MyStudyActivity.class);
        View root = study.getWindow().getDecorView();
        View item = waitFor(() -> find(root, "产后出血的识别与处理"));
        // The manage menu shows the bottom bar; deleting with nothing checked only shows a toast.
        shadowOf(study).clickMenuItem(R.id.menu_manage);
        assertEquals(View.VISIBLE, study.findViewById(R.id.ll_bottom).getVisibility());
        click(study.findViewById(R.id.tv_delete));
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());

        // Tapping the row in manage mode checks it.
        click(row(item));
        click(study.findViewById(R.id.tv_delete));
        Dialog ask = dialog();
        click(reachable(ask.findViewById(R.id.tv_negative)));
        // Cancelling the dialog closes it and sends nothing.
        assertFalse(ask.isShowing());
        assertTrue(sent("PUT", "/app-og/lesson/my_studies/delete").isEmpty());
        click(study.findViewById(R.id.tv_delete));
        click(reachable(dialog().findViewById(R.id.tv_positive)));
        // Confirming sends the checked lesson IDs as a JSON array, and the bottom bar then hides.
        assertEquals("[\"L1002\"]", last("PUT", "/app-og/lesson/my_studies/delete").body);
        waitFor(() -> study.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
    }

    @Test
    public void myCoursesListAndDetail() throws Exception {
        Activity courses = openFromMine(R.id.tv_my_course, MyCourseActivity.class);
        View item = waitFor(() -> find(courses.getWindow().getDecorView(), "孕期营养系列课"));
        // A page the server refuses shows its message, and the pull ends.
        SmartRefreshLayout refresh = courses.findViewById(R.id.smartRefreshLayout);
        // While this override is set, any page request gets code -1. The toast shows the server's
        // message, and the refresh returns to its idle state.
        server.answer("GET", "/app-og/patient/lesson/{pageNumber}/{pageSize}", "{\"code\":-1,\"message\":\"课程加载失败\",\"data\":null}");
        refresh.autoRefresh();
        waitFor(() -> "课程加载失败".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> refresh.getState() == RefreshState.None);
        // Removes the failing reply so the detail below loads normally.
        server.clearAnswers();
        click(row(item));
        Intent next = nextStarted();
        assertEquals(MyCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = launch(next);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_course_title).endsWith("孕期营养系列课"));
        assertTrue(requested("GET", "/app-og/patient/lesson/details/PL501"));
        assertNotNull(find(root, "主讲人:刘芳"));
        waitFor(() -> find(root, "孕早期饮食"));
        assertNotNull(find(root, "营养"));

        assertEquals("188", text(root, R.id.tv_like_count));
        click(detail.findViewById(R.id.iv_like));
        // Liking raises the shown count from 188 to 189 and sends a type 1 statistic for the
        // lesson.
        waitFor(() -> "189".equals(text(root, R.id.tv_like_count)));
        String like = last("PUT", "/app-og/statistic/lesson").body;
        assertTrue(like, like.contains("\"lessonId\":\"PL501\"") && like.contains("\"statisticType\":1"));

        click(detail.findViewById(R.id.iv_share));
        click(reachable(popup().findViewById(R.id.iv_qq)));
        // No QQ on this device: the share reports its failure.
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void courseOrdersAreListed() throws Exception {
        Activity orders = openFromMine(R.id.tv_my_order, OrderListActivity.class);
        View root = orders.getWindow().getDecorView();
        View orderNo = waitFor(() -> find(root, "OD202612010001"));
        assertEquals("我的订单", text(root, R.id.tv_title));
        assertNotNull(find(root, "妊娠期高血压的规范化管理"));
        // The order row sits two parents above the order-number text.
        View row = (View) orderNo.getParent().getParent();
        assertEquals("授课医生：王丽华", text(row, R.id.tv_doctor_name));
        assertEquals("已支付", text(row, R.id.tv_pay_status));
    }

    @Test
    public void myRegistrationsOpenTheWebPageOnTheApiHost() throws Exception {
        click((View) waitFor(() -> find(main.getWindow().getDecorView(), "我的")).getParent());
        click(waitFor(() -> main.<View>findViewById(R.id.tv_my_entry)));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is the server base returned by pointAppAtServer with "app-og/" removed
        // and the web page path appended. For a base ending in /app-og/, it ends in /webpage/….
        String url = AppTestSupport.pointAppAtServer().replace("app-og/", "")
                + "webpage/moni-app-webview/moni-dr-activity/index.html#/myRegistration/list?fromApp=true";
        assertEquals(url, web.getStringExtra(WebActivity.PARAM_URL));
    }

    @Test
    public void courseDetailThatFailsToLoadRefusesShareAndLike() throws Exception {
        View tab = openOnlineTab();
        server.answer("GET", "/app-og/lesson/operating/details", "{\"code\":-1,\"message\":\"课程不存在\",\"data\":null}");
        click(row(find(tab, "产后出血的识别与处理")));
        Activity detail = launch(nextStarted());
        // Waits for the failing details request; idling then lets its reply be handled before the
        // taps.
        last("GET", "/app-og/lesson/operating/details");
        ShadowLooper.idleMainLooper();
        // With no details loaded, share gives an error toast and like sends nothing.
        click(detail.findViewById(R.id.iv_share));
        assertEquals("数据出错，请退出重试~", ShadowToast.getTextOfLatestToast());
        int likes = sent("PUT", "/app-og/statistic/lesson").size();
        click(detail.findViewById(R.id.iv_like));
        assertEquals(likes, sent("PUT", "/app-og/statistic/lesson").size());
        // Resources were never requested after the details failed.
        assertTrue(sent("GET", "/app-og/lesson/operating/resources").isEmpty());
    }

    @Test
    public void emptyStudyListShowsItsNotice() throws Exception {
        // A reply with an empty list and a total of 0 shows the no-records notice.
        server.answer("GET", "/app-og/lesson/my_studies/{pageNumber}/{pageSize}",
                "{\"code\":0,\"message\":\"\",\"data\":{\"pageNum\":1,\"pageSize\":15,\"total\":0,\"pages\":0,\"list\":[]}}");
        Activity study = openFromMine(R.id.tv_my_study, MyStudyActivity.class);
        waitFor(() -> find(study.getWindow().getDecorView(), "暂无学习记录~"));
    }

    @Test
    public void legacyVideoAndAudioLessonsShowTheirDetails() throws Exception {
        // The legacy video and audio screens are started directly, each with its own ID extra.
        Intent video = new Intent(RuntimeEnvironment.getApplication(), VedioActivity.class).putExtra("videoId", "V88");
        Activity v = launch(video);
        waitFor(() -> "孕晚期胎动自我监测".equals(text(v.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("1024", text(v.getWindow().getDecorView(), R.id.tv_count));
        assertEquals("孕晚期", text(v.getWindow().getDecorView(), R.id.tv_lable));

        // Robolectric's MediaPlayer plays only sources it is told about.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example.com/a/a66.mp3"),
                new ShadowMediaPlayer.MediaInfo(725000, 0));
        Intent audio = new Intent(RuntimeEnvironment.getApplication(), RadioActivity.class).putExtra("voiceId", "A66");
        Activity a = launch(audio);
        waitFor(() -> "孕期睡眠小讲堂".equals(text(a.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("改善孕期睡眠的小方法。", text(a.getWindow().getDecorView(), R.id.tv_videoDescription));
        ImageView play = reachable(a.findViewById(R.id.iv_play_pause));
        play.performClick();
        // Once playback starts, the button shows the stop icon.
        assertEquals(R.mipmap.icon_audio_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
