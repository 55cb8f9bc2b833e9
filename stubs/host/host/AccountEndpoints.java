// Part of the backend stand-in (see Backend): accounts, login and the logged-in user (UserService).
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import static host.CourseEndpoints.empty;
import static host.CourseEndpoints.text;

class AccountEndpoints {
    private static final Random random = new Random();
    /** The profile fields updateUser may change (its forms send some of them). */
    private static final String[] PROFILE = {"userName", "face", "mail", "openId", "birthday", "distributorId",
            "marital", "parentId", "profession", "readLike", "remark"};

    static void register(Backend backend) {
        // 验证码：记下发给这个手机号的码（短信网关在外面，这里写进日志）
        backend.on("third/msg/sendMsgCode", request -> {
            String phone = request.param("phone");
            String code = String.format("%06d", random.nextInt(1000000));
            backend.codes().addProperty(phone, code);
            System.out.println("[backend] SMS code for " + phone + " (" + request.param("key") + "): " + code);
            return null;
        });
        // 验证码登录：没有这个手机号的账号时新建一个
        backend.on("api/apiAuth/loginCode", request -> {
            String phone = request.param("account");
            checkCode(backend, phone, request.param("password"));
            boolean isNew = userByPhone(backend, phone) == null;
            JsonObject user = userOrNew(backend, phone);
            if (isNew) {
                // 通过分享注册：记下邀请人
                user.addProperty("shareUserId", request.param("shareUserId") == null ? "" : request.param("shareUserId"));
                user.addProperty("createTime", PromotionEndpoints.now());
            }
            return login(backend, user);
        });
        backend.on("api/apiAuth/loginPassword", request -> {
            JsonObject user = userByPhone(backend, request.param("account"));
            if (user == null || !text(user, "password").equals(request.param("password"))) {
                throw new Backend.Refused("500", "账号或密码错误");
            }
            return login(backend, user);
        });
        // 微信登录：只带 openId 时找绑过这个微信的账号（没有答 204，去绑手机号）；带手机号和验证码时把微信绑到它的账号上
        backend.on("api/apiAuth/loginWx", request -> {
            String phone = request.param("account");
            String openId = request.param("openId");
            if (empty(phone)) {
                for (JsonElement user : backend.table("users")) {
                    if (!empty(openId) && text(user.getAsJsonObject(), "openId").equals(openId)) {
                        return login(backend, user.getAsJsonObject());
                    }
                }
                throw new Backend.Refused("204", "请绑定手机号");
            }
            checkCode(backend, phone, request.param("password"));
            JsonObject user = userOrNew(backend, phone);
            user.addProperty("openId", openId);
            return login(backend, user);
        });
        // 忘记密码：用发到这个手机号的验证码设新密码
        backend.on("api/apiAuth/forgetPaw", request -> {
            String phone = request.param("phone");
            JsonObject user = userByPhone(backend, phone);
            if (user == null) {
                throw new Backend.Refused("500", "该手机号未注册");
            }
            checkCode(backend, phone, request.param("code"));
            user.addProperty("password", request.param("password"));
            return null;
        });
        backend.on("api/apiAppUser/getUser", request -> model(user(backend, request)));
        // 推送的 clientId 记在用户上
        backend.on("api/apiAppUser/bindClient", request -> {
            user(backend, request).addProperty("clientId", request.param("clientId"));
            return null;
        });
        // 修改资料：表单带来的字段写到登录的用户上
        backend.on("api/apiAppUser/updateUser", request -> {
            JsonObject user = user(backend, request);
            for (String field : PROFILE) {
                if (request.param(field) != null) {
                    user.addProperty(field, request.param(field));
                }
            }
            return null;
        });
        // 上传文件：存起来在 files/ 下提供，答它的地址
        backend.on("file/user/uploadFile", request -> {
            String userId = text(user(backend, request), "userId");
            String[] part = filePart(request.bytes);
            String path = "files/upload/" + userId + "-" + backend.files.size() + "-" + part[0];
            backend.files.put(path, part[1].getBytes(StandardCharsets.ISO_8859_1));
            JsonObject bean = new JsonObject();
            bean.addProperty("url", path);
            return bean;
        });
        // 意见反馈
        backend.on("api/apiFeedBack/insert", request -> {
            JsonObject user = user(backend, request);
            if (empty(request.param("content"))) {
                throw new Backend.Refused("500", "请填写反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", text(user, "userId"));
            feedback.addProperty("content", request.param("content"));
            feedback.addProperty("imgUrl", request.param("imgUrl"));
            feedback.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            backend.table("feedbacks").add(feedback);
            return null;
        });
    }

    /** The code sent to the phone must be the one given; it is used up. */
    private static void checkCode(Backend backend, String phone, String code) {
        JsonElement sent = phone == null ? null : backend.codes().get(phone);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new Backend.Refused("500", "验证码错误");
        }
        backend.codes().remove(phone);
    }

    private static JsonObject userOrNew(Backend backend, String phone) {
        JsonObject user = userByPhone(backend, phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(10000 + backend.table("users").size() + 1));
            user.addProperty("phone", phone);
            user.addProperty("userName", "");
            user.addProperty("creditScore", "0");
            user.add("cardModels", new JsonArray());
            backend.table("users").add(user);
        }
        return user;
    }

    /** The file of a multipart/form-data body: its name and its bytes (as ISO-8859-1 text). */
    private static String[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "\r\n" + text.substring(0, text.indexOf("\r\n"));
        int headers = text.indexOf("\r\n\r\n");
        String head = text.substring(0, headers);
        int name = head.indexOf("filename=\"");
        if (name < 0) {
            throw new Backend.Refused("500", "没有文件");
        }
        String fileName = head.substring(name + 10, head.indexOf('"', name + 10));
        return new String[]{fileName, text.substring(headers + 4, text.indexOf(delimiter, headers + 4))};
    }

    static JsonObject userByPhone(Backend backend, String phone) {
        for (JsonElement user : backend.table("users")) {
            if (text(user.getAsJsonObject(), "phone").equals(phone)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user the request's token belongs to; refused when there is none. */
    static JsonObject user(Backend backend, Backend.Request request) {
        JsonElement userId = request.token == null ? null : backend.tokens().get(request.token);
        if (userId != null) {
            for (JsonElement user : backend.table("users")) {
                if (text(user.getAsJsonObject(), "userId").equals(userId.getAsString())) {
                    return user.getAsJsonObject();
                }
            }
        }
        throw new Backend.Refused("401", "请先登录");
    }

    /** The user as the app's UserModelBean reads it (without the password). */
    static JsonObject model(JsonObject user) {
        JsonObject model = user.deepCopy();
        model.remove("password");
        return model;
    }

    private static JsonObject login(Backend backend, JsonObject user) {
        String token = Long.toHexString(random.nextLong());
        backend.tokens().addProperty(token, text(user, "userId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.add("userModel", model(user));
        return bean;
    }
}
