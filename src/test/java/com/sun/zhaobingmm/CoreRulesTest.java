/*
 * Checks, under Robolectric, how server answers turn into results, how uploads report their files,
 * and what the local city, classification and university tables return. answerOf starts a loopback
 * HttpServer and points the zbmm.api.url system property at it for one HelpRequest. It then
 * returns whatever that request delivered, so each answer test changes only the body. The lookup
 * tests share filledDb, which waits until DBOperator's tables are filled before any query is
 * checked. Each test calls launch() first, before any request or lookup.
 */
package com.sun.zhaobingmm;

import android.content.Context;

import com.android.volley.ParseError;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.db.UniversityBean;
import com.sun.zhaobingmm.network.exception.CustomResponseError;
import com.sun.zhaobingmm.network.exception.TokenInvalid;
import com.sun.zhaobingmm.network.exception.VipError;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.request.HelpRequest;
import com.sun.zhaobingmm.network.response.HelpResponse;
import com.sun.zhaobingmm.network.util.Upload;
import com.sun.zhaobingmm.util.Key;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the non-UI core rests on: how answers become results, uploads, and the local lookups. */
public class CoreRulesTest extends AppTestBase {

    /**
     * Parent id whose child classifications are checked in classificationLookups; filledDb also
     * waits for a non-null lookup under it before it treats the tables as filled.
     */
    private static final String PART_TIME = "402889815253b6d0015253c59ddc0002";

    /**
     * Sends a request through the app's Volley queue to a throwaway loopback server that answers the
     * given body, and returns what the request delivered: its response or its error.
     */
    private Object answerOf(String body) throws Exception {
        // Port 0 lets the system pick a free port, and binding to the loopback address keeps the
        // server off other interfaces.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length sent is the UTF-8 byte count, not the character count; each Chinese
            // character in the test bodies takes three bytes, so body.length() would come out too
            // short.
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        // The previous value is kept so the finally block can put it back after the request.
        String api = System.getProperty("zbmm.api.url");
        // The success listener and the error listener both write into this one reference, so
        // whichever fires is what answerOf returns, and the wait ends as soon as it is non-null.
        AtomicReference<Object> result = new AtomicReference<>();
        try {
            System.setProperty("zbmm.api.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/zbmm-api");
            VolleyManager.addToQueue(new HelpRequest(result::set, result::set));
            waitFor("the answer", () -> result.get() != null);
        } finally {
            // Restoring the property and stopping the server in finally means a failed wait leaks
            // neither into the next test; stop(0) does not wait for open exchanges.
            System.setProperty("zbmm.api.url", api);
            http.stop(0);
        }
        return result.get();
    }

    // ---------------------------------------------------------------- answers

    @Test
    public void successParsesIntoTheResponseClass() throws Exception {
        launch();
        // Status "0" is the success case, and the data array is parsed into HelpResponse items.
        Object result = answerOf("{\"status\":\"0\",\"msg\":\"\",\"data\":[{\"artTitle\":\"问一\",\"artContent\":\"答一\"}]}");
        HelpResponse help = (HelpResponse) result;
        assertEquals("0", help.getStatus());
        assertEquals("问一", help.getData().get(0).getArtTitle());
        assertEquals("答一", help.getData().get(0).getArtContent());
    }

    @Test
    public void expiredTokenAndVipLimitBecomeTheirOwnErrors() throws Exception {
        launch();
        // Status 10010_004 comes back as TokenInvalid, and 10010_013 comes back as VipError
        // carrying the server's msg as its message.
        assertTrue(answerOf("{\"status\":\"10010_004\",\"msg\":\"x\"}") instanceof TokenInvalid);
        Object vip = answerOf("{\"status\":\"10010_013\",\"msg\":\"仅限VIP2会员\"}");
        assertTrue(vip instanceof VipError);
        assertEquals("仅限VIP2会员", ((VipError) vip).getMessage());
    }

    @Test
    public void otherStatusesBecomeCustomErrorsToastedExceptNoData() throws Exception {
        launch();
        // 10010_002 still becomes a CustomResponseError, but with isToast false; another non-zero
        // status such as 10010_001 is toasted with the server's msg.
        CustomResponseError noData = (CustomResponseError) answerOf("{\"status\":\"10010_002\",\"msg\":\"暂无数据\"}");
        assertEquals("10010_002", noData.getErrCode());
        assertFalse(noData.isToast());

        CustomResponseError other = (CustomResponseError) answerOf("{\"status\":\"10010_001\",\"msg\":\"参数错误\"}");
        assertEquals("10010_001", other.getErrCode());
        assertEquals("参数错误", other.getErrMsg());
        assertTrue(other.isToast());

        // With no msg in the body, the error message falls back to 服务器错误.
        assertEquals("服务器错误", ((CustomResponseError) answerOf("{\"status\":\"1\"}")).getErrMsg());
    }

    @Test
    public void bodyThatIsNotJsonIsAParseError() throws Exception {
        launch();
        // A body that fails JSON parsing reaches the error listener as Volley's ParseError, not as
        // a CustomResponseError.
        assertTrue(answerOf("<html>502 Bad Gateway</html>") instanceof ParseError);
    }

    // ---------------------------------------------------------------- upload

