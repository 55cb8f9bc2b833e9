// Part of the backend stand-in (see Backend): promotion, invitations, points and card exchange.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import static host.CourseEndpoints.filter;
import static host.CourseEndpoints.text;

class PromotionEndpoints {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Backend backend) {
        // 推广统计：分佣订单的佣金合计、未兑换的余额、订单数和邀请人数
        backend.on("api/apiCommission/getCommissionSurplus", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            String userId = text(user, "userId");
            JsonArray orders = commissionOrders(backend, userId);
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement order : orders) {
                total = total.add(number(text(order.getAsJsonObject(), "commissionMoney")));
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("totalMoney", money(total));
            bean.addProperty("availMoney", money(available(backend, userId, total)));
            bean.addProperty("extensionNum", String.valueOf(orders.size()));
            bean.addProperty("inviteNum", String.valueOf(invitees(backend, userId).size()));
            return bean;
        });
        // 收益兑换精塾币（1 元收益 = 1 精塾币）
        backend.on("api/apiCommission/commissionExchange", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            String userId = text(user, "userId");
            BigDecimal amount = amount(request.param("commissionNum"));
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement order : commissionOrders(backend, userId)) {
                total = total.add(number(text(order.getAsJsonObject(), "commissionMoney")));
            }
            if (amount.compareTo(available(backend, userId, total)) > 0) {
                throw new Backend.Refused("500", "可用收益不足");
            }
            JsonObject exchange = new JsonObject();
            exchange.addProperty("userId", userId);
            exchange.addProperty("commissionNum", money(amount));
            exchange.addProperty("createTime", now());
            backend.table("commissionExchanges").add(exchange);
            OrderEndpoints.change(backend, user, amount, "2", "佣金兑换");
            return null;
        });
        // 推广订单（收益明细）：以 commissionUserId 分佣的订单，带付费用户
        backend.on("api/apiOrder/findList", request -> {
            String commissionUserId = request.param("commissionUserId");
            if (CourseEndpoints.empty(commissionUserId)) {
                return RecordEndpoints.myOrders(backend, request);
            }
            String payStatus = request.param("payStatus");
            JsonArray rows = new JsonArray();
            for (JsonElement element : newestFirst(backend.table("orders"))) {
                JsonObject order = element.getAsJsonObject();
                if (!CourseEndpoints.empty(commissionUserId) && commissionUserId.equals(text(order, "commissionUserId"))
                        && (CourseEndpoints.empty(payStatus) || payStatus.equals(text(order, "payStatus")))) {
                    JsonObject row = order.deepCopy();
                    JsonObject buyer = userById(backend, text(order, "userId"));
                    row.add("appUserModel", buyer == null ? null : AccountEndpoints.model(buyer));
                    rows.add(row);
                }
            }
            return Backend.page(rows, request);
        });
        // 邀请注册记录：按注册日期分组（每页若干天）
        backend.on("api/apiAppUser/findInvite", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            return Backend.page(byDate(invitees(backend, text(user, "userId")), invitee -> {
                JsonObject info = new JsonObject();
                info.addProperty("userName", text(invitee, "userName"));
                info.addProperty("phone", text(invitee, "phone"));
                info.addProperty("face", text(invitee, "face"));
                return info;
            }), request);
        });
        // 邀请付费记录：分佣的订单按日期分组，带付费用户
        backend.on("api/apiOrder/orderExtension", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            return Backend.page(byDate(commissionOrders(backend, text(user, "userId")), order -> {
                JsonObject info = new JsonObject();
                JsonObject buyer = userById(backend, text(order, "userId"));
                info.add("appUserModel", buyer == null ? null : AccountEndpoints.model(buyer));
                return info;
            }), request);
        });
        // 学分明细：新的在前（handleLable 为空时全部）
        backend.on("api/apiCredit/findList", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            String label = request.param("handleLable");
            return Backend.page(newestFirst(filter(backend.table("credits"), credit -> text(credit, "userId").equals(text(user, "userId"))
                    && (CourseEndpoints.empty(label) || label.equals(text(credit, "handleContent"))))), request);
        });
        // 学分兑换精塾币（1 学分 = 1 精塾币，整数）
        backend.on("api/apiCredit/creditExchange", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            BigDecimal amount = amount(request.param("creditNum"));
            if (amount.stripTrailingZeros().scale() > 0) {
                throw new Backend.Refused("500", "学分须为整数");
            }
            BigDecimal score = number(text(user, "creditScore"));
            if (amount.compareTo(score) > 0) {
                throw new Backend.Refused("500", "学分不足");
            }
            user.addProperty("creditScore", score.subtract(amount).toBigInteger().toString());
            JsonObject credit = new JsonObject();
            credit.addProperty("userId", text(user, "userId"));
            credit.addProperty("handleContent", "2");
            credit.addProperty("score", -amount.intValue());
            credit.addProperty("createTime", now());
            backend.table("credits").add(credit);
            OrderEndpoints.change(backend, user, amount, "1", "学分兑换");
            return null;
        });
        // 我的兑换（sessionFlag 1：会员卡）
        backend.on("api/apiCard/findList", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            boolean vipOnly = "1".equals(request.param("sessionFlag"));
            JsonArray rows = new JsonArray();
            JsonArray cards = filter(backend.table("cards"), card -> text(card, "userId").equals(text(user, "userId")));
            for (JsonElement element : sorted(cards, "activeTime")) {
                JsonObject card = element.getAsJsonObject();
                JsonObject type = cardType(backend, text(card, "cardTypeId"));
                if (vipOnly && number(text(type, "days")).signum() <= 0) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("cardId", text(card, "cardId"));
                row.addProperty("expireTime", text(card, "expireTime"));
                row.addProperty("courseTotal", type.getAsJsonArray("courseIds").size());
                row.add("cardTypeModel", typeModel(type));
                rows.add(row);
            }
            return Backend.page(rows, request);
        });
        // 卡券详情：卡种和它包含的课程
        backend.on("api/apiCard/findById", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            for (JsonElement element : backend.table("cards")) {
                JsonObject card = element.getAsJsonObject();
                if (text(card, "cardId").equals(request.param("cardId")) && text(card, "userId").equals(text(user, "userId"))) {
                    JsonObject type = cardType(backend, text(card, "cardTypeId"));
                    JsonObject model = typeModel(type);
                    JsonArray courses = new JsonArray();
                    for (JsonElement courseId : type.getAsJsonArray("courseIds")) {
                        courses.addAll(filter(backend.table("courses"), course -> text(course, "courseId").equals(courseId.getAsString())));
                    }
                    JsonObject parent = new JsonObject();
                    parent.add("courseModelList", courses);
                    model.add("cardTypeParentModel", parent);
                    JsonObject bean = new JsonObject();
                    bean.add("cardTypeModel", model);
                    return bean;
                }
            }
            throw new Backend.Refused("500", "卡券不存在");
        });
        // 激活兑换码：每张卡只能激活一次；会员卡把会员期延长 days 天
        backend.on("api/apiCard/activeCard", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            for (JsonElement element : backend.table("cards")) {
                JsonObject card = element.getAsJsonObject();
                if (text(card, "cardNo").equalsIgnoreCase(String.valueOf(request.param("cardNo")).trim())) {
                    if (!text(card, "userId").isEmpty()) {
                        throw new Backend.Refused("500", "该兑换码已被使用");
                    }
                    card.addProperty("userId", text(user, "userId"));
                    card.addProperty("activeTime", now());
                    int days = number(text(cardType(backend, text(card, "cardTypeId")), "days")).intValue();
                    if (days > 0) {
                        extendVip(user, days);
                    }
                    return null;
                }
            }
            throw new Backend.Refused("500", "兑换码不存在");
        });
        // 提交申请（渠道加盟：姓名,手机,区域）
        backend.on("api/apiApply/submitApply", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            if (CourseEndpoints.empty(request.param("applyContent"))) {
                throw new Backend.Refused("500", "请填写申请内容");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("userId", text(user, "userId"));
            apply.addProperty("applyContent", request.param("applyContent"));
            apply.addProperty("applyType", request.param("applyType"));
            apply.addProperty("applyStatus", "0");
            apply.addProperty("createTime", now());
            backend.table("applies").add(apply);
            return null;
        });
    }

    /** The paid orders that earn the user a commission, newest first. */
    private static JsonArray commissionOrders(Backend backend, String userId) {
        return newestFirst(filter(backend.table("orders"), order ->
                userId.equals(text(order, "commissionUserId")) && "1".equals(text(order, "payStatus"))));
    }

    /** The users who signed up through the user's share, newest first. */
    private static JsonArray invitees(Backend backend, String userId) {
        return newestFirst(filter(backend.table("users"), user -> userId.equals(text(user, "shareUserId"))));
    }

    private static BigDecimal available(Backend backend, String userId, BigDecimal total) {
        for (JsonElement exchange : backend.table("commissionExchanges")) {
            if (userId.equals(text(exchange.getAsJsonObject(), "userId"))) {
                total = total.subtract(number(text(exchange.getAsJsonObject(), "commissionNum")));
            }
        }
        return total;
    }

    /** Rows grouped by the day of their createTime, as YaoQingBean {date, info}. */
    private static JsonArray byDate(JsonArray rows, Function<JsonObject, JsonObject> info) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement row : rows) {
            String date = text(row.getAsJsonObject(), "createTime");
            days.computeIfAbsent(date.length() >= 10 ? date.substring(0, 10) : date, d -> new JsonArray()).add(info.apply(row.getAsJsonObject()));
        }
        JsonArray groups = new JsonArray();
        days.forEach((date, infos) -> {
            JsonObject group = new JsonObject();
            group.addProperty("date", date);
            group.add("info", infos);
            groups.add(group);
        });
        return groups;
    }

    private static JsonArray newestFirst(JsonArray rows) {
        return sorted(rows, "createTime");
    }

    private static JsonArray sorted(JsonArray rows, String timeField) {
        JsonArray sorted = new JsonArray();
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        rows.forEach(list::add);
        list.sort(Comparator.comparing((JsonElement row) -> text(row.getAsJsonObject(), timeField)).reversed());
        list.forEach(sorted::add);
        return sorted;
    }

    private static JsonObject userById(Backend backend, String userId) {
        for (JsonElement user : backend.table("users")) {
            if (text(user.getAsJsonObject(), "userId").equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject cardType(Backend backend, String cardTypeId) {
        for (JsonElement type : backend.table("cardTypes")) {
            if (text(type.getAsJsonObject(), "cardTypeId").equals(cardTypeId)) {
                return type.getAsJsonObject();
            }
        }
        throw new Backend.Refused("500", "卡种不存在");
    }

    private static JsonObject typeModel(JsonObject type) {
        JsonObject model = new JsonObject();
        model.addProperty("cardTypeId", text(type, "cardTypeId"));
        model.addProperty("cardName", text(type, "cardName"));
        model.addProperty("days", text(type, "days"));
        return model;
    }

    /** The user's VIP card (cardModels[0]) runs days longer, from its end or from now if it has ended. */
    private static void extendVip(JsonObject user, int days) {
        LocalDateTime start = LocalDateTime.now();
        JsonArray cards = user.has("cardModels") && user.get("cardModels").isJsonArray() ? user.getAsJsonArray("cardModels") : new JsonArray();
        if (cards.size() > 0 && "0".equals(text(cards.get(0).getAsJsonObject(), "isExpire"))) {
            LocalDateTime end = LocalDateTime.parse(text(cards.get(0).getAsJsonObject(), "endTime"), TIME);
            start = end.isAfter(start) ? end : start;
        }
        JsonObject card = new JsonObject();
        card.addProperty("isExpire", "0");
        card.addProperty("endTime", start.plusDays(days).format(TIME));
        JsonArray models = new JsonArray();
        models.add(card);
        user.add("cardModels", models);
    }

    /** A positive amount from a parameter; refused otherwise. */
    private static BigDecimal amount(String value) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            throw new Backend.Refused("500", "请输入兑换数额");
        }
        if (amount.signum() <= 0) {
            throw new Backend.Refused("500", "请输入兑换数额");
        }
        return amount;
    }

    private static BigDecimal number(String value) {
        try {
            return new BigDecimal(value);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
