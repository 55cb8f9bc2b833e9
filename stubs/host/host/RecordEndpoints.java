// Part of the backend stand-in (see Backend): the user's history, collections and purchases.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RecordEndpoints {
    static void register(Backend backend) {
        // 播放记录：每门课最近播放的一讲，最新的在前，分成今天的和更早的（更早的一页一页给）
        backend.on("api/apiCoursePlay/listNewestGroup", request -> {
            String userId = CourseEndpoints.text(AccountEndpoints.user(backend, request), "userId");
            Map<String, JsonObject> newest = new LinkedHashMap<>();
            for (JsonObject record : newestFirst(mine(backend, "playRecords", userId), "updateTime")) {
                JsonObject lesson = course(backend, CourseEndpoints.text(record, "courseId"));
                JsonObject parent = lesson == null ? null : course(backend, CourseEndpoints.text(lesson, "parentId"));
                if (parent != null && !newest.containsKey(CourseEndpoints.text(parent, "courseId"))) {
                    JsonObject model = lesson.deepCopy();
                    model.add("parentCourseModel", parent);
                    JsonObject his = new JsonObject();
                    his.addProperty("courseId", CourseEndpoints.text(lesson, "courseId"));
                    his.addProperty("courseProgress", CourseEndpoints.empty(CourseEndpoints.text(record, "progress")) ? 0 : (int) record.get("progress").getAsDouble());
                    his.add("updateTime", record.get("updateTime"));
                    his.add("courseModel", model);
                    newest.put(CourseEndpoints.text(parent, "courseId"), his);
                }
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JsonArray todays = new JsonArray();
            JsonArray earlier = new JsonArray();
            for (JsonObject his : newest.values()) {
                boolean isToday = today.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(time(his, "updateTime"))));
                (isToday ? todays : earlier).add(his);
            }
            JsonObject group = new JsonObject();
            group.add("today", todays);
            group.add("history", Backend.page(earlier, request).items);
            return group;
        });
        // 清空播放记录
        backend.on("api/apiCoursePlay/clearPlay", request -> {
            String userId = CourseEndpoints.text(AccountEndpoints.user(backend, request), "userId");
            JsonArray records = backend.table("playRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                if (userId.equals(CourseEndpoints.text(records.get(i).getAsJsonObject(), "userId"))) {
                    records.remove(i);
                }
            }
            return null;
        });
        // 收藏的课程，最近收藏的在前
        backend.on("api/apiCollection/getCollectionList", request -> {
            String userId = CourseEndpoints.text(AccountEndpoints.user(backend, request), "userId");
            JsonArray items = new JsonArray();
            for (JsonObject collection : newestFirst(mine(backend, "collections", userId), "createTime")) {
                JsonObject item = collection.deepCopy();
                item.addProperty("collectContentId", CourseEndpoints.text(collection, "courseId"));
                item.add("courseModel", course(backend, CourseEndpoints.text(collection, "courseId")));
                items.add(item);
            }
            return Backend.page(items, request);
        });
    }

    /** The user's own orders of a content type and pay status (the purchases screen). */
    static Object myOrders(Backend backend, Backend.Request request) {
        String userId = CourseEndpoints.text(AccountEndpoints.user(backend, request), "userId");
        String type = request.param("orderContentType");
        String status = request.param("payStatus");
        JsonArray items = new JsonArray();
        for (JsonObject order : newestFirst(mine(backend, "orders", userId), "createTime")) {
            if ((CourseEndpoints.empty(type) || type.equals(CourseEndpoints.text(order, "orderContentType")))
                    && (CourseEndpoints.empty(status) || status.equals(CourseEndpoints.text(order, "payStatus")))) {
                JsonObject item = order.deepCopy();
                item.addProperty("orderContentId", CourseEndpoints.text(order, "contentId"));
                item.add("courseModel", course(backend, CourseEndpoints.text(order, "contentId")));
                items.add(item);
            }
        }
        return Backend.page(items, request);
    }

    private static JsonArray mine(Backend backend, String table, String userId) {
        return CourseEndpoints.filter(backend.table(table), row -> userId.equals(CourseEndpoints.text(row, "userId")));
    }

    static JsonObject course(Backend backend, String courseId) {
        for (JsonElement course : backend.table("courses")) {
            if (courseId.equals(CourseEndpoints.text(course.getAsJsonObject(), "courseId"))) {
                return course.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows by their time, newest first; of rows with the same time, the one added last first. */
    private static List<JsonObject> newestFirst(JsonArray rows, String timeName) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement row : rows) {
            sorted.add(0, row.getAsJsonObject());
        }
        sorted.sort((a, b) -> Long.compare(time(b, timeName), time(a, timeName)));
        return sorted;
    }

    /** A time as milliseconds: written as a number of milliseconds or as "yyyy-MM-dd[ HH:mm:ss]". */
    static long time(JsonObject row, String name) {
        String value = CourseEndpoints.text(row, name);
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat(value.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(value.replace('T', ' ')).getTime();
            } catch (ParseException notADate) {
                return 0;
            }
        }
    }
}
