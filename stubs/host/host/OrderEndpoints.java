// Part of the backend stand-in (see Backend): orders, payment, VIP cards and 精塾币 coins.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import static host.CourseEndpoints.text;

/**
 * Orders (orderContentType 0 a course, 1 a VIP card type, 2 coin goods; payType 1 WeChat, 3 coins). An order paid
 * with coins is paid at once from the user's balance (users.coins); one paid by WeChat stays unpaid until WeChat's
 * notice ({@link #paid}), which no run gets. Paying applies what the order bought: the course (see {@link #bought}),
 * the VIP card (the user's cardModels) or the coins; each change of a balance is a row of coinRecords.
 */
public class OrderEndpoints {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(Backend backend) {
        backend.on("api/apiOrder/submitOrder", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            String type = request.param("orderContentType");
            String payType = request.param("payType");
            String contentId = request.param("orderContentId");
            JsonObject content = content(backend, type, contentId);
            if (content == null) {
                throw new Backend.Refused("500", "商品不存在");
            }
            if (!"1".equals(payType) && !("3".equals(payType) && !"2".equals(type))) {
                throw new Backend.Refused("500", "不支持的支付方式");
            }
            BigDecimal price = price(user, type, content);
            if ("3".equals(payType) && coins(user).compareTo(price) < 0) {
                throw new Backend.Refused("500", "精塾币不足");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("userId", text(user, "userId"));
            order.addProperty("orderContentType", type);
            order.addProperty("contentId", contentId);
            order.addProperty("orderName", name(type, content));
            order.addProperty("payMoney", price.toPlainString());
            order.addProperty("payType", payType);
            order.addProperty("payStatus", "0");
            order.addProperty("commissionUserId", request.param("commissionUserId"));
            order.addProperty("buyGiveActiveId", request.param("buyGiveActiveId"));
            order.addProperty("createTime", now());
            backend.table("orders").add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderId", text(order, "orderId"));
            if ("3".equals(payType)) {
                String kind = "0".equals(type) ? "3" : "4";
                change(backend, user, price.negate(), kind, ("0".equals(type) ? "购买课程：" : "开通会员：") + text(order, "orderName"));
                pay(backend, text(order, "orderId"));
            } else {
                // 微信统一下单：预支付单交给客户端拉起微信
                answer.addProperty("appId", "wx" + "talteto");
                answer.addProperty("partnerId", "1500000000");
                // The prepayId here is built from the order id, while a real unified order gets
                // prepay_id from WeChat Pay's server.
                answer.addProperty("prepayId", "wx" + text(order, "orderId"));
                answer.addProperty("packageValue", "Sign=WXPay");
                answer.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                answer.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign here is the uppercase hex of the order JSON's hashCode, not WeChat
                // Pay's signature, which is an MD5 or HMAC-SHA256 digest of the sorted parameters
                // with the merchant key.
                answer.addProperty("sign", Integer.toHexString(order.toString().hashCode()).toUpperCase(Locale.US));
            }
            return answer;
        });
        // 订单详情：只给下单人看
        backend.on("api/apiOrder/findById", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            JsonObject order = order(backend, request.param("orderId"));
            return order == null || !text(order, "userId").equals(text(user, "userId")) ? null : order;
        });
        backend.on("api/apiJinShuBi/balance", request -> coins(AccountEndpoints.user(backend, request)).toPlainString());
        // 余额变动：handleLable 1 支出，0 收入；新的在前
        backend.on("api/apiJinShuBi/list", request -> {
            String userId = text(AccountEndpoints.user(backend, request), "userId");
            String lable = request.param("handleLable");
            JsonArray rows = new JsonArray();
            JsonArray records = backend.table("coinRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i).getAsJsonObject();
                int sign = new BigDecimal(text(record, "number")).signum();
                if (userId.equals(text(record, "userId")) && (CourseEndpoints.empty(lable) || ("1".equals(lable) ? sign < 0 : sign > 0))) {
                    rows.add(record);
                }
            }
            return Backend.page(rows, request);
        });
        backend.on("api/apiJinShuBi/goodsList", request -> {
            JsonArray goods = backend.table("jinshubiGoods");
            return "1".equals(request.param("isPage")) ? Backend.page(goods, request) : goods;
        });
        // 会员卡类型（路径是 App 的 UserService 写的）
        backend.on("api/apiCardType/submitOrder", request -> backend.table("cardTypes"));
        // 买赠活动：进行中的，附到期剩余秒数
        backend.on("api/apiBuyGiveActive/findByIdAndType", request -> {
            JsonArray actives = new JsonArray();
            for (JsonElement row : backend.table("buyGives")) {
                JsonObject active = row.getAsJsonObject();
                long left = secondsLeft(active);
                if (text(active, "contentId").equals(request.param("id")) && text(active, "type").equals(request.param("type")) && left > 0) {
                    JsonObject copy = active.deepCopy();
                    copy.addProperty("distanceEndTimeSecond", left);
                    actives.add(copy);
                }
            }
            return actives;
        });
    }

    /** Marks the order paid (coins taken, or WeChat's notice) and gives the user what it bought. */
    public static void paid(Backend backend, String orderId) {
        synchronized (backend) {
            pay(backend, orderId);
        }
    }

    private static void pay(Backend backend, String orderId) {
        JsonObject order = order(backend, orderId);
        if (order == null || "1".equals(text(order, "payStatus"))) {
            return;
        }
        order.addProperty("payStatus", "1");
        order.addProperty("payTime", now());
        JsonObject user = null;
        for (JsonElement row : backend.table("users")) {
            if (text(row.getAsJsonObject(), "userId").equals(text(order, "userId"))) {
                user = row.getAsJsonObject();
            }
        }
        String type = text(order, "orderContentType");
        JsonObject content = content(backend, type, text(order, "contentId"));
        if ("1".equals(type)) {
            vip(user, content);
            for (JsonElement row : backend.table("buyGives")) {
                JsonObject active = row.getAsJsonObject();
                if (text(active, "activeId").equals(text(order, "buyGiveActiveId")) && secondsLeft(active) > 0) {
                    change(backend, user, new BigDecimal(text(active, "giveCoins")), "-1", text(active, "activeName"));
                }
            }
        } else if ("2".equals(type)) {
            change(backend, user, new BigDecimal(text(content, "num")), "0", "充值");
        }
    }

    /** Whether the user has a paid order for the content (orderContentType 0: a course). */
    public static boolean bought(Backend backend, String userId, String orderContentType, String contentId) {
        for (JsonElement row : backend.table("orders")) {
            JsonObject order = row.getAsJsonObject();
            if (text(order, "userId").equals(userId) && text(order, "orderContentType").equals(orderContentType)
                    && text(order, "contentId").equals(contentId) && "1".equals(text(order, "payStatus"))) {
                return true;
            }
        }
        return false;
    }

    /** Adds (or, negative, takes) coins to the user of the phone, with a record (handleContent as TalteToBiAdapter reads it). */
    public static void addCoins(Backend backend, String phone, double number, String handleContent, String remark) {
        synchronized (backend) {
            change(backend, AccountEndpoints.userByPhone(backend, phone), BigDecimal.valueOf(number), handleContent, remark);
        }
    }

    /** Changes the user's coins by the number and writes the coin record (handleContent as TalteToBiAdapter reads it). */
    static void change(Backend backend, JsonObject user, BigDecimal number, String handleContent, String remark) {
        user.addProperty("coins", coins(user).add(number).stripTrailingZeros().toPlainString());
        JsonObject record = new JsonObject();
        record.addProperty("userId", text(user, "userId"));
        record.addProperty("number", number.stripTrailingZeros().toPlainString());
        record.addProperty("handleContent", handleContent);
        record.addProperty("remark", remark);
        record.addProperty("createTime", now());
        backend.table("coinRecords").add(record);
    }

    static BigDecimal coins(JsonObject user) {
        String coins = text(user, "coins");
        return coins.isEmpty() ? BigDecimal.ZERO : new BigDecimal(coins);
    }

    /** A VIP card of the type from now on, or added to the time left of a card not yet expired. */
    private static void vip(JsonObject user, JsonObject cardType) {
        JsonArray cards = user.has("cardModels") && user.get("cardModels").isJsonArray() ? user.getAsJsonArray("cardModels") : new JsonArray();
        user.add("cardModels", cards);
        JsonObject card = cards.size() > 0 ? cards.get(0).getAsJsonObject() : new JsonObject();
        Calendar end = Calendar.getInstance();
        if ("0".equals(text(card, "isExpire"))) {
            end.setTime(parse(text(card, "endTime")));
        }
        end.add(Calendar.DAY_OF_YEAR, Integer.parseInt(text(cardType, "validDays")));
        card.addProperty("cardTypeId", text(cardType, "cardTypeId"));
        card.addProperty("cardTypeName", text(cardType, "cardTypeName"));
        card.addProperty("isExpire", "0");
        card.addProperty("endTime", new SimpleDateFormat(TIME, Locale.US).format(end.getTime()));
        if (cards.size() == 0) {
            cards.add(card);
        }
    }

    private static BigDecimal price(JsonObject user, String type, JsonObject content) {
        if ("0".equals(type)) {
            JsonArray cards = user.has("cardModels") && user.get("cardModels").isJsonArray() ? user.getAsJsonArray("cardModels") : new JsonArray();
            boolean vip = cards.size() > 0 && "0".equals(text(cards.get(0).getAsJsonObject(), "isExpire"));
            return new BigDecimal(vip && !text(content, "vipFree").isEmpty() ? text(content, "vipFree") : text(content, "normalPrice"));
        }
        return new BigDecimal("1".equals(type) ? text(content, "normalPrice") : text(content, "price"));
    }

    private static String name(String type, JsonObject content) {
        return text(content, "0".equals(type) ? "courseName" : "1".equals(type) ? "cardTypeName" : "num") + ("2".equals(type) ? "精塾币" : "");
    }

    private static JsonObject content(Backend backend, String type, String id) {
        String table = "0".equals(type) ? "courses" : "1".equals(type) ? "cardTypes" : "2".equals(type) ? "jinshubiGoods" : null;
        String key = "0".equals(type) ? "courseId" : "1".equals(type) ? "cardTypeId" : "jinshubiGoodsId";
        if (table != null && id != null) {
            for (JsonElement row : backend.table(table)) {
                if (id.equals(text(row.getAsJsonObject(), key))) {
                    return row.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject order(Backend backend, String orderId) {
        for (JsonElement row : backend.table("orders")) {
            if (text(row.getAsJsonObject(), "orderId").equals(orderId)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static long secondsLeft(JsonObject active) {
        return (parse(text(active, "endTime")).getTime() - System.currentTimeMillis()) / 1000;
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.US).parse(time);
        } catch (java.text.ParseException e) {
            return new Date();
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.US).format(new Date());
    }
}
