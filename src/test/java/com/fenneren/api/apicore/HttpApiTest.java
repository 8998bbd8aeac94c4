/*
 * Drives HttpApiImpl end to end through its callback API. Each call gets a ResultCallback that
 * stores either the response or the exception in an Answer, and the inherited await helper returns
 * the response for the assertions. The tests cover SMS login (a forged token refused, a wrong code
 * refused, then a token that makes member_index return the same user), a car trade post with a
 * picture going from creation through listing, detail and download to deletion, and a failed
 * request being routed to onError. Each test calls consented() first.
 */
package com.fenneren.api.apicore;

import com.fenneren.api.bean.AddCarTradeRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CarTradeInfoEntity;
import com.fenneren.api.bean.GetCarTradeListEntity;
import com.fenneren.api.bean.GetCarTradeListRequest;
import com.fenneren.api.bean.LoginMessage;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.ResponseBody;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** HttpApiImpl through OkHttpClientManager against the backend stand-in. */
public class HttpApiTest extends AppTest {

    /**
     * Each test instance has its own field. setToken changes this instance's state, so later calls
     * in the same test carry the token.
     */
    private final HttpApiImpl api = HttpApiImpl.getApi();

    @Test
    public void smsLoginGivesATokenAndMemberIndexThatUser() {
        consented();
        // Time in seconds as a string. The same value is passed to getToken and to send_sms, so
        // the token and the time match.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Answer<BaseEntity> forged = new Answer<>();
        // A token not built by getToken must be refused with status 0.
        api.send_sms("13922223333", "forged", time, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request request, Exception e) { forged.error = e; }
            public void onResponse(BaseEntity r) { forged.response = r; }
        });
        assertEquals(0, await(forged).getStatus());
        Answer<BaseEntity> sms = new Answer<>();
        // A token built from the number and the same time must be accepted with status 1.
        api.send_sms("13922223333", AppCommonUtils.getToken("13922223333", time), time, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request request, Exception e) { sms.error = e; }
            public void onResponse(BaseEntity r) { sms.response = r; }
        });
        assertEquals(1, await(sms).getStatus());
        String code = smsCode("13922223333");
        // Picks a code that surely differs from the real one: 1111 if the real code is 0000,
        // otherwise 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";

        Answer<LoginMessage> refused = new Answer<>();
        api.user_code_login("13922223333", wrong, "", new OkHttpClientManager.ResultCallback<LoginMessage>() {
            public void onError(Request request, Exception e) { refused.error = e; }
            public void onResponse(LoginMessage r) { refused.response = r; }
        });
        assertEquals(0, await(refused).getStatus());
        // The server's message for a wrong verification code.
        assertEquals("验证码错误", refused.response.getMsg());

        Answer<LoginMessage> login = new Answer<>();
        api.user_code_login("13922223333", code, "", new OkHttpClientManager.ResultCallback<LoginMessage>() {
            public void onError(Request request, Exception e) { login.error = e; }
            public void onResponse(LoginMessage r) { login.response = r; }
        });
        LoginMessage message = await(login);
        assertNotNull(message.getToken());
        // member_index below uses this token, so it must return the user who just logged in.
        api.setToken(message.getToken());

        Answer<UserInfo> index = new Answer<>();
        api.member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            public void onError(Request request, Exception e) { index.error = e; }
            public void onResponse(UserInfo r) { index.response = r; }
        });
        assertEquals("13922223333", await(index).getMobile());
        assertEquals(message.getUid(), index.response.getUid());
    }

    @Test
    public void aPostWithPicturesIsStoredListedFetchedAndDeleted() throws Exception {
        consented();
        // The poster's uid is kept to check ownership of the listed row.
        String uid = login("13922224444").getUid();
        File picture = File.createTempFile("car", ".png");
        // These exact bytes are compared with the downloaded picture, so any change made on upload
        // or storage fails the test.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        AddCarTradeRequest request = new AddCarTradeRequest();
        request.title = "二手冷藏车";
        request.price = "12";
        request.mobile = "13922224444";
        request.img = Collections.singletonList(picture);
        Answer<BaseEntity> added = new Answer<>();
        api.add_car_trade(request, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request r, Exception e) { added.error = e; }
            public void onResponse(BaseEntity r) { added.response = r; }
        });
        assertEquals(1, await(added).getStatus());

        Answer<GetCarTradeListEntity> list = new Answer<>();
        api.get_car_trade_list(new GetCarTradeListRequest(), new OkHttpClientManager.ResultCallback<GetCarTradeListEntity>() {
            public void onError(Request r, Exception e) { list.error = e; }
            public void onResponse(GetCarTradeListEntity r) { list.response = r; }
        });
        // The first row is taken as the new post. This relies on the list holding only this post,
        // as the empty-list check after deletion does too.
        GetCarTradeListEntity.CarTradeEntity row = await(list).getList().get(0);
        assertEquals("二手冷藏车", row.getTitle());
        assertEquals(uid, row.getUid());

        Answer<CarTradeInfoEntity> info = new Answer<>();
        api.get_car_trade_info(row.getId(), new OkHttpClientManager.ResultCallback<CarTradeInfoEntity>() {
            public void onError(Request r, Exception e) { info.error = e; }
            public void onResponse(CarTradeInfoEntity r) { info.response = r; }
        });
        // The stored picture's path from the detail is fetched from the image host and compared
        // byte for byte.
        String path = await(info).getInfo().getImgs().get(0).getFilename();
        try (InputStream in = new URL("http://img.example" + path).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }

        Answer<BaseEntity> deleted = new Answer<>();
        api.del_car_trade(row.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request r, Exception e) { deleted.error = e; }
            public void onResponse(BaseEntity r) { deleted.response = r; }
        });
        assertEquals(1, await(deleted).getStatus());
        Answer<GetCarTradeListEntity> after = new Answer<>();
        api.get_car_trade_list(new GetCarTradeListRequest(), new OkHttpClientManager.ResultCallback<GetCarTradeListEntity>() {
            public void onError(Request r, Exception e) { after.error = e; }
            public void onResponse(GetCarTradeListEntity r) { after.response = r; }
        });
        // After deletion the list must be empty.
        assertTrue(await(after).getList().isEmpty());
    }

    @Test
    public void aFailedRequestGoesToOnError() {
        consented();
        Answer<ResponseBody> video = new Answer<>();
        // Requests a video file that is not on the server, so the request must fail.
        api.get_video("http://video.example/uploads/none.mp4", new OkHttpClientManager.ResultCallback<ResponseBody>() {
            public void onError(Request request, Exception e) { video.error = e; }
            public void onResponse(ResponseBody r) { video.response = r; }
        });
        // Waits for either outcome, so a wrong call to onResponse also ends the wait and the
        // assertion then fails.
        waitFor("onError", () -> video.error != null || video.response != null);
        assertNotNull(video.error);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read with a non-empty buffer returns at least 1 byte or -1, so the loop ends at end of
        // stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
