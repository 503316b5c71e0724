/*
 * Stand-in for the screening server behind Api.DOMAIN. Written from this repo's callers
 * (base/net/ApiService.java and the screens that call it), not from the server's code. It serves
 * only the submissions and uploads the screens send, keeps each one per card number and item
 * (the item is the endpoint path, e.g. "/v0/admin/screening/saveVisionResult") and answers
 * {"resultCode":..,"message":..,"data":null}: 0 for a first submission, 4 when that card already
 * has that item, 1 when the card number is missing. Any other path gets 404.
 * Run: java com.elsania.stubs.ScreeningServer [port], then point Api.DOMAIN at http://127.0.0.1:port/.
 */
package com.elsania.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreeningServer extends NanoHTTPD {

    // Form endpoints carry the card number in the field "cardNo".
    private static final List<String> FORM_PATHS = Arrays.asList(
            "/v0/admin/screening/saveVisionResult",
            "/v3/admin/screening/eyeInfo",
            "/v0/admin/screening/saveVisualResult",
            "/admin/screening/noCheckRefractReason");

    // JSON endpoints, with the top-level member that carries the card number.
    private static final Map<String, String> JSON_PATHS = new HashMap<>();

    static {
        JSON_PATHS.put("/v3/admin/screening/saveMTData", "cardNo");
        JSON_PATHS.put("/v3/admin/recheck/slitLamp", "idCard");
        JSON_PATHS.put("/admin/app/planMY/uploadVisionInfo", "cardNo");
        JSON_PATHS.put("/admin/app/planMY/uploadRefractionInfo", "cardNo");
        JSON_PATHS.put("/admin/app/planMY/uploadSlitLampInfo", "cardNo");
        JSON_PATHS.put("/admin/app/planMY/uploadBioInfo", "cardNo");
    }

    // card number -> item -> fields of the accepted submission
    private final Map<String, Map<String, Map<String, String>>> submissions = new HashMap<>();

    public ScreeningServer(int port) {
        super(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ScreeningServer server = new ScreeningServer(port);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("筛查服务替身已启动，端口：" + server.getListeningPort());
    }

    /** The fields that arrived for this card and item (the endpoint path), or null if none did. */
    public synchronized Map<String, String> received(String cardNo, String item) {
        Map<String, Map<String, String>> items = submissions.get(cardNo);
        return items == null ? null : items.get(item);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        boolean form = FORM_PATHS.contains(uri);
        if (!form && !JSON_PATHS.containsKey(uri)) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        }
        Map<String, String> fields = new HashMap<>();
        try {
            Map<String, String> files = new HashMap<>();
            session.parseBody(files);
            if (form) {
                fields.putAll(session.getParms());
            } else if (files.get("postData") != null) {
                JsonObject body = new JsonParser().parse(files.get("postData")).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    JsonElement v = e.getValue();
                    fields.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "请求数据有误");
        }
        String cardNo = fields.get(form ? "cardNo" : JSON_PATHS.get(uri));
        if (cardNo == null || cardNo.isEmpty()) {
            return answer(1, "学生卡号不能为空");
        }
        synchronized (this) {
            Map<String, Map<String, String>> items = submissions.get(cardNo);
            if (items == null) {
                items = new HashMap<>();
                submissions.put(cardNo, items);
            }
            if (items.containsKey(uri)) {
                return answer(4, "该学生此项检查已提交过");
            }
            items.put(uri, fields);
        }
        return answer(0, "提交数据成功");
    }

    private Response answer(int resultCode, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("resultCode", resultCode);
        json.addProperty("message", message);
        json.add("data", null);
        // JsonElement.toString() keeps the null "data" member
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", json.toString());
    }
}
