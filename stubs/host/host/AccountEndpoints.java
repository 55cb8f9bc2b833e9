// Part of the backend stand-in (see Backend): accounts, login and the logged-in user (UserService).
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class AccountEndpoints {
    private static final Random random = new Random();

    static void register(Backend backend) {
        // 验证码：记下发给这个手机号的码（短信网关在外面，这里写进日志）
        backend.on("third/msg/sendMsgCode", request -> {
            String phone = request.param("phone");
            String code = String.format("%06d", random.nextInt(1000000));
            backend.codes().addProperty(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return null;
        });
        backend.on("api/apiAuth/loginCode", request -> {
            String phone = request.param("account");
            JsonElement code = backend.codes().get(phone);
            if (code == null || !code.getAsString().equals(request.param("password"))) {
                throw new Backend.Refused("500", "验证码错误");
            }
            backend.codes().remove(phone);
            JsonObject user = userByPhone(backend, phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", String.valueOf(10000 + backend.table("users").size() + 1));
                user.addProperty("phone", phone);
                user.addProperty("userName", "");
                user.addProperty("creditScore", "0");
                user.add("cardModels", new JsonArray());
                // 通过分享注册：记下邀请人
                user.addProperty("shareUserId", request.param("shareUserId") == null ? "" : request.param("shareUserId"));
                user.addProperty("createTime", PromotionEndpoints.now());
                backend.table("users").add(user);
            }
            return login(backend, user);
        });
        backend.on("api/apiAuth/loginPassword", request -> {
            JsonObject user = userByPhone(backend, request.param("account"));
            if (user == null || !request.param("password").equals(CourseEndpoints.text(user, "password"))) {
                throw new Backend.Refused("500", "账号或密码错误");
            }
            return login(backend, user);
        });
        backend.on("api/apiAppUser/getUser", request -> model(user(backend, request)));
    }

    static JsonObject userByPhone(Backend backend, String phone) {
        for (JsonElement user : backend.table("users")) {
            if (CourseEndpoints.text(user.getAsJsonObject(), "phone").equals(phone)) {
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
                if (CourseEndpoints.text(user.getAsJsonObject(), "userId").equals(userId.getAsString())) {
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
        backend.tokens().addProperty(token, CourseEndpoints.text(user, "userId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.add("userModel", model(user));
        return bean;
    }
}
