package com.elsania.eyehealth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.SgApp;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.common.database.AppDbHelper;
import com.elsania.eyehealth.common.entity.LoginResponse;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.stubs.ScreeningServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The session the screens' tests start from: a logged-in user, a current student, the link and
 * direct styles, and the screening-server stand-in, started once for the test run. Api.DOMAIN
 * points at it before the first request builds the Retrofit.
 */
public final class TestSession {
    public static final int PORT = 18089;
    private static ScreeningServer server;

    public static synchronized ScreeningServer server() {
        if (server == null) {
            startServer();
        }
        return server;
    }

    public static synchronized void startServer() {
        ScreeningServer started = new ScreeningServer(PORT);
        try {
            started.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server = started;
        Api.DOMAIN = "http://127.0.0.1:" + PORT + "/";
    }

    /** Logs in a user and makes the student with this card number current. */
    public static void begin(int linkStyle, int directStyle, String cardNo, int age) {
        server();
        DataCenter.getInstance().setUserData(new Gson().fromJson(
                "{\"user\":{\"id\":7,\"username\":\"lee\",\"teamId\":3}}", LoginResponse.class));
        DataCenter.getInstance().setStudentLocalEntity(new Gson().fromJson("{\"cardNo\":\"" + cardNo
                        + "\",\"studentName\":\"王小明\",\"schoolName\":\"实验小学\",\"gradeName\":\"三年级\",\"className\":\"2班\",\"sex\":1,\"age\":" + age + "}",
                StudentEntity.ScreeningStudentLocalEntity.class));
        DataCenter.getInstance().setPlanInfoModel(null);
        DataCenter.getInstance().setNeedCheckScreenAllStyle(false);
        RuntimeEnvironment.getApplication().getSharedPreferences(SgApp.PREFS, 0).edit()
                .putInt(SgApp.KEY_LINK_STYLE, linkStyle).putInt(SgApp.KEY_DIRECT_STYLE, directStyle).commit();
    }

    /** The plan record stored in the local database for this card. */
    public static JsonObject row(String cardNo) {
        try (AppDbHelper db = new AppDbHelper(RuntimeEnvironment.getApplication());
             Cursor c = db.getReadableDatabase().query(AppDbHelper.TABLE_PLAN_INFO, new String[]{AppDbHelper.COLUMN_JSON},
                     AppDbHelper.COLUMN_CARD_NO + " = ?", new String[]{cardNo}, null, null, null)) {
            assertTrue("no record of " + cardNo, c.moveToFirst());
            return JsonParser.parseString(c.getString(0)).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}