    @Test
    public void uploadReturnsTheServedUrlOfEachUploadedFileAndLeavesOutFailures() throws Exception {
        launch();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(dir, "t2-photo.jpg");
        byte[] bytes = "t2 photo bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        File empty = new File(dir, "t2-empty.jpg");
        // An empty file and a missing path sit beside one real photo, so the result shows which
        // inputs uploadList leaves out.
        Files.write(empty.toPath(), new byte[0]);

        List<FileInfo> uploaded = Upload.uploadList(Arrays.asList(
                photo.getPath(), empty.getPath(), new File(dir, "t2-missing.jpg").getPath()));

        // Only the non-empty photo comes back, and its FileInfo keeps the local path that was
        // passed in.
        assertEquals(1, uploaded.size());
        assertEquals(photo.getPath(), uploaded.get(0).getFilePath());
        // Reading the returned URL back proves the bytes were stored, not just that some URL was
        // returned.
        try (InputStream in = new URL(uploaded.get(0).getFileUrl()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    // ---------------------------------------------------------------- local lookups

    /** Starts the app and waits until it has filled the local tables from the server stand-in. */
    private DBOperator filledDb() {
        launch();
        // Waiting on all three tables means no lookup test starts while any one of them is still
        // null or empty.
        DBOperator db = DBOperator.getInstance();
        // the tables are filled on a thread of their own after the home page answered
        waitFor("local tables", () -> db.queryCityByPid("0") != null && db.queryClassificationByPid(PART_TIME) != null
                && !db.queryByUniversity().isEmpty());
        return db;
    }

    private static List<String> names(List<?> beans) {
        List<String> names = new ArrayList<>();
        for (Object bean : beans) {
            // Picks the name getter by bean type; any bean that is neither a CityBean nor a
            // ClassificationBean is cast to UniversityBean.
            names.add(bean instanceof CityBean ? ((CityBean) bean).getDivisionName()
                    : bean instanceof ClassificationBean ? ((ClassificationBean) bean).getName()
                    : ((UniversityBean) bean).getUnivercityName());
        }
        return names;
    }

    @Test
    public void dbOperatorSavesTheVersionsItLoadedAndReloadsReplacingRows() {
        DBOperator db = filledDb();
        Context context = RuntimeEnvironment.getApplication();
        // Version "1" is what the first load stored for both city and university data.
        assertEquals("1", Key.Setting.getCityVersionName(context));
        assertEquals("1", Key.Setting.getUniversityVersionName(context));

        // Reloading with only Dalian under version "2" stores the new version and replaces the
        // rows: Dalian remains, while another id such as 210100 now returns null.
        db.addCityToDB(Arrays.asList(db.getSingleCity("210200")), "2");
        assertEquals("2", Key.Setting.getCityVersionName(context));
        assertEquals("大连市", db.getSingleCity("210200").getDivisionName());
        assertNull(db.getSingleCity("210100"));
    }

    @Test
    public void cityLookups() {
        DBOperator db = filledDb();
        CityBean dalian = db.getSingleCity("210200");
        assertEquals("大连市", dalian.getDivisionName());
        assertEquals("210000", dalian.getPid());
        assertEquals("dls", dalian.getDivisionNameJp());
        // An unknown id gives null rather than throwing.
        assertNull(db.getSingleCity("999999"));

        assertEquals(Arrays.asList("沈阳市", "大连市"), names(db.queryCityByPid("210000")));
        // queryCityByType filters on the type column, and the expected lists also fix the order in
        // which rows come back.
        assertEquals(Arrays.asList("北京市", "上海市", "沈阳市", "大连市"), names(db.queryCityByType("2")));
        assertEquals(Arrays.asList("沙河口区"), names(db.searchCityName("河口", "3")));
        // searchCityName matches part of a name within one type only: 河口 finds 沙河口区 under type
        // "3", while under type "2" the result is null, not an empty list.
        assertNull(db.searchCityName("河口", "2"));
    }

    @Test
    public void classificationLookups() {
        DBOperator db = filledDb();
        assertEquals(Arrays.asList("促销导购", "传单派发", "家教辅导", "餐厅服务"), names(db.queryClassificationByPid(PART_TIME)));
        ClassificationBean tech = db.querySingleClassification("c2a0000000000000000000000000b002");
        assertEquals("技术实习", tech.getName());
        assertEquals("402889815253b6d0015253cb482d0004", tech.getPid());
        // Unknown ids and pids give null here too, while queryClassificationByRecruitType("1")
        // returns four names in a fixed order.
        assertNull(db.querySingleClassification("none"));
        assertEquals(Arrays.asList("兼职", "实习", "外包", "合伙人"), names(db.queryClassificationByRecruitType("1")));
        assertNull(db.queryClassificationByPid("none"));
    }

    @Test
    public void universityLookups() {
        DBOperator db = filledDb();
        assertEquals(5, db.queryByUniversity().size());
        // queryByUniversityPlace filters by province name and queryByUniversityCity by area id.
        assertEquals(Arrays.asList("示例理工大学", "示例师范学院", "示例海事学院"), names(db.queryByUniversityPlace("辽宁省")));
        List<UniversityBean> dalian = db.queryByUniversityCity("210200");
        assertEquals(Arrays.asList("示例海事学院"), names(dalian));
        assertEquals("210200", dalian.get(0).getAreaId());
        assertEquals("沙河口区", dalian.get(0).getUniversityCounty());
        // An area with no university gives an empty list, unlike the city and classification
        // lookups, which return null.
        assertTrue(db.queryByUniversityCity("440100").isEmpty());
    }
}
