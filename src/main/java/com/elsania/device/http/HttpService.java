/*
 * Embedded NanoHTTPD server on port 9988 that receives measurement results over POST. Each request
 * body is parsed as an MLMCommunic envelope whose data string holds JSON for the route. /auth
 * checks a name and password and replies with a Token. /data decodes a Datas object and forwards
 * its first item through postData() to the default EventBus as an EyeResultBean. Other requests go
 * to NanoHTTPD's default handling, and any exception produces a 400 response.
 */
package com.elsania.device.http;

import android.text.TextUtils;

import com.elsania.common.util.LogUtils;
import com.elsania.device.analysize.entity.EyeResultBean;
import com.elsania.device.analysize.entity.OlEyes;
import com.elsania.device.analysize.entity.OrEyes;
import com.elsania.device.http.wanling.Auth;
import com.elsania.device.http.wanling.Datas;
import com.elsania.device.http.wanling.MLMCommunic;
import com.elsania.device.http.wanling.MeasureResult;
import com.elsania.device.http.wanling.Token;
import com.google.gson.Gson;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 万灵验光仪http服务
 */
public class HttpService extends NanoHTTPD {
    Gson gson = new Gson();

    public HttpService() {
        // NanoHTTPD binds this port when start() is called from HttpServerCenter.
        super(9988);
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            Method method = session.getMethod();
            String uri = session.getUri();
            // For a non-multipart POST, parseBody puts the raw request body into this map under
            // the key postData, which is read below.
            Map<String, String> body = new HashMap<>();
            LogUtils.d("接收数据：uri = " + uri + "，请求方式：method = " + method);
            LogUtils.d("接收数据：headers = " + session.getHeaders().toString());
            // Requests run on NanoHTTPD's worker threads, so postData() posts its events from a
            // thread other than the caller's.
            LogUtils.d("接收数据：线程 = " + Thread.currentThread().getName());
            if (Method.POST == method) {
                session.parseBody(body);
                if (body.size() > 0) {
                    String postData = body.get("postData");
                    LogUtils.d("接收数据：postData = " + postData);
                    if (!TextUtils.isEmpty(postData)) {
                        MLMCommunic message = gson.fromJson(postData, MLMCommunic.class);
                        // Both routes need a non-empty data string in the envelope; without one
                        // the request falls through to super.serve.
                        if (null != message && !TextUtils.isEmpty(message.getData())) {
                            String data = message.getData();
                            switch (uri) {
                                case "/auth": {
                                    Auth auth = gson.fromJson(data, Auth.class);
                                    // Only the fixed name and password literals are accepted; any
                                    // other pair gets a 401 reply.
                                    if (TextUtils.equals(auth.getName(), "test") && TextUtils.equals(auth.getPwd(), "123")) {
                                        message.setStat("succ");
                                        // The same envelope is echoed back, so it keeps its func
                                        // value, but its data is replaced by the Token JSON built
                                        // from the submitted name and password.
                                        message.setData(gson.toJson(new Token(auth.getName(), auth.getPwd())));
                                        LogUtils.d("响应数据" + gson.toJson(message));
                                        Response response = newFixedLengthResponse(Response.Status.OK, NanoHTTPD.MIME_PLAINTEXT, gson.toJson(message));
                                        response.addHeader("Content-Type", "application/json;charset=utf-8");
                                        return response;
                                    }
                                    return newFixedLengthResponse(Response.Status.UNAUTHORIZED, NanoHTTPD.MIME_PLAINTEXT, "Unauthorized");
                                }
                                case "/data": {
                                    Datas datas = gson.fromJson(data, Datas.class);
                                    // Only the first item is forwarded; an empty or missing Items
                                    // list throws and ends in the 400 response at the bottom.
                                    postData(datas.Items.get(0));
                                    // The reply copies only func and sets stat, so its data field
                                    // stays unset.
                                    MLMCommunic reply = new MLMCommunic();
                                    reply.setFunc(message.getFunc());
                                    reply.setStat("succ");
                                    Response response = newFixedLengthResponse(Response.Status.OK, NanoHTTPD.MIME_PLAINTEXT, gson.toJson(reply));
                                    response.addHeader("Content-Type", "application/json;charset=utf-8");
                                    return response;
                                }
                            }
                        }
                    }
                }
            }
            return super.serve(session);
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
        return newFixedLengthResponse(Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, "Bad Request");
    }

    /**
     * Maps one MeasureResult to an EyeResultBean. RAxis, RDS and RDC go into an OrEyes, and LAxis,
     * LDS and LDC go into an OlEyes, each stored under key 0 of its map. Axes and PD are turned
     * into strings with String.valueOf, while the other values are passed through as returned.
     */
    private void postData(MeasureResult measureResult) {
        Map<Integer, OrEyes> orEyesMap = new HashMap<>();
        Map<Integer, OlEyes> olEyesMap = new HashMap<>();
        OrEyes orEyes = new OrEyes();
        orEyes.setOr_a(String.valueOf(measureResult.getRAxis()));
        orEyes.setOr_s(measureResult.getRDS());
        orEyes.setOr_c(measureResult.getRDC());
        orEyesMap.put(0, orEyes);

        OlEyes olEyes = new OlEyes();
        olEyes.setOl_a(String.valueOf(measureResult.getLAxis()));
        olEyes.setOl_s(measureResult.getLDS());
        olEyes.setOl_c(measureResult.getLDC());
        olEyesMap.put(0, olEyes);
        EyeResultBean resultBean = new EyeResultBean();
        resultBean.setOrEyesMap(orEyesMap);
        resultBean.setOlEyesMap(olEyesMap);
        resultBean.setPd(String.valueOf(measureResult.getPD()));
        resultBean.setOrEar(measureResult.getRSE());
        resultBean.setOlEal(measureResult.getLSE());
        // The result reaches only subscribers of the default EventBus; nothing is returned to
        // serve().
        EventBus.getDefault().post(resultBean);
    }
}
